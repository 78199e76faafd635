/*
 * Drives a record-and-transcribe screen on Huawei ML Kit real-time transcription. clickRecord
 * checks pure mode and the member allowance, asks for RECORD_AUDIO, then sets isStartRecord,
 * starts a once-per-second main-looper timer and starts recognition. Recognized text flows through
 * a listener sharing a StringBuffer into translateInfo. Each tick spends one second of a 60-second
 * allowance, reported through actionVipTime. The four lateinit callbacks must be set before
 * clickRecord. save turns the listener's PCM output into WAV in place, stores a RealTimeDb row,
 * finishes the activity and opens history.
 */
package com.tordatix.coin.vm

import android.Manifest
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.huawei.hms.mlsdk.speechrtt.MLSpeechRealTimeTranscription
import com.huawei.hms.mlsdk.speechrtt.MLSpeechRealTimeTranscriptionConfig
import com.tordatix.base.BaseViewModel
import com.tordatix.base.permission.PermissionInterceptor
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.db.RealTimeDb
import com.tordatix.coin.ui.act.HisRealTranslateAct
import com.tordatix.coin.ui.translate.SpeechRecognitionListener
import com.tordatix.coin.utils.PcmUtil
import com.tordatix.log.KLog
import com.tordatix.utils.writeClipBoardInfo
import com.tordatix.utils.startAct
import com.tordatix.utils.toast
import com.tordatix.utils.time.time2Format

import java.util.concurrent.TimeUnit

class RealTranslateVM : BaseViewModel() {
    /**
     * Guards the timer: startTimer posts only while this is false, so repeated starts cannot queue
     * two tick chains.
     */
    private var isRunning = false
    lateinit var actionAct: () -> FragmentActivity
    lateinit var actionStart: () -> Unit
    lateinit var actionStop: () -> Unit
    lateinit var actionVipTime: (Int) -> Unit

    /**
     * Elapsed seconds of the current recording, reset to 0 by each startTimer.
     */
    private var recordSecond: Long = 0

    private var speechRecognitionListener: SpeechRecognitionListener? = null
    val isStartRecord: MutableLiveData<Boolean> = MutableLiveData(false)
    val translateInfo: MutableLiveData<String> = MutableLiveData("")
    /**
     * Handed to each SpeechRecognitionListener created in start.
     */
    private val sb: StringBuffer = StringBuffer()
    val recordTime = MutableLiveData("00:00")
    /**
     * Remaining free seconds, decremented on every tick and never reset here, so the allowance
     * spans all recordings of this instance. It keeps falling below zero for members and in pure
     * mode.
     */
    private var vipRecordSecond = 60


    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 1000 ms on the main looper while isRunning. clickStopRecord,
     * updateRecordTime when the allowance runs out, or onDestroy ends the chain.
     */
    private val runnable = object : Runnable {
        override fun run() {
            updateRecordTime()
            if (isRunning) handler.postDelayed(this, 1000) // 1秒后再次执行
        }
    }
    private fun clickStartRecord() {
        // The recording state, timer and recognition start only after RECORD_AUDIO is fully granted.
        requestPermission(actionAct()) {
            isStartRecord.value = true
            startTimer()
            start()
        }
    }

    /**
     * actionStart runs before recognition begins, and recognition uses Chinese with punctuation
     * and sentence and word time offsets.
     */
    private fun start() {
        actionStart()


        //1.创建语音识别转换配置器
        val mlSpeechRealTimeTranscriptionConfig = MLSpeechRealTimeTranscriptionConfig.Factory()
            .setLanguage("zh-CN") // language
            .enablePunctuation(true) // punctuation
            .enableSentenceTimeOffset(true) // sentence
            .enableWordTimeOffset(true) // word
            .setScenes("shopping") // setscense
            .create()
        //2.创建配置器的实例物体
        val instance = MLSpeechRealTimeTranscription.getInstance()
        //3.初始化监听器
        speechRecognitionListener = SpeechRecognitionListener(sb) {
            // Assigning value is allowed by LiveData only on the main thread.
            translateInfo.value = it
        }
        instance.setRealTimeTranscriptionListener(
            speechRecognitionListener
        ) // register the listener
        //4.用实例类去开始语音识别转换
        instance.startRecognizing(mlSpeechRealTimeTranscriptionConfig)
    }

