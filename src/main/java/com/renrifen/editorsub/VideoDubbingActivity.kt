/*
 * Records the user's voice over a video: starting a recording rewinds the preview to 0 and plays
 * it, and a 200 ms loop on mHandler shows the play position until the recording finishes or fails.
 * initViews prepares the media file, the player, the total-time text and a new wav path in the
 * "audio" cache, and caps the recorder at the video's duration. The recorder's finish callback
 * sets the result and closes the screen; a failure leaves the user on it with a toast. The preview
 * is only sized, not started, when it prepares.
 */
package com.renrifen.editorsub

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityVideoDubbingBinding
import com.renrifen.editorsub.model.VideoInfo
import com.renrifen.editorsub.music.recode.RecordAudioView
import com.renrifen.editorsub.viewmodel.MusicSelectViewModel
import com.renrifen.editorsub.widget.ijkplayer.MediaPlayerWrapper
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile

import java.io.File
import java.util.ArrayList

import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * Dubbing: records the user's voice while the video plays from its start, at most as long as the
 * video. The result carries the recording's path under "key1" and its name under "key2".
 */
class VideoDubbingActivity : MTitleBaseActivity<MusicSelectViewModel, ActivityVideoDubbingBinding>() {

    companion object {
        fun start(activity: Activity, videoPath: String?, requestCode: Int) {
            val intent = Intent()
            intent.setClass(activity, VideoDubbingActivity::class.java)
            intent.putExtra("key1", videoPath)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val mHandler = Handler()
    private var mVideoPath: String? = null
    private var mMediaFile: PLMediaFile? = null
    private var mPreviewLayoutWidth = 0
    private var mPreviewLayoutHeight = 0
    private var initMediaComplete = false

    override fun getLayoutId(): Int {
        return R.layout.activity_video_dubbing
    }

    override fun initViews() {
        setToolBarTitle("配音")
        viewModel = MusicSelectViewModel()
        mVideoPath = intent.getStringExtra("key1")
        mMediaFile = PLMediaFile(mVideoPath)
        val files = ArrayList<String>()
        files.add(mVideoPath!!)
        binding.preview.setVideoPath(files)
        // Milliseconds are cut to Int for formatting, enough for durations under about 24 days.
        binding.textTotalTime.text = StringUtils.formatDuration(mMediaFile!!.durationMs.toInt())
        // The timestamp in the name gives each visit its own recording file.
        val recordFile = File(
            FileUtils.getCacheFilesDir(application, "audio"),
            "dubbing_" + System.currentTimeMillis() + ".wav"
        )
        binding.mRecordAudioView.setRecordFilePath(recordFile.path)
        binding.mRecordAudioView.setMaxRecordTime(mMediaFile!!.durationMs)
    }

    override fun setListener() {
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.viewTreeObserver
            .addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.mRecordAudioView.setOnRecordListener(RecordListener())
    }

    override fun initData() {
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen ends any recording and pauses playback.
        binding.mRecordAudioView.stopRecord()
        binding.preview.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops mProgressRunnable, the only task posted to this handler.
        mHandler.removeCallbacksAndMessages(null)
        mMediaFile?.release()
        binding.preview.onDestroy()
    }

    /**
     * Shows the preview's position five times a second and reposts itself until removed in the
     * recorder callbacks or onDestroy.
     */
    private val mProgressRunnable: Runnable = object : Runnable {
        override fun run() {
            binding.textProgressTime.text =
                StringUtils.formatDuration(binding.preview.getCurPosition().toInt())
            mHandler.postDelayed(this, 200)
        }
    }

    private inner class RecordListener : RecordAudioView.OnRecordListener {
        override fun onRecordStart() {
            // Rewinding on each start lines the voice up with the video from its first frame.
            binding.preview.seekTo(0L)
            binding.preview.start()
            mHandler.post(mProgressRunnable)
        }

        override fun onRecordFinish(path: String, durationMs: Long) {
            mHandler.removeCallbacks(mProgressRunnable)
            binding.preview.pause()
            val intent = Intent()
            intent.putExtra("key1", path)
            // The name is the file's without its extension: a path ending in dubbing_123.wav gives
            // dubbing_123.
            intent.putExtra("key2", File(path).nameWithoutExtension)
            setResult(RESULT_OK, intent)
            finish()
        }

        override fun onRecordFail(msg: String?) {
            mHandler.removeCallbacks(mProgressRunnable)
            binding.preview.pause()
            // The recorder's message is appended to the toast, so a null msg shows as "null".
            ToastUtils.showToast("录音失败：$msg")
        }
    }

    private fun updateLayoutParams() {
        // Rotation 90 or 270 swaps width and height, then the video fills the area's width or
        // height, whichever limits it. For an area of 1080x1600 and a 1920x1080 video at rotation
        // 90 (shown 1080x1920): 0.675 > 0.5625, so height is 1600 and width 1600 * 1080 / 1920 =
        // 900.
        val layoutAspectRatio = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        val mediaFile = mMediaFile!!
        var videoWidth = mediaFile.videoWidth
        var videoHeight = mediaFile.videoHeight
        if (mediaFile.videoRotation == 90 || mediaFile.videoRotation == 270) {
            videoWidth = mediaFile.videoHeight
            videoHeight = mediaFile.videoWidth
        }
        val videoAspectRatio = videoWidth.toFloat() / videoHeight
        val width: Int
        val height: Int
        if (layoutAspectRatio < videoAspectRatio) {
            width = mPreviewLayoutWidth
            height = width * videoHeight / videoWidth
        } else {
            height = mPreviewLayoutHeight
            width = height * videoWidth / videoHeight
        }
        val layoutParams = RelativeLayout.LayoutParams(width, height)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.layoutParams = layoutParams
    }

    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        override fun onVideoPrepare() {
            initMediaComplete = true
            // Playback is not started here; the video stays still until a recording begins.
            updateLayoutParams()
        }

        override fun onVideoChanged(info: VideoInfo?) {
        }

        override fun onVideoStart() {
        }

        override fun onVideoPause() {
        }

        // The recording ends with the video.
        override fun onCompletion(mp: IMediaPlayer?) {
            binding.mRecordAudioView.stopRecord()
        }
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Runs once, on the first layout; if the player prepared earlier, the size is applied
            // here.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
            if (initMediaComplete) {
                updateLayoutParams()
            }
        }
    }
}
