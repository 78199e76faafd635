// Stand-in for PictureSelector's picked-media record (not served here): the path and duration.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final long duration;

    public LocalMedia(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /**
     * In milliseconds.
     */
    public long getDuration() {
        return duration;
    }
}
