/*
 * A view model without members of its own, callback type Any.
 */
package com.renrifen.editorsub.viewmodel

import com.cydadex.library.viewmodel.ViewModel

class VideoToMp3ViewModel : ViewModel<Any>()
