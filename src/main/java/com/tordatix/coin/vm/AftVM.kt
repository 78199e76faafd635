/*
 * Turns an audio file into text with the Huawei ML Kit remote audio-file transcription engine and
 * hands progress, results and errors to callbacks set by the UI. recognize stores the file and its
 * length, and start picks the short or long engine path by that length, attaching the matching
 * listener first. The long path is event-driven: init completion starts the task, event 1 begins
 * timed polling, and a complete result or an error cancels the poll through timerTaskMap. Results
 * arrive as plain text or as time-stamped sentence blocks.
 */
package com.tordatix.coin.vm

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.huawei.hms.mlsdk.aft.cloud.MLRemoteAftEngine
import com.huawei.hms.mlsdk.aft.cloud.MLRemoteAftListener
import com.huawei.hms.mlsdk.aft.cloud.MLRemoteAftResult
import com.huawei.hms.mlsdk.aft.cloud.MLRemoteAftSetting
import com.tordatix.base.BaseViewModel
import com.tordatix.log.KLog
import com.tordatix.utils.runUIThread
import com.tordatix.utils.toast
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Lifecycle: call initEngine before start(), and assign the action callbacks before any listener
 * fires. Each is lateinit and throws if used unset.
 */
class AftVM : BaseViewModel() {
    var time: MutableLiveData<String> = MutableLiveData("")
    private lateinit var engine: MLRemoteAftEngine
    lateinit var actionStart: (s: String) -> Unit
    lateinit var actionSuccess: (s: String) -> Unit
    lateinit var actionFailed: (error: Throwable) -> Unit
    /**
     * Set once start commits to a run and never cleared in this class, so start runs at most once
     * per instance.
     */
    private var isStart = false
    private var uri: Uri? = null
    /**
     * Audio length in milliseconds; start does nothing while it is null, and its value decides the
     * short or long path.
     */
    private var duration: Long? = null
    var playIng: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Builds a fresh setting on every call with Chinese recognition, sentence time offsets and
     * punctuation; the offsets feed the timestamped blocks the long listener builds.
     */
    private fun getSetting(): MLRemoteAftSetting? {
        return MLRemoteAftSetting.Factory()
            .setLanguageCode("zh")
            .enableSentenceTimeOffset(true) // Sentence timestamps
            .enablePunctuation(true) // Add punctuation to the recognized text
            .create()
    }

    /**
     * Called from the long listener's onInitComplete, so the task only starts after the engine has
     * reported that it is ready.
     */
    private fun start(taskId: String) {
        KLog.i("start")
        engine.startTask(taskId)
    }

    /**
     * Polls the long speech recognition result: first after 5 seconds, then every 10 seconds.
     * @param taskId ID of the task.
     */
    private fun startQueryResult(taskId: String) {
        // The task is kept in timerTaskMap so the long listener can cancel polling once a complete
        // result or an error arrives.
        val timer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                engine.getLongAftResult(taskId)
            }

