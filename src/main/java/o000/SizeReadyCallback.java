package o000;

public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
