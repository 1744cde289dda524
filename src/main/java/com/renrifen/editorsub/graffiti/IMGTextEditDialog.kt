package com.renrifen.editorsub.graffiti

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioGroup
import com.cydadex.library.R

/**
 * Asks for the text of a text sticker and its colour. Done hands a non-empty text to the
 * callback; cancel only closes. The text field starts empty each time the dialog is shown.
 */
class IMGTextEditDialog(context: Context, private val callback: Callback?) : Dialog(context), RadioGroup.OnCheckedChangeListener {

    interface Callback {
        fun onText(text: IMGText?)
    }

    private var editText: EditText? = null
    private var colorGroup: IMGColorGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.image_text_dialog)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        editText = findViewById(R.id.et_text)
        // The colour row is the shared image_color_layout, put into its place in the dialog.
        val colors = findViewById<FrameLayout>(R.id.layout_colors)!!
        LayoutInflater.from(context).inflate(R.layout.image_color_layout, colors, true)
        colorGroup = colors.findViewById(R.id.cg_colors)
        colorGroup!!.setOnCheckedChangeListener(this)
        findViewById<android.view.View>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
        findViewById<android.view.View>(R.id.tv_done)!!.setOnClickListener { onDone() }
    }

    override fun onStart() {
        super.onStart()
        editText!!.setText("")
        editText!!.setTextColor(colorGroup!!.checkColor)
        editText!!.requestFocus()
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        editText!!.setTextColor(colorGroup!!.checkColor)
    }

    private fun onDone() {
        val text = IMGText(editText!!.text.toString(), colorGroup!!.checkColor)
        if (!text.isEmpty()) {
            callback?.onText(text)
        }
        dismiss()
    }
}
