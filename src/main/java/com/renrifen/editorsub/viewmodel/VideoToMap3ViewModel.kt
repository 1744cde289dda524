package com.renrifen.editorsub.viewmodel

import com.cydadex.library.viewmodel.ViewModel

class VideoToMap3ViewModel : ViewModel<Any>()
