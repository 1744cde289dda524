/*
 * Lets the user draw a rectangle over a looping video preview and have that region cleared, then
 * opens a success screen with the result. The video path arrives as the "key1" extra. It is loaded
 * into FFmpegManage for the later edit and into the preview for playback. Once the preview
 * container has been measured and the video prepared, the preview and crop overlay are resized to
 * the video's aspect ratio. Those displayed sizes become the scale for mapping the crop rectangle
 * back to video pixels. One Handler drives both the one-second progress poll and the delayed
 * crop-rectangle setup.
 */
package com.renrifen.editorsub

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityWatermarkClearBinding
import com.renrifen.editorsub.model.VideoInfo
import com.renrifen.editorsub.viewmodel.WatermarkClearViewModel
import com.renrifen.editorsub.widget.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.interfaces.VipResultCallback
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.belralix.hd.editor.model.VideoEditType

class WatermarkClearActivity : MTitleBaseActivity<WatermarkClearViewModel, ActivityWatermarkClearBinding>() {

    companion object {
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, WatermarkClearActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }

    private var mVideoPath: String? = null
    /**
     * Measured size of the preview container, captured once by VideoLayoutOnGlobalLayoutListener;
     * zero until the first layout pass.
     */
    private var mPreviewLayoutWidth: Int = 0
    private var mPreviewLayoutHeight: Int = 0
    /**
     * Displayed size of the video after aspect fitting in updateLayoutParams; stays zero until the
     * video is prepared, which is what the clear button checks.
     */
    private var mRealVideoHeight: Int = 0
    private var mRealVideoWidth: Int = 0
    /**
     * Shared by the progress poll and the delayed crop setup, so stopTrackPlayProgress cancels
     * both.
     */
    private val mHandler = Handler()
    override fun isBlackTitle(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_watermark_clear
    }

    override fun initViews() {
        setViewModel(WatermarkClearViewModel())
        // Read before initMedia, which asserts it non-null, so a missing extra throws there.
        mVideoPath = intent.getStringExtra("key1")
        initMedia()
    }

