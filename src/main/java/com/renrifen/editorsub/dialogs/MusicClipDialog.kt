/*
 * Shows a bottom sheet with a two-thumb slider over a track's length and keeps three labels
 * (start, end, selected length) in step with the thumbs. setVideoDuration sets the slider's bounds
 * and starting values. leftTime and rightTime read the thumbs back as whole milliseconds.
 * Releasing a thumb moves the shared MusicVoicePlayer to the left time and plays it, so the user
 * hears the start of the chosen part. The listener's onScroll, onSelect and onDissmiss calls
 * follow a slider release, Done, and any dismissal.
 */
package com.renrifen.editorsub.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.slider.RangeSlider
import com.renrifen.editor.databinding.DialogMusicClipBinding
import com.cydadex.library.media.MusicVoicePlayer
import com.cydadex.library.utils.StringUtils

/**
 * Picks the part of a track to use: a range over the track's length (milliseconds). Moving the
 * range plays the track from the new start; confirming hands the range to onSelect.
 */
class MusicClipDialog(context: Context) : Dialog(context) {

    interface OnSelectClickListener {
        fun onSelect(leftTime: Long, rightTime: Long)

        fun onScroll(leftTime: Long, rightTime: Long)

        fun onDissmiss()
    }

    private val binding: DialogMusicClipBinding =
        DialogMusicClipBinding.inflate(LayoutInflater.from(context))

    private var mOnSelectClickListener: OnSelectClickListener? = null

    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        // The thumb labels use the same StringUtils format as the text rows.
        binding.rangeSlider.setLabelFormatter { value -> formatTime(value.toLong()) }
        binding.rangeSlider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {
            }

            // Fires only when a drag ends, not during it, so the player seeks once per release.
            override fun onStopTrackingTouch(slider: RangeSlider) {
                MusicVoicePlayer.getInstance().seekTo(leftTime().toInt())
                MusicVoicePlayer.getInstance().play()
                mOnSelectClickListener?.onScroll(leftTime(), rightTime())
            }
        })
        // Runs on every value change, including the ones made by setVideoDuration.
        binding.rangeSlider.addOnChangeListener { _, _, _ -> updateTimeText() }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvDone.setOnClickListener(View.OnClickListener {
            dismiss()
            mOnSelectClickListener?.onSelect(leftTime(), rightTime())
        })
        // Cancel, Done and any other way of closing all reach onDissmiss through this listener.
        setOnDismissListener { mOnSelectClickListener?.onDissmiss() }
    }

    /**
     * The track's length in milliseconds; the range starts as the whole track.
     */
    fun setVideoDuration(duration: Long) {
        binding.rangeSlider.valueFrom = 0f
        binding.rangeSlider.valueTo = duration.toFloat()
        binding.rangeSlider.values = listOf(0f, duration.toFloat())
        updateTimeText()
    }

    fun setOnSelectClickListener(listener: OnSelectClickListener) {
        mOnSelectClickListener = listener
    }

    /**
     * Values are float milliseconds, and toLong drops any fraction: 1234.7 becomes 1234.
     */
    private fun leftTime(): Long = binding.rangeSlider.values[0].toLong()

    private fun rightTime(): Long = binding.rangeSlider.values[1].toLong()

    private fun updateTimeText() {
        binding.musicStartTxt.text = formatTime(leftTime())
        binding.musicEndTxt.text = formatTime(rightTime())
        // The selected length is right minus left: 45000 - 15000 gives 30000 ms.
        binding.musicClipTxt.text = "已选 " + formatTime(rightTime() - leftTime())
    }

    /**
     * Narrows to Int for StringUtils.formatDuration.
     */
    private fun formatTime(ms: Long): String = StringUtils.formatDuration(ms.toInt())
}
