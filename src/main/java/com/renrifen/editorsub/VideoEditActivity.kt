/*
 * Lets the user trim one video, crop it to a free or fixed aspect, and rotate it, previewing it in
 * a looping player, then renders the result through FFmpegManage. The path arrives in an intent
 * extra, and initMedia gives it to the metadata reader, the player, the thumbnail strip and
 * FFmpegManage. Layout callbacks and the player's prepare callback together size the preview and
 * the crop overlay to the shown aspect of the video. Crop rectangles are later scaled from those
 * pixel sizes. The confirm button first passes clip, crop and rotation settings to FFmpegManage in
 * saveConfig, then save runs them and opens the success screen.
 */
package com.renrifen.editorsub

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityVideoEditBinding
import com.renrifen.editorsub.model.VideoInfo
import com.renrifen.editorsub.viewmodel.WatermarkClearViewModel
import com.renrifen.editorsub.widget.CaiJianGaiBianYanseImageView
import com.renrifen.editorsub.widget.VideoFrameListView.OnVideoRangeChangedListener
import com.renrifen.editorsub.widget.ijkplayer.MediaPlayerWrapper.IMediaCallback
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.interfaces.VipResultCallback
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.media.VideoEditorManage
import com.belralix.hd.editor.model.VideoEditType
import com.belralix.hd.editor.utils.LoadFrameTask
import com.belralix.hd.editor.utils.LoadFrameTask.OnLoadFrameListener
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.util.ArrayList

/**
 * Kept open, with mEditType protected open, so a subclass can reuse the whole screen and change
 * only the type its result is filed under.
 */
open class VideoEditActivity : MTitleBaseActivity<WatermarkClearViewModel, ActivityVideoEditBinding>() {
    /**
     * Pixel size that updateLayoutParams gave the preview and the crop overlay. Crop rectangles
     * are in this space, so saveConfig divides by these values to reach video pixels, and
     * isCroppingVideo compares against them.
     */
    private var mRealVideoHeight = 0
    private var mRealVideoWidth = 0
    /**
     * Selected trim range in milliseconds. The end starts at the file's duration, so an untouched
     * range is 0..duration and saveConfig skips clipping.
     */
    private var mSelectedBeginMs: Long = 0
    private var mSelectedEndMs: Long = 0
    /**
     * Measured size of the preview container, set by the first layout pass only.
     */
    private var mPreviewLayoutWidth = 0
    private var mPreviewLayoutHeight = 0
    private var mVideoPath: String? = null
    private var mMediaFile: PLMediaFile? = null
    /**
     * Set when the player reports prepared. It gates the restart in onResume and the resize in the
     * layout callback.
     */
    private var initMediaComplete = false
    /**
     * Extra rotation chosen by the user, in degrees, applied on top of the file's own rotation
     * metadata. Only 0, 90, 180 and 270 get a matching crop transform in saveConfig.
     */
    private var mVideoRotation = 0
    private var mVideoWidth = 0
    private var mVideoHeight = 0
    // The works tab lists results by this type; the clip-only and crop-only screens have their own.
    protected open val mEditType = VideoEditType.VIDEO_EDIT

    override fun getLayoutId(): Int=R.layout.activity_video_edit

    /**
     * Reads the path from the "key1" extra that start writes, marks free crop as the initial
     * ratio, then loads the media.
     */
    override fun initViews() {
        viewModel= WatermarkClearViewModel()
        addRigthImage(R.mipmap.ic_determine)
        mVideoPath = intent.getStringExtra("key1")
        changeSelect(binding.linearCZiYou)
        initMedia()
    }

    override fun setListener() {
        binding.videoFramesView.setOnVideoRangeChangedListener(VideoRangeChangedListener())
        binding!!.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding!!.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding!!.videoFramesView.viewTreeObserver.addOnGlobalLayoutListener(VideoThumbsLayoutOnGlobalLayoutListener())
        getRightView(0)!!.setOnClickListener(RightClickListener())
        binding.linearXuanZhuan.setOnClickListener(BtnClickListener())
        binding.linearCZiYou.setOnClickListener(BtnClickListener())
        binding.linearCBi1.setOnClickListener(BtnClickListener())
        binding.linearCBi34.setOnClickListener(BtnClickListener())
        binding.linearCBi916.setOnClickListener(BtnClickListener())
        binding.linearCBi169.setOnClickListener(BtnClickListener())
    }

