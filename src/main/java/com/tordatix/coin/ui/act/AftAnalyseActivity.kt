/*
 * Lets the user pick one audio file, then shows its waveform, plays it with ExoPlayer and passes
 * its Uri and duration to the view model for recognition, whose start, success and failure
 * callbacks all write into tvLeft. onCreate wires every listener once, and addPlayStatus must run
 * there because it sets the lateinit handler and runnable that onDestroy reads. A main-thread
 * runnable repeats every 10 ms while the player is ready, copying the position as a 0–100
 * percentage into both bars and the time label. Dragging either bar turns the percentage back into
 * milliseconds on the shared player, and the playIng flag decides whether a tap on ivPlay pauses
 * or plays.
 */
package com.tordatix.coin.ui.act

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import callback.ResultCallback
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.luck.picture.lib.entity.LocalMedia
import com.masoudss.lib.SeekBarOnProgressChanged
import com.masoudss.lib.WaveformSeekBar
import com.masoudss.lib.utils.WaveGravity
import com.tordatix.base.BaseMVVMActivity
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActAftanalyseBinding
import com.tordatix.coin.vm.AftVM
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.log.KLog
import com.tordatix.ui.view.ActionBarAdapter
import com.tordatix.utils.dp2px
import com.tordatix.utils.toast
import app.image.GlideImageLoader
import mime.MediaMimeType
import selector.MediaSelector
import java.io.File

class AftAnalyseActivity : BaseMVVMActivity<ActAftanalyseBinding, AftVM>() {

    /**
     * Although lazy, the player is created during onCreate because addPlayStatus adds a listener
     * to it, and it lives until release in onDestroy.
     */
    private val player by lazy { ExoPlayer.Builder(this).build() }
    private lateinit var progressHandler: Handler
    private lateinit var progressRunnable: Runnable

    override fun getContentViewId(): Int {
        return R.layout.act_aftanalyse
    }


    override fun doDataBind() {
        binding.setVm(viewModel)
    }

    override fun onCreate() {
        ActionBarAdapter.setBack(binding.actionBar) { finish() }
        viewModel.initEngine(this)
        ViewBindingAdapter.setOnClickAnim(binding.tvStart) {
            selectWav()
        }
        // The empty placeholder starts visible and the content area hidden, and selectWav swaps
        // the two once a file is picked.
        ViewBindingAdapter.gone(binding.llEmpty, false)
        ViewBindingAdapter.gone(binding.llContent, true)
        setWaveForm()
        setAftResult()
        setPlayStatus()
        addPlayStatus()
        addProgressBarListener()
        addWaveProgressListener()
        addResultListener()

    }

    private fun addResultListener() {
        // Start and success messages replace the same label that actionFailed writes, so the
        // latest callback's text is what stays shown.
        viewModel.actionSuccess = {
            binding.tvLeft.text = it
        }
        viewModel.actionStart = {
            binding.tvLeft.text = it
        }
    }

    private fun addWaveProgressListener() {
        binding.waveformSeekBar.onProgressChanged = object : SeekBarOnProgressChanged {
            override fun onProgressChanged(
                waveformSeekBar: WaveformSeekBar,
                progress: Float,
                fromUser: Boolean
            ) {
                // Progress set by the progress loop is skipped here, so only a user drag moves
                // playback.
                if (fromUser) {
                    binding.seekBar.progress = progress.toInt()
                    // For example, a 200000 ms track dragged to 25f seeks to 50000 ms, and the
                    // plain bar is moved to 25 to match.
                    player.seekTo((player.duration * progress / 100).toLong())
                }
            }
        }
    }

