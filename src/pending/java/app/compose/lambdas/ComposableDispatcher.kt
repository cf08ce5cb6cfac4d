/*
 * Captures up to three arguments and a changed-flags word. When Compose calls it back with a
 * composer, it forwards them to one of many composables, chosen by an integer variant. Each
 * secondary constructor either fixes the variant or takes it from the caller. Each branch casts
 * the three untyped slots back to the types it expects, so a slot's name does not say what it
 * holds: modifier holds a UriHandler in variant 1 and a key array in variant 8. Most branches
 * ignore the incoming changed value and rebuild flags from the captured word, while variants 21,
 * 23 and 24 read it to decide whether to skip.
 */
package app.compose.lambdas

import androidx.compose.runtime.updateChangedFlags
import app.ui.binding.ActionState
import app.screen.ScreenState
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.text.selection.q0_2
import androidx.compose.material3.E3_2
import androidx.compose.material3.G2_2
import androidx.compose.material3.o1_2
import androidx.compose.ui.layout.e0_2
import androidx.compose.ui.node.r0_2
import androidx.lifecycle.B_2
import com.zoho.desk.platform.proto.ui.ZPBottomSheet
import com.zoho.desk.platform.proto.ui.ZPSegment
import com.zoho.gc.chat.database.ChatRecord
import components.SharedComposables
import androidx.compose.runtime.internal.ComposableLambda
import context.ItemContext
import context.ScreenContext
import context.SegmentContext
import androidx.compose.ui.window.DialogProperties
import gridui.GridScope
import insets.PaddingUtils
import app.ui2.ItemComposables
import itemviews.ItemViews
import items.ItemConfig
import items.ItemModel
import items.ItemProps
import items.ItemSpec
import java.util.Arrays
import layout.LayoutScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import listui.ListScope
import navigation.BackStackEntry
import platform.CompositionLocals
import androidx.compose.ui.platform.UriHandler
import routing.RouteHandler
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.saveable.SaveableStateHolder
import screenmodel.BottomSheetHolder
import screenmodel.ScreenModel
import app.screen.scaffold.ScreenComposables
import androidx.compose.material3.SnackbarData
import textui.EffectRunner
import textui.SelectionComposables
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import window.WindowComposables

/**
 * Restart lambda that re-invokes one composable, chosen by [variant],
 * with the captured arguments and changed flags.
 */
