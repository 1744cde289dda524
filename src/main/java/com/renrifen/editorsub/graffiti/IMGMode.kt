package com.renrifen.editorsub.graffiti

/**
 * What a touch on the graffiti canvas does: NONE moves and sizes stickers, DOODLE draws pen
 * strokes, MOSAIC paints block strokes.
 */
enum class IMGMode {
    NONE,
    DOODLE,
    MOSAIC
}
