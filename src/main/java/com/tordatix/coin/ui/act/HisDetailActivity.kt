/*
 * Plays one recorded audio file named by the PATH intent extra, draws its waveform and keeps a
 * plain SeekBar, the waveform bar and a time label in step with an ExoPlayer. onCreate wires
 * everything in a fixed order: it loads the media, styles the waveform, sets up the play button,
 * starts the position-polling loop and player listener, attaches the two seek listeners, then
 * reads the total duration. Both bars express progress as a percentage from 0 to 100. The view
 * model's playIng flag is the shared playing/paused state that the button, the seek release and
 * the end-of-playback callback all write.
 */
package com.tordatix.coin.ui.act

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.masoudss.lib.SeekBarOnProgressChanged
import com.masoudss.lib.WaveformSeekBar
import com.masoudss.lib.utils.WaveGravity
import com.tordatix.base.BaseMVVMActivity
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActHisDetailBinding
import com.tordatix.coin.utils.setSampleFromWav
import com.tordatix.coin.vm.HisDetailVM
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.log.KLog
import com.tordatix.ui.view.ActionBarAdapter
import com.tordatix.utils.dp2px
import java.io.File

class HisDetailActivity : BaseMVVMActivity<ActHisDetailBinding, HisDetailVM>() {
    /**
     * Built on first access, which is in setPcm, and released in onDestroy.
     */
    private val player: ExoPlayer by lazy { ExoPlayer.Builder(this).build() }
    /**
     * Both are assigned only in addPlayStatus, so onDestroy depends on onCreate having reached
     * that call.
     */
    private lateinit var progressHandler: Handler
    private lateinit var progressRunnable: Runnable
    override fun getContentViewId(): Int {
        return R.layout.act_his_detail
    }

    override fun onCreate() {
        ActionBarAdapter.setBack(binding.actionBar) {
            finish()
        }
        binding.progressImage.text = intent.getStringExtra(INFO)
        //拼接mediaSource
        setPcm()
        //设置波动参数
        setWaveForm()
        //设置播放状态
        setPlayStatus()
        //添加播放器状态监听
        addPlayStatus()
        //添加progressBar 监听
        addProgressBarListener()
        addWaveProgressListener()
        setWavTime()
    }

    private fun setWavTime() {
        // A missing PATH extra becomes the string "null", which the retriever cannot open, so -1
        // is formatted.
        val time = viewModel.formatDuration(getWavDuration(intent.getStringExtra(PATH).toString()))
        viewModel.time.value = time
    }

