/*
 * Shows details of one video file, given by path, and converts it to another container format at a
 * chosen resolution. The path arrives through the "key1" extra set by start; initViews reads it,
 * and initMedia fills the labels from a PLMediaFile and from the file on disk. Two pickers store
 * the target format and resolution in fields. The convert button requires a format first, then
 * toConversion passes the path, output file, resolution and source size to FFmpegManage and
 * reports progress, success or failure. The PLMediaFile stays open until onDestroy.
 */
package com.renrifen.editorsub

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityVideoDetailBinding
import com.renrifen.editorsub.application.VeApplication
import com.renrifen.editorsub.viewmodel.VideoDetailViewModel
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.image.ImageLoader
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.IntentUtils
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import java.io.File

class VideoDetailActivity : MTitleBaseActivity<VideoDetailViewModel, ActivityVideoDetailBinding>() {

    /**
     * Set once in initViews; initMedia and toConversion both read it.
     */
    private var mVideoPath: String = ""
    /**
     * Kept open after initMedia so toConversion can read videoWidth and videoHeight; the !! there
     * assumes initMedia has already run.
     */
    private var mMediaFile: PLMediaFile? = null

    /**
     * The chosen entry becomes the output file extension as written; for example, picking "MKV"
     * gives a name like <millis>.MKV.
     */
    val mVideoFormatArrays = arrayOf(
            "MP4",
            "MKV",
            "AVI",
            "WMV",
            "MPEG",
            "MOV",
            "FLV",
            "F4V",
            "RMVB",
            "RM",
            "3GP",
            "DAT",
            "TS",
            "MTS",
            "VOB")
    /**
     * Empty means no format has been picked yet; btnConversion checks this before converting.
     */
    private var mVideoConversionFormat: String = ""
    /**
     * Passed unchanged to toVideoFormatConversion; it starts at the first entry of
     * mVideoDpiArrays, so conversion works without opening the resolution picker.
     */
    private var mVideoDpi: String = "不压缩"
    val mVideoDpiArrays = arrayOf(
            "不压缩",
            "240P",
            "320P",
            "360P",
            "480P",
            "640P",
            "720P")

    companion object {

        @JvmStatic
        fun start(context: Context, path: String) {
            // "key1" must match the key read in initViews.
            var intent = Intent(context, VideoDetailActivity::class.java).putExtra("key1", path)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_detail
    }

    override fun initViews() {
        setViewModel(VideoDetailViewModel())
        setToolBarTitle("视频详情")
        // The !! throws if the activity was started without the extra, so launch it through start.
        mVideoPath = intent.getStringExtra("key1")!!

        initMedia()
    }

    private fun initMedia() {
        mMediaFile = PLMediaFile(mVideoPath)
        ImageLoader.displayImage(binding.imagePic, mVideoPath)
        binding.textType.text = FileUtils.parseFormat(mVideoPath)
        // durationMs is cut to Int before formatting.
        binding.textVideoDuration.text = StringUtils.formatDuration(mMediaFile!!.durationMs.toInt())

        val file = File(mVideoPath)
        // The first instance is released and a new one is opened on the same path; the second
        // instance supplies width and height and is the one kept.
        mMediaFile!!.release()
        mMediaFile = PLMediaFile(mVideoPath)

        binding.textVideoName.text = file.name
        binding.textVideoSize.text = FileUtils.getFormatSize(file.length())
        // Shows width, then height, for example 1920X1080.
        binding.textVideoWidthOrHeight.text = "${mMediaFile!!.videoWidth}X${mMediaFile!!.videoHeight}"
    }

    override fun setListener() {
        // Each view gets its own listener instance, and one class dispatches on the view id.
        binding.imagePlay.setOnClickListener(BtnClickListener())
        binding.linearToConversion.setOnClickListener(BtnClickListener())//转换格式
        binding.btnConversion.setOnClickListener(BtnClickListener())//开始转换
        binding.linearCompress.setOnClickListener(BtnClickListener())//压缩选择分辨率
    }

    inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v!!.id) {
                R.id.linearCompress -> {
                    val builder = android.app.AlertDialog.Builder(activity)
                    builder.setTitle("分辨率-数字越大越清晰文件越大")
                    // which indexes the array given to setItems, so the field and the label always
                    // hold an entry of mVideoDpiArrays.
                    builder.setItems(mVideoDpiArrays) { dialog, which ->
                        mVideoDpi = mVideoDpiArrays[which]
                        binding.textCompress.text = mVideoDpi
                    }
                    builder.show()
                }
                R.id.btnConversion -> {//开始转换格式
                    if (!TextUtils.isEmpty(mVideoConversionFormat)) {
                        toConversion()
                    } else {
                        binding.textVidtoToFormat.setError("请选择要转换的格式")
                    }
                }
                R.id.imagePlay -> IntentUtils.playVideo(activity, mVideoPath)
                R.id.linearToConversion -> {
                    val builder = android.app.AlertDialog.Builder(activity)
                    builder.setItems(mVideoFormatArrays) { dialog, which ->
                        mVideoConversionFormat = mVideoFormatArrays[which]
                        binding.textVidtoToFormat.setError(null, null)
                        binding.textVidtoToFormat.text = mVideoConversionFormat
                    }
                    builder.show()
                }
            }
        }
    }

    private fun toConversion() {
        AppProgressDialog.showHorizontalDialog(activity, "转码中...")
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        // The name is the current millis plus "." plus the format, so each conversion writes a new
        // file in the "videos" directory.
        val outFile = File(FileUtils.getSystemDir("videos"), System.currentTimeMillis().toString() + "." + mVideoConversionFormat)
        // loadUrlPath above sets the input on the shared FFmpegManage instance before this call;
        // the source size comes from the kept mMediaFile.
        FFmpegManage.getInstance().toVideoFormatConversion(outFile.path, mVideoDpi, mMediaFile!!.videoWidth, mMediaFile!!.videoHeight, object : AppResultCallback<Boolean> {
            override fun onSuccess(value: String) {
                // value is used as the output path and scanned into the media store. The success
                // dialog cannot be cancelled, and its button finishes the activity.
                FileUtils.scanFile(value, VeApplication.getVeApp())
                AppProgressDialog.onDismiss()
                val builder = AlertDialog.Builder(activity).create()
                builder.setCancelable(false)
                builder.setMessage("转换成功, 请在相册中查看,本APP只支持播放MP4格式文件,如果系统播放器不支持播放，请下载QQ影音播放")
                builder.setButton(DialogInterface.BUTTON_POSITIVE, "确定") { dialog, which -> finish() }
                builder.show()
            }

            override fun onError(msg: String) {
                // Dismisses the progress dialog and stays on this screen, so the user can retry.
                AppProgressDialog.onDismiss()
                ToastUtils.showToast("转换失败")
            }

            override fun onProgress(value: Int) {
                // Feeds the horizontal dialog opened at the start of toConversion.
                AppProgressDialog.updateProgress(value)
            }
        })
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // ?. skips release when no media file was ever created.
        mMediaFile?.release()
        super.onDestroy()
    }

    override fun isBlackTitle(): Boolean {
        return true
    }
}
