/*
 * Runs one speech session. create checks permissions and parameters, then wires an AsrRecorder to
 * a SiProcessor, so recorded bytes go both to the processor and to Callback.onEnergy. The
 * processor's results, states, errors and messages come back through a ProcessorListener, which
 * keeps the latest text, sorts results into in-progress and finished slots and posts
 * ResultDelivery runnables to the main thread. Messages carrying an "audio" entry are queued and
 * played in order by a PlaybackThread through MediaPlayer. destroy tears down on a new thread:
 * input is finished and the recorder released at once, and the processor and playback are stopped
 * six seconds later.
 */
package com.huawei.hms.mlsdk.si.engine;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.si.engine.annotation.KeepSI;
import com.huawei.hms.mlsdk.si.engine.utils.SmartLogger;
import com.huawei.hms.mlsdk.si.strings.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/**
 * Speech identify engine.
 */
@KeepSI
public class SiEngine {

    private static final String TAG = "SiEngine";

    /**
     * Asr Recorder.
     */
    private AsrRecorder mAsrRecorder;

    /**
     * Asr Processor.
     */
    SiProcessor mAsrProcessor;

    /**
     * Short/long time recognizer.
     */
    private int recognizerType;

    /**
     * Asr engine interface.
     */
    /**
     * What SiProcessor tells its listeners.
     */
    public interface ProcessorListener extends SiProcessor.ResultListener {
        void onResult(SiResult result);

        void onError(SiError error);

        void onState(int state);

        void onMessage(String message);
    }

    @KeepSI
    public interface Callback {
        /** callback onState. */
        void onState(int state);

        /** callback Result. */
        void onResult(SiResult result);

        /** callback onEnergy. */
        void onEnergy(byte[] audio);

        /** callback Error. */
        void onError(SiError error, String asrResult);
    }

    /**
     * Asr engine callback.
     */
    Callback callback;

    /**
     * asrResult.
     */
    String mAsrResult;

    /**
     * recordStartTime.
     */
    Long recordStartTime = null;

    /**
     * processStartTime.
     */
    Long processStartTime = null;

    /**
     * Processer destroying.
     */
    private volatile boolean mIsDestroying = false;

    /**
     * Stays null until setTaskId is called.
     */
    private String mTaskId = null;

    /**
     * Sequence and part numbers of the last text (tempSn, tempPn) and translation (tempTransSn,
     * tempTransPn) seen in onResult. A partial result is delivered only for a new sn or a pn not
     * lower than the stored one. All start at 1.
     */
    private long tempSn = 1;
    private long tempPn = 1;
    private long tempTransSn = 1;
    private long tempTransPn = 1;
    /**
     * Two-slot arrays allocated in create: index 0 holds the in-progress text or translation and
     * index 1 the finished one, with resultsSn holding the sn last seen for each slot. Every
     * SiResult built in onResult is given these same arrays.
     */
    private String[] results;
    private String[] resultsTrans;
    private long[] resultsSn;
    /**
     * Latest partial and final strings; each is written into its slot in results or resultsTrans
     * right after it is set.
     */
    private String resultTextIng;
    private String resultTranIng;
    private String resultTextEd;
    private String resultTranEd;

    /**
     * Audio pieces from onMessage wait here for PlaybackThread. A concurrent queue, because
     * listener callbacks add to it while the playback thread peeks and polls.
     */
    Queue<byte[]> queue = new ConcurrentLinkedQueue<byte[]>();
    /**
     * Player for the piece now playing. A new one is made for each piece and released in
     * onCompletion or in the delayed teardown.
     */
    private MediaPlayer mediaPlayer;
    private PlaybackThread mediaPlayerThread;
    /**
     * State code put on each SiResult: RECOGNIZING for partial output, RECOGNIZED for finished
     * output.
     */
    private int identifyType = 0;

    private SiEngineConfig engineConfig;

