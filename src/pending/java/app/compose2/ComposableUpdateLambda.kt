/*
 * Re-runs HashCodes.Content with the stored enabled flag, content and default flags, ignoring the
 * incoming changed value.
 */
package app.compose2

import app.content.HashCodes

class ComposableUpdateLambda(
    private val enabled: Boolean,
    private val content: Function0<Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<n_2, Int, Unit> {

    override fun invoke(composer: n_2, changed: Int) {
        // Forces the lowest flag bit on, so 0x4 becomes 0x5.
        val flags = changedFlags or 0x1
        HashCodes.Content(this.enabled, this.content, composer, flags, this.defaultFlags)
    }
}
