/*
 * Holds button arguments and, when invoked with a composer, renders in one of two ways, chosen by
 * the constructor used. The first constructor sets kind 1, which calls ThemedButton with the
 * stored values and the changed flags with the lowest bit set, passed through updateChangedFlags.
 * The second sets kind 0, which hands onClick, a semantics-only modifier and ThemedButtonContent,
 * wrapped as a composable lambda, to i0_2.a. On that path the stored modifier reaches only the
 * content.
 */
package app.ui2

import androidx.compose.material3.P0_2
import androidx.compose.material3.i0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

class ThemedButtonLambda : (Composer, Int) -> Unit {
    val kind: Int
    val timeState: P0_2
    val text: String
    val labelColor: Long
    val modifier: Modifier
    val onClick: () -> Unit
    val changed: Int

    constructor(
        timeState: P0_2,
        text: String,
        labelColor: Long,
        modifier: Modifier,
        onClick: () -> Unit,
        changed: Int,
    ) {
        this.kind = 1
        this.timeState = timeState
        this.text = text
        this.labelColor = labelColor
        this.modifier = modifier
        this.onClick = onClick
        this.changed = changed
    }

    constructor(
        onClick: () -> Unit,
        changed: Int,
        text: String,
        timeState: P0_2,
        modifier: Modifier,
        labelColor: Long,
    ) {
        this.kind = 0
        this.onClick = onClick
        this.changed = changed
        this.text = text
        this.timeState = timeState
        this.modifier = modifier
        this.labelColor = labelColor
    }

    override fun invoke(composer: Composer, flags: Int) {
        if (kind == 0) {
            // Kind 0 checks the incoming flags, not the stored ones, before skipping.
            if ((flags and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Descendants are not merged, and the properties come from
                // SemanticsLambda.properties.
                val semanticsModifier = Modifier.semantics(false, SemanticsLambda.properties)
                val content = composableLambda(
                    composer,
                    956943026,
                    true,
                    ThemedButtonContent(text, timeState, modifier, labelColor, changed),
                )
                // Bits 12 to 15 of changed are shifted down and masked with 0xe; changed 0x4000
                // gives 4, so the flags become 0x6000034.
                i0_2.a(
                    onClick,
                    semanticsModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    null,
                    content,
                    composer,
                    (changed shr 12 and 0xe) or 0x6000030,
                )
            }
        } else {
            ThemedButton(
                timeState,
                text,
                labelColor,
                modifier,
                onClick,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}
