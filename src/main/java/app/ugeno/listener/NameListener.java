/*
 * Callback that receives a single name string.
 */
package app.ugeno.listener;

public interface NameListener {
    void onName(String name);
}
