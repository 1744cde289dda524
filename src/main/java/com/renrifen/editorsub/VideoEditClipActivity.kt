/*
 * Lets the user trim a video to a time range, crop it to a free or fixed-aspect rectangle and turn
 * it in quarter turns, then hands the result to the editor screen. Setup loads the path into a
 * PLMediaFile, the preview player, the frame strip and the shared FFmpegManage instance. One-shot
 * layout listeners record the preview container size and the strip width. The player's prepare
 * callback sizes the preview and crop overlay to the displayed video. On the right title button,
 * save queues clip, crop and rotation on FFmpegManage, startClip runs them, and addKeyframe
 * produces the final file and opens TCVideoEditerActivity.
 */
package com.renrifen.editorsub

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityVideoEditClipBinding
import com.renrifen.editorsub.model.VideoInfo
import com.renrifen.editorsub.viewmodel.VideoEditClipViewModel
import com.renrifen.editorsub.widget.CaiJianGaiBianYanseImageView
import com.renrifen.editorsub.widget.VideoFrameListView
import com.renrifen.editorsub.widget.ijkplayer.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.pili.pldroid.player.PLOnPreparedListener
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.media.VideoEditerSDK
import com.belralix.hd.editor.utils.LoadFrameTask

import java.io.File

import Jni.VideoUitls

import com.belralix.hd.editor.TCVideoEditerActivity
import com.belralix.hd.editor.media.VideoEditorManage

import tv.danmaku.ijk.media.player.IMediaPlayer

open class VideoEditClipActivity : MTitleBaseActivity<VideoEditClipViewModel, ActivityVideoEditClipBinding>() {

    /**
     * Source of the duration, pixel size and rotation metadata used by sizing and save; released
     * in onDestroy.
     */
    private var mMediaFile: PLMediaFile? = null
    /**
     * Set by the prepare callback; until then onResume does not restart playback and the preview
     * layout listener skips sizing.
     */
    private var initMediaComplete = false
    /**
     * Measured size of the preview container, captured once by VideoLayoutOnGlobalLayoutListener
     * and used as the bounding box in updateLayoutParams.
     */
    private var mPreviewLayoutWidth = 0
    private var mPreviewLayoutHeight = 0
    private var mVideoDuration = 0
    private var mVideoWidth = 0
    private var mVideoHeight = 0
    /**
     * User-chosen rotation in degrees, stepped by StringUtils.VideoRotation on each rotate tap and
     * matched against 0, 90, 180 and 270 in save.
     */
    private var mVideoRotation = 0
    /**
     * On-screen pixel size of the fitted video; crop rectangle coordinates live in this space and
     * save scales them back to source pixels.
     */
    private var mRealVideoWidth = 0
    private var mRealVideoHeight = 0
    // 选择的视频开始点
    private var mSelectedBeginMs: Long = 0
    // 选择的视频结束点
    private var mSelectedEndMs: Long = 0

    protected var mVideoPath: String? = null
    /**
     * Carries only the playback-range loop, so stopTrackPlayProgress can clear every pending
     * message on it at once.
     */
    private val mHandler = Handler()

    companion object {
        // Number of thumbnails loaded, and the divisor of the strip width that gives each square
        // thumbnail's side.
        private val FRAME_COUNT = 10

        // The path goes under "key1", the same key initViews reads back into mVideoPath.
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, VideoEditClipActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_edit_clip
    }

    override fun initData() {
    }

    override fun initViews() {
        viewModel = VideoEditClipViewModel()
        addRigthText("下一步")
        mVideoPath = intent.getStringExtra("key1")
        // Highlights the linearCZiYou option at startup before any crop button is tapped.
        changeSelect(binding.linearCZiYou)
        initMedia()
    }