            // Cancelling the task also ends its Timer's thread.
            override fun cancel(): Boolean {
                timer.cancel()
                return super.cancel()
            }
        }
        timer.schedule(task, 5000, 10000)
        timerTaskMap[taskId] = task
    }


    /**
     * Formats the duration in milliseconds into the string formatted as HH:MM:SS.
     *
     * @param duration indicates the duration in milliseconds that needs to be formatted.
     * @return String formatted as HH:MM:SS
     */
    fun formatDuration(duration: Long?): String {
        // Null or negative input yields zeros, and hours are not wrapped at 24: for example,
        // 3725000 ms gives 01:02:05 and 90000000 ms gives 25:00:00.
        if (duration == null || duration < 0) {
            return "00:00:00"
        }
        return String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(duration),
            TimeUnit.MILLISECONDS.toMinutes(duration) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(duration) % TimeUnit.MINUTES.toSeconds(1)
        )
    }

    /**
     * Same HH:MM:SS layout from whole seconds: for example, 3725 gives hours 1, remainder 125,
     * minutes 2 and seconds 5, so 01:02:05. Hours are not capped.
     */
    fun formatTime(seconds: Long): String {
        val hours = seconds / 3600 // 1小时=3600秒
        val remainder = seconds % 3600
        val minutes = remainder / 60
        val remainingSeconds = seconds % 60

        return "%02d:%02d:%02d".format(hours, minutes, remainingSeconds)
    }


    /**
     * Must run before start, since engine is lateinit and every listener and polling call goes
     * through it.
     */
    fun initEngine(context: FragmentActivity) {
        engine = MLRemoteAftEngine.getInstance()
        engine.init(context)
    }


    /**
     * Only records the input and updates time, and nothing is sent to the engine until start.
     * Setting time.value is only allowed on the main thread.
     */
    fun recognize(uri: Uri, duration: Long?) {
        time.value = formatDuration(duration)
        this.uri = uri
        this.duration = duration
    }

    /**
     * Lazy, so it is created only when start takes the short path; it reports the whole text once
     * a result is complete.
     */
    private val shortAftListener: MLRemoteAftListener by lazy {
        object : MLRemoteAftListener {
            override fun onError(taskId: String, errorCode: Int, message: String) {
                KLog.i("onError taskId:$taskId, errorCode:$errorCode,message:$message")
                toast("转写失败")
                actionFailed(Throwable("code:$errorCode,msg:$message"))
            }

            override fun onResult(taskId: String, result: MLRemoteAftResult, ext: Any?) {
                val remoteTaskId = engine.getTaskMetadata(taskId, "remoteTaskId")
                val taskStatus = engine.getTaskMetadata(taskId, "taskStatus")
                KLog.i("Remote transcription TaskId is  $remoteTaskId")
                KLog.i("Remote transcription status is  $taskStatus")
                KLog.i(taskId + " ")
                // Incomplete results are only logged, and this path sets up no polling.
                if (result.isComplete) {
                    KLog.i("result" + result.text)
                    actionSuccess.invoke(result.text)
                    val words = result.words
                    if (words != null && words.size != 0) {
                        for (word in words) {
                            KLog.i("MLAsrCallBack word  text is : " + word.text + ", startTime is : " + word.startTime + ". endTime is : " + word.endTime)
                        }
                    }
                    val sentences = result.sentences
                    if (sentences != null && sentences.size != 0) {
                        for (sentence in sentences) {
                            KLog.i("MLAsrCallBack sentence  text is : " + sentence.text + ", startTime is : " + sentence.startTime + ". endTime is : " + sentence.endTime)
                        }
                    }
                } else {
                    KLog.i("Loading")
                }
            }

            override fun onEvent(taskId: String, eventId: Int, ext: Any?) {
            }

            override fun onInitComplete(taskId: String, ext: Any?) {
            }

            override fun onUploadProgress(taskId: String, progress: Double, ext: Any?) {}
        }
    }


    private val timerTaskMap: MutableMap<String, TimerTask> = HashMap()
    /**
     * Drives the long path, where each callback follows the previous step: onInitComplete, upload
     * progress, event 1, then polled results.
     */
    private val longAftListener: MLRemoteAftListener by lazy {
        object : MLRemoteAftListener {
            override fun onInitComplete(taskId: String, ext: Any?) {
                KLog.i("MLAsrCallBack onInitComplete")
                start(taskId)
            }

            override fun onUploadProgress(taskId: String, progress: Double, ext: Any?) {
                KLog.i(" MLAsrCallBack onUploadProgress")
                actionStart.invoke("正在上传音频文件:" + progress + " %")
            }

            override fun onEvent(taskId: String, eventId: Int, ext: Any?) {
                KLog.i("MLAsrCallBack onEvent" + eventId)
                // Only event 1 starts polling; every other event is only logged.
                if (1 == eventId) {
                    actionStart.invoke("文件上传成功")
                    runUIThread(1000){
                        actionStart.invoke("正在转写中...")
                    }
                    startQueryResult(taskId) // Call the getLongAftResult API to query the long speech recognition result.
                }
            }

            override fun onResult(taskId: String, result: MLRemoteAftResult, ext: Any?) {
                KLog.i("MLAsrCallBack onResult taskId is :$taskId ")
                KLog.i("MLAsrCallBack onResult isComplete: " + result.isComplete)
                // Incomplete results are ignored, so polling continues until a complete one
                // arrives or onError fires.
                if (result.isComplete) {
                    // Cancelling before reporting also stops the timer thread, so no further
                    // getLongAftResult calls follow the success.
                    val task = timerTaskMap[taskId]
                    if (task != null) {
                        task.cancel()
                        timerTaskMap.remove(taskId)
                    }
                    if (null != result.text) {
                        KLog.i("$taskId MLAsrCallBack onResult result is : ${result.text}")
                    }
                    var stringBuffer = StringBuffer()
                    val words = result.words
                    if (words == null || words.size == 0) {
                    } else {
                        for (word in words) {
                            KLog.i("MLAsrCallBack word  text is : " + word.text + ", startTime is : " + word.startTime + ". endTime is : " + word.endTime)
                        }
                    }
                    val sentences = result.sentences
                    // If no sentences come back, the plain result text is reported instead.
                    if (sentences == null || sentences.size == 0) {
                        actionSuccess.invoke(result.text ?: "")
                    } else {
                        // Each sentence becomes one block: for example, start 1500, end 4200 and
                        // text "abc" give "00:00:01 - 00:00:04", a newline, "abc" and a blank
                        // line.
                        for (sentence in sentences) {
                            KLog.i("MLAsrCallBack sentence  text is : " + sentence.text + ", startTime is : " + sentence.startTime + ". endTime is : " + sentence.endTime)
                            stringBuffer.append(formatDuration(sentence.startTime))
                            stringBuffer.append(" - ")
                            stringBuffer.append(formatDuration(sentence.endTime))
                            stringBuffer.append("\n")
                            stringBuffer.append(sentence.text)
                            stringBuffer.append("\n\n")
                        }
                        actionSuccess.invoke(stringBuffer.toString())
                    }
                }
            }

            /**
             * Stops polling a failed task and reports it to actionFailed.
             * @param taskId ID of the task.
             * @param errorCode Error code
             * @param message Error code description
             */
            override fun onError(taskId: String, errorCode: Int, message: String) {
                KLog.i("MLAsrCallBack onError : " + message + "errorCode, " + errorCode)
                // Removes and cancels in one step; it does nothing if polling never started, as
                // with an error before event 1.
                timerTaskMap.remove(taskId)?.cancel()
                actionFailed.invoke(Throwable("code:$errorCode,msg:$message"))
            }
        }

    }

    fun start() {
        // Repeat calls and calls before recognize return without effect. isStart is set only after
        // the null check, so an early call can be retried.
        if (isStart) return
        val duration = this.duration
        val uri = this.uri
        if (duration == null) return
        isStart = true
        // The threshold is 60000 ms: 59999 takes the short path and 60000 takes the long one.
        if (duration >= 60 * 1000) {
            actionStart.invoke("准备开始转写...")
            // The listener is attached before recognition starts, so the first callback reaches
            // the matching handler.
            engine.setAftListener(longAftListener)
            // Speech of 1 minute or longer uses longRecognize
            engine.longRecognize(uri,getSetting())
        } else {
            actionStart.invoke("准备开始转写...")
            engine.setAftListener(shortAftListener)
            engine.shortRecognize(uri, getSetting())
        }
    }
}
