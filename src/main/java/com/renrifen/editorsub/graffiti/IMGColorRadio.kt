/*
 * Draws a radio button as a coloured dot instead of the platform's button. The colours come from
 * the image_color and image_stroke_color attributes, and onDraw paints only discs, larger and
 * ringed when checked.
 */
package com.renrifen.editorsub.graffiti

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.RadioButton
import com.cydadex.library.R

/**
 * One colour of an IMGColorGroup: a filled circle of image_color, ringed with image_stroke_color
 * when it is the checked one.
 */
class IMGColorRadio @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioButton(context, attrs) {

    var color: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    private var strokeColor: Int = Color.WHITE
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.IMGColorRadio)
        color = a.getColor(R.styleable.IMGColorRadio_image_color, Color.WHITE)
        strokeColor = a.getColor(R.styleable.IMGColorRadio_image_stroke_color, Color.WHITE)
        a.recycle()
        // With the default button and background removed, onDraw's discs are all that is drawn.
        buttonDrawable = null
        background = null
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // The ring is a full disc under the colour disc. In a 40x40 view the ring disc has radius
        // 20, and the colour disc has radius 14.4 when checked and 12 when not.
        val radius = Math.min(width, height) / 2f
        if (isChecked) {
            paint.color = strokeColor
            canvas.drawCircle(cx, cy, radius, paint)
        }
        paint.color = color
        canvas.drawCircle(cx, cy, radius * if (isChecked) 0.72f else 0.6f, paint)
    }
}