    override fun setListener() {
        binding.mSeekBar.setOnSeekBarChangeListener(VideoSeekBarChangeListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        binding.btnClear.setOnClickListener(BtnClickListener())
        binding.imagePause.setOnClickListener(BtnClickListener())
    }

    private fun initMedia() {
        // clearWarermatk below receives only coordinates, so the video it edits is the one loaded
        // here.
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        val list = arrayListOf<String>()
        list.add(mVideoPath!!)
        binding.preview.setVideoPath(list)
    }

    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v!!.id) {
                R.id.btnClear -> {
                    // The rectangle needs the preview's size, known once the video is prepared.
                    if (mRealVideoWidth == 0) return
                    // Clearing proceeds only when the callback reports true; a null value throws
                    // on the assertion.
                    showLookAdDialog(object : VipResultCallback<Boolean> {
                        override fun onState(value: Boolean?) {
                            if (value!!) clearWarermark()
                        }
                    })
                }
                R.id.imagePause -> {
                    // While playing the button shows ic_video_start and while paused
                    // ic_video_pause, matching play() and onStop().
                    if (binding.preview.isPlaying) {
                        binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
                        binding.preview.pause()
                    } else {
                        binding.preview.start()
                        binding.imagePause.setImageResource(R.mipmap.ic_video_start)
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The progress poll keeps running after this, but it only updates the UI while the preview
        // is playing.
        binding.preview.pause()
        binding.imagePause.setImageResource(R.mipmap.ic_video_pause)
    }

    fun clearWarermark() {
        //将裁剪框换算为视频实际坐标
        binding.imagePause.performClick()
        val videoWidth = binding.preview.videoWidth
        val videoHeight = binding.preview.videoHeight

        val rect = binding.cropVideoView.cropRect
        // Each crop value is scaled by source size over displayed size. Example: on a 1920-wide
        // video shown 1080 wide, a left edge of 100 becomes 100 * 1920 / 1080, about 177.
        val srcX = rect.left * videoWidth / mRealVideoWidth
        val srcY = rect.top * videoHeight / mRealVideoHeight
        val srcW = rect.width() * videoWidth / mRealVideoWidth
        val srcH = rect.height() * videoHeight / mRealVideoHeight
        System.out.print("")

        // The dialog is dismissed on both success and error, and onProgress passes FFmpegManage's
        // progress values to it.
        AppProgressDialog.showHorizontalDialog(activity, "清除中...")
        FFmpegManage.getInstance().clearWarermatk(srcX, srcY, srcW, srcH, object : AppResultCallback<Boolean> {
            override fun onSuccess(value: String?) {
                // value is asserted non-null and passed on as the output path.
                VideoEditSuccessActivity.start(activity, value!!, VideoEditType.WATERMARK_CLEAR)
                AppProgressDialog.onDismiss()
                finish()
            }

            override fun onProgress(value: Int) {
                AppProgressDialog.updateProgress(value)
            }

            override fun onError(msg: String?) {
                AppProgressDialog.onDismiss()
                ToastUtils.showToast("清除失败!")
            }
        })
    }

    override fun initData() {
    }

    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        override fun onVideoPrepare() {
            // Playback starts before resizing. play() clears mHandler when it restarts the poll,
            // so the delayed crop post made afterward by updateLayoutParams is kept.
            play()
            updateLayoutParams()
        }

        override fun onVideoStart() {
        }

        override fun onVideoPause() {
        }

        override fun onCompletion(mp: MediaPlayer?) {
        }

        override fun onVideoChanged(info: VideoInfo?) {
            // info is asserted non-null.
            binding.textTotalTime.text = StringUtils.videoFormatDuration(info!!.duration)
        }
    }


    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed after the first call so the size is captured once; later layout changes,
            // such as the resize in updateLayoutParams, don't overwrite it.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
        }
    }

    private fun updateLayoutParams() {
        // Fits the video inside the container. If the container is relatively taller than the
        // video, the width fills it and the height is derived; otherwise the height fills it.
        // Example: a 1080x1500 container (0.72) and a 1920x1080 video (about 1.78) give 1080 wide
        // and 1080 * 1080 / 1920 = 607 high with integer division. Expects the container size to
        // be stored already by the layout listener.
        val layoutRatio: Float = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        val videoWidth = binding.preview.videoWidth
        val videoHeight = binding.preview.videoHeight
        val ration: Float = videoWidth.toFloat() / videoHeight

        if (layoutRatio < ration) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * videoHeight / videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * videoWidth / videoHeight
        }

        // One params object is given to both views, so the preview and crop overlay share size and
        // centring, and crop coordinates stay in the preview's pixel space.
        val layoutParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.layoutParams = layoutParams
        binding.cropVideoView.layoutParams = layoutParams
        // Runs 200 ms later on mHandler; a stopTrackPlayProgress call within that window cancels
        // it.
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                binding.cropVideoView.setRectWidthOrHeight(400, 400)
            }
        }, 200)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On this request with an OK result, the clear runs without the ad dialog. The preview is
        // paused 1200 ms later on a separate Handler that onDestroy does not clear.
        if (requestCode == REQUECT_JI_LI_VIDEO && resultCode == Activity.RESULT_OK) {
            clearWarermark()
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    binding.preview.pause()
                }
            }, 1200)
        }
    }

    private inner class VideoSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // The SeekBar max is set to videoDuration in play(), so progress uses the same units
            // as seekTo and curPosition; seeking happens only when the drag ends.
            val time = seekBar!!.progress
            binding.preview.seekTo(time)
        }

    }

    private fun play() {
        binding.preview.setLooping(true)
        binding.preview.start()
        binding.mSeekBar.max = binding.preview.videoDuration
        binding.imagePause.setImageResource(R.mipmap.ic_video_start)
        startTrackPlayProgress()
    }


    private fun startTrackPlayProgress() {
        // Clearing first keeps a single polling loop when play() runs again, but it removes every
        // pending post on mHandler.
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (binding.preview.isPlaying) {
                    binding.mSeekBar.progress = binding.preview.curPosition
                    binding.textProgressTime.text = StringUtils.videoFormatDuration(binding.preview.curPosition)
                }
                // Re-posts itself every second regardless of play state, so the loop lives until
                // stopTrackPlayProgress.
                mHandler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    private fun stopTrackPlayProgress() {
        mHandler.removeCallbacksAndMessages(null)
    }


    override fun onBackClick() {
        // The title back button and the system back key both show the exit dialog instead of
        // closing directly.
        showExitDialog()
    }

    override fun onBackPressed() {
        showExitDialog()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the self-reposting poll before calling the preview's own onDestroy.
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }
}
