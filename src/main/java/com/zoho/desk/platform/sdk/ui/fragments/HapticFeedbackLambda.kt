package com.zoho.desk.platform.sdk.ui.fragments

/**
 * Performs haptic feedback using the provided feedback constant and flag.
 */
internal class HapticFeedbackLambda(private val fragment: BaseScreenFragment) : (Pair<Number, Number>) -> Unit {
    override fun invoke(pair: Pair<Number, Number>) {
        // toInt() truncates, so 1.9 becomes 1. requireView() throws when there is no view.
        fragment.requireView().performHapticFeedback(pair.first.toInt(), pair.second.toInt())
    }
}
