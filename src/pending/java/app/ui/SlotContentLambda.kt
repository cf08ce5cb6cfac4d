/*
 * A composable body with two forms, chosen by which constructor built it. Kind 0 forwards an
 * alignment, offset, dismiss callback and properties to ItemComposables.renderAnimatedSlot. Kind 1
 * builds a modifier chain from the stored modifier, shape and color, capped by a shared max-height
 * state unless that state holds NaN, then emits a layout node whose content receives F.A_2.a. The
 * fields are shared slots whose meaning depends on kind, so each branch casts them back.
 */
package app.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer

import kotlin.jvm.internal.Lambda

class SlotContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * The first constructor sets 0 and the second sets 1; invoke treats every value other than 0
     * as kind 1.
     */
    val kind: Int
    /**
     * Holds the alignment for kind 0 or the max-height state for kind 1. The next three fields
     * likewise hold the dismiss callback, properties and offset for kind 0, but the modifier,
     * shape and color for kind 1.
     */
    val state: Any?
    val modifier: Any?
    val shape: Any?
    val color: Long
    val content: e0.b_2
    /**
     * Changed-flag bits from the caller. Kind 0 forwards them with bit 0 set, while kind 1 derives
     * the content's flags from bits 12 and up.
     */
    val slot: Int

    constructor(
        alignment: i0.d_2,
        offset: Long,
        onDismissRequest: Function0<*>,
        properties: ChatBaseHolder,
        content: e0.b_2,
        slot: Int,
    ) : super(2) {
        kind = 0
        state = alignment
        color = offset
        modifier = onDismissRequest
        shape = properties
        this.content = content
        this.slot = slot
    }

    constructor(
        maxHeightState: MutableState,
        modifier: i0.r_2,
        shape: M.f_2,
        color: Long,
        content: e0.b_2,
        slot: Int,
    ) : super(2) {
        kind = 1
        state = maxHeightState
        this.modifier = modifier
        this.shape = shape
        this.color = color
        this.content = content
        this.slot = slot
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = updateChangedFlags(this.slot or 1)
                val content = this.content
                val offset = this.color
                val onDismissRequest = this.modifier as Function0<*>
                ItemComposables.renderAnimatedSlot(this.state as i0.d_2, offset, onDismissRequest, this.shape as ChatBaseHolder, content, composer, changed)
            }
            else -> {
                val composer = p1 as Composer
                // Masks with 0xb (11) rather than 3: the body is skipped only when those bits
                // equal 2 and the composer is skipping.
                if (((p2 as Number).toInt() and 0xb) != 2 || !composer.skipping) {
                    val maxHeightState: State = this.state as MutableState
                    // NaN stands for no maximum height
                    val unbounded = U0.e_2.a((maxHeightState.value as U0.e_2).a, Float.NaN)
                    val shape = this.shape as M.f_2
                    val color = this.color
                    val surfaceModifier: i0.r_2
                    // Both branches build the same chain from the stored modifier, a fresh
                    // b6.w_2.G value, the shape and the color. The capped branch first passes the
                    // modifier through c_2.i with maxHeight. Each branch calls U with its own
                    // integer key beforehand and q(false) afterwards.
                    if (unbounded) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.U(-328888198)
                        val scrollState: A.R0_2 = b6.w_2.G(composerImpl)
                        surfaceModifier = androidx.compose.foundation.a_2.b(
                            d4.d_2.T(androidx.compose.foundation.layout.b_2.k(b6.w_2.O(this.modifier as i0.r_2, scrollState, false, 14), 4), 3, shape, true, 24),
                            color, shape
                        )
                        composerImpl.q(false)
                    } else {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.U(-328887936)
                        val maxHeight = (maxHeightState.value as U0.e_2).a
                        surfaceModifier = androidx.compose.foundation.a_2.b(
                            d4.d_2.T(androidx.compose.foundation.layout.b_2.k(b6.w_2.O(androidx.compose.foundation.layout.c_2.i(this.modifier as i0.r_2, 0.0f, 0.0f, 0.0f, maxHeight, 7), b6.w_2.G(composerImpl), false, 14), 4), 3, shape, true, 24),
                            color, shape
                        )
                        composerImpl.q(false)
                    }
                    val layoutModifier = androidx.compose.foundation.f_2.b(surfaceModifier, 2)
                    val measurePolicy: F.y_2 = F.w_2.a(F.k.c, i0.b_2.m, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.P
                    val localMap: W.r0_2 = composerImpl.m()
                    val materializedModifier = i0.a_2.d(composer, layoutModifier)
                    val nodeCompanion: androidx.compose.ui.node.k = androidx.compose.ui.node.l_2.t0
                    val nodeConstructor = androidx.compose.ui.node.k.b
                    composerImpl.a
                    composerImpl.X()
                    // When O is set, a node is created through nodeConstructor; otherwise g0 is
                    // called. The step below then runs N1_2.w whenever O is set or J() no longer
                    // matches keyHash.
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.g0()
                    }
                    val setter: androidx.compose.ui.node.i_2 = app.ui2.N1_2.k(nodeCompanion, composer, measurePolicy, composer, localMap)
                    if (composerImpl.O || composerImpl.J() != keyHash) {
                        app.ui2.N1_2.w(keyHash, composer, keyHash, setter)
                    }
                    W.e_2.E(composer, materializedModifier, androidx.compose.ui.node.k.d)
                    val columnScope = F.A_2.a
                    // Bits 12 and up of slot are shifted down into the 0x70 range, and 6 is or-ed
                    // in. Example: slot 0x10000 gives 0x10 after shifting and masking, so 0x16
                    // (22); slot 0 gives 6.
                    val changed = this.slot shr 12 and 0x70 or 6
                    this.content.invoke(columnScope, composer, changed)
                    composerImpl.q(true)
                } else composer.skipToGroupEnd()
            }
        }
        return Unit
    }
}
