package com.zoho.desk.platform.sdk.v2.ui.fragment

/**
 * Performs haptic feedback on the root view for each
 * (feedback constant, flags) pair.
 */
internal class HapticFeedbackHandler(
    private val fragment: PlatformScreenFragment
) : suspend (Pair<Number, Number>) -> Unit {

    override suspend operator fun invoke(event: Pair<Number, Number>) {
        // requireView throws IllegalStateException if an event arrives while the fragment has no
        // view.
        fragment.requireView().performHapticFeedback(
            event.first.toInt(),
            event.second.toInt()
        )
    }
}
