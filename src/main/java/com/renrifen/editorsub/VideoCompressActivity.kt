/*
 * Previews one video file, whose path arrives in the intent extra "key1", and re-encodes it
 * through FFmpegManage at a CRF value the user picks. When the preview widget reports it is
 * prepared, the activity starts looping playback, sets the seek bar range, fits the view into the
 * measured preview area and starts a once-a-second handler loop that mirrors the play position.
 * The quality buttons only set mVideoZhiLiang, which the title bar's right button later maps to a
 * CRF. The custom dialog instead offers values 15 to 40 and compresses at once. Both paths end in
 * startCompress, which shows a progress dialog and opens the success screen with the output path.
 */
package com.renrifen.editorsub

import Jni.VideoUitls
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityVideoCompressBinding
import com.renrifen.editorsub.model.VideoInfo
import com.renrifen.editorsub.viewmodel.VideoCompressViewModel
import com.renrifen.editorsub.widget.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.belralix.hd.editor.model.VideoEditType
import java.io.File

class VideoCompressActivity : MTitleBaseActivity<VideoCompressViewModel, ActivityVideoCompressBinding>() {
    companion object {
        /**
         * initViews reads the path back from the extra "key1", so the launcher and the screen must
         * use the same key.
         */
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, VideoCompressActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }

        /**
         * These are quality levels stored in mVideoZhiLiang; videoCompress maps 0, 1 and 2 to CRF
         * 34, 28 and 24, so a higher constant means a lower CRF.
         */
        const val VIDEO_ZHI_LIANG_DI = 0
        const val VIDEO_ZHI_LIANG_ZHONG = 1
        const val VIDEO_ZHI_LIANG_GAO = 2
    }

    private var mVideoPath: String? = null
    /**
     * This is the measured size of the preview container, set once by
     * VideoLayoutOnGlobalLayoutListener and read by updateLayoutParams; both values stay 0 until
     * the first layout pass.
     */
    private var mPreviewLayoutWidth: Int = 0
    private var mPreviewLayoutHeight: Int = 0
    /**
     * This is the size given to the preview view after aspect-ratio fitting in updateLayoutParams.
     */
    private var mRealVideoWidth: Int = 0
    private var mRealVideoHeight: Int = 0
    /**
     * It starts at 0 (low), matching the button that initViews marks selected.
     */
    private var mVideoZhiLiang: Int = 0
    /**
     * It drives the progress polling loop; stopTrackPlayProgress clears everything posted to it at
     * once.
     */
    private val mHandler = Handler()
    /**
     * This is the index into the dialog's 26 CRF labels; it persists between openings, so the
     * dialog reopens on the last choice, and index 0 means CRF 15.
     */
    var dialogItemPosition: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_video_compress
    }

    override fun initData() {

    }

    override fun initViews() {
        addRigthText("完成")
        setViewModel(VideoCompressViewModel())
        // The path must be read before initMedia and the File size lookup use it; a missing extra
        // makes initMedia throw at its non-null assertion.
        mVideoPath = intent.getStringExtra("key1")
        initMedia()
        val file = File(mVideoPath);
        binding.textSize.text = "视频大小: " + FileUtils.getFormatSize(file.length())
        // The initial button selection mirrors mVideoZhiLiang's starting value of 0.
        binding.btnDiZhiLiang.isSelected = true
        binding.btnZhongZhiLiang.isSelected = false
        binding.btnGaoZhiLiang.isSelected = false
    }

    override fun setListener() {
        binding.mSeekBar.setOnSeekBarChangeListener(VideoSeekBarChangeListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        // The listener records the container size and removes itself after its first call.
        binding.previewLayout.getViewTreeObserver().addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.imagePause.setOnClickListener(BtnClickListener())
        binding.btnDiZhiLiang.setOnClickListener(BtnClickListener())
        binding.btnZhongZhiLiang.setOnClickListener(BtnClickListener())
        binding.btnGaoZhiLiang.setOnClickListener(BtnClickListener())
        binding.btnZhiDingYi.setOnClickListener(BtnClickListener())
        // Index 0 is the text view added by addRigthText in initViews.
        getRightView(0).setOnClickListener(BtnRightClickListener())
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    /**
     * The path is registered with FFmpegManage and handed to the preview as a one-item list;
     * readiness then arrives through onVideoPrepare.
     */
    private fun initMedia() {
        FFmpegManage.getInstance().loadUrlPath(this.mVideoPath)
        val pathList = mutableListOf<String>()
        pathList.add(mVideoPath!!)
        binding.preview.setVideoPath(pathList)
    }

    private inner class BtnRightClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            videoCompress()
        }
    }

    override fun onStop() {
        super.onStop()
        // The icon convention is ic_video_pause while paused and ic_video_start while playing, the
        // same as in the toggle below.
        binding.preview.pause()
        binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
    }

    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v!!.id) {
                R.id.imagePause -> if (binding.preview.isPlaying) {
                    binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
                    binding.preview.pause()
                } else {
                    binding.preview.start()
                    binding.imagePause.setImageResource(R.mipmap.ic_video_start)
                }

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
                    // The loop builds the labels "15" through "40", so the array size must equal
                    // 40 - 15 + 1. Index i holds CRF 15 + i; for example, index 19 is "34".
                    val list = arrayOfNulls<String>(26)
                    var position = 0
                    for (i in 15..40) {
                        list[position++] = i.toString()
                    }
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("数字越小压缩越清晰，文件越大")
                    // Tapping an item only stores its index; compression starts from the positive
                    // button.
                    builder.setSingleChoiceItems(list, dialogItemPosition, object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            dialogItemPosition = which
                        }
                    })
                    builder.setPositiveButton("压缩", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            // The label at the stored index is parsed back into a number; with
                            // dialogItemPosition 13, list[13] is "28", so startCompress(28) runs.
                            // This path leaves mVideoZhiLiang and the quality buttons unchanged.
                            val string = list[dialogItemPosition]!!
                            val crf = Integer.parseInt(string)//压缩
                            startCompress(crf)
                        }
                    })
                    builder.setNegativeButton("取消", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {

                        }
                    })
                    builder.show()
                }
                else -> {
                }
            }
        }
    }

    /**
     * The preview is paused before the progress dialog appears. Each run gets a fresh random
     * output name from FFmpegManage. On success the callback's string value is passed on as the
     * output path; on error the dialog is dismissed and a toast is shown.
     */
    fun startCompress(crf: Int) {
        binding.preview.pause()
        AppProgressDialog.showHorizontalDialog(activity, "压缩中...")
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        val videoOutPath = FFmpegManage.getInstance().fileOutPathRandomName
        val duration = VideoUitls.getDuration(mVideoPath)
        FFmpegManage.getInstance().videoCompress(mVideoPath, videoOutPath, duration, crf,
                object : AppResultCallback<Boolean> {
                    override fun onSuccess(value: String?) {
                        AppProgressDialog.onDismiss()
                        VideoEditSuccessActivity.start(activity, value!!, VideoEditType.VIDEO_COMPRESS);
                    }

                    override fun onProgress(value: Int) {
                        AppProgressDialog.updateProgress(value)
                    }

                    override fun onError(msg: String?) {
                        AppProgressDialog.onDismiss()
                        ToastUtils.showToast("压缩失败!")
                    }
                }
        )
    }

    private fun videoCompress() {
        // The default of 34 also covers any value outside the three constants, through the empty
        // else branch.
        var crf = 34
        when (mVideoZhiLiang) {
            VIDEO_ZHI_LIANG_DI -> crf = 34 //crf--数字越小压缩后文件越大，但是质量越清晰

            VIDEO_ZHI_LIANG_ZHONG -> crf = 28 //crf--数字越大压缩后文件越小，但是质量越模糊

            VIDEO_ZHI_LIANG_GAO -> crf = 24
            else -> {
            }
        }
        startCompress(crf)
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removing the listener first means the size is recorded once; later layout changes do
            // not update mPreviewLayoutWidth or mPreviewLayoutHeight.
            binding.previewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.getMeasuredWidth()
            mPreviewLayoutHeight = binding.previewLayout.getMeasuredHeight()
        }
    }

    private inner class VideoSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        /**
         * Seeking happens only when the touch ends, not on every drag step. Progress uses the same
         * units as videoDuration, which play sets as max, and curPosition, which the polling loop
         * writes.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            val progress = seekBar!!.progress
            binding.preview.seekTo(progress)
        }
    }

    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {


        override fun onCompletion(mp: MediaPlayer?) {

        }

        override fun onVideoPause() {

        }

        override fun onVideoStart() {

        }

        override fun onVideoChanged(info: VideoInfo?) {
            binding.textTotalTime.text = StringUtils.videoFormatDuration(info!!.duration)
        }

        /**
         * updateLayoutParams runs here because the video dimensions are known once the video is
         * prepared; it also depends on the container having been measured.
         */
        override fun onVideoPrepare() {
            play()
            updateLayoutParams()
        }

    }

    /**
     * The video is fitted inside the container while keeping its aspect ratio. For a 1080x1200
     * container (0.9) and a 1920x1080 video (1.78), the first branch gives width 1080 and height
     * 1080*1080/1920 = 607. For a 720x1280 video (0.5625), the else branch gives height 1200 and
     * width 1200*720/1280 = 675. Multiplying before dividing keeps integer precision.
     */
    private fun updateLayoutParams() {
        val ratioLayout = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        val videoWidth = binding.preview.videoWidth
        val videoHeight = binding.preview.videoHeight
        val ratioVideo = videoWidth.toFloat() / videoHeight
        if (ratioLayout < ratioVideo) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * videoHeight / videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * videoWidth / videoHeight
        }
        val params = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.setLayoutParams(params)
    }

    private fun play() {
        binding.preview.setLooping(true)
        binding.preview.start()
        // Using the duration as max lets seek bar progress map directly to playback positions.
        binding.mSeekBar.max = binding.preview.videoDuration
        binding.imagePause.setImageResource(R.mipmap.ic_video_start)
        startTrackPlayProgress()
    }

    private fun startTrackPlayProgress() {
        // Clearing first keeps repeated play calls from stacking loops. The runnable reposts
        // itself every 1000 ms even while paused and only updates the views while playing, so it
        // runs until stopTrackPlayProgress.
        stopTrackPlayProgress()
        val delay = 1000L
        mHandler.postDelayed(object : Runnable {

            override fun run() {
                if (binding.preview.isPlaying) {
                    binding.mSeekBar.progress = binding.preview.curPosition
                    binding.textProgressTime.text = StringUtils
                            .videoFormatDuration(binding.preview.curPosition)
                }
                mHandler.postDelayed(this, delay)
            }
        }, delay)
    }

    private fun stopTrackPlayProgress() {
        // A null token removes every pending callback and message on this handler.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the loop keeps the runnable from touching binding after destroy; the preview is
        // released afterwards.
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }

    /**
     * Both the title back button and the system back key go through showExitDialog instead of
     * finishing directly.
     */
    override fun onBackClick() {
        //加入退出提示
        showExitDialog()
    }

    /**
     * super is not called, so the back key alone does not close the screen.
     */
    override fun onBackPressed() {
        showExitDialog()
    }
}