    private fun addProgressBarListener() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // The bar is a percentage of the duration, as the progress loop sets it.
                    player.seekTo(player.duration * progress / 100)
                }
            }

            // Playback pauses for the whole drag and resumes on release, and the flag is set so
            // the play button shows the playing state.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                player.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player.play()
                viewModel.playIng.value = true
            }
        })
    }

    private fun addPlayStatus() {
        progressHandler = Handler(Looper.getMainLooper())
        progressRunnable = object : Runnable {
            override fun run() {
                // For example, 30000 ms into a 120000 ms track gives 25f, written to both bars.
                val progress = player.currentPosition.toFloat() / player.duration * 100
                binding.seekBar.progress = progress.toInt()
                binding.waveformSeekBar.progress = progress
                val currentPosition: Long = player.currentPosition
                val duration: Long = player.duration
                if (duration > 0) {
                    // 将毫秒转换为秒
                    val currentTimeStr: String =
                        viewModel.formatTime(currentPosition / 1000)
                    viewModel.formatTime(duration / 1000)
                    binding.tvCurrentTime.text = java.lang.String.format(
                        "%s",
                        currentTimeStr,
                    )
                }
                // The loop re-posts itself every 10 ms until removeCallbacks runs at the end of
                // playback or in onDestroy.
                progressHandler.postDelayed(this, 10)
            }
        }
        player.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    // 准备就绪
                    3 -> {
                        // Removing before posting keeps a single copy of the loop queued when the
                        // ready state is reported again, for example after a seek.
                        progressHandler.removeCallbacks(progressRunnable)
                        progressHandler.post(progressRunnable)
                    }

                    // 播放结束
                    4 -> {
                        progressHandler.removeCallbacks(progressRunnable)
                        KLog.i("播放完成")
                        // Clearing the flag sends the next ivPlay tap to the play branch, which
                        // rewinds from the ended state.
                        viewModel.playIng.value = false
                    }
                }
            }
        })
    }

    private fun setPlayStatus() {
        ViewBindingAdapter.setOnClickAnim(binding.ivPlay) {
            // start is called on every tap, whether it pauses or resumes.
            viewModel.start()
            if (viewModel.playIng.value == true) {
                viewModel.playIng.value = false
                player.pause()
            } else {
                // An ended player does not restart on play alone, so it is moved back to position
                // 0 first.
                if (player.playbackState == Player.STATE_ENDED) player.seekTo(0)
                player.play()
                viewModel.playIng.value = true
            }
        }
    }

    private fun setAftResult() {
        viewModel.actionFailed = {
            binding.tvLeft.text = "转写失败:${it.message}"
        }
    }

    private fun selectWav() {
        MediaSelector.create(this)
            .openGallery(MediaMimeType.ofAudio())
            .setMaxSelectNum(1)
            .setImageEngine(GlideImageLoader.getInstance())
            .forResult(object : ResultCallback<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        // A null or empty path returns silently, and only an empty result list
                        // shows the failure toast.
                        val path = result[0]?.path
                        KLog.i("File Path: $path duration:${result[0]?.duration}")
                        if (TextUtils.isEmpty(path)) {
                            return
                        }
                        if (path == null) {
                            return
                        }
                        val uri: Uri = getUri(path)
                        ViewBindingAdapter.gone(binding.llEmpty, true)
                        ViewBindingAdapter.gone(binding.llContent, false)
                        // Recognition receives the picker's reported duration, while the waveform
                        // and the player load the same Uri.
                        viewModel.recognize(uri, result[0].duration)
                        binding.waveformSeekBar.setSampleFrom(uri)
                        val mediaItem = MediaItem.fromUri(uri)
                        // The new item replaces any earlier one, so choosing another file restarts
                        // the whole flow on the same player.
                        player.setMediaItem(mediaItem)
                        //只有调用了这部，才会开始回调播放状态相关的监听信息
                        player.prepare()
                    } else {
                        toast("导入失败")
                    }
                }

                override fun onCancel() {
                }

            })
    }

    // Content Uri
    private fun getUri(path: String): Uri {
        return if (path.startsWith("content://")) {
            Uri.parse(path)
        } else {
            val file = File(path)
            FileProvider.getUriForFile(this, packageName, file)
        }
    }

    private fun setWaveForm() {
        binding.waveformSeekBar.apply {
            progress = 0f
            // Every wave dimension is 1 dp, converted to pixels.
            waveWidth = dp2px(1f)
            waveGap = dp2px(1f)
            waveMinHeight = dp2px(1f)
            waveCornerRadius = dp2px(1f)
            visibleProgress = dp2px(1f)
            waveGravity = WaveGravity.CENTER
            waveBackgroundColor = ContextCompat.getColor(this@AftAnalyseActivity, R.color.color_gray_7)
            waveProgressColor = ContextCompat.getColor(this@AftAnalyseActivity, R.color.colorActivated)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
        // This stops the progress loop so no queued run reads the released player.
        progressHandler.removeCallbacks(progressRunnable)
    }

    override fun createViewModel(): AftVM {
        return AftVM()
    }
}