    override fun initData() {

    }

    /**
     * Assumes mVideoPath is non-null. The range is reset to the full duration, and all three time
     * labels show that full span.
     */
    private fun initMedia() {
        mMediaFile = PLMediaFile(mVideoPath)
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        val list: MutableList<String> =ArrayList()
        list.add(mVideoPath!!)
        binding!!.preview.setVideoPath(list)
        binding!!.videoFramesView.init(this, mMediaFile, FRAME_COUNT)
        mSelectedEndMs = mMediaFile!!.durationMs
        binding!!.startTimeText.text = StringUtils.formatDuration(0)
        binding!!.endTimeText.text = StringUtils.formatDuration(mMediaFile!!.durationMs.toInt())
        binding!!.durationText.text = StringUtils.formatDuration(mMediaFile!!.durationMs.toInt())
    }

    /**
     * Times are narrowed to Int for formatting, which holds for any span under about 24 days of
     * milliseconds.
     */
    private fun updateRangeText(startTime: Long, endTime: Long) {
        binding!!.startTimeText.text = StringUtils.formatDuration(startTime.toInt())
        binding!!.endTimeText.text = StringUtils.formatDuration(endTime.toInt())
        binding!!.durationText.text = StringUtils.formatDuration((endTime - startTime).toInt())
    }

    /**
     * Playback resumes only after prepare, so an early resume doesn't start an unloaded player.
     */
    override fun onResume() {
        super.onResume()
        if (initMediaComplete) {
            binding!!.preview.start()
        }
    }

    override fun onStop() {
        super.onStop()
        binding!!.preview.pause()
    }

    //剪切---------------------------------------------------------------
    private val mHandler = Handler()

    /**
     * Must run before save. It hands FFmpegManage the source path from VideoEditorManage's process
     * params, then the clip, crop and rotation settings, each only when it differs from the
     * untouched video.
     */
    private fun saveConfig() {
        FFmpegManage.getInstance().loadUrlPath(VideoEditorManage.getInstance().processParams.originalVideoPath)
        var width: Int = mMediaFile!!.videoWidth
        var height: Int = mMediaFile!!.videoHeight
        if (mMediaFile!!.videoRotation == 90) {
            width = mMediaFile!!.videoHeight
            height = mMediaFile!!.videoHeight
        }
        // Clips only when the range moved away from 0..duration and the range bar is shown. Times
        // go to FFmpegManage in seconds, so 1500 ms becomes 1.5.
        if (mSelectedBeginMs != 0L || mSelectedEndMs != mMediaFile!!.durationMs) {
            if (binding!!.linearSelectPosition.visibility == View.VISIBLE) {
                val startSecond = mSelectedBeginMs / 1000f
                val endSecond = mSelectedEndMs / 1000f
                //剪切
                FFmpegManage.getInstance().clip(startSecond, endSecond)
            }
        }
        // Crops only when the overlay rectangle differs from the full preview size and the overlay
        // is visible.
        if (isCroppingVideo() && binding!!.cropVideoView.visibility == View.VISIBLE) {
            // A quarter turn in the metadata means the stored width and height are swapped
            // relative to the shown picture.
            if (mMediaFile!!.videoRotation == 90 || mMediaFile!!.videoRotation == 270) {
                width = mMediaFile!!.videoHeight
                height = mMediaFile!!.videoWidth
            }
            // A quarter turn shows the video on its side, so the rectangle is in turned pixels;
            // width and height are now the sides of the picture as shown.
            if (!isNormalOrientation()) {
                width = height.also { height = width }
            }
            //裁剪
            val cropRect = binding!!.cropVideoView.cropRect
            // Scales from preview pixels to video pixels with integer math. For a shown 1920x1080
            // video in a 960x540 preview, a rect at left 100 with width 480 becomes left 200 with
            // width 960.
            var left = cropRect.left * width / mRealVideoWidth
            var top = cropRect.top * height / mRealVideoHeight
            var cropWidth = cropRect.width() * width / mRealVideoWidth
            var cropHeight = cropRect.height() * height / mRealVideoHeight
            // Re-expresses the rect for the user's rotation. For 90 with a shown width of 1080, a
            // rect at left 100 and width 200 gets top 1080-100-200 = 780, its old top becomes its
            // left, and its sides swap.
            when (mVideoRotation) {
                0 -> {
                }
                90 -> {
                    val originLeft = left
                    val originTop = top
                    val originCropWidth = cropWidth
                    val originCropHeight = cropHeight
                    left = originTop
                    top = width - originLeft - originCropWidth
                    cropWidth = originCropHeight
                    cropHeight = originCropWidth
                }
                180 -> {
                    left = width - left - cropWidth
                    top = height - top - cropHeight
                }
                270 -> {
                    val originLeft = left
                    val originTop = top
                    val originCropWidth = cropWidth
                    val originCropHeight = cropHeight
                    left = height - originTop - originCropHeight
                    top = originLeft
                    cropWidth = originCropHeight
                    cropHeight = originCropWidth
                }
                else -> {
                    left = 0
                    top = 0
                    cropWidth = width
                    cropHeight = height
                }
            }
            FFmpegManage.getInstance().crop(left, top, cropWidth, cropHeight)
        }
        // Rotation is passed last, and only when the user turned the video.
        if (mVideoRotation != 0) {
            FFmpegManage.getInstance().rotation(mVideoRotation)
        }
    }

