package app.zenvivex.listener;

public interface NameListener {
    void onName(String name);
}
