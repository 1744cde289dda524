package com.renrifen.editorsub.viewmodel.callbacks

/**
 * What PayViewModel reports back to PayActivity.
 */
interface PayViewModelCallbacks {
    /**
     * The VIP order was paid and recorded.
     */
    fun onSuccess()
}
