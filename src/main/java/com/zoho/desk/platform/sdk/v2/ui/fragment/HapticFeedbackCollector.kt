package com.zoho.desk.platform.sdk.v2.ui.fragment

/**
 * Collects (feedback constant, flags) pairs and triggers
 * haptic feedback on the root view.
 */
internal class HapticFeedbackCollector(
    private val fragment: PlatformFragment
) : suspend (Pair<Number, Number>) -> Unit {

    override suspend operator fun invoke(feedback: Pair<Number, Number>) {
        // requireView throws if no view exists; toInt truncates both numbers, so 3.9 becomes 3.
        fragment.requireView().performHapticFeedback(
            feedback.first.toInt(),
            feedback.second.toInt()
        )
    }
}
