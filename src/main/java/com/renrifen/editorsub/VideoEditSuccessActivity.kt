/*
 * Shows a finished edit: the path and edit type arrive as intent extras "key1" and "key2", the
 * file is recorded in the edit database, and it plays in a preview with a seek bar, time labels,
 * share and save buttons. initViews reads the extras, hands the path to the preview and stores the
 * record. setListener wires the seek bar, the preview callback and a one-shot layout listener that
 * measures the preview area. Once the preview is prepared, playback starts and the view is fitted
 * into that area. A self-reposting handler task moves the bar each second until onDestroy removes
 * it.
 */
package com.renrifen.editorsub

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar

import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityVideoEditSuccessBinding
import com.renrifen.editorsub.model.VideoInfo
import com.renrifen.editorsub.viewmodel.WatermarkClearViewModel
import com.renrifen.editorsub.widget.MediaPlayerWrapper
import com.cydadex.library.application.BaseApplication
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.ShareUtil
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.db.VideoEditDBManage
import com.belralix.hd.editor.model.VideoEdit
import com.belralix.hd.editor.model.VideoEditType

import java.io.File
import java.util.ArrayList

class VideoEditSuccessActivity : MTitleBaseActivity<WatermarkClearViewModel, ActivityVideoEditSuccessBinding>() {

    /**
     * Read from "key1"; used for the preview, the size label, the database record, sharing and
     * gallery scanning.
     */
    private var filePath: String? = null
    /**
     * Fitted preview size, written only by updateLayoutParams.
     */
    private var mRealVideoWidth = 0
    private var mRealVideoHeight = 0
    /**
     * Size of previewLayout, filled once by the global layout listener; stays 0 until that first
     * layout pass.
     */
    private var mPreviewLayoutWidth: Int = 0
    private var mPreviewLayoutHeight: Int = 0
    /**
     * Edit type from "key2", defaulting to 0; it picks the button layout, the share kind and
     * whether the view is resized, and it is passed on to the list screen.
     */
    private var videoType = 0
    /**
     * Holds only the progress task, so clearing all its messages stops just that loop.
     */
    private val mHandler = Handler()

    override fun initData() {
        showBanner()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_edit_success
    }

    override fun initViews() {
        setToolBarTitle("详情")
        BaseApplication.getApp().addShareCount()
        filePath = intent.getStringExtra("key1")
        videoType = intent.getIntExtra("key2", 0)
        viewModel = WatermarkClearViewModel()
        initMedia()
        // PREVIEW has no save button and no right title action, so share drops its right margin to
        // take the space; other types get the list link, and audio extracts also relabel the save
        // button and show the music image.
        if (videoType == VideoEditType.PREVIEW) {
            binding.btnSaveGallery.visibility = View.GONE
            val params = binding.btnShare.layoutParams as LinearLayout.LayoutParams
            params.rightMargin = 0
            binding.btnShare.layoutParams = params
        } else {
            addRigthText("文件列表")
            if (videoType == VideoEditType.EXTRACT_AUDIO) {
                binding.btnSaveGallery.text = "保存到系统"
                binding.imageMusic.visibility = View.VISIBLE
            }
        }
        val file = File(filePath)
        binding.textSize.text = FileUtils.getFormatSize(file.length())
        // Runs on each initViews call and inserts a new row under a fresh time-based id.
        saveDB()
    }

    private fun saveDB() {
        // The media file is opened only to read its duration and is released before the insert;
        // durationMs is narrowed to Int.
        val mediaFile = PLMediaFile(filePath)
        val mVideoEdit = VideoEdit()
        mVideoEdit.duration = mediaFile.durationMs.toInt()
        mediaFile.release()
        mVideoEdit.path = filePath
        mVideoEdit.fileId = System.currentTimeMillis().toString()
        VideoEditDBManage.getDBManage().insertEditVideo(mVideoEdit, videoType)
    }

