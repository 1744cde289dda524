/*
 * Lets the user pick a time range of a video on a frame strip, loops the preview over that range
 * and, on the button, converts the range's sound to an mp3 with FFmpeg and returns it. initViews
 * reads the path and sets up the media file, player and strip; the range listener writes
 * mSelectedBeginMs and mSelectedEndMs, which both the once-a-second loop on mHandler and
 * extractAudio read. Preview sizing needs the player's prepare callback and the preview area's
 * measured size, and thumbnails wait for the strip's first layout because its width is 0 before.
 */
package com.renrifen.editorsub

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityExtractVideoMusicBinding
import com.renrifen.editorsub.model.VideoInfo
import com.renrifen.editorsub.viewmodel.VideoToMp3ViewModel
import com.renrifen.editorsub.widget.VideoFrameListView
import com.renrifen.editorsub.widget.ijkplayer.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.StringUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.utils.LoadFrameTask

import java.io.File
import java.util.ArrayList

import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * Takes the sound of a chosen range of a video as the music for MusicSelectActivity: the result
 * carries the audio file's path under "key1" and its name (the video's file name) under "key2".
 */
class ExtractVideoMusicActivity
    : MTitleBaseActivity<VideoToMp3ViewModel, ActivityExtractVideoMusicBinding>() {

    private val mHandler = Handler()

    companion object {
        // The strip is split into ten thumbnails; initThumbs divides the strip's width by this.
        private const val FRAME_COUNT = 10

        fun start(activity: Activity, path: String?, requestCode: Int) {
            val intent = Intent()
            intent.setClass(activity, ExtractVideoMusicActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private var mPreviewLayoutHeight: Int = 0
    private var mPreviewLayoutWidth: Int = 0
    private var mVideoPath: String? = null
    // Set once the player has prepared; onResume and the layout listener only start playback or
    // resize after that.
    private var initMediaComplete: Boolean = false
    private var mMediaFile: PLMediaFile? = null
    private var mSelectedBeginMs: Long = 0
    private var mSelectedEndMs: Long = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_extract_video_music
    }

    override fun initViews() {
        setToolBarTitle("提取视频音频")
        setViewModel(VideoToMp3ViewModel())
        mVideoPath = intent.getStringExtra("key1")
        initMedia()
    }

    override fun setListener() {
        binding.videoFramesView.setOnVideoRangeChangedListener(VideoRangeChangedListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.viewTreeObserver
            .addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.videoFramesView.viewTreeObserver
            .addOnGlobalLayoutListener(VideoThumbsLayoutOnGlobalLayoutListener())
        binding.btnGetAudio.setOnClickListener(BtnClickListener())
    }

    override fun initData() {
    }

    private fun initMedia() {
        mMediaFile = PLMediaFile(mVideoPath)
        val files = ArrayList<String>()
        files.add(mVideoPath!!)
        binding.preview.setVideoPath(files)
        binding.videoFramesView.init(this, mMediaFile, FRAME_COUNT)
        // The range starts as the whole video, from 0 to its full duration.
        mSelectedEndMs = mMediaFile!!.durationMs
        updateRangeText(mSelectedBeginMs, mSelectedEndMs)
    }

    private fun updateRangeText(startTime: Long, endTime: Long) {
        // Milliseconds are cut to Int for formatting, which holds for durations under about 24
        // days.
        binding.startTimeText.text = StringUtils.formatDuration(startTime.toInt())
        binding.endTimeText.text = StringUtils.formatDuration(endTime.toInt())
        binding.durationText.text = StringUtils.formatDuration((endTime - startTime).toInt())
    }

    override fun onResume() {
        super.onResume()
        if (initMediaComplete) {
            binding.preview.start()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.preview.pause()
    }

    /**
     * Writes the selected range's sound to an mp3 in the "audio" cache folder and returns it.
     */
    private fun extractAudio() {
        binding.preview.pause()
        AppProgressDialog.showHorizontalDialog(activity, "提取中...")
        // The name is the current time in milliseconds, so each extraction writes a new file.
        val savePath = File(
            FileUtils.getCacheFilesDir(application, "audio"),
            System.currentTimeMillis().toString() + ".mp3"
        )
        // The range is sent in whole seconds, each end truncated on its own: begin 1500 ms and end
        // 9800 ms give start 1 and length 9 - 1 = 8.
        FFmpegManage.getInstance().videoToAudio(
            mVideoPath,
            mSelectedBeginMs / 1000, mSelectedEndMs / 1000 - mSelectedBeginMs / 1000, savePath.path,
            object : AppResultCallback<Boolean> {
                override fun onError(msg: String) {
                    // On failure only the dialog closes; the user stays on this screen and can
                    // press the button again.
                    AppProgressDialog.onDismiss()
                }

                override fun onProgress(value: Int) {
                    AppProgressDialog.updateProgress(value)
                }

                override fun onSuccess(value: String) {
                    AppProgressDialog.onDismiss()
                    val intent = Intent()
                    intent.putExtra("key1", savePath.path)
                    intent.putExtra("key2", File(mVideoPath!!).nameWithoutExtension)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            })
    }

    private fun updateLayoutParams() {
        // Fits the video inside the measured preview area keeping its shape. For an area of
        // 1080x1920 (ratio 0.5625) and a video of 1920x1080 (1.78) the area is narrower, so width
        // is 1080 and height 1080 * 1080 / 1920 = 607, centred by the rule below.
        val layoutAspectRatio = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        val mediaFile = mMediaFile!!
        var videoWidth = mediaFile.videoWidth
        var videoHeight = mediaFile.videoHeight
        // Rotation 90 or 270 means the picture is shown sideways, so the displayed width is the
        // stored height: 1920x1080 at 90 is fitted as 1080x1920.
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

    private fun play() {
        // Looping keeps the preview playing after the file ends instead of stopping.
        binding.preview.setLooping(true)
        if (!binding.preview.isPlaying) {
            binding.preview.start()
        }
        startTrackPlayProgress()
    }

    /**
     * Keeps the preview inside the selected range: once a second it jumps back to the start
     * when playback has passed the end.
     */
    private fun startTrackPlayProgress() {
        // Clearing first keeps at most one checking loop on mHandler, since play runs again on
        // every settled range change.
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (binding.preview.isPlaying) {
                    // Checked only once a second, so playback can run up to about a second past
                    // the range end before jumping back.
                    if (binding.preview.getCurPosition() >= mSelectedEndMs) {
                        binding.preview.seekTo(mSelectedBeginMs)
                    }
                }
                mHandler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    private fun stopTrackPlayProgress() {
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        mMediaFile?.release()
        // Stops the checking loop so it no longer touches the preview after destruction.
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }

    private fun initThumbs() {
        // Each thumbnail is square, a tenth of the strip's width: a 1000 px strip gives 100x100
        // frames.
        val frameWidth = binding.videoFramesView.width / FRAME_COUNT
        val task = LoadFrameTask(mMediaFile, FRAME_COUNT, frameWidth, frameWidth,
            object : LoadFrameTask.OnLoadFrameListener {
                override fun onFrameReady(ptsMs: Long, bitmap: Bitmap?) {
                    // Null frames are skipped, so the strip can end up with fewer than ten images.
                    if (bitmap != null) {
                        binding.videoFramesView.addBitmap(bitmap)
                    }
                }

                override fun onFinish() {
                }
            })
        // Frames load on the shared thread pool, off the main thread.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        override fun onVideoPrepare() {
            initMediaComplete = true
            play()
            updateLayoutParams()
        }

        override fun onVideoChanged(info: VideoInfo?) {
        }

        override fun onVideoStart() {
        }

        override fun onVideoPause() {
        }

        override fun onCompletion(mp: IMediaPlayer?) {
        }
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing itself makes this run only once, on the first layout.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
            if (initMediaComplete) {
                // Resizes here only if the player has already prepared; before that,
                // onVideoPrepare does the sizing when it arrives.
                updateLayoutParams()
            }
        }
    }

    private inner class VideoThumbsLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            binding.videoFramesView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            initThumbs()
        }
    }

    inner class VideoRangeChangedListener : VideoFrameListView.OnVideoRangeChangedListener {
        override fun onVideoRangeChangeKeyDown() {
        }

        /**
         * Called while the range is still being dragged: only the stored range and texts change,
         * playback is left where it is.
         */
        override fun onVideoRangeMoreChanged(startTime: Long, endTime: Long) {
            mSelectedBeginMs = startTime
            mSelectedEndMs = endTime
            updateRangeText(mSelectedBeginMs, mSelectedEndMs)
        }

        override fun onVideoRangeChanged(startTime: Long, endTime: Long) {
            mSelectedBeginMs = startTime
            mSelectedEndMs = endTime
            updateRangeText(mSelectedBeginMs, mSelectedEndMs)
            // Once the range settles, playback restarts from its new start and the checking loop
            // is restarted.
            binding.preview.seekTo(mSelectedBeginMs)
            play()
        }
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.btnGetAudio -> extractAudio()
            }
        }
    }
}