class ComposableDispatcher private constructor(
    private val variant: Int,
    private val state: Any?,
    private val modifier: Any?,
    private val content: Any?,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes variant 12: content and state both hold composable lambdas, and that branch passes
     * them in the order content, modifier, state.
     */
    constructor(content: ComposableLambda, modifier: Modifier, state: ComposableLambda, changedFlags: Int) :
            this(variant = 12, state = state, modifier = modifier, content = content, changedFlags = changedFlags)

    /**
     * Fixes variant 18, whose branch invokes content directly with state and modifier as its two
     * arguments.
     */
    constructor(content: ComposableLambda, state: Any?, modifier: Any?, changedFlags: Int) :
            this(variant = 18, state = state, modifier = modifier, content = content, changedFlags = changedFlags)

    /**
     * Leaves the variant to the caller: any value that no branch lists, 29 or above or negative,
     * reaches the final branch and is cast as for specItem.
     */
    constructor(modifier: Modifier, state: Any?, content: Any?, changedFlags: Int, variant: Int) :
            this(variant = variant, state = state, modifier = modifier, content = content, changedFlags = changedFlags)

    /**
     * Same as the previous constructor but with no Modifier type on the second slot, so callers
     * can store keys, handlers or holders there.
     */
    constructor(state: Any?, modifier: Any?, content: Any?, changedFlags: Int, variant: Int) :
            this(variant = variant, state = state, modifier = modifier, content = content, changedFlags = changedFlags)

    /**
     * Fixes variant 21 and stores the padding values in the modifier slot, where the skippable
     * branch reads them back.
     */
    constructor(state: ScreenContext, content: ComposableLambda, modifier: PaddingValues, changedFlags: Int) :
            this(variant = 21, state = state, modifier = modifier, content = content, changedFlags = changedFlags)

    /**
     * Every cast below is made only here, so a slot holding the wrong type fails with a
     * ClassCastException when Compose invokes this lambda, not when it is constructed.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Sets bit 0 before updateChangedFlags; Compose reads that bit as a forced call,
                // so the callee does not skip on restart. The same step opens most branches below.
                val flags = updateChangedFlags(changedFlags or 1)
                ContentComposables.content(state as ContentState, modifier as Modifier, content as ComposableLambda, composer, flags)
            }
            1 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                CompositionLocals.provideCommonCompositionLocals(state as r0_2, modifier as UriHandler, content as ComposableLambda, composer, flags)
            }
            // Variants 2 and 19 make the same saveableStateProvider call on two holder types; in
            // both, the modifier slot is the key.
            2 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                (state as LazySaveableStateHolder).saveableStateProvider(modifier, content as ComposableLambda, composer, flags)
            }
            3 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                SharedComposables.segmentContent(state as SegmentContext, modifier as ZPSegment, content as LayoutScope, composer, flags)
            }
            4 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                com.google.common.reflect.a_2.n(state as SegmentContext, modifier as Modifier, content as LayoutScope, composer, flags)
            }
            5 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                SharedComposables.chatContent(state as String, modifier as ScreenState, content as ChatRecord, composer, flags)
            }
            6 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                android.support.v4.media.session.a_2.e(state as String, modifier as RouteHandler, content as Bundle, composer, flags)
            }
            7 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                SelectionComposables.selectionArea(modifier as Modifier, state as q0_2, content as ComposableLambda, composer, flags)
            }
            8 -> {
                // Here the modifier slot holds the effect keys. copyOf gives runWithKeys a fresh
                // array of the same length, so the captured array itself is never passed on.
                val keys = modifier as Array<Any?>
                val keysCopy = Arrays.copyOf(keys, keys.size)
                val flags = updateChangedFlags(changedFlags or 1)
                (state as EffectRunner).runWithKeys(keysCopy, content as Function1<Any?, Unit>, composer, flags)
            }
            9 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                SharedComposables.localOwnersProvider(state as BackStackEntry, modifier as SaveableStateHolder, content as ComposableLambda, composer, flags)
            }
            10 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                WindowComposables.dialog(state as Function0<Unit>, modifier as DialogProperties, content as ComposableLambda, composer, flags)
            }
            11 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                WindowComposables.handlePopup(
                    state as androidx.compose.foundation.text.selection.p_2,
                    modifier as Alignment,
                    content as ComposableLambda,
                    composer, flags,
                )
            }
            12 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                androidx.compose.material3.t.a(content as ComposableLambda, modifier as Modifier, state as ComposableLambda, composer, flags)
            }
            13 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                o1_2.b(state as View, modifier as Density, content as Function0<Unit>, composer, flags)
            }
            14 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                G2_2.c(state as E3_2, modifier as Modifier, content as Function3<Any?, Any?, Any?, Unit>, composer, flags)
            }
            15 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                G2_2.f(state as SnackbarData, modifier as Modifier, content as Function3<Any?, Any?, Any?, Unit>, composer, flags)
            }
            16 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                androidx.compose.material3.internal.q_2.a(state as B_2, modifier as Function1<Any?, Unit>, content as Function0<Unit>, composer, flags)
            }
            17 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                androidx.compose.ui.layout.t.b(state as e0_2, modifier as Modifier, content as Function2<Any?, Any?, Any?>, composer, flags)
            }
            18 -> {
                // Unlike the other branches, bit 0 is set after updateChangedFlags rather than
                // before, and the lambda gets state and modifier as its own two parameters.
                val flags = updateChangedFlags(changedFlags) or 1
                (content as ComposableLambda).invoke(state, modifier, composer, flags)
            }
            19 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                (state as SaveableStateHolder).saveableStateProvider(modifier, content as ComposableLambda, composer, flags)
            }
            20 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                ScreenComposables.screenScope(state as ScreenModel, modifier as ScreenContext, content as ComposableLambda, composer, flags)
            }
            // Reads the incoming changed value, masking bits 0, 1 and 3. Only the result 2 with a
            // skipping composer skips: changed = 2 gives 2 and 0xb = 2 and may skip, while changed
            // = 3 gives 3 and always runs.
            21 -> {
                // skip when the arguments are unchanged and the composer allows skipping
                if ((changed and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The fill element comes from a shared value, not from a slot, and is passed
                    // as the callee's second argument.
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                    // The flags use 3-bit parameter slots starting at bit 1: the captured slot 1
                    // moves down to slot 0, slot 1 is set to 0x30 for fill, and slot 2 is kept.
                    // For changedFlags = 0x90: 0x90 shr 3 = 0x12, and 0xe gives 0x2, or 0x30 gives
                    // 0x32, and adding 0x90 and 0x380 = 0x80 gives 0xB2.
                    com.google.common.reflect.a_2.j(
                        state as ScreenContext, fill, content as ComposableLambda, modifier as PaddingValues,
                        composer, changedFlags shr 3 and 0xe or 0x30 or (changedFlags and 0x380),
                    )
                }
            }
            22 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                ScreenComposables.screenLayout(modifier as Modifier, state as ScreenContext, content as ComposableLambda, composer, flags)
            }
            23 -> {
                // Same skip test as variant 21, on the incoming changed value.
                if ((changed and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Here the modifier and content slots both hold padding values, which are
                    // merged through the composer before the call.
                    val padding = PaddingUtils.combinePadding(modifier as PaddingValues, content as PaddingValues, composer)
                    // Forwards only slot 0 of the captured flags, the one covering state: for
                    // changedFlags = 0x1A, 0x1A and 0xe = 0xA.
                    com.google.common.reflect.a_2.l(state as ScreenContext, padding, composer, changedFlags and 0xe)
                }
            }
            24 -> {
                if ((changed and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The modifier slot holds a BottomSheetHolder, and only its bottomSheet
                    // property is passed on.
                    val bottomSheet: ZPBottomSheet = (modifier as BottomSheetHolder).bottomSheet
                    // Keeps slot 2 of the captured flags and sets bit 6: for changedFlags = 0x2C5,
                    // 0x2C5 and 0x380 = 0x280, and or 0x40 gives 0x2C0.
                    com.google.common.reflect.a_2.h(
                        state as ScreenContext, bottomSheet, content as ComposableLambda,
                        composer, changedFlags and 0x380 or 0x40,
                    )
                }
            }
            25 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                ItemViews.itemView(modifier as Modifier, state as ActionState, content as ItemModel, composer, flags)
            }
            26 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                ItemComposables.contextItem(state as ItemContext, modifier as ListScope, content as GridScope, composer, flags)
            }
            27 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                ItemComposables.configItem(modifier as Modifier, state as ActionState, content as ItemConfig, composer, flags)
            }
            28 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                ItemComposables.propsItem(modifier as Modifier, state as ActionState, content as ItemProps, composer, flags)
            }
            else -> {
                // Reached by variant 29 and by any value no branch above lists, including
                // negatives.
                val flags = updateChangedFlags(changedFlags or 1)
                ItemComposables.specItem(modifier as Modifier, state as ActionState, content as ItemSpec, composer, flags)
            }
        }
    }
}