    override fun setListener() {
        binding.mSeekBar.setOnSeekBarChangeListener(VideoSeekBarChangeListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.imagePause.setOnClickListener(BtnClickListener())
        binding.btnShare.setOnClickListener(BtnClickListener())
        binding.btnSaveGallery.setOnClickListener(BtnClickListener())
        // The right view exists only when initViews added the right text, which it skips for
        // PREVIEW, so the same condition guards this lookup.
        if (videoType != VideoEditType.PREVIEW)
            getRightView(0).setOnClickListener(RightBtnClickListener())
    }


    private fun initMedia() {
        val paths = ArrayList<String>()
        // The preview takes a list of paths; here it holds only the result file.
        paths.add(filePath!!)
        binding.preview.setVideoPath(paths)
    }

    /**
     * Leaving the screen pauses playback and shows the paused icon; the progress loop keeps
     * running but updates only while playing.
     */
    override fun onStop() {
        super.onStop()
        binding.preview.pause()
        binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
    }

    // Fits the video into the preview area keeping its aspect ratio, centered.
    private fun updateLayoutParams() {
        // Uses the size stored by the layout listener. Example: area 1080x1920 (ratio 0.5625),
        // video 1920x1080 (ratio 1.78): the area is narrower, so width becomes 1080 and height
        // 1080*1080/1920 = 607 after integer division.
        val mScreenRatio = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        val videoWidth = binding.preview.videoWidth
        val videoHeight = binding.preview.videoHeight
        val mVideoRatio = videoWidth.toFloat() / videoHeight
        if (mScreenRatio < mVideoRatio) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * videoHeight / videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * videoWidth / videoHeight
        }
        val mReParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        mReParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.layoutParams = mReParams
    }

    private fun play() {
        binding.preview.start()
        // The bar spans the preview's total duration, the same scale as the curPosition values the
        // loop writes and allSeekTo reads back.
        binding.mSeekBar.max = binding.preview.allVideoDuration
        binding.imagePause.setImageResource(R.mipmap.ic_video_start)
        startTrackPlayProgress()
    }

    private fun startTrackPlayProgress() {
        // Clearing first keeps a repeated play() from starting a second loop.
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (binding.preview.isPlaying) {
                    binding.mSeekBar.progress = binding.preview.curPosition
                    binding.textProgressTime.text = StringUtils.videoFormatDuration(binding.preview.curPosition)
                }
                // Reposts even while paused, so updates resume after any start without restarting
                // the loop.
                mHandler.postDelayed(this, 1000)
            }
        }, 1000)
    }


    private fun stopTrackPlayProgress() {
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending tick before releasing the preview so the task stops touching the
        // views.
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }


    private inner class VideoSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

        }

        /**
         * Seeks only when the finger lifts; drag changes are ignored and the next tick overwrites
         * the bar with the real position.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val progress = seekBar.progress
            binding.preview.allSeekTo(progress)
        }
    }

    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {

        override fun onVideoChanged(videoInfo: VideoInfo?) {
            // Fills the total-time label from the combined duration whenever the preview reports a
            // video change.
            binding.textTotalTime.text = StringUtils.videoFormatDuration(binding.preview.allVideoDuration)
        }

        override fun onVideoPrepare() {
            // Playback starts as soon as the preview is ready; audio extracts keep their layout
            // and are not resized.
            play()
            if (videoType != VideoEditType.EXTRACT_AUDIO) updateLayoutParams()
        }

        override fun onVideoStart() {

        }

        override fun onVideoPause() {

        }

        override fun onCompletion(mp: MediaPlayer?) {

        }
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Unregisters at once so the size comes from the first layout only.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
        }
    }


    override fun isBlackTitle() = true

    private inner class BtnClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            when (v.id) {
                R.id.imagePause -> {
                    // Paused shows ic_video_pause and playing shows ic_video_start, matching
                    // play() and onStop().
                    if (binding.preview.isPlaying) {
                        binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
                        binding.preview.pause()
                    } else {
                        binding.preview.start()
                        binding.imagePause.setImageResource(R.mipmap.ic_video_start)
                    }
                }
                R.id.btnSaveGallery -> {
                    // The toast is shown right after the scan call, with no result checked.
                    FileUtils.scanFile(filePath, application)
                    ToastUtils.showToast("已保存!")
                }
                R.id.btnShare -> {
                    // Audio extracts are shared as music, everything else as video.
                    if (videoType == VideoEditType.EXTRACT_AUDIO) ShareUtil.shareMusic(activity, File(filePath))
                    else ShareUtil.shareVideo(activity, File(filePath))
                }
            }
        }

    }

    private inner class RightBtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val intent = Intent()
            // The list screen is named by string, and its extras differ from this screen's: "key1"
            // carries the type id and "key2" the type's name.
            intent.setClassName(activity, "com.renrifen.editorsub.ProductionListActivity")
            intent.putExtra("key1", videoType)
            intent.putExtra("key2", VideoEdit.findNameByTypeId(videoType))
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Writes the path and type under the same keys initViews reads back.
         */
        fun start(activity: Activity, path: String?, @VideoEditType videoType: Int) {
            val intent = Intent()
            intent.setClass(activity, VideoEditSuccessActivity::class.java)
            intent.putExtra("key1", path)
            intent.putExtra("key2", videoType)
            activity.startActivity(intent)
        }
    }
}