    /**
     * Runs the settings FFmpegManage now holds. On success the output path goes to the success
     * screen with mEditType and this screen closes. On error only a toast is shown and the user
     * stays here.
     */
    private fun save() {
        AppProgressDialog.showHorizontalDialog(activity, "生成视频中...")
        FFmpegManage.getInstance().execute(object : AppResultCallback<Boolean?> {
            override fun onSuccess(path: String) {
                AppProgressDialog.onDismiss()
                ToastUtils.showToast("生成成功!")
                VideoEditSuccessActivity.start(activity, path, mEditType);
                finish()
            }

            override fun onProgress(progress: Int) {
                Log.d("FFmpegVideoEdit333333", "" + progress)
                AppProgressDialog.updateProgress(progress)
            }

            override fun onError(msg: String) {
                AppProgressDialog.onDismiss()
                ToastUtils.showToast("失败!")
            }
        })
    }

    /**
     * Settings reach FFmpegManage before the ad or VIP dialog appears. Rendering starts only if
     * the callback reports true, and the preview is paused first.
     */
    private inner class RightClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            saveConfig()
            showLookAdDialog(object : VipResultCallback<Boolean> {
                override fun onState(vipState: Boolean) {
                    if (vipState){
                        binding.preview.pause()
                        save()
                    }
                }
            })
        }
    }
    /**
     * Removes itself, so it handles only the first layout. If the player prepared earlier, it
     * resizes now; otherwise onVideoPrepare does it.
     */
    private inner class VideoLayoutOnGlobalLayoutListener : OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            binding!!.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding!!.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding!!.previewLayout.measuredHeight
            if (initMediaComplete) {
                updateLayoutParams()
            }
        }
    }
    /**
     * Fits the shown aspect into the container and gives the preview and the crop overlay the same
     * centered size. With a 1080x1200 container (0.9) and a 1920x1080 video (1.78), the container
     * is narrower, so the width is 1080 and the height is 1080*1080/1920 = 607.
     */
    private fun updateLayoutParams() {
        val previewLayoutAspectRatio = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        var width: Int = mMediaFile!!.videoWidth
        var height: Int = mMediaFile!!.videoHeight
        if (mMediaFile!!.videoRotation == 90 || mMediaFile!!.videoRotation == 270) {
            width = mMediaFile!!.videoHeight
            height = mMediaFile!!.videoWidth
        }
        // A user quarter turn swaps the shown sides again.
        if (!isNormalOrientation()) {
            width = height.also { height = width }
        }
        val videoAspectRatio = width.toFloat() / height
        if (previewLayoutAspectRatio < videoAspectRatio) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * height / width
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * width / height
        }
        val layoutParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding!!.preview.layoutParams = layoutParams
        binding!!.cropVideoView.layoutParams = layoutParams
    }
    /**
     * Both callbacks store the range and refresh the text. Only onVideoRangeChanged also seeks to
     * the new start and plays.
     */
    inner class VideoRangeChangedListener : OnVideoRangeChangedListener {
        override fun onVideoRangeMoreChanged(startTime: Long, endTime: Long) {
            mSelectedBeginMs = startTime
            mSelectedEndMs = endTime
            updateRangeText(startTime, endTime)
        }

        override fun onVideoRangeChanged(startTime: Long, endTime: Long) {
            mSelectedBeginMs = startTime
            mSelectedEndMs = endTime
            updateRangeText(startTime, endTime)
            binding!!.preview.seekTo(mSelectedBeginMs)
            play()
        }

        override fun onVideoRangeChangeKeyDown() {}
    }
    private inner class VideoPLOnVideoSizeChangedListener : IMediaCallback {
        /**
         * Resizing is called here as well as in the layout callback, so it happens once both the
         * media and the measured container exist, whichever comes first.
         */
        override fun onVideoPrepare() {
            initMediaComplete = true
            play()
            updateLayoutParams()
        }

        override fun onVideoChanged(videoInfo: VideoInfo?) {}
        override fun onVideoStart() {

        }

        override fun onVideoPause() {

        }
        override fun onCompletion(mp: IMediaPlayer?) {

        }

    }
    /**
     * Loops the player and starts the range watcher, which keeps playback inside the trimmed
     * range.
     */
    private fun play() {
        binding!!.preview.isLooping = true
        if (!binding!!.preview.isPlaying) {
            binding!!.preview.start()
        }
        startTrackPlayProgress()
    }
    /**
     * Every 70 ms, while playing, jumps back to the range start once the position reaches the
     * range end. Stopping first keeps only one loop alive.
     */
    private fun startTrackPlayProgress() {
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (binding!!.preview.isPlaying) {
                    if (binding!!.preview.curPosition >= mSelectedEndMs) {
                        binding!!.preview.seekTo(mSelectedBeginMs)
                    }
                }
                mHandler.postDelayed(this, 70)
            }
        },70)
    }
    /**
     * Clears every callback on mHandler, which carries only the tracking loop.
     */
    private fun stopTrackPlayProgress() {
        mHandler.removeCallbacksAndMessages(null)
    }
    /**
     * Tracking is stopped so the loop doesn't touch the destroyed preview.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(mMediaFile!=null)
            mMediaFile!!.release()
        stopTrackPlayProgress()
        binding!!.preview.onDestroy()
    }
    //剪切---------------------------------------------------------------
    private val caiJianIds = intArrayOf(
        R.id.linearCZiYou,
        R.id.linearCBi1,
        R.id.linearCBi34,
        R.id.linearCBi916,
        R.id.linearCBi169
    )

    /**
     * Tints the chosen ratio button in the theme color and the rest white. Each button must hold
     * its image at child 0 and its text at child 1, or the casts throw.
     */
    private fun changeSelect(selectView: LinearLayout) {
        for (i in caiJianIds.indices) {
            val linearLayout = findViewById<View>(caiJianIds[i]) as LinearLayout
            val tv = linearLayout.getChildAt(1) as TextView
            val iv = linearLayout.getChildAt(0) as CaiJianGaiBianYanseImageView
            if (linearLayout === selectView) {
                iv.setColorFilter(StringUtils.getColorValue(com.cydadex.library.R.color.theme_color))
                tv.setTextColor(StringUtils.getColorValue(com.cydadex.library.R.color.theme_color))
            } else {
                iv.setColorFilter(StringUtils.getColorValue(com.cydadex.library.R.color.white))
                tv.setTextColor(StringUtils.getColorValue(com.cydadex.library.R.color.white))
            }
        }
    }
    /**
     * Runs after the strip is laid out, so its width is known. It loads FRAME_COUNT square frames
     * off the main thread, each with a side of width/FRAME_COUNT (1000 px gives 100 px), and skips
     * null bitmaps.
     */
    private fun initThumbs() {
        LoadFrameTask(
            mMediaFile,
            FRAME_COUNT,
            binding!!.videoFramesView.width / FRAME_COUNT,
            binding!!.videoFramesView.width / FRAME_COUNT,
            object : OnLoadFrameListener {
                override fun onFrameReady(ptsMs: Long, bitmap: Bitmap?) {
                    if (bitmap != null) {
                        binding!!.videoFramesView.addBitmap(bitmap)
                    }
                }

                override fun onFinish() {}
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
    /**
     * True when the overlay rect differs in size from the full preview; its position alone isn't
     * compared.
     */
    private fun isCroppingVideo(): Boolean {
        val rect = binding!!.cropVideoView.cropRect
        return rect.width() != mRealVideoWidth || rect.height() != mRealVideoHeight
    }
    /**
     * 0 and 180 keep the shown sides, while 90 and 270 swap them.
     */
    private fun isNormalOrientation(): Boolean {
        return mVideoRotation == 0 || mVideoRotation == 180
    }
    private inner class VideoThumbsLayoutOnGlobalLayoutListener : OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            binding!!.videoFramesView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            initThumbs()
        }
    }
    /**
     * Ratio buttons highlight themselves and set the overlay aspect as width over height, with -1
     * for free. The rotate button replaces mVideoRotation with the result of
     * StringUtils.VideoRotation and resizes the preview to the new shape.
     */
    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val viewId = v.id
            if (viewId == R.id.linearCZiYou) {
                //自由
                changeSelect(v as LinearLayout)
                binding!!.cropVideoView.setAspect(-1f)
            } else if (viewId == R.id.linearCBi1) {
                //1：1
                changeSelect(v as LinearLayout)
                binding!!.cropVideoView.setAspect(1f)
            } else if (viewId == R.id.linearCBi34) {
                //3：4
                changeSelect(v as LinearLayout)
                binding!!.cropVideoView.setAspect(3.0f / 4)
            }else if (viewId == R.id.linearCBi916) {
                //9：16
                changeSelect(v as LinearLayout)
                binding!!.cropVideoView.setAspect(9.0f /16)
            }else if (viewId == R.id.linearCBi169) {
                //16：9
                changeSelect(v as LinearLayout)
                binding!!.cropVideoView.setAspect(16.0f / 9)
            } else if (viewId == R.id.linearXuanZhuan) {
                //旋转
                mVideoRotation = StringUtils.VideoRotation(mVideoRotation)
                updateLayoutParams()
            }
        }
    }
    /**
     * Both back paths show the exit dialog rather than finishing.
     */
    override fun onBackClick() {
        showExitDialog()
    }

    override fun onBackPressed() {
        showExitDialog()
    }
    override fun isBlackTitle(): Boolean {
        return true
    }


    /**
     * When the REQUECT_JI_LI_VIDEO request returns OK, rendering starts and the preview is paused
     * 1.2 s later on a fresh Handler, which stopTrackPlayProgress doesn't clear.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQUECT_JI_LI_VIDEO == requestCode && resultCode == Activity.RESULT_OK) {
            save()
            //看完广告加载
            Handler().postDelayed({
                binding.preview.pause()
            }, 1200)
        }
    }


    companion object {
        /**
         * Number of thumbnails in the strip, also used to size each one.
         */
        private val FRAME_COUNT = 10
        /**
         * Puts the path under "key1", the extra that initViews reads.
         */
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, VideoEditActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }

}
