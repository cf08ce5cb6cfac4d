/*
 * Lets the composition runtime run the tab row again: it keeps every argument of one renderTabRow
 * call and replays them with whichever composer it is given.
 */
package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

import app.crypto.keys.ComposerUtils
import combinator.Modifier2

/**
 * Composition helper that calls [ItemComposables.renderTabRow] again with the
 * captured arguments when it is invoked with a composer.
 */
internal class ComposableArgsLambda(
    private val startArg: Int,
    private val endArg: Int,
    private val content: Function1<Any?, Any?>,
    private val state: Modifier2,
    private val handler: IndicatorData,
    private val enabled: Boolean,
    private val shape: e0.b_2,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The stored changed flags are ORed with 1 and passed through updateChangedFlags before
        // the call, while the default flags pass through unchanged.
        ItemComposables.renderTabRow(
            this.startArg,
            this.endArg,
            this.content,
            this.state,
            this.handler,
            this.enabled,
            this.shape,
            composer,
            updateChangedFlags(this.changedFlags or 1),
            this.defaultFlags
        )
    }
}
