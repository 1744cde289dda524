/*
 * Shows a finished GIF: the path and edit type come from intent extras "key1" and "key2", the
 * image is displayed with ImageLoader, its size is shown, and a record is inserted into the edit
 * database. Both buttons share one click listener that either scans the file into the gallery or
 * shares it as a GIF.
 */
package com.renrifen.editorsub

import android.app.Activity
import android.content.Intent
import android.view.View

import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityVideoToGifSuccessBinding
import com.renrifen.editorsub.viewmodel.WatermarkClearViewModel
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.image.ImageLoader
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.ShareUtil
import com.cydadex.library.utils.ToastUtils
import com.belralix.hd.editor.db.VideoEditDBManage
import com.belralix.hd.editor.model.VideoEdit
import com.belralix.hd.editor.model.VideoEditType

import java.io.File

class VideoToGifSuccessActivity : MTitleBaseActivity<WatermarkClearViewModel, ActivityVideoToGifSuccessBinding>() {
    private var filePath: String? = null
    /**
     * Defaults to 0 when "key2" is absent; used only for the database insert.
     */
    private var videoType: Int = 0

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_to_gif_success
    }

    override fun initViews() {
        setToolBarTitle("GIF详情")
        filePath = intent.getStringExtra("key1")
        videoType = intent.getIntExtra("key2", 0)
        viewModel = WatermarkClearViewModel()
        ImageLoader.displayImage(binding.preview, filePath)
        val file = File(filePath)
        binding.textSize.text = FileUtils.getFormatSize(file.length())
        // Inserts a new record on every initViews call.
        saveDB()
    }

    private fun saveDB() {
        val mVideoEdit = VideoEdit()
        // The GIF is not probed, so its record always carries duration 0; fileId is the insert
        // time in milliseconds.
        mVideoEdit.duration = 0
        mVideoEdit.path = filePath
        mVideoEdit.fileId = System.currentTimeMillis().toString()
        VideoEditDBManage.getDBManage().insertEditVideo(mVideoEdit, videoType)
    }

    override fun setListener() {
        binding.btnShare.setOnClickListener(BtnClickListener())
        binding.btnSaveGallery.setOnClickListener(BtnClickListener())
    }

    override fun isBlackTitle() = true

    private inner class BtnClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            when (v.id) {
                R.id.btnSaveGallery -> {
                    FileUtils.scanFile(filePath, application)
                    // The toast appears right after the scan call, with no result checked.
                    ToastUtils.showToast("已保存到相册!")
                }
                R.id.btnShare -> ShareUtil.shareGif(activity, File(filePath))
            }
        }
    }

    companion object {
        /**
         * Puts the path and type under the keys initViews reads back.
         */
        fun start(activity: Activity, path: String, @VideoEditType videoType: Int) {
            val intent = Intent()
            intent.setClass(activity, VideoToGifSuccessActivity::class.java)
            intent.putExtra("key1", path)
            intent.putExtra("key2", videoType)
            activity.startActivity(intent)
        }
    }
}
