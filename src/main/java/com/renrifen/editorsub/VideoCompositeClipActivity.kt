/*
 * Variant of VideoEditClipActivity that is opened for a result and relabels its right title button
 * as a confirm action. When clipping is confirmed it runs FFmpegManage.execute into a new file in
 * the cache directory and shows progress in a dialog. It then returns the produced path to the
 * caller under "key1" with RESULT_OK. If editing is declined, the screen just closes.
 */
package com.renrifen.editorsub

import android.app.Activity
import android.content.Intent
import android.widget.TextView

import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.cydadex.library.R
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.ToastUtils

import java.io.File

class VideoCompositeClipActivity : VideoEditClipActivity() {

    override fun initViews() {
        super.initViews()
        getRightView(0).findViewById<TextView>(R.id.textContent)!!.text = "确定"
    }

    override fun startClip(isEditor: Boolean) {
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
        if (!isEditor) {
            finish()
            return
        }
        // The output is named after the current time in milliseconds, inside the directory
        // FileUtils.getCacheFilesDir gives for "cache".
        val out = File(
            FileUtils.getCacheFilesDir(application, "cache"),
            System.currentTimeMillis().toString() + ".mp4"
        )

        AppProgressDialog.showHorizontalDialog(activity, "视频裁剪中...")
        FFmpegManage.getInstance().execute(out.path,
            object : AppResultCallback<Boolean?> {
                override fun onSuccess(out: String?) {
                    AppProgressDialog.onDismiss()
                    val intent = Intent()
                    // The shadowing out parameter means the caller receives the path FFmpeg
                    // reports, under the same "key1" key used for input paths.
                    intent.putExtra("key1", out)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                override fun onProgress(progress: Int) {
                    AppProgressDialog.updateProgress(progress)
                }

                // On failure the screen stays open with no result set.
                override fun onError(msg: String?) {
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("裁剪失败!")
                }
            })
    }

    companion object {
        /**
         * requectCode comes back to the caller's onActivityResult along with the clipped path.
         */
        fun start(activity: Activity, path: String, requectCode: Int) {
            val intent = Intent()
            intent.setClass(activity, VideoCompositeClipActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivityForResult(intent, requectCode)
        }
    }
}