    private fun startTimer() {
        if (!isRunning) {
            recordSecond = 0
            // post runs the first tick on the next loop pass, so the display reads 00:01 at once,
            // then 00:02 after about a second.
            handler.post(runnable)
            isRunning = true
        }
    }

    private fun stop() {
        // Destroys the shared transcription instance, and it is reached from clickStopRecord and
        // onDestroy.
        val mlSpeechRealTimeTranscription = MLSpeechRealTimeTranscription.getInstance()
        mlSpeechRealTimeTranscription.destroy()
    }


    private fun updateRecordTime() {
        recordSecond++
        vipRecordSecond--
        actionVipTime.invoke(vipRecordSecond)
        // Minutes are not capped at 60; for example, 125 gives "02:05" and 3600 gives "60:00".
        val minutes = TimeUnit.SECONDS.toMinutes(recordSecond)
        val seconds = recordSecond % 60
        // postValue hands the string to the main thread.
        recordTime.postValue(String.format("%02d:%02d", minutes, seconds))
        // Only a non-member outside pure mode is held to the allowance; members and pure mode
        // keep ticking until clickStopRecord.
        if (vipRecordSecond == 0 && !BasicUtil.isPure() && !BasicUtil.isVIP()) {
            handler.removeCallbacks(runnable)
            isRunning = false
        }
    }

    companion object {
        /**
         * actionNext runs only when every requested permission is granted. A partial grant just
         * shows a toast, and a denial does nothing.
         */
        fun requestPermission(context: FragmentActivity, actionNext: () -> Unit) {

            //定义权限列表
            val list = arrayListOf<String>()
            //添加要申请的权限
            list.add(Manifest.permission.RECORD_AUDIO)
            XXPermissions.with(context)
                //申请多个权限
                .permission(list)
                //设置权限请求拦截器
                .interceptor(PermissionInterceptor("需要申请您的录音权限,以处理翻译等功能"))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (!all) {
                            toast("获取部分权限成功")
                            return
                        }
                        actionNext()
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {

                    }
                })
        }
    }

    fun clickHis() {
        startAct(HisRealTranslateAct::class.java)
    }

    fun clickRecord() {
        // isStartRecord starts false and is set true only after permission is granted.
        if (isStartRecord.value == false) {

            //当前非录音状态
            if (BasicUtil.isPure()) {
                //纯净模式
                KLog.i("纯净模式")
                clickStartRecord()
            } else {
                //看是否是会员
                if (vipRecordSecond <= 0 && !BasicUtil.isVIP()) {
                    toast("去购买界面")
                    return
                }
                //非纯净模式,看本地余额,如果不是会员的话
                clickStartRecord()
            }
        } else {
            //当前在录音,是要结束录音
            clickStopRecord()
        }


    }

    /**
     * Works after the allowance has already stopped the timer, because isRunning is checked first.
     * The recognizer is destroyed last.
     */
    fun clickStopRecord() {
        isStartRecord.value = false
        actionStop()
        if (isRunning) {
            handler.removeCallbacks(runnable)
            isRunning = false
        }


        stop()

    }

    fun copyText() {
        writeClipBoardInfo(translateInfo.value!!)
        toast("已复制到剪切板")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Removes pending ticks so none run after the owner is destroyed, then releases the
        // recognizer.
        handler.removeCallbacks(runnable)
        stop()
    }

    fun save() {
        KLog.i("pcm convert wav")

        // Empty when recording never started, since the listener is created only in start.
        val url = speechRecognitionListener?.outputFile?.absolutePath ?: ""
        // The conversion takes 16000 Hz, one channel and 16 bits, and works in place, so the same
        // path then holds WAV data.
        PcmUtil.convertPcmToWavInPlace(url, 16000, 1, 16)
        val fileName="录音_${time2Format(System.currentTimeMillis(),"yyyy_MM_dd_hh_mm")}.wav"
        val time=System.currentTimeMillis()
        val startTime = System.currentTimeMillis()

        val translateText = translateInfo.value!!
        val pathFile =speechRecognitionListener?.outputFile?.absolutePath ?: ""
        // Stores the text, display name, file path and two current-time stamps, and the screen
        // then finishes and opens the history list.
        RealTimeDb(
            translateText,
            fileName,
            pathFile,
            time,
            startTime
        ).save()
        toast("保存成功")
        actionAct().finish()
        startAct(HisRealTranslateAct::class.java)

    }


}
