/*
 * A view model with no members, its callback type being Any.
 */
package com.renrifen.editorsub.viewmodel

import com.cydadex.library.viewmodel.ViewModel

class WordPreviewViewModel : ViewModel<Any>()
