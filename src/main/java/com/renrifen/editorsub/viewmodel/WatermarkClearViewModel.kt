/*
 * Declares a memberless view model; Any is its callback type.
 */
package com.renrifen.editorsub.viewmodel

import com.cydadex.library.viewmodel.ViewModel

class WatermarkClearViewModel : ViewModel<Any>()
