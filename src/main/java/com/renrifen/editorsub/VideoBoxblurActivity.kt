/*
 * Previews the video passed in the "key1" extra in a looping player and turns it into a new video
 * through FFmpegManage.gblurVideo, using either the blur style or a solid colour picked by the
 * user. Tapping the right title button calls showLookAdDialog, and a true result opens
 * startGenter. A RESULT_OK for REQUECT_JI_LI_VIDEO also opens startGenter. The dialog stores the
 * follow-up choice in isEditText, then startBoxblue runs FFmpeg, opens the graffiti or success
 * screen and finishes. The layout listener captures the container size, which onVideoPrepare later
 * uses to fit the preview.
 */
package com.renrifen.editorsub

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog

import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityVideoBoxblurBinding
import com.renrifen.editorsub.model.VideoInfo
import com.renrifen.editorsub.viewmodel.VideoCompressViewModel
import com.renrifen.editorsub.widget.ijkplayer.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.interfaces.VipResultCallback
import com.cydadex.library.utils.ColorUtils
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.model.VideoEditType

import java.io.File
import java.util.ArrayList

import top.defaults.colorpicker.ColorPickerPopup

import tv.danmaku.ijk.media.player.IMediaPlayer

class VideoBoxblurActivity : MTitleBaseActivity<VideoCompressViewModel, ActivityVideoBoxblurBinding>() {

