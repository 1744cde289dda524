/*
 * Previews a list of videos, passed in a VideoCompositeItem, as one continuous playback with a
 * play/pause button. The player gets a copy of the list in initViews; its prepare callback starts
 * looping playback and sizes the view, and onVideoChanged resizes it for each next video. The
 * area's size comes from a one-time global layout listener, and updateLayoutParams does nothing
 * until both that size and the video's size are known.
 */
package com.renrifen.editorsub

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityVideoCompositePreviewBinding
import com.renrifen.editorsub.model.VideoCompositeItem
import com.renrifen.editorsub.model.VideoInfo
import com.renrifen.editorsub.viewmodel.VideoCompositeViewModel
import com.renrifen.editorsub.widget.MediaPlayerWrapper
import com.cydadex.library.base.MTitleBaseActivity

import java.util.ArrayList

/**
 * Plays the videos to be merged one after another, in the list's order, looping; a tap on the
 * button pauses or resumes.
 */
class VideoCompositePreviewActivity : MTitleBaseActivity<VideoCompositeViewModel, ActivityVideoCompositePreviewBinding>() {

    private var initMediaComplete = false
    private var mPreviewLayoutWidth = 0
    private var mPreviewLayoutHeight = 0

    override fun isBlackTitle(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_composite_preview
    }

    override fun initViews() {
        setToolBarTitle("视频预览")
        viewModel = VideoCompositeViewModel()
        // The item is read back as a Serializable; starting the screen without "key1" makes this
        // cast throw.
        val item = intent.getSerializableExtra("key1") as VideoCompositeItem
        binding.preview.setVideoPath(ArrayList(item.videoCompositeList))
    }

    override fun setListener() {
        binding.preview.setIMediaCallback(VideoCallback())
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener())
        // The icon follows the state as this screen sets it: ic_video_start while playing,
        // ic_video_pause while paused.
        binding.imagePause.setOnClickListener {
            if (binding.preview.isPlaying) {
                binding.preview.pause()
                binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
            } else {
                binding.preview.start()
                binding.imagePause.setImageResource(R.mipmap.ic_video_start)
            }
        }
    }

    override fun initData() {
    }

    // Fits the current video inside the preview area, keeping its aspect ratio, centred.
    private fun updateLayoutParams() {
        val videoWidth = binding.preview.videoWidth
        val videoHeight = binding.preview.videoHeight
        // Zero means not yet measured or not yet known; returning also keeps the divisions below
        // from dividing by zero.
        if (mPreviewLayoutWidth == 0 || mPreviewLayoutHeight == 0 || videoWidth == 0 || videoHeight == 0) {
            return
        }
        val areaRatio = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        val videoRatio = videoWidth.toFloat() / videoHeight
        val width: Int
        val height: Int
        // For an area of 1080x1920 and a video of 1280x720, 0.5625 < 1.78, so width is 1080 and
        // height 1080 * 720 / 1280 = 607.
        if (areaRatio < videoRatio) {
            width = mPreviewLayoutWidth
            height = width * videoHeight / videoWidth
        } else {
            height = mPreviewLayoutHeight
            width = height * videoWidth / videoHeight
        }
        val params = RelativeLayout.LayoutParams(width, height)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.layoutParams = params
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only after the player has prepared once; before that, onVideoPrepare
        // starts it.
        if (initMediaComplete) {
            binding.preview.start()
            binding.imagePause.setImageResource(R.mipmap.ic_video_start)
        }
    }

    override fun onStop() {
        super.onStop()
        // The icon is switched to the paused one so it matches the stopped player when the screen
        // comes back.
        binding.preview.pause()
        binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.preview.onDestroy()
    }

    private inner class VideoCallback : MediaPlayerWrapper.IMediaCallback {
        override fun onVideoPrepare() {
            initMediaComplete = true
            binding.preview.setLooping(true)
            binding.preview.start()
            binding.imagePause.setImageResource(R.mipmap.ic_video_start)
            updateLayoutParams()
        }

        // The next video of the list has started; its size may differ.
        override fun onVideoChanged(info: VideoInfo?) {
            updateLayoutParams()
        }

        override fun onVideoStart() {
        }

        override fun onVideoPause() {
        }

        override fun onCompletion(mp: MediaPlayer?) {
        }
    }

    private inner class LayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed at once so the area is measured only on the first layout.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
            if (initMediaComplete) {
                updateLayoutParams()
            }
        }
    }

    companion object {
        fun start(activity: Activity, item: VideoCompositeItem) {
            val intent = Intent()
            intent.setClass(activity, VideoCompositePreviewActivity::class.java)
            intent.putExtra("key1", item)
            activity.startActivity(intent)
        }
    }
}
