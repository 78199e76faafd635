// Stand-in for HMS ML Kit's audio-file transcription listener (not served here). Every call
// comes on the main thread.
package com.huawei.hms.mlsdk.aft.cloud;

public interface MLRemoteAftListener {

    void onInitComplete(String taskId, Object ext);

    void onUploadProgress(String taskId, double progress, Object ext);

    /**
     * eventId 1: the upload is done and the task is being transcribed.
     */
    void onEvent(String taskId, int eventId, Object ext);

    void onResult(String taskId, MLRemoteAftResult result, Object ext);

    void onError(String taskId, int errorCode, String message);
}