    private var mediaFile: PLMediaFile? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_video_boxblur
    }

    /**
     * Handler created while the activity is constructed, so it uses that thread's looper; it
     * carries only the progress ticker, and stopTrackPlayProgress clears everything queued on it.
     */
    private val mHandler = Handler()
    private var mVideoPath: String? = null

    override fun initViews() {
        addRigthText("转换")
        viewModel = VideoCompressViewModel()
        mVideoPath = intent.getStringExtra("key1")
        initMedia()

        // The path comes from the "key1" extra written by start; a missing extra throws here.
        val file = File(mVideoPath!!)
        binding.textSize.text = "视频大小: " + FileUtils.getFormatSize(file.length())
        // Starting with the blur button selected matches the initial mVideoTopBottomStyle of 0,
        // which is VIDEO_BOXBLUR.
        binding.btnBoxblur.isSelected = true
        binding.btnColor.isSelected = false
    }

    override fun setListener() {
        binding.mSeekBar.setOnSeekBarChangeListener(VideoSeekBarChangeListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(
            VideoLayoutOnGlobalLayoutListener()
        )
        binding.imagePause.setOnClickListener(BtnClickListener())
        binding.btnColor.setOnClickListener(BtnClickListener())
        binding.btnBoxblur.setOnClickListener(BtnClickListener())
        getRightView(0).setOnClickListener(BtnRightClickListener())
    }

    /**
     * Gives the same path to FFmpegManage and to the preview; the preview takes a list of paths,
     * and here the list holds just this one video.
     */
    private fun initMedia() {
        mediaFile = PLMediaFile(mVideoPath)
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        val videos: MutableList<String> =
            ArrayList()
        videos.add(mVideoPath!!)
        binding.preview.setVideoPath(videos)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUECT_JI_LI_VIDEO) {
            if (resultCode == RESULT_OK) {
                startGenter()
                // The pause goes through a fresh Handler rather than mHandler, so
                // stopTrackPlayProgress does not remove it.
                Handler().postDelayed({
                    binding.preview.pause()
                }, 1200)
            }
        }
    }

    /**
     * Both buttons record the answer in isEditText before starting generation, because
     * startBoxblue reads it on success; closing the dialog without a button starts nothing.
     */
    internal fun startGenter() {
        val dialog = AlertDialog.Builder(this).create()
        dialog.setMessage("完成后是否编辑文字、涂鸦、贴图?")
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "是", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                isEditText = true
                startBoxblue()
            }
        })
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "否", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                isEditText = false
                startBoxblue()
            }
        })
        dialog.show()
    }

    private fun startBoxblue() {
        binding.preview.pause()
        AppProgressDialog.showHorizontalDialog(activity, "生成视频中...")
        val out = FFmpegManage.getInstance().fileOutPathRandomName
        // The style flag is true only in VIDEO_COLOR mode, and selectColor is passed as a colour
        // string either way.
        FFmpegManage.getInstance().gblurVideo(
            mVideoPath,
            mVideoTopBottomStyle == VIDEO_COLOR,
            ColorUtils.intToColorString(selectColor),
            out,
            object : AppResultCallback<Boolean?> {
                // This parameter shadows the requested output path, so the screen that opens next
                // gets the path FFmpeg reports.
                override fun onSuccess(out: String?) {
                    AppProgressDialog.onDismiss()
                    if (isEditText) {
                        VideoGraffitiActivity.start(this@VideoBoxblurActivity, out!!)
                    } else {
                        VideoEditSuccessActivity.start(
                            activity, out!!,
                            VideoEditType.BOXBLUR
                        )
                    }
                    // Finishing after success removes this screen, so going back from the next
                    // screen skips the source preview.
                    finish()
                }

                override fun onProgress(progress: Int) {
                    AppProgressDialog.updateProgress(progress)
                }

                // On failure the screen stays open with its selections intact, so generation can
                // be started again.
                override fun onError(msg: String?) {
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("失败!")
                }
            })
    }

    inner class BtnRightClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            showLookAdDialog(object : VipResultCallback<Boolean?> {
                override fun onState(state: Boolean?) {
                    // Generation starts only on a true state; a null state throws at the non-null
                    // assertion.
                    if (state!!) {
                        startGenter()
                    }
                }
            })
        }

    }

    /**
     * Defaults to red and changes only when the colour picker reports a colour.
     */
    var selectColor: Int = Color.RED

    inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                // While playing, the button shows ic_video_start and while paused it shows
                // ic_video_pause, the same pairing used in play() and onStop().
                R.id.imagePause -> if (binding.preview.isPlaying) {
                    binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
                    binding.preview.pause()
                } else {
                    binding.preview.start()
                    binding.imagePause.setImageResource(R.mipmap.ic_video_start)
                }
                R.id.btnBoxblur -> {
                    binding.btnColor.isSelected = false
                    binding.btnBoxblur.isSelected = true
                    mVideoTopBottomStyle = VIDEO_BOXBLUR
                }

                R.id.btnColor -> {
                    binding.btnColor.isSelected = true
                    binding.btnBoxblur.isSelected = false
                    // The style switches to colour before the picker is shown, so cancelling the
                    // picker keeps VIDEO_COLOR with the previous selectColor.
                    mVideoTopBottomStyle = VIDEO_COLOR
                    ColorPickerPopup.Builder(this@VideoBoxblurActivity)
                        .initialColor(selectColor)
                        .enableBrightness(true)
                        .enableAlpha(false)
                        .okTitle("确定")
                        .cancelTitle("取消")
                        .showIndicator(true)
                        .showValue(true)
                        .build()
                        .show(v, object : ColorPickerPopup.ColorPickerObserver() {
                            override fun onColorPicked(color: Int) {
                                binding.selectBackgroundColor.setBackgroundColor(color)
                                selectColor = color
                            }
                        })
                }
            }
        }
    }

    /**
     * Holds VIDEO_BOXBLUR or VIDEO_COLOR and decides the flag passed to gblurVideo.
     */
    private var mVideoTopBottomStyle = 0
    /**
     * This and mPreviewLayoutHeight stay 0 until the first global layout pass measures
     * previewLayout.
     */
    private var mPreviewLayoutWidth = 0
    private var mPreviewLayoutHeight = 0
    private var mRealVideoWidth = 0
    private var mRealVideoHeight = 0
    private var isEditText = false
    /**
     * 界面大小改变监听
     */
    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener first means only the first layout pass is recorded; later size
            // changes are ignored.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
        }
    }

    /**
     * Fits the video inside the measured container and centres it. Example: a 1080x1920 container
     * (ratio 0.5625) with a 1920x1080 video (ratio 1.78) takes the first branch, giving 1080 wide
     * by 1080*1080/1920 = 607 high, where integer division truncates the height. A 720x1280 video
     * in a 1080x1080 container takes the else branch and gives 607x1080.
     */
    private fun updateLayoutParams() {
        val previewLayoutAspectRatio = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        val videoAspectRatio = binding.preview.videoWidth.toFloat() / binding.preview.videoHeight
        if (previewLayoutAspectRatio < videoAspectRatio) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * binding.preview.videoHeight / binding.preview.videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * binding.preview.videoWidth / binding.preview.videoHeight
        }
        val layoutParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.layoutParams = layoutParams
    }

    /**
     * 播放视频回调
     */
    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {

        override fun onVideoChanged(info: VideoInfo) {
            binding.textTotalTime.text = StringUtils.videoFormatDuration(info.duration)
        }

        /**
         * Playback starts first so that play() can read videoDuration for the seek bar, then the
         * preview is resized to the video's aspect ratio.
         */
        override fun onVideoPrepare() {
            play()
            updateLayoutParams()
        }

        override fun onVideoStart() {

        }

        override fun onVideoPause() {

        }

        override fun onCompletion(mp: IMediaPlayer?) {
        }
    }

    /**
     * 播放
     */
    private fun play() {
        // Looping means completion never ends playback, so the ticker keeps tracking position
        // across repeats.
        binding.preview.setLooping(true)
        binding.preview.start()
        // The seek bar max uses the same units as curPosition and seekTo, so progress maps
        // directly to playback position.
        binding.mSeekBar.max = binding.preview.videoDuration
        binding.imagePause.setImageResource(R.mipmap.ic_video_start)
        startTrackPlayProgress()
    }

    /**
     * 刷新seekBar
     */
    private fun startTrackPlayProgress() {
        // Clearing first keeps repeated calls from stacking several tickers on mHandler.
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                // The runnable reposts itself every 1000 ms even while paused and only skips the
                // update, so it runs until stopTrackPlayProgress or onDestroy.
                if (binding.preview.isPlaying) {
                    binding.mSeekBar.progress = binding.preview.curPosition
                    binding.textProgressTime.text =
                        StringUtils.videoFormatDuration(binding.preview.curPosition)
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
        // The ticker is stopped before the player is destroyed so no queued tick reads the
        // released preview.
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }

    /**
     * Only pauses playback; the ticker keeps running but makes no updates while nothing is
     * playing.
     */
    override fun onStop() {
        super.onStop()
        binding.preview.pause()
        binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
    }

    private inner class VideoSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // Seeking happens once on release rather than on every progress change during a drag.
            val progress = seekBar!!.progress
            binding.preview.seekTo(progress)
        }
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    override fun onBackClick() {
        showExitDialog()
    }

    /**
     * The system back button and the title back button both go through showExitDialog instead of
     * finishing directly.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun initData() {

    }

    companion object {
        /**
         * Values stored in mVideoTopBottomStyle.
         */
        const val VIDEO_BOXBLUR = 0
        const val VIDEO_COLOR = 1

        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, VideoBoxblurActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }
}
