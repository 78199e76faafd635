/*
 * Handed to Target.getSize and removeCallback; receives a width and a height.
 */
package future;

public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
