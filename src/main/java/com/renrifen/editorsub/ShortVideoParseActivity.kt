/*
 * Resolves a shared short-video link into a playable video and lets the user save it or pass it to
 * editing. start formats the link into a parse address and puts it in the intent. initViews reads
 * that address into url before getVideoInfo requests it, reads data.video from the JSON reply into
 * videoUrl, plays it and enables both buttons. Either button records in isSaveEdit which was
 * pressed, then saveVideo downloads videoUrl to a timestamped file and convertFormat re-encodes it
 * into a second file through FFmpegManage. The converted file then goes to the edit screen or the
 * success screen, and this activity finishes.
 */
package com.renrifen.editorsub

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.MediaController

import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityShortVideoParseBinding
import com.renrifen.editorsub.viewmodel.ShortVideoParseViewModel
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.configs.APPConfigs
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.download.DownloadManage
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.ToastUtils
import com.cydadex.okhttp.exceptions.HttpException
import com.cydadex.okhttp.http.HttpRequest
import com.cydadex.okhttp.http.HttpString
import com.cydadex.okhttp.http.RequestCallBack
import com.belralix.hd.editor.model.VideoEditType

import java.io.File

import okhttp3.Request

import org.json.JSONObject

class ShortVideoParseActivity :
    MTitleBaseActivity<ShortVideoParseViewModel, ActivityShortVideoParseBinding>() {
    /**
     * Set by BtnClickListener before each save and read only in convertFormat's onSuccess to pick
     * the next screen: true opens VideoEditActivity, false opens VideoEditSuccessActivity.
     */
    var isSaveEdit = false
    private var url: String? = null
    /**
     * Stays null until a parse succeeds, and saveVideo does nothing while it is null or empty.
     */
    private var videoUrl: String? = null
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity, the main thread, where convertFormat then runs.
     */
    private val handler = Handler()

    override fun getLayoutId(): Int = R.layout.activity_short_video_parse

    override fun initViews() {
        // Reads the same "key1" extra that start writes, already formatted into a full request
        // address.
        url = intent.getStringExtra("key1")
        setToolBarTitle("解析")
        setViewModel(ShortVideoParseViewModel())
        initWebView()
    }

    override fun initData() {
        getVideoInfo()
    }

    override fun setListener() {
        binding.btnOrEditor.setOnClickListener(BtnClickListener())
        binding.btnSave.setOnClickListener(BtnClickListener())
    }

    private fun getVideoInfo() {
        AppProgressDialog.showDialog(activity, "解析中...")
        HttpRequest.getInstance().getRequest(
            url,
            null,
            object : RequestCallBack<HttpString?>() {
                override fun onError(request: Request?, e: HttpException?) {
                    super.onError(request, e)
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("解析失败!")
                }

                override fun onResponse(response: HttpString?) {
                    // The non-null assertion sits outside the try block, so a null response throws
                    // instead of showing the failure toast.
                    val str = response!!.str
                    if (TextUtils.isEmpty(str)) {
                        AppProgressDialog.onDismiss()
                        ToastUtils.showToast("解析失败!")
                        return
                    }
                    try {
                        val json = JSONObject(str)
                        // optJSONObject yields null when "data" is missing, and getString throws
                        // when "video" is missing; both end in the catch below, which dismisses
                        // the dialog and shows the failure toast.
                        videoUrl =
                            json.optJSONObject("data")
                                .getString("video")
                        // The buttons are enabled only here, after videoUrl has been assigned.
                        binding.btnOrEditor.isEnabled = true
                        binding.btnSave.isEnabled = true
                        binding.mVideoView
                            .setMediaController(MediaController(activity))
                        binding.mVideoView.setVideoPath(videoUrl)
                        binding.mVideoView.start()
                        binding.mVideoView.requestFocus()
                        // The progress dialog stays up until the player reports it is prepared,
                        // or that it cannot play the address, not just until the request returns.
                        binding.mVideoView
                            .setOnPreparedListener { mp: MediaPlayer? ->
                                AppProgressDialog.onDismiss()
                            }
                        binding.mVideoView
                            .setOnErrorListener { mp: MediaPlayer?, what: Int, extra: Int ->
                                AppProgressDialog.onDismiss()
                                // Returning false leaves the error unhandled by this listener, so
                                // VideoView goes on with its own default error handling.
                                false
                            }
                    } catch (e: Exception) {
                        AppProgressDialog.onDismiss()
                        ToastUtils.showToast("解析失败!")
                    }
                }
            })
    }

    private fun saveVideo() {
        if (TextUtils.isEmpty(videoUrl)) {
            return
        }
        // The name is the current millisecond count plus ".mp4", so two saves in different
        // milliseconds never overwrite each other.
        val mp4File =
            File(
                FileUtils.getSystemDir("ShortVideo"),
                System.currentTimeMillis().toString() + ".mp4"
            )
        // This horizontal dialog is fed by onDownloading and stays up through the conversion,
        // until convertFormat dismisses it.
        AppProgressDialog.showHorizontalDialog(activity, "保存中...")
        DownloadManage.getInstance().download(
            videoUrl,
            mp4File.path,
            object : DownloadManage.OnDownloadListener {
                override fun onDownloadSuccess(savePath: String?) {
                    Log.i(
                        "ShortVideoParse",
                        "下载完成"
                    )
                    // Conversion starts 800 ms after the download completes. This also makes
                    // convertFormat's timestamped file name differ from the downloaded one in the
                    // same directory.
                    handler.postDelayed({
                        // savePath is asserted non-null, so a success callback without a path
                        // would throw on the main thread.
                        convertFormat(savePath!!)
                    }, 800)
                }

                override fun onDownloadFailed() {
                    ToastUtils.showToast("下载失败!")
                    AppProgressDialog.onDismiss()
                }

                override fun onDownloading(progress: Int) {
                    AppProgressDialog.updateProgress(progress)
                    Log.i(
                        "ShortVideoParse",
                        "updateProgress$progress"
                    )
                }
            })
    }

    /**
     * loadUrlPath must run first: toVideoFormatConversion is given only the output path and
     * converts whatever source the shared FFmpegManage instance last loaded.
     */
    fun convertFormat(path: String?) {
        Log.i("ShortVideoParse", "转格式")
        FFmpegManage.getInstance().loadUrlPath(path)
        val mp4new =
            File(
                FileUtils.getSystemDir("ShortVideo"),
                System.currentTimeMillis().toString() + ".mp4"
            )
        FFmpegManage.getInstance().toVideoFormatConversion(
            mp4new.path,
            "不压缩",
            0,
            0,
            object : AppResultCallback<Boolean?> {
                // Conversion progress is ignored, so the dialog keeps showing the last download
                // progress until it is dismissed.
                override fun onProgress(value: Int) {
                }

                override fun onError(msg: String?) {
                    // On failure the downloaded file is removed and no converted file is passed
                    // on.
                    FileUtils.deleteFile(path)
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("保存失败!")
                    Log.i("ShortVideoParse", "转出错")
                }

                override fun onSuccess(value: String?) {
                    // The downloaded source is deleted once the conversion has ended, here and on
                    // error.
                    FileUtils.deleteFile(path)
                    Log.i("ShortVideoParse", "完成转换")
                    AppProgressDialog.onDismiss()
                    if (isSaveEdit) {
                        // value is asserted non-null and handed on as the path of the converted
                        // video.
                        VideoEditActivity.start(activity, value!!)
                        finish()
                    } else {
                        VideoEditSuccessActivity.start(activity, value!!, VideoEditType.SHORT_VIDEO_PARSE)
                        finish()
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops a pending delayed convertFormat, so it never runs after the activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    private fun initWebView() {

    }

    /**
     * Both buttons get their own instance of this listener, and the pressed view's id decides the
     * mode.
     */
    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Any other id leaves isSaveEdit unchanged but still starts a save.
            when (v!!.id) {
                R.id.btnOrEditor -> isSaveEdit = true
                R.id.btnSave -> isSaveEdit = false
            }
            saveVideo()
        }
    }

    companion object {
        fun start(link: String, context: Context) {
            val intent = Intent(context, ShortVideoParseActivity::class.java)
            // The link is substituted into the APPConfigs.PARSE_SHORT_VIDEO_URL template with
            // String.format, so the template's format specifiers decide where the link goes.
            intent.putExtra("key1", String.format(APPConfigs.PARSE_SHORT_VIDEO_URL, link))
            context.startActivity(intent)
        }
    }
}