    /**
     * Returns the container's duration in milliseconds, or -1 when the key is absent, not numeric,
     * or the source cannot be opened; the retriever is released on every path.
     */
    private fun getWavDuration(filePath: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(filePath)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            durationStr?.toLongOrNull() ?: -1 // 返回时长（毫秒）
        } catch (e: Exception) {
            e.printStackTrace()
            -1 // 出现错误时返回 -1
        } finally {
            retriever.release()
        }
    }

    private fun addWaveProgressListener() {
        binding.waveLineView.onProgressChanged = object : SeekBarOnProgressChanged {
            override fun onProgressChanged(
                waveformSeekBar: WaveformSeekBar,
                progress: Float,
                fromUser: Boolean
            ) {
                // Only drags seek; programmatic updates from the polling loop would otherwise
                // cause a seek every tick. Example: 60000 ms duration and progress 25.5 give a
                // seek to 15300 ms, with the SeekBar set to 25.
                if (fromUser) {
                    binding.progressSeekBar.progress = progress.toInt()
                    player.seekTo((player.duration * progress / 100).toLong())
                }
            }
        }


    }

    private fun addProgressBarListener() {
        binding.progressSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                if (fromUser) {
                    // Multiplying before dividing keeps integer division from truncating to zero,
                    // e.g. 60000 * 37 / 100 = 22200 ms.
                    player.seekTo(player.duration * progress / 100)
                }

            }

            // Playback pauses while dragging and resumes on release, even if it was paused before
            // the drag.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                player.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                player.play()
                viewModel.playIng.value = true
            }

        })
    }

    private fun addPlayStatus() {
        // Bound to the main looper so the runnable can update views directly.
        progressHandler = Handler(Looper.getMainLooper())
        progressRunnable = object : Runnable {
            override fun run() {
                // Percentage of the track played, e.g. 15000 of 60000 ms gives 25.
                val progress = player.currentPosition.toFloat() / player.duration * 100
                binding.progressSeekBar.progress = progress.toInt()
                binding.waveLineView.progress = progress
                val currentPositionInMillis = player.currentPosition
                val durationInMillis = player.duration

                // The label is only refreshed once the player knows a positive duration, e.g.
                // 61500 ms becomes 61 seconds for formatTime.
                if (durationInMillis > 0) {
                    val currentSec = currentPositionInMillis / 1000
                    val totalSec = durationInMillis / 1000
                    val currentTime = viewModel.formatTime(currentSec)
                    val totalTime = viewModel.formatTime(totalSec)
                    binding.timeText.text = currentTime
                }
                // Reschedules itself every 10 ms until removeCallbacks stops it.
                progressHandler.postDelayed(this, 10)
            }

        }

        player.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    // Removing before posting keeps repeated READY reports from starting a second
                    // loop; the loop keeps running while paused in this state.
                    Player.STATE_READY -> {
                        //播放
                        progressHandler.removeCallbacks(progressRunnable)
                        progressHandler.post(progressRunnable)
                    }

                    // Stops polling and clears the flag, so the next tap takes the replay branch.
                    Player.STATE_ENDED -> {
                        //播放完成
                        progressHandler.removeCallbacks(progressRunnable)
                        KLog.i("播放完成")
                        viewModel.playIng.value = false
                    }
                }

            }

        })
    }

    private fun setPlayStatus() {
        ViewBindingAdapter.setOnClickAnim(binding.playImage) {
            // A null flag counts as not playing.
            if (true == viewModel.playIng.value) {
                viewModel.playIng.value = false
                player.pause()
            } else {
                // Rewinds after the end so play starts from the beginning.
                if (player.playbackState == Player.STATE_ENDED) player.seekTo(0)
                player.play()
                viewModel.playIng.value = true
            }
        }
    }

    private fun setWaveForm() {
        binding.waveLineView.apply {
            setProgress(0f)
            waveWidth = dp2px(1f)
            waveGap = dp2px(1f)
            waveMinHeight = dp2px(1f)
            waveCornerRadius = dp2px(1f)
            visibleProgress = dp2px(1f)
            waveGravity = WaveGravity.CENTER
            waveBackgroundColor = ContextCompat.getColor(this@HisDetailActivity, R.color.color_gray_7)
            waveProgressColor = ContextCompat.getColor(this@HisDetailActivity, R.color.colorActivated)
        }
    }

    private fun getUri(path: String): Uri {
        return if (path.startsWith("content://")) {
            path.toUri()
        } else {
            var file = File(path)
            FileProvider.getUriForFile(this, packageName, file)
        }
    }

    private fun setPcm() {
        val path = intent.getStringExtra(PATH)
        KLog.i("File Path: $path ")
        // With no path nothing is loaded, so the player stays without media.
        if (TextUtils.isEmpty(path)) return
        if (path == null) return
        val uri = getUri(path)
        KLog.i("uri:$uri")
        //设置波形
        binding.waveLineView.setSampleFromWav(File(path))
        //设置播放器
        val mediaItem = MediaItem.fromUri(uri)
        player.setMediaItem(mediaItem)
        player.prepare()
    }

    override fun doDataBind() {
        binding.setViewModel(viewModel)
    }

    /**
     * Releases the player and stops the polling loop.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.release()
        progressHandler.removeCallbacks(progressRunnable)
    }

    override fun createViewModel(): HisDetailVM {
        return HisDetailVM()
    }

    /**
     * Intent extra keys: PATH for the audio file and INFO for the text shown above the player.
     */
    companion object {
        const val PATH = "PATH"
        const val INFO = "INFO"

    }
}