    /**
     * Plays queued audio pieces one at a time until isDestroyPlay is set. The head is only peeked
     * until the previous piece finishes, so pieces stay queued and keep their order while one is
     * playing.
     */
    public class PlaybackThread extends Thread {
        /**
         * The loop does not sleep. Each pass checks isDestroyPlay first, so setting it ends the
         * thread on its next pass, even while the queue is empty.
         */
        @Override
        public synchronized void run() {
            while (true) {
                if (isDestroyPlay) {
                    break;
                }
                // Locking on the class object covers peek to poll across every PlaybackThread
                // instance, so two threads can't start the same head piece.
                synchronized (PlaybackThread.class) {
                    // Obtains the first element of the queue in real time.
                    byte[] temp = queue.peek();
                    if (temp == null) {
                        continue;
                    }

                    // isPlayFinish is cleared when a piece is dequeued and set again in
                    // onCompletion. It gates the start of the next piece.
                    if (!isPlayFinish) {
                        continue;
                        // If is_play_finish is true, one audio piece starts to be played.
                    } else {
                        // Declared outside the try so the finally block can close whichever
                        // streams were opened.
                        FileInputStream fis = null;
                        FileOutputStream targetFileOutputStream = null;
                        try {
                            // Write MP3 data to a temporary file.
                            File temporaryFile = File.createTempFile("temp", ".mp3",
                                MLApplication.getInstance().getAppContext().getCacheDir());
                            // A fallback for when the explicit delete below is not reached, for
                            // example when the write throws.
                            temporaryFile.deleteOnExit();
                            targetFileOutputStream = new FileOutputStream(temporaryFile);
                            targetFileOutputStream.write(temp);
                            // Use MediaPlayer to play the temporary file.
                            mediaPlayer = new MediaPlayer();
                            // Music stream, so playback follows the media volume.
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            fis = new FileInputStream(temporaryFile);
                            // Leaves the new player idle, the state setDataSource needs.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(fis.getFD());
                            // The player holds its own descriptor, so the file can go now.
                            temporaryFile.delete();
                            // Removes the piece peeked above. onMessage only appends at the tail
                            // and the class lock is held, so the head is still that same array.
                            temp = queue.poll();
                            // The check only logs; the file written from the peeked array is used
                            // either way.
                            if (temp == null || temp.length == 0) {
                                SmartLogger.d(TAG, "poll:null");
                            }
                            // Cleared now, not in onPrepared, so no later pass starts a piece
                            // while this one is still preparing.
                            isPlayFinish = false;
                            // Starts the player once asynchronous preparation is done, unless it
                            // is already playing.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer player) {
                                    if (!player.isPlaying()) {
                                        player.start();
                                        isPlayFinish = false;
                                    }
                                }
                            });
                            // If prepareAsync throws, the piece is already dequeued and
                            // isPlayFinish is set again, so the next piece is tried on a later pass.
                            try {
                                // Preparation is asynchronous, so this pass returns to the loop at
                                // once. The next piece waits on isPlayFinish until onCompletion
                                // sets it.
                                mediaPlayer.prepareAsync();
                            } catch (IllegalStateException e) {
                                isPlayFinish = true;
                            }
                            // Attached after prepareAsync. It releases this player and reopens the
                            // gate for the next queued piece.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    mediaPlayer.release();
                                    isPlayFinish = true;
                                    try {
                                        // The gate is already open during this pause, so the
                                        // playback thread can start the next piece while the
                                        // callback still sleeps.
                                        Thread.sleep(50);
                                    } catch (InterruptedException e) {
                                        // catch InterruptedException.
                                    }
                                }
                            });
                        } catch (IOException e) {
                            // The piece can't be played: it is dropped, so it is not retried.
                            queue.poll();
                        } finally {
                            try {
                                if (fis != null) {
                                    fis.close();
                                }
                                if (targetFileOutputStream != null) {
                                    targetFileOutputStream.close();
                                }
                            } catch (IOException e) {
                                // catch IOException.
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Carries one Callback call to run later, posted to the main thread through posterExecutor.
     * The constructor used sets type, and type picks which Callback method run calls.
     */
    public static final class ResultDelivery implements Runnable {
        private Callback callback;

        private int state;

        private SiResult result;

        private SiError error;

        private String asrResult;

        private byte[] audio;

        /**
         * type 1: callback.onState(int state), type 2: callback.onResult(SiResult result), type
         * 3: callback.onError(SiError error, String asrResult), type 5:
         * callback.onEnergy(byte[] audio)
         */
        private int type;

        public ResultDelivery(Callback callback, int state) {
            this.callback = callback;
            this.state = state;
            this.type = 1;
        }

        public ResultDelivery(Callback callback, SiResult result) {
            this.callback = callback;
            this.result = result;
            this.type = 2;
        }

        public ResultDelivery(Callback callback, byte[] audio) {
            this.callback = callback;
            this.audio = audio;
            this.type = 5;
        }

        public ResultDelivery(Callback callback, SiError error, String asrResult) {
            this.callback = callback;
            this.error = error;
            this.asrResult = asrResult;
            this.type = 3;
        }

        /**
         * Only types 1, 5 and 2 are tested. Anything else, including the error constructor's 3,
         * goes to onError.
         */
        @Override
        public void run() {
            if (this.type == 1) {
                this.callback.onState(this.state);
            } else if (this.type == 5) {
                this.callback.onEnergy(this.audio);
            } else if (this.type == 2) {
                // Reads element 0 of getmAsrResults(), so that array must be non-empty whenever a
                // type-2 delivery runs.
                SmartLogger.d("ResultDeliveryRunnable",
                    StringUtils.startBuilder("result.text is: onResult= ")
                        .append(result.getmAsrResults()[0])
                        .append("  ")
                        .toString());
                this.callback.onResult(this.result);
            } else {
                this.callback.onError(this.error, this.asrResult);
            }
        }
    }

    // Asynchronous callback.
    private Handler posterHandler = new Handler(Looper.getMainLooper());

    /**
     * All Callback calls go through here, so they run on the main looper in the order they were
     * posted, whichever thread produced them.
     */
    Executor posterExecutor = new Executor() {
        /**
         * Posts the runnable to the main thread.
         * 
         * @param runnable Runnable
         */
        public void execute(Runnable runnable) {
            posterHandler.post(runnable);
        }
    };

    // Processer delay destroy.
    private Runnable mDestroy = new Runnable() {
        // Runs on the thread that destroy starts, not on the caller's thread.
        public void run() {
            runDestroy();
        }
    };

    // Whether the current audio is played.
    private volatile boolean isPlayFinish = true;

    // Destroy playback sign.
    private volatile boolean isDestroyPlay;

    /**
     * SiEngine.
     *
     * @param engineConfig the engine config
     * @param callback the callback
     */
    public SiEngine(SiEngineConfig engineConfig, Callback callback) {
        // Only stores its arguments; no check, recording or processing starts until create.
        this.engineConfig = engineConfig;
        this.callback = callback;
    }

    /**
     * obtain audio byte stream and add it to the end of the queue
     *
     * @param audio audio to byte[]
     */
    private void byteToAudio(byte[] audio) {
        // Null and empty pieces are dropped, so the queue only holds non-empty arrays.
        if (audio == null || audio.length == 0) {
            return;
        }
        queue.add(audio);
    }

    /**
     * If the parameter is illegal
     *
     * @return error message, or null if the parameters are valid
     */
    private String checkParameters() {
        // Check the language parameter.
        String language = engineConfig.getLanguage();
        // Language must be "zh" or "en" in any letter case. A null language fails too, because
        // equalsIgnoreCase returns false for null.
        if (!"zh".equalsIgnoreCase(language) && !"en".equalsIgnoreCase(language)) {
            return "Invalid language options";
        }

        // Check the recognition function parameter.
        if (isRecognizerLong()) {
            // Long recognizers skip the feature check, so only their language is checked.
            return null;
        }

        // Only features 11 and 12 are accepted.
        int feature = engineConfig.getFeature();
        // For example, a short recognizer with feature 10 gets "Invalid feature options".
        if (feature != 12 && feature != 11) {
            return "Invalid feature options";
        }

        return null;
    }

    /**
     * Checks whether the required permissions are granted
     *
     * @return error message, or null if all permissions are granted
     */
    private String checkPermissions() {
        // Permissions required for obtaining the network and microphone.
        String[] permissionList = new String[] {
            "android.permission.INTERNET", "android.permission.ACCESS_WIFI_STATE",
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.RECORD_AUDIO"
        };
        Context context = MLApplication.getInstance().getAppContext();
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        // Checked in list order against the app's own package, and only the first denied
        // permission is reported. For example, a missing RECORD_AUDIO yields "Permission missing:
        // android.permission.RECORD_AUDIO".
        for (String permission : permissionList) {
            if (packageManager.checkPermission(permission, packageName) == PackageManager.PERMISSION_DENIED) {
                return StringUtils.concat("Permission missing: ", permission);
            }
        }
        return null;
    }

    /**
     * legality Check Passed
     *
     * @return bool
     */
    private boolean legalityCheckPassed() {
        // Permission check.
        String permissionError = checkPermissions();
        // Permissions are checked before parameters, so when both fail only the permission error
        // is reported.
        if (permissionError != null) {
            // Attach additional information to a parameter using Bundle.
            Bundle bundle = new Bundle();
            // Both failures use error code 40; only the subErrorCode in the bundle tells them
            // apart: 1004 for permissions, 3002 for parameters.
            bundle.putInt("subErrorCode", 1004);
            // Obtain error information through onError call.
            posterExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onError(new SiError(40, permissionError, bundle), null);
                }
            });
            // Returns before the posted error runs, so onError arrives on the main thread after
            // create has already returned without a processor or recorder.
            return false;
        }

        // The parameter is illegal.
        String paramterError = checkParameters();
        if (paramterError != null) {
            // Attach additional information to a parameter using Bundle.
            Bundle bundle = new Bundle();
            bundle.putInt("subErrorCode", 3002);
            posterExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onError(new SiError(40, paramterError, bundle), null);
                }
            });
            return false;
        }

        return true;
    }

    /**
     * AsrEngine.destroy()'s inner run method.
     */
    private void runDestroy() {
        // Nothing is torn down when create stopped before making a recorder.
        if (mAsrRecorder != null) {
            if (mAsrProcessor != null) {
                mAsrProcessor.finishInput();
            }
            mAsrRecorder.release();
            mAsrRecorder = null;
            Handler mHandler = new Handler(Looper.getMainLooper());
            // The processor, the playback and the destroying flag are cleared 6000 ms later on the
            // main thread. Until then the processor and its listener still exist, so results
            // arriving in that window are still delivered.
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    if (mAsrProcessor != null) {
                        mAsrProcessor.destroy();
                        mAsrProcessor = null;
                    }
                    mIsDestroying = false;
                    // Ends the playback loop and releases its player. Clearing the field lets
                    // onMessage start a new playback thread later.
                    isDestroyPlay = true;
                    if (mediaPlayerThread != null) {
                        mediaPlayerThread = null;
                    }
                    if (mediaPlayer != null) {
                        // Releases only the last player made; onCompletion may already have
                        // released it.
                        mediaPlayer.release();
                    }
                }
            }, 6000L);
        }
    }

    /**
     * Create.
     * @return {@link SiEngine}
     */
    public SiEngine create() {
        // Allocated before the checks, so the arrays exist even when create returns early.
        results = new String[2];
        resultsTrans = new String[2];
        resultsSn = new long[2];
        // Check whether all parameters are correct.
        if (!legalityCheckPassed()) {
            // Returns this on failure too. The caller learns of the failure only through the
            // posted onError.
            return this;
        }
        mAsrProcessor = new SiProcessor(this);
        mAsrProcessor.onMessage("taskId");
        mAsrRecorder = new AsrRecorder();
        // Turns processor output into callback deliveries and feeds the playback queue.
        mAsrProcessor.addListener(new ProcessorListener() {
            // Makes the text-length log happen at most once for this listener.
            boolean resultLogged = false;

            @Override
            public void onResult(SiResult result) {
                // Only results with a non-null, non-empty msgType are handled. "text" results go
                // through the sn/pn bookkeeping; other types only update mAsrResult and log.
                String mode = result.getMsgType();
                long sn;
                long pn;
                int sentenceType;
                String translate;
                String text;
                if (mode != null) {
                    if (!"".equals(mode)) {
                        if ("text".equals(mode)) {
                            sn = result.getSn();
                            pn = result.getPn();
                            sentenceType = result.getSentenceType();
                            // Partial text for slot 0. Example with tempSn=3 and tempPn=4: sn=3
                            // pn=2 is not delivered, sn=3 pn=5 is delivered, and sn=4 pn=1 is
                            // delivered as a new sentence.
                            if (sentenceType == 0) {
                                resultsSn[0] = sn;
                                text = result.getText();
                                if (sn == tempSn && pn >= tempPn) {
                                    identifyType = SiConstants.State.RECOGNIZING;
                                    resultTextIng = text;
                                    results[0] = resultTextIng;
                                    posterExecutor.execute(new ResultDelivery(callback,
                                        new SiResult(identifyType, resultsSn, sentenceType, results, resultsTrans)));
                                } else if (sn != tempSn) {
                                    identifyType = SiConstants.State.RECOGNIZING;
                                    resultTextIng = text;
                                    results[0] = resultTextIng;
                                    posterExecutor.execute(new ResultDelivery(callback,
                                        new SiResult(identifyType, resultsSn, sentenceType, results, resultsTrans)));
                                }
                                // Updated even when nothing was delivered. After sn=3 pn=2 in the
                                // example, tempPn becomes 2, so a later pn=3 passes.
                                tempSn = sn;
                                tempPn = pn;
                            } else if (sentenceType == 1) {
                                resultsSn[1] = sn;
                                translate = result.getTranslate();
                                text = result.getText();
                                if (text != null) {
                                    identifyType = SiConstants.State.RECOGNIZED;
                                    resultTextEd = text;
                                    results[1] = resultTextEd;
                                    posterExecutor.execute(new ResultDelivery(callback,
                                        new SiResult(identifyType, resultsSn, 0, results, resultsTrans)));
                                    // sentenceType is reused as the tag for the delivery below: it
                                    // ends as 0 if only text was present, and as 1 if a
                                    // translation was present or if neither was.
                                    sentenceType = 0;
                                }
                                if (translate != null) {
                                    identifyType = SiConstants.State.RECOGNIZED;
                                    resultTranEd = translate;
                                    resultsTrans[1] = resultTranEd;
                                    posterExecutor.execute(new ResultDelivery(callback,
                                        new SiResult(identifyType, resultsSn, 1, results, resultsTrans)));
                                    sentenceType = 1;
                                }
                                // Same ordering rule as the text branch, tracked separately.
                                // resultTranIng can be null here when the message had no
                                // translation.
                                if (sn == tempTransSn && pn >= tempTransPn) {
                                    identifyType = SiConstants.State.RECOGNIZING;
                                    resultTranIng = translate;
                                    resultsTrans[0] = resultTranIng;
                                    posterExecutor.execute(new ResultDelivery(callback,
                                        new SiResult(identifyType, resultsSn, sentenceType, results, resultsTrans)));
                                } else if (sn != tempTransSn) {
                                    identifyType = SiConstants.State.RECOGNIZING;
                                    resultTranIng = translate;
                                    resultsTrans[0] = resultTranIng;
                                    posterExecutor.execute(new ResultDelivery(callback,
                                        new SiResult(identifyType, resultsSn, sentenceType, results, resultsTrans)));
                                }
                                tempTransSn = sn;
                                tempTransPn = pn;
                            }
                        }

                        // Runs for every non-empty msgType. Any non-empty text becomes the value
                        // that getAsrResult returns and onError passes on.
                        text = result.getText();
                        if (text != null && !"".equals(text)) {
                            mAsrResult = text;
                        }
                        // Logs only the text length, once, on the first result whose pn is not 5.
                        if (result.getPn() != 5 && !resultLogged) {
                            resultLogged = true;
                            if(mAsrResult != null) {
                                SmartLogger.i(TAG, "onResult textLenth :" + mAsrResult.length());
                            }
                        }
                        SmartLogger.d(TAG, StringUtils.startBuilder("result.text is:")
                            .append(result.getText())
                            .append(", engine.asrResult====>")
                            .append(mAsrResult)
                            .append("  ")
                            .toString());
                    }
                }
            }

            public void onError(SiError error) {
                if(mAsrResult != null) {
                    SmartLogger.i(TAG, "onError textLenth :" + mAsrResult.length());
                }
                posterExecutor.execute(new ResultDelivery(callback, error, mAsrResult));
                SmartLogger.d(TAG, "onError(AsrError error)");
            }

            public void onState(int state) {
                posterExecutor.execute(new ResultDelivery(callback, state));
                SmartLogger.d(TAG, "onState(int state)");
            }

            @Override
            public void onMessage(String message) {
                // Messages without an "audio" entry return here, before anything is queued or a
                // thread is started.
                JSONObject jsonObject = JSON.parseObject(message);
                if (jsonObject.getString("audio") == null) {
                    return;
                }
                // Obtain the audio unit.
                byte[] audios = null;
                if (jsonObject.getString("audio") != null) {
                    // Convert String to byte[].
                    audios = jsonObject.getBytes("audio");
                }
                // Write data to the queue.
                byteToAudio(audios);
                // Starts a playback thread on the first audio piece, and again after teardown has
                // cleared the field. isDestroyPlay is reset first so the new loop doesn't exit on
                // its first pass.
                if (mediaPlayerThread == null) {
                    isDestroyPlay = false;
                    mediaPlayerThread = new PlaybackThread();
                    if (mediaPlayerThread.getState() == Thread.State.NEW) {
                        mediaPlayerThread.start();
                    }
                }
            }
        });
        mAsrRecorder.setCallback(new AsrRecorder.AsrRecorderCallback() {
            @Override
            public void onRecordStarted() {
                posterExecutor.execute(new ResultDelivery(callback, SiConstants.State.LISTENING));
            }

            @Override
            public void onRecordData(byte[] data) {
                // Reads the field once into a local, so teardown nulling mAsrProcessor between the
                // check and the call can't cause a null dereference.
                SiProcessor processor = mAsrProcessor;
                if (processor != null) {
                    processor.setInput(data);
                }
                // Each recorded chunk is also posted to onEnergy, even when no processor exists.
                posterExecutor.execute(new ResultDelivery(callback, data));
            }
        });
        // The recorder starts only if the processor reports it is available, but the processor is
        // started in either case.
        if (mAsrProcessor.isAvailable()) {
            mAsrRecorder.start();
        }
        mAsrProcessor.start();

        return this;
    }

    /**
     * destroy Asr Processor
     *
     * @param asrEngine {@link SiEngine}
     */
    public void destroy(final SiEngine asrEngine) {
        // Prevent repeated destroy:
        if (mIsDestroying) {
            SmartLogger.w(TAG, "SiEngine is destroying");
        } else {
            // Set before the thread starts and cleared only in the delayed step of runDestroy, so
            // any destroy call in the meantime only logs a warning.
            mIsDestroying = true;
            Thread mDestroyThread = new Thread(mDestroy);
            mDestroyThread.start();
        }
    }

    /**
     * Get recognition result
     *
     * @return asrResult
     */
    public String getAsrResult() {
        // Null becomes an empty string, so callers never get null and hasResult can compare with
        // "".
        if (mAsrResult == null) {
            return "";
        }
        return mAsrResult;
    }

    public SiEngineConfig getEngineConfig() {
        return this.engineConfig;
    }

    public Long getProcessStartTime() {
        return this.processStartTime;
    }

    /**
     * get Recognizer Typ
     *
     * @return type
     */
    public int getRecognizerType() {
        // Returns the value set by setRecognizerType; isRecognizerLong and checkParameters read
        // the config's value instead.
        return this.recognizerType;
    }

    public Long getRecordStartTime() {
        return this.recordStartTime;
    }

    public String getTaskId() {
        return this.mTaskId;
    }

    /**
     * Whether the recognition result exists.
     *
     * @return asrResult
     */
    public boolean hasResult() {
        // An empty result counts as no result, the same as null.
        return !"".equals(getAsrResult());
    }

    /**
     * is Recognizer Long
     *
     * @return bool
     */
    public boolean isRecognizerLong() {
        // Reads the type from engineConfig, not from the recognizerType field, so the two can
        // differ.
        return engineConfig.getRecognizerType() == SiConstants.RecognizerType.RECOGNIZER_LONG;
    }

    public void setAsrResult(String asrResult) {
        this.mAsrResult = asrResult;
    }

    /**
     * set Recognizer Type
     *
     * @param recognizerType recognizerType
     */
    public void setRecognizerType(int recognizerType) {
        this.recognizerType = recognizerType;
    }

    public void setTaskId(String mid) {
        this.mTaskId = mid;
    }
}
