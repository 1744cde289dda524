/*
 * Mutable note record, with the id defaulting to 0 and nullable text and comment.
 */
package com.renrifen.editorsub.model

data class Note(
    var id: Long = 0,

    var text: String? = null,

    var comment: String? = null
)