    override fun setListener() {
        binding.videoFramesView.setOnVideoRangeChangedListener(VideoRangeChangedListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        // Both layout listeners remove themselves on first call, so they run once, after the views
        // have real sizes.
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(
                VideoLayoutOnGlobalLayoutListener())
        binding.videoFramesView.viewTreeObserver.addOnGlobalLayoutListener(
                VideoThumbsLayoutOnGlobalLayoutListener())
        getRightView(0).setOnClickListener(RightClickListener())
        binding.linearXuanZhuan.setOnClickListener(BtnClickListener())
        binding.linearCZiYou.setOnClickListener(BtnClickListener())
        binding.linearCBi1.setOnClickListener(BtnClickListener())
        binding.linearCBi34.setOnClickListener(BtnClickListener())
        binding.linearCBi916.setOnClickListener(BtnClickListener())
        binding.linearCBi169.setOnClickListener(BtnClickListener())
    }

    private fun initMedia() {
        mMediaFile = PLMediaFile(mVideoPath)
        // FFmpegManage keeps the loaded path as shared state; save loads it again before queuing
        // operations.
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        var playList = ArrayList<String>()
        playList.add(mVideoPath!!)
        binding.preview.setVideoPath(playList)
        binding.videoFramesView.init(this, mMediaFile, FRAME_COUNT)
        // Initialising the end to the full duration keeps the trim check in save false for an
        // untouched range.
        mSelectedEndMs = mMediaFile!!.durationMs
        binding.startTimeText.text = StringUtils.videoFormatDuration(0)
        binding.endTimeText.text = StringUtils.videoFormatDuration(
                mMediaFile!!.durationMs.toInt())
        binding.durationText.text = StringUtils.videoFormatDuration(mMediaFile!!.durationMs.toInt())
    }

    /**
     * Each aspect button highlights itself and passes a number to the crop view: -1 for
     * linearCZiYou, 1, 0.75 (3/4), 0.5625 (9/16) and 16/9 (about 1.778).
     */
    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.linearCZiYou -> {
                    changeSelect((v as LinearLayout))
                    binding.cropVideoView.setAspect(-1f)
                }
                R.id.linearCBi1 -> {
                    changeSelect((v as LinearLayout))
                    binding.cropVideoView.setAspect(1f)
                }
                R.id.linearCBi34 -> {
                    changeSelect((v as LinearLayout))
                    binding.cropVideoView.setAspect(0.75f)
                }
                R.id.linearCBi916 -> {
                    changeSelect(v as LinearLayout)
                    binding.cropVideoView.setAspect(0.5625f)
                }
                R.id.linearCBi169 -> {
                    changeSelect((v as LinearLayout))
                    binding.cropVideoView.setAspect(16 / 9f)
                }
                // 旋转
                R.id.linearXuanZhuan -> {
                    mVideoRotation = StringUtils.VideoRotation(mVideoRotation)
                    // A quarter turn swaps the displayed width and height, so the preview and crop
                    // overlay are resized right away.
                    updateLayoutParams()
                }
            }
        }
    }

    // 截取
    private inner class RightClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            save()
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only after the player has prepared; onStop pauses it.
        if (initMediaComplete) {
            binding.preview.start()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.preview.pause()
    }

    /**
     * True when the user's rotation leaves width and height in place.
     */
    private fun isNormalOrientation(): Boolean {
        return mVideoRotation == 0 || mVideoRotation == 180
    }

    /**
     * Operations are queued on FFmpegManage in a fixed order (clip, then crop, then rotation) and
     * isEditor records whether any was queued. newW and newH start as the source pixel size.
     */
    private fun save() {
        binding.preview.pause()
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        var cropX = 0
        var newW = mMediaFile!!.videoWidth
        var newH = mMediaFile!!.videoHeight
        var rotation = mMediaFile!!.videoRotation
        if (rotation == 90) {
            newW = mMediaFile!!.videoHeight
            newH = mMediaFile!!.videoHeight
        }
        var isEditor = false
        // Trims only when a bound moved; e.g. begin 1500 ms and end 6000 ms queue clip(1.5f,
        // 6.0f).
        if (mSelectedBeginMs != 0L || mSelectedEndMs != mMediaFile!!.durationMs) {
            // 切割
            val startSecond = (mSelectedBeginMs.toFloat() / 1000f)
            val endSecond = (mSelectedEndMs.toFloat() / 1000f)
            FFmpegManage.getInstance().clip(startSecond, endSecond)
            isEditor = true
        }
        if (isCroppingVideo()) {
            // 裁剪
            var ww = newW
            var hh = newH
            if (rotation == 90 || rotation == 270) {
                ww = mMediaFile!!.videoHeight
                hh = mMediaFile!!.videoWidth
            }
            // A quarter turn shows the video on its side, so the rectangle is in turned pixels.
            if (!isNormalOrientation()) {
                ww = hh.also { hh = ww }
            }
            var cropRect = binding.cropVideoView.getCropRect()
            // Integer scaling from screen to source pixels; with ww 1920 shown as mRealVideoWidth
            // 960, a left edge of 100 gives x = 100 * 1920 / 960 = 200.
            val x = cropRect!!.left * ww / mRealVideoWidth
            val y = cropRect!!.top * hh / mRealVideoHeight // 针对ffmpegc裁剪 do起始点位
            val w = cropRect!!.width() * ww / mRealVideoWidth
            val h = cropRect!!.height() * hh / mRealVideoHeight // 针对ffmpeg截取，设置高度
            // The on-screen rectangle is mapped back into the unrotated source frame. In this
            // block cropX and rotation hold the x and y offsets passed to crop; rotation is not an
            // angle here.
            when (mVideoRotation) {
                0 -> {
                    newW = w
                    newH = h
                    cropX = x
                    rotation = y
                }
                90 -> {
                    cropX = y
                    rotation = mMediaFile!!.videoHeight - x - w
                    newW = h
                    newH = w
                }
                // A half turn mirrors both axes: with videoWidth 1920, x 100 and w 800, cropX =
                // 1920 - 100 - 800 = 1020.
                180 -> {
                    newW = w
                    newH = h
                    cropX = mMediaFile!!.videoWidth - x - w
                    rotation = mMediaFile!!.videoHeight - y - h
                }
                270 -> {
                    newW = h
                    newH = w
                    cropX = mMediaFile!!.videoWidth - y - h
                    rotation = x
                }
                else -> {
                    newW = ww
                    newH = hh
                    cropX = 0
                    rotation = 0
                }
            }
            FFmpegManage.getInstance().crop(cropX, rotation, newW, newH)
            isEditor = true
        }
        // Rotation is queued last, after any clip and crop.
        if (mVideoRotation != 0) {
            // 旋转
            FFmpegManage.getInstance().rotation(mVideoRotation)
            isEditor = true
        }
        startClip(isEditor = isEditor)
    }

    /**
     * Open so a subclass can replace what happens after save. The progress dialog shown here is
     * dismissed on either error path or when the keyframe step succeeds.
     */
    open fun startClip(isEditor: Boolean) {
        AppProgressDialog.showHorizontalDialog(getActivity(), "编辑中...")
        // With no clip, crop or rotation queued, the source file goes straight to the keyframe
        // step and FFmpeg does not run the queued edit.
        if (!isEditor) {
            addKeyframe(mVideoPath!!)
        } else {
            // Fixed cache name, deleted first so each run writes a fresh file at the same path.
            val file = File(FileUtils.getCacheFilesDir(application, "videos"), "edit_them.mp4")
            file.delete()
            FFmpegManage.getInstance().execute(file.path,
                    object : AppResultCallback<Boolean> {
                        override fun onSuccess(path: String) {
                            addKeyframe(path)
                        }

                        override fun onProgress(pos: Int) {
                            Log.d("FFmpegVideoEdit333333", "" + pos)
                            AppProgressDialog.updateProgress(pos)
                        }

                        override fun onError(msg: String) {
                            AppProgressDialog.onDismiss()
                            ToastUtils.showToast("编辑失败!")
                        }
                    })
        }
    }

    /**
     * Runs the keyframe step on either the source or the edited file, writing to edit_video.mp4 in
     * the same cache folder, deleted first; on success it stores the paths for the editor and
     * closes this screen.
     */
    private fun addKeyframe(path: String) {
        VideoEditerSDK.getInstance().cacheThumbbail(path)
        var files = File(FileUtils.getCacheFilesDir(application, "videos"), "edit_video.mp4")
        files.delete()
        // 关键帧编辑
        FFmpegManage.getInstance().addKeyframe(path, 1, files.path, object : AppResultCallback<Boolean> {
            override fun onSuccess(keyframePath: String) {
                AppProgressDialog.onDismiss()
                // Video info is read from the step's input, not its output.
                val info = VideoUitls.getVideoInfo(path)
                VideoEditorManage.getInstance().processParams.originalVideoPath = path
                // For 4K input the keyframe output also becomes originalVideoPath; otherwise it
                // stays the input path.
                if (info.isIs4kVideo) {
                    VideoEditorManage.getInstance().processParams.originalVideoPath = keyframePath
                }
                VideoEditorManage.getInstance().processParams.sourceVideoPath = keyframePath
                TCVideoEditerActivity.start(getActivity())
                // Finishing removes this screen, so back from the editor does not return here.
                finish()
            }

            override fun onProgress(pos: Int) {
                AppProgressDialog.updateProgress(pos)
            }

            override fun onError(msg: String) {
                AppProgressDialog.onDismiss()
                ToastUtils.showToast("编辑失败!")
            }
        }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        mMediaFile?.release()
        // Ends the range loop so it no longer touches the preview after teardown.
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }

    override fun onBackPressed() {
        // Back, from the system or the title bar, goes through the exit dialog.
        showExitDialog()
    }

    override fun onBackClick() {
        showExitDialog()
    }

    /**
     * 更新显示的View布局参数，正确匹配真实视频比例
     */
    private fun updateLayoutParams() {
        // 判断是适配宽度还是高度，换句话说，预览图是被宽度充满的，还是被高度充满
        val viewRatio = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        val videoRatio: Float
        // For 90- and 270-degree sources the displayed frame is transposed, so width and height swap in the
        // ratio; a quarter turn of the user's rotation swaps them once more.
        if ((mMediaFile!!.videoRotation == 90 || mMediaFile!!.videoRotation == 270) == isNormalOrientation()) {
            videoRatio = mMediaFile!!.videoHeight.toFloat() / mMediaFile!!.videoWidth
        } else {
            videoRatio = mMediaFile!!.videoWidth.toFloat() / mMediaFile!!.videoHeight
        }
        if (viewRatio < videoRatio) {
            mRealVideoWidth = mPreviewLayoutWidth
            var ww = 1
            var hh = 1
            if ((mMediaFile!!.videoRotation == 90 || mMediaFile!!.videoRotation == 270) == isNormalOrientation()) {
                ww = mMediaFile!!.videoHeight
                hh = mMediaFile!!.videoWidth
            } else {
                ww = mMediaFile!!.videoWidth
                hh = mMediaFile!!.videoHeight
            }
            mRealVideoHeight = mRealVideoWidth * hh / ww
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            var ww = 1
            var hh = 1
            if ((mMediaFile!!.videoRotation == 90 || mMediaFile!!.videoRotation == 270) == isNormalOrientation()) {
                ww = mMediaFile!!.videoHeight
                hh = mMediaFile!!.videoWidth
            } else {
                ww = mMediaFile!!.videoWidth
                hh = mMediaFile!!.videoHeight
            }
            mRealVideoWidth = mRealVideoHeight * ww / hh
        }
        // One params object sizes both the player and the crop overlay, so crop coordinates share
        // the fitted video's pixel space.
        val params = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.layoutParams = params
        binding.cropVideoView.setLayoutParams(params)
    }

    /**
     * 更新起始时间，结束时间
     */
    private fun updateRangeText(startMs: Long, endMs: Long) {
        // Millisecond values are cast to Int for formatting; the duration shown is end minus
        // start.
        binding.startTimeText.text = StringUtils.videoFormatDuration(startMs.toInt())
        binding.endTimeText.text = StringUtils.videoFormatDuration(endMs.toInt())
        binding.durationText.text = StringUtils.videoFormatDuration((endMs - startMs).toInt())
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first so it runs once; if media is not yet prepared, onVideoPrepare performs
            // the sizing instead.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight

            if (initMediaComplete) {
                updateLayoutParams()
            }
        }
    }

    /**
     * Buttons whose highlight changeSelect manages; each layout must hold the image view at child
     * 0 and the text view at child 1.
     */
    private val caiJianIds: IntArray = intArrayOf(R.id.linearCZiYou, R.id.linearCBi1, R.id.linearCBi34, R.id.linearCBi916, R.id.linearCBi169)

    private fun changeSelect(selectView: LinearLayout) {
        for (resId in caiJianIds) {
            val lineView = findViewById<LinearLayout>(resId)!!
            val tv = lineView.getChildAt(1) as TextView
            val iv = lineView.getChildAt(0) as CaiJianGaiBianYanseImageView
            // The selected option gets the theme color; all others are reset to white.
            if (lineView == selectView) {
                iv.setColorFilter(StringUtils.getColorValue(com.cydadex.library.R.color.theme_color))
                tv.setTextColor(StringUtils.getColorValue(com.cydadex.library.R.color.theme_color))
            } else {
                iv.setColorFilter(StringUtils.getColorValue(com.cydadex.library.R.color.white))
                tv.setTextColor(StringUtils.getColorValue(com.cydadex.library.R.color.white))
            }
        }
    }

    /**
     * Cropping counts as active whenever the crop rectangle differs from the fitted video size in
     * width or height, which relies on updateLayoutParams having sized the overlay.
     */
    private fun isCroppingVideo(): Boolean {
        val cropRect = binding.cropVideoView.getCropRect()
        return cropRect!!.width() != mRealVideoWidth || cropRect.height() != mRealVideoHeight
    }

    /**
     * The prepare callback marks the media ready, starts looping playback with the range loop, and
     * sizes the views.
     */
    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        override fun onVideoPrepare() {
            initMediaComplete = true
            play()
            updateLayoutParams()
        }

        override fun onVideoChanged(vi: VideoInfo?) {

        }

        override fun onVideoPause() {

        }

        override fun onVideoStart() {

        }

        override fun onCompletion(mp: IMediaPlayer?) {

        }
    }

    /**
     * Performs the same three steps as onVideoPrepare, for PLOnPreparedListener.
     */
    private inner class VideoPLOnPreparedListener : PLOnPreparedListener {
        override fun onPrepared(status: Int) {
            initMediaComplete = true
            play()
            updateLayoutParams()
        }

    }

    /**
     * Looping is enabled and start is skipped if already playing; the range loop is always
     * restarted.
     */
    private fun play() {
        binding.preview.setLooping(true)
        if (!binding.preview.isPlaying()) {
            binding.preview.start()
        }
        startTrackPlayProgress()
    }

    private fun startTrackPlayProgress() {
        // Clearing first keeps a single loop running however often play is called.
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                // Checked every 100 ms; with a range 2000–5000 ms, playback at or past 5000 jumps
                // back to 2000, so it may overrun the end by up to about one tick.
                if (binding.preview.isPlaying() && binding.preview.curPosition >= mSelectedEndMs) {
                    binding.preview.seekTo(mSelectedBeginMs) // 实现选择区间的循环播放
                }
                mHandler.postDelayed(this, 100)
            }
        }, 100)
    }

    /**
     * 停止跟踪播放进度
     */
    private fun stopTrackPlayProgress() {
        mHandler.removeCallbacksAndMessages(null)
    }

    inner class VideoRangeChangedListener : VideoFrameListView.OnVideoRangeChangedListener {

        /**
         * Updates the range and labels only, without seeking.
         */
        override fun onVideoRangeMoreChanged(startMs: Long, endMs: Long) {
            mSelectedBeginMs = startMs
            mSelectedEndMs = endMs
            updateRangeText(startMs, endMs)
        }

        override fun onVideoRangeChangeKeyDown() {

        }

        /**
         * Also seeks to the new start and restarts playback so the preview loops the chosen range.
         */
        override fun onVideoRangeChanged(startMs: Long, endMs: Long) {
            mSelectedBeginMs = startMs
            mSelectedEndMs = endMs
            updateRangeText(startMs, endMs)
            binding.preview.seekTo(mSelectedBeginMs)
            play()
        }
    }

    private inner class VideoThumbsLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The strip's width is known only after layout, so thumbnail loading waits for it,
            // once.
            binding.videoFramesView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            initThumbs()
        }
    }

    /**
     * 初始化缩率图
     */
    private fun initThumbs() {
        // 缩略图为正方形，边长为帧列表宽度的 1/FRAME_COUNT
        val thumbHeight = binding.videoFramesView.width / FRAME_COUNT
        val thumbWidth = thumbHeight
        // Frames load on the shared thread pool; null bitmaps are skipped and the rest are
        // appended in the order they arrive.
        LoadFrameTask(mMediaFile, FRAME_COUNT, thumbWidth, thumbHeight,
                object : LoadFrameTask.OnLoadFrameListener {
                    override fun onFrameReady(ptsMs: Long, bitmap: Bitmap?) {
                        if (bitmap != null) {
                            binding.videoFramesView.addBitmap(bitmap)
                        }
                    }

                    override fun onFinish() {

                    }
                }
        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Returns true for this screen's title bar style.
     */
    override fun isBlackTitle(): Boolean {
        return true
    }
}
