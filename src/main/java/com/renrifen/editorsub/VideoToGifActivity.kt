/*
 * Lets the user choose a time range of a video on a strip of frames, loops preview playback over
 * that range, and converts it to a GIF through FFmpegManage. The path from the intent opens a
 * PLMediaFile, which feeds the frame strip, the range labels and the output size. Range callbacks
 * write mSelectedBeginMs and mSelectedEndMs, which both the 100 ms looping check and startToGif
 * read. The preview is resized once its media is prepared and the preview layout has been
 * measured, whichever happens last. Conversion starts from the ad dialog behind the right title
 * button, from the custom dialog, or from onActivityResult.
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
import androidx.appcompat.app.AlertDialog
import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityVideoToGifBinding
import com.renrifen.editorsub.model.VideoInfo
import com.renrifen.editorsub.viewmodel.VideoToGifViewModel
import com.renrifen.editorsub.widget.VideoFrameListView
import com.renrifen.editorsub.widget.ijkplayer.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.interfaces.VipResultCallback
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.media.VideoEditorManage
import com.belralix.hd.editor.model.VideoEditType
import com.belralix.hd.editor.utils.LoadFrameTask
import java.io.File
import java.util.ArrayList
import tv.danmaku.ijk.media.player.IMediaPlayer

class VideoToGifActivity : MTitleBaseActivity<VideoToGifViewModel, ActivityVideoToGifBinding>() {

    /**
     * Read from the "key1" extra; if it is null, the `!!` in initMedia throws.
     */
    private var mVideoPath: String? = null
    private var mVideoWidth: Int = 0
    private var mVideoHeight: Int = 0
    private var mVideoDuration: Int = 0
    private var mVideoRotation: Int = 0
    /**
     * Set by the prepare callback; onResume and the layout listener act on the preview only after
     * it is true.
     */
    private var initMediaComplete = false
    /**
     * The selected range in ms: it starts at 0 to full duration and is replaced on every range
     * callback.
     */
    private var mSelectedBeginMs: Long = 0
    private var mSelectedEndMs: Long = 0
    /**
     * The fitted preview size that updateLayoutParams writes.
     */
    private var mRealVideoWidth: Int = 0
    private var mRealVideoHeight: Int = 0
    internal var mMediaFile: PLMediaFile? = null

    /**
     * Zero until the first global layout of previewLayout, which is why resizing also waits for
     * that measurement.
     */
    private var mPreviewLayoutWidth: Int = 0
    private var mPreviewLayoutHeight: Int = 0
    /**
     * Carries only the range-tracking loop, and stopTrackPlayProgress clears all of its posts.
     */
    private val mHandler = Handler()
    /**
     * The default matches the medium button that initViews selects.
     */
    private var mVideoZhiLiang = VIDEO_ZHI_LIANG_ZHONG
    /**
     * The index into the custom dialog's items, kept between openings so the last choice is shown
     * as selected.
     */
    internal var dialogItemPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_video_to_gif
    }

    /**
     * The media is loaded here before setListener attaches callbacks; the three buttons are set to
     * match mVideoZhiLiang.
     */
    override fun initViews() {
        setViewModel(VideoToGifViewModel())


        addRigthImage(R.mipmap.ic_determine)

        mVideoPath = intent.getStringExtra("key1")
        initMedia()

        binding.btnDiZhiLiang.isSelected = false
        binding.btnZhongZhiLiang.isSelected = true
        binding.btnGaoZhiLiang.isSelected = false

    }

    override fun initData() {

    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    /**
     * Both global-layout listeners remove themselves, so each one fires once.
     */
    override fun setListener() {
        binding.videoFramesView.setOnVideoRangeChangedListener(VideoRangeChangedListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())

        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.videoFramesView.viewTreeObserver.addOnGlobalLayoutListener(VideoThumbsLayoutOnGlobalLayoutListener())

        getRightView(0).setOnClickListener(RightClickListener())

        binding.btnDiZhiLiang.setOnClickListener(BtnClickListener())
        binding.btnZhongZhiLiang.setOnClickListener(BtnClickListener())
        binding.btnGaoZhiLiang.setOnClickListener(BtnClickListener())
        binding.btnZhiDingYi.setOnClickListener(BtnClickListener())
    }

    /**
     * The three quality buttons behave as a radio group, so each branch selects one and clears the
     * other two. The fourth button opens a dialog instead.
     */
    inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v!!.id) {
                R.id.btnDiZhiLiang -> {
                    binding.btnZhongZhiLiang.isSelected = false
                    binding.btnGaoZhiLiang.isSelected = false
                    binding.btnDiZhiLiang.isSelected = true
                    mVideoZhiLiang = VIDEO_ZHI_LIANG_DI
                }
                R.id.btnZhongZhiLiang -> {
                    binding.btnZhongZhiLiang.isSelected = true
                    binding.btnGaoZhiLiang.isSelected = false
                    binding.btnDiZhiLiang.isSelected = false
                    mVideoZhiLiang = VIDEO_ZHI_LIANG_ZHONG
                }
                R.id.btnGaoZhiLiang -> {
                    binding.btnZhongZhiLiang.isSelected = false
                    binding.btnGaoZhiLiang.isSelected = true
                    binding.btnDiZhiLiang.isSelected = false
                    mVideoZhiLiang = VIDEO_ZHI_LIANG_GAO
                }
                R.id.btnZhiDingYi -> {

                    // The items are the strings "2" through "25", because index it runs from 0 to
                    // 23.
                    val items = Array(24) {
                        (it + 2).toString()
                    }

                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("数字越大GIF越流畅，文件越大")
                    builder.setSingleChoiceItems(items, dialogItemPosition, { dialogInterface, i ->
                        dialogItemPosition = i
                    })
                    builder.setPositiveButton("转换") { dialog, which ->
                        val item = items[dialogItemPosition]
                        // This calls startToGif directly at the medium 3/4 size. Division happens
                        // before multiplication, so 1920x1080 gives 1440x810, and a width of 1918
                        // gives 479*3=1437.
                        startToGif(item.toInt(), mMediaFile!!.videoWidth / 4 * 3, mMediaFile!!.videoHeight / 4 * 3)
                    }
                    builder.setNegativeButton("取消") { dialog, which ->

                    }
                    builder.show()
                }
            }
        }
    }


    /**
     * onVideoRangeMoreChanged only relabels. onVideoRangeChanged also seeks to the new start and
     * restarts looping.
     */
    inner class VideoRangeChangedListener : VideoFrameListView.OnVideoRangeChangedListener {

        override fun onVideoRangeChangeKeyDown() {

        }

        override fun onVideoRangeMoreChanged(start: Long, end: Long) {
            mSelectedBeginMs = start
            mSelectedEndMs = end
            updateRangeText(start, end)
        }

        override fun onVideoRangeChanged(start: Long, end: Long) {
            mSelectedBeginMs = start
            mSelectedEndMs = end

            updateRangeText(start, end)
            binding.preview.seekTo(mSelectedBeginMs)
            play()
        }
    }

    /**
     * FFmpegManage gets the path here, and the preview gets a one-element path list. The end of
     * the range and all three labels start from durationMs.
     */
    private fun initMedia() {
        mMediaFile = PLMediaFile(mVideoPath)
        val ffmpegManage = FFmpegManage.getInstance()
        ffmpegManage.loadUrlPath(mVideoPath)

        //设置VideoPath
        val paths = ArrayList<String>()
        paths.add(mVideoPath!!)
        binding.preview.setVideoPath(paths)

        binding.videoFramesView.init(this, mMediaFile, FRAME_COUNT)

        mSelectedEndMs = mMediaFile!!.durationMs

        binding.startTimeText.text = StringUtils.formatDuration(0)
        binding.endTimeText.text = StringUtils.formatDuration(mMediaFile!!.durationMs.toInt())
        binding.durationText.text = StringUtils.formatDuration(mMediaFile!!.durationMs.toInt())
    }

    /**
     * The duration label is end minus start, so 2500 and 7000 show a duration of 4500 ms. The Long
     * values are narrowed with toInt.
     */
    private fun updateRangeText(startTime: Long, endTime: Long) {
        binding.startTimeText.text = StringUtils.formatDuration(startTime.toInt())
        binding.endTimeText.text = StringUtils.formatDuration(endTime.toInt())
        binding.durationText.text = StringUtils.formatDuration((endTime - startTime).toInt())
    }

    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        /**
         * If the layout has not been measured yet, this resize uses zero sizes, and
         * VideoLayoutOnGlobalLayoutListener redoes it later.
         */
        override fun onVideoPrepare() {
            initMediaComplete = true
            play()
            updateLayoutParams()
        }

        override fun onVideoStart() {
        }

        override fun onVideoPause() {
        }

        override fun onCompletion(mp: IMediaPlayer) {

        }

        override fun onVideoChanged(size: VideoInfo) {
        }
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
     * Maps the quality choice to an id and an output size: DI gives 3 at 2/3 size, ZHONG gives 5
     * at 3/4, GAO gives 8 at full size. For example, DI on 1280x720 gives 1280/3*2=852 and
     * 720/3*2=480. The path is loaded into FFmpegManage again before conversion.
     */
    internal fun save() {
        val ffmpegManage = FFmpegManage.getInstance()
        ffmpegManage.loadUrlPath(mVideoPath)

        var qualityId = 0
        var videoWidth = 0
        var videoHeight = 0
        when (mVideoZhiLiang) {
            VIDEO_ZHI_LIANG_DI -> {
                qualityId = 3
                videoWidth = mMediaFile!!.videoWidth / 3 * 2
                videoHeight = mMediaFile!!.videoHeight / 3 * 2
            }
            VIDEO_ZHI_LIANG_ZHONG -> {
                qualityId = 5
                videoWidth = mMediaFile!!.videoWidth / 4 * 3
                videoHeight = mMediaFile!!.videoHeight / 4 * 3
            }
            VIDEO_ZHI_LIANG_GAO -> {
                qualityId = 8
                videoWidth = mMediaFile!!.videoWidth
                videoHeight = mMediaFile!!.videoHeight
            }
        }

        startToGif(qualityId, videoWidth, videoHeight)
    }

    /**
     * Fits the video inside previewLayout, keeping its aspect ratio, and centers it. With a
     * 1080x1200 layout (0.9) and a 1920x1080 video (1.78), the layout is narrower, so the width
     * becomes 1080 and the height 1080*1080/1920=607.
     */
    private fun updateLayoutParams() {
        var w: Int
        var h: Int
        val layoutAspectRatio = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        w = mMediaFile!!.videoWidth
        h = mMediaFile!!.videoHeight
        // A rotation of 90 or 270 swaps width and height before the video ratio is taken.
        if (mMediaFile!!.videoRotation == 90 || mMediaFile!!.videoRotation == 270) {
            w = mMediaFile!!.videoHeight
            h = mMediaFile!!.videoWidth
        }
        val videoAspectRatio = w.toFloat() / h
        if (layoutAspectRatio < videoAspectRatio) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * h / w
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * w / h
        }
        val lp = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.setLayoutParams(lp)
    }

    /**
     * Seconds are truncated before subtracting: a begin of 2500 and an end of 7900 give 2 and 7,
     * so gifTime is 5. The start is passed as a formatted string of the exact begin in ms. The
     * source is VideoEditorManage's originalVideoPath, not mVideoPath. The output is named by the
     * current time in ms inside the "gif" system dir.
     */
    internal fun startToGif(quality: Int, videoWidth: Int, videoHeight: Int) {
        binding.preview.pause()
        AppProgressDialog.showHorizontalDialog(activity, "转换中...")

        val gifStartTime = mSelectedBeginMs / 1000
        val gifEndTime = mSelectedEndMs / 1000
        val gifTime = gifEndTime - gifStartTime

        val startTime = StringUtils.formatDuration(mSelectedBeginMs.toInt())
        val file = File(FileUtils.getSystemDir("gif"), System.currentTimeMillis().toString() + ".gif")
        val ffmpegManage = FFmpegManage.getInstance()
        ffmpegManage.videoToGif(VideoEditorManage.getInstance().processParams.originalVideoPath,
                startTime, gifTime.toInt(),
                videoWidth, videoHeight, quality,
                file.path,
                object : AppResultCallback<Boolean> {
                    // The callback's string is handed to VideoToGifSuccessActivity; a null value
                    // throws at `!!`.
                    override fun onSuccess(values: String?) {
                        AppProgressDialog.onDismiss()
                        VideoToGifSuccessActivity.start(activity, values!!, VideoEditType.VIDEO_TO_GIF)
                        ToastUtils.showToast("转换成功!")
                    }

                    override fun onProgress(progress: Int) {
                        AppProgressDialog.updateProgress(progress)
                    }

                    override fun onError(errorMsg: String) {
                        ToastUtils.showToast("转换失败!")
                        AppProgressDialog.onDismiss()
                    }
                })
    }

    /**
     * The conversion runs only when the dialog reports true; a null value throws at `!!`.
     */
    inner class RightClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            showLookAdDialog(object : VipResultCallback<Boolean> {
                override fun onState(values: Boolean?) {
                    if (values!!) {
                        save()
                    }
                }
            })
        }
    }

    /**
     * This starts playback only if it is paused, and it always restarts range tracking.
     */
    private fun play() {
        binding.preview.setLooping(true)
        if (!binding.preview.isPlaying) {
            binding.preview.start()
        }
        startTrackPlayProgress()
    }

    /**
     * Stopping first keeps only one loop alive. Every 100 ms it seeks back to the range start once
     * the position passes the range end, then reposts itself until stopped.
     */
    private fun startTrackPlayProgress() {
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (binding.preview.isPlaying
                        && binding.preview.curPosition >= mSelectedEndMs) {
                    binding.preview.seekTo(mSelectedBeginMs)
                }
                mHandler.postDelayed(this, 100)
            }
        }, 100)
    }

    /**
     * A null token removes every callback and message queued on mHandler.
     */
    private fun stopTrackPlayProgress() {
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * This frees the media file, stops the reposting loop and tears down the preview.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mMediaFile != null) {
            mMediaFile!!.release()
        }
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself first, so later layouts do not resize again.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
            if (initMediaComplete) {
                updateLayoutParams()
            }
        }
    }

    /**
     * Thumbnails are square at the strip width divided by FRAME_COUNT; a 1000 px strip gives ten
     * 100x100 frames. They load on the AsyncTask thread pool and are appended as they arrive,
     * skipping null bitmaps.
     */
    private fun initThumbs() {
        val w = binding.videoFramesView.width
        val frameWidth = w / FRAME_COUNT

        val loadFrameTask = LoadFrameTask(mMediaFile, FRAME_COUNT, frameWidth, frameWidth, object : LoadFrameTask.OnLoadFrameListener {
            override fun onFrameReady(ptsMs: Long, bitmap: Bitmap?) {
                if (bitmap != null) {
                    binding.videoFramesView.addBitmap(bitmap)
                }
            }

            override fun onFinish() {
            }
        })
        loadFrameTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    private inner class VideoThumbsLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            binding.videoFramesView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            initThumbs()
        }
    }

    override fun onBackClick() {
        showExitDialog()
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * On a matching result this converts, then posts a second pause 1200 ms later on a new
     * Handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUECT_JI_LI_VIDEO && resultCode == RESULT_OK) {
            save()
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    binding.preview.pause()
                }
            }, (1000 + 200).toLong())
        }
    }

    companion object {


        /**
         * This single count sets both the frame strip's init and the number and width of the
         * thumbnails.
         */
        private val FRAME_COUNT = 10
        /**
         * These three values are only compared in save and written by the quality buttons.
         */
        const val VIDEO_ZHI_LIANG_DI = 0
        const val VIDEO_ZHI_LIANG_ZHONG = 1
        const val VIDEO_ZHI_LIANG_GAO = 2

        /**
         * The path goes in as "key1", the extra that initViews reads.
         */
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, VideoToGifActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }
}
