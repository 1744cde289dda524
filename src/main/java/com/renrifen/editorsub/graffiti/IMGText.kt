package com.renrifen.editorsub.graffiti

/**
 * Text typed in IMGTextEditDialog, with the colour it is drawn in.
 */
class IMGText(var text: String?, var color: Int) {

    fun isEmpty(): Boolean {
        return text.isNullOrEmpty()
    }
}
