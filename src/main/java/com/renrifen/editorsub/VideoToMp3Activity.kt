/*
 * Lets the user pick a time range of a video and saves that range's audio as an mp3 through
 * FFmpegManage. The path arrives in the launching intent, and initMedia hands it to a PLMediaFile,
 * the preview player and the frame strip. Two one-shot layout listeners measure the preview area
 * and the strip; these sizes drive the preview resizing and the thumbnail loading. Once the player
 * reports it is prepared, playback loops while a one-second handler check jumps back to the range
 * start. The button goes through showLookAdDialog to startToAudio, which shows progress and then
 * opens the result screen.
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
import com.cydadex.library.interfaces.VipResultCallback
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.StringUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.media.VideoEditorManage
import com.belralix.hd.editor.model.VideoEditType
import com.belralix.hd.editor.utils.LoadFrameTask

import java.io.File
import java.util.ArrayList

import tv.danmaku.ijk.media.player.IMediaPlayer

class VideoToMp3Activity
    : MTitleBaseActivity<VideoToMp3ViewModel, ActivityExtractVideoMusicBinding>() {


    // Built with no looper argument, so it posts to the thread that creates the activity. It
    // carries only the range-loop runnable, which is why stopTrackPlayProgress can clear
    // everything on it.
    private val mHandler = Handler()

    companion object {
        // Sets both the strip's frame count and the thumbnail width: a 1000 px strip gives ten 100
        // px squares.
        private val  FRAME_COUNT = 10
        // The path travels under "key1", which initViews reads back.
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, VideoToMp3Activity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }

    private var dialogItemPosition: Int = 0

    /**
     * 控件的高度
     */
    private var mPreviewLayoutHeight: Int = 0
    /**
     * 控件的宽度
     */
    private var mPreviewLayoutWidth: Int = 0

    /**
     * 真实视频的宽度
     */
    private var mRealVideoWidth: Int = 0
    /**
     * 真实视频的高度
     */
    private var mRealVideoHeight: Int = 0

    /**
     * 宽度, 高度对换过的视频宽度
     */
    private var mVideoWidth: Int = 0
    /**
     * 宽度,高度对换过的视频高度
     */
    private var mVideoHeight: Int = 0
    /**
     * 视频的时长
     */
    private var mVideoDuration: Int = 0

    private var mVideoPath: String? = null

    /**
     * 视频旋转角度
     */
    private var mVideoRotation: Int = 0

    /**
     * 视频初始化完成状态
     */
    private var initMediaComplete: Boolean = false

    private var mMediaFile: PLMediaFile? = null
    // The selection starts at 0 and at the full duration, so the whole video is selected until the
    // frame strip reports a change.
    private var mSelectedBeginMs: Long = 0
    private var mSelectedEndMs: Long = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_extract_video_music
    }

    override fun initViews() {
        setToolBarTitle("音频提取")
        setViewModel(VideoToMp3ViewModel())
        mVideoPath = intent.getStringExtra("key1")

        // Must come after mVideoPath is read; initMedia uses !! on it, so a launch without the
        // extra throws here.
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

    private fun initMedia() {
        mMediaFile = PLMediaFile(mVideoPath)

        FFmpegManage.getInstance().loadUrlPath(mVideoPath)

        val files = ArrayList<String>()
        files.add(mVideoPath!!)

        binding.preview.setVideoPath(files)

        binding.videoFramesView.init(this, mMediaFile, VideoToMp3Activity.FRAME_COUNT)

        // The whole-duration end makes the default selection span the full video.
        mSelectedEndMs = mMediaFile!!.durationMs

        binding.startTimeText.setText(StringUtils.formatDuration(0))
        binding.endTimeText.setText(StringUtils.formatDuration(mMediaFile!!.durationMs.toInt()))
        binding.durationText.setText(StringUtils.formatDuration(mMediaFile!!.durationMs.toInt()))

    }


    // Values are milliseconds; begin 5000 and end 12500 show a duration of 7500.
    private fun updateRangeText(startTime: Long, endTime: Long) {
        binding.startTimeText.text = StringUtils.formatDuration(startTime.toInt())
        binding.endTimeText.text = StringUtils.formatDuration(endTime.toInt())
        binding.durationText.text = StringUtils.formatDuration((endTime - startTime).toInt())
    }

    // Playback resumes only after onVideoPrepare has set the flag, because the player is not ready
    // before then.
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
     * 音频提取
     */
    fun startToAudio() {
        binding.preview.pause()
        AppProgressDialog.showHorizontalDialog(getActivity(), "生成中...")

        // A millisecond-timestamp name gives each extraction its own file. FFmpeg receives the
        // start and length in whole seconds: begin 2500 ms and end 9800 ms give start 2 and length
        // 9 − 2 = 7. The source is processParams.originalVideoPath, not mVideoPath.
        val savePath = File(FileUtils.getSystemDir("audio"), System.currentTimeMillis().toString() + ".mp3")
        // 从原始视频中提取所选区间的音频
        FFmpegManage.getInstance().videoToAudio(
                VideoEditorManage.getInstance().processParams.originalVideoPath,
                mSelectedBeginMs / 1000, mSelectedEndMs / 1000 - mSelectedBeginMs / 1000, savePath.path,
                object :AppResultCallback<Boolean>{
                    // Only the dialog is closed, and the activity stays open so the user can try
                    // again.
                    override fun onError(msg: String) {
                        AppProgressDialog.onDismiss()
                    }

                    override fun onProgress(value: Int) {
                        AppProgressDialog.updateProgress(value)
                    }

                    // Finishing here means Back from the result screen does not return to this
                    // picker.
                    override fun onSuccess(value: String) {
                        AppProgressDialog.onDismiss()
                        VideoEditSuccessActivity.start(getActivity()!!, savePath.path, VideoEditType.EXTRACT_AUDIO)
                        finish()
                    }

                })
    }

    private fun updateLayoutParams() {
        val mLayoutAspectRatio = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        val mMediaFile = mMediaFile!!

        var videoWidth = mMediaFile.videoWidth
        var videoHeight = mMediaFile.videoHeight

        //判断视频角度
        if (mMediaFile.videoRotation == 90 || mMediaFile.videoRotation == 270) {
            //宽, 高对换
            videoWidth = mMediaFile.videoHeight
            videoHeight = mMediaFile.videoWidth
        }

        // The ratio is taken from the size as shown, after the swap above.
        val mVideoAspectRatio = videoWidth.toFloat() / videoHeight
        // Fits the video inside the preview area and keeps its aspect ratio. With a 1080x1200 area
        // (ratio 0.9) and a 1920x1080 video rotated 90°, the shown size is 1080x1920 (ratio
        // 0.5625). Since 0.9 is not below 0.5625, the height becomes 1200 and the width
        // 1200*1080/1920 = 675.
        if (mLayoutAspectRatio < mVideoAspectRatio) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * videoHeight / videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * videoWidth / videoHeight
        }
        val layoutParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        // Centering splits the leftover space evenly on both sides.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.layoutParams = layoutParams
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // onActivityResult runs before onResume, and onResume restarts the preview once media is
        // prepared. The delayed pause stops that restart after extraction has begun.
        if (requestCode == REQUECT_JI_LI_VIDEO) {
            if (resultCode == Activity.RESULT_OK) {
                //试看完成，开始保存
                startToAudio()

                // A separate Handler, so stopTrackPlayProgress does not cancel this pause.
                Handler().postDelayed(object :Runnable{
                    override fun run() {
                        binding.preview.pause()
                    }
                },1200)
            }
        }
    }

    /**
     * 播放
     */
    private fun play() {
        // Looping covers the end of the file, while the progress check handles the end of the
        // selected range.
        binding.preview.setLooping(true)
        if (!binding.preview.isPlaying) {
            binding.preview.start()
        }

        startTrackPlayProgress()
    }

    // Clears first so repeated play() calls never stack loops. The check runs every 1000 ms, so
    // playback can pass the range end by up to about a second. For example, with an end of 8000
    // ms, a check that sees 8400 seeks back to the begin.
    private fun startTrackPlayProgress() {
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (binding.preview.isPlaying) {
                    if (binding.preview.getCurPosition() >= mSelectedEndMs) {
                        binding.preview.seekTo(mSelectedBeginMs)
                    }
                }
                // Reposts itself and keeps running until stopTrackPlayProgress clears the handler.
                mHandler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    private fun stopTrackPlayProgress() {
        // A null token removes every callback and message queued on this handler.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mMediaFile != null) {
            mMediaFile!!.release()
        }
        stopTrackPlayProgress()
        binding.preview.onDestroy()
    }

    private fun initThumbs() {
        // The thumbnails are square and depend on the strip's measured width, so this is called
        // from the strip's layout listener.
        val frameWidth = binding.videoFramesView.getWidth() / FRAME_COUNT
        val loadFrameTask = LoadFrameTask(mMediaFile, FRAME_COUNT, frameWidth, frameWidth, object : LoadFrameTask.OnLoadFrameListener {

            // Bitmaps are appended in arrival order, and null frames are skipped, so the strip can
            // end up with fewer than FRAME_COUNT images.
            override fun onFrameReady(ptsMs: Long, bitmap: Bitmap?) {
                if (bitmap != null) {
                    binding!!.videoFramesView.addBitmap(bitmap)
                }

            }

            override fun onFinish() {
            }
        })
        // The thread pool lets frame loading run alongside other AsyncTasks instead of on the
        // default serial executor.
        loadFrameTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }


    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {

        override fun onVideoPrepare() {
            // The flag lets onResume and the layout listener know the player can be started and
            // sized.
            initMediaComplete = true
            play()
            //动态修改预览控件的大小, 防止变形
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
            // Removing the listener means only the first layout pass sets the preview size.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            //获取控件尺寸
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
            // Preparation and measurement can come in either order, and each callback calls
            // updateLayoutParams only once the other has happened.
            if (initMediaComplete) {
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
         * Updates the selection and the labels without seeking; onVideoRangeChanged also seeks to
         * the new start and restarts playback.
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
            binding.preview.seekTo(mSelectedBeginMs)
            play()
        }
    }

    // Both back paths show the exit dialog instead of closing the screen directly.
    override fun onBackClick() {
        showExitDialog()
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    override fun initData() {
    }

    inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.btnGetAudio -> {//开始提取音频

                    // Extraction runs only when the callback passes true.
                    showLookAdDialog(VipResultCallback<Boolean?> { vipLevel ->
                        if (vipLevel!!){
                            startToAudio()
                        }
                    })
                }

            }
        }
    }

}
