/*
 * Shows a document inside the activity with TbsReaderView from the Tencent X5 SDK. The path comes
 * in the "key1" extra. initFile makes a temp folder on external storage, passes the path and temp
 * folder in a Bundle, and adds the reader view to the root FrameLayout. It opens the file only if
 * preOpen accepts the file's extension, and the reader view is stopped on destroy.
 */
package com.renrifen.editorsub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityWordFilePreviewBinding
import com.renrifen.editorsub.viewmodel.WordPreviewViewModel
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.utils.FileUtils
import com.tencent.smtt.sdk.TbsReaderView
import java.io.File

class WordPreviewActivity : MTitleBaseActivity<WordPreviewViewModel, ActivityWordFilePreviewBinding>() {

    override fun isBlackTitle(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_word_file_preview
    }

    override fun initViews() {
        // The cast throws if the extra is missing; mFilePath must be set before initFile reads it.
        mFilePath = intent.getStringExtra("key1") as String
        setViewModel(WordPreviewViewModel())
        initFile()
    }

    override fun setListener() {

    }

    /**
     * Returns the text after the last dot, so "report.docx" gives "docx"; an empty path or one
     * with no dot gives an empty string.
     */
    private fun getFileType(path: String): String {
        if (!TextUtils.isEmpty(path)) {
            val index = path.lastIndexOf('.')
            if (index > -1) {
                return path.substring(index + 1)
            }
        }

        return ""
    }

    private val handler = Handler()

    private fun initFile() {
        val tempPath = (Environment.getExternalStorageDirectory().toString() + File.separator + "TbsReaderTemp")
        val bsReaderTemp = File(tempPath)

        // mkdir creates only the last folder level, and its result is not checked.
        if (!bsReaderTemp.exists()) {
            bsReaderTemp.mkdir()
        }

        val localBundle = Bundle()
        localBundle.putString("filePath", mFilePath)
        localBundle.putString("tempPath", tempPath)
        // The callback ignores all reader events.
        mTbsReaderView = TbsReaderView(this) { _, _, _ -> }
        (binding.root as FrameLayout).addView(mTbsReaderView)
        // preOpen, given the extension, decides whether the type is supported; if it returns
        // false, openFile is never called.
        if (mTbsReaderView.preOpen(getFileType(mFilePath), false)) {
            mTbsReaderView.openFile(localBundle)
        }
    }

    private var mFilePath = ""
    /**
     * Assigned in initFile, and onDestroy needs it initialised.
     */
    private lateinit var mTbsReaderView: TbsReaderView


    fun onBtnClick(v: View) {
        AppProgressDialog.showDialog(activity, "转换中...")
        File(FileUtils.getSystemDir("words"), "${System.currentTimeMillis()}.pdf")
        Thread(object : Runnable {
            override fun run() {
            }
        }).start()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, path: String) {
            val intent = Intent(context, WordPreviewActivity::class.java).putExtra("key1", path)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mTbsReaderView.onStop()
    }

    override fun initData() {
    }
}
