package com.renrifen.editorsub.graffiti

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RadioGroup

/**
 * A row of IMGColorRadio. checkColor is the colour of the checked radio; when the checked id is
 * not one of its radios (or nothing is checked) it is the colour chosen last, white at first.
 */
class IMGColorGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {

    private var lastColor = Color.WHITE

    val checkColor: Int
        get() {
            val radio = findViewById<IMGColorRadio?>(checkedRadioButtonId)
            if (radio != null) {
                lastColor = radio.color
            }
            return lastColor
        }
}
