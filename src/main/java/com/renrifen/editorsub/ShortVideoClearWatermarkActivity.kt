/*
 * Takes pasted share text, pulls the link out of it and hands that link to
 * ShortVideoParseActivity. The only input state is the text field in the binding. initData and
 * initWebView have empty bodies, so all the work happens in the button's click listener, which is
 * attached in setListener.
 */
package com.renrifen.editorsub

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityShortVideoClearWatermarkBinding
import com.renrifen.editorsub.viewmodel.ShortVideoClearWatermarkViewModel
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.utils.AndroidDevices
import com.cydadex.library.utils.ToastUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 短视频解析
 */
class ShortVideoClearWatermarkActivity :
    MTitleBaseActivity<ShortVideoClearWatermarkViewModel, ActivityShortVideoClearWatermarkBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ShortVideoClearWatermarkActivity::class.java))
        }
    }


    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_short_video_clear_watermark
    }

    override fun initViews() {
        setToolBarTitle("短视频去水印")
        setViewModel(ShortVideoClearWatermarkViewModel())
        initWebView()

    }

    override fun setListener() {
        binding.btnParse.setOnClickListener(BtnClickListener())
    }

    private fun initWebView() {
    }

    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(p: View?) {
            val str: String = binding.textVideoLink.getText().toString()
            // Empty input marks the field with an error and focuses it instead of parsing.
            if (TextUtils.isEmpty(str)) {
                binding.textVideoLink.requestFocus()
                binding.textVideoLink.setError("输入为空")
                return
            }

            val pattern: Pattern =
                Pattern.compile("https?://(?:[-\\w.]|(?:%[\\da-fA-F]{2}))+[^\\u4e00-\\u9fa5]+[\\w-_/?&=#%:]{0}")
            val matcher: Matcher = pattern.matcher(str)

            val sb = StringBuffer()
            // Every match is appended with no separator, so text holding two links yields one
            // joined string.
            while (matcher.find()) {
                sb.append(matcher.group())
            }
            val url: String = sb.toString()

            if (TextUtils.isEmpty(url)) {
                ToastUtils.showToast("地址不正确!")
            } else {
                // 隐藏软键盘
                AndroidDevices.hideSoftInput(binding.textVideoLink, application)
                // The link is trimmed because the match can carry trailing whitespace from the
                // pasted text.
                ShortVideoParseActivity.start(url.trim(), activity)
            }
        }
    }
}
