// Stand-in for the media selector's type constants (the selector library is not served here).
package mime;

public final class MediaMimeType {

    public static String ofAudio() {
        return "audio/*";
    }
}
