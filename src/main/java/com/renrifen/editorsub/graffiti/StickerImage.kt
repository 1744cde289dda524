package com.renrifen.editorsub.graffiti

/**
 * A picture to lay on the graffiti canvas: a file path (url) from the gallery, or a sticker's
 * drawable resource id (resId) from EmojiSelectActivity.
 */
class StickerImage {
    var url: String? = null
    var resId: Int = 0
}
