/*
 * Builds the content of one stack item as a composable function of (scope, Composer, changed). Id
 * 0 is the row path and any other id is the column path. Both paths bind the item's view data to
 * the given layout scope, work out whether the item's width and height wrap content, and build a
 * StackItemsMeta describing the parent before calling ItemComposables.StackItem. Both paths cache
 * the bound copy and the meta through the composer, so each is rebuilt only when its inputs
 * differ. Only the column path reads the changed flags and can skip its work.
 */
package app.ui2

import androidx.compose.runtime.State
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer

import app.screen.ScreenState
import app.screen.StackItemsMeta
import app.screen.ZPViewGenerationData
import app.ui.binding.StackItemState
import app.ui.data.ItemDataResolver
import app.ui.state.StateCollectors
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPSize
import com.zoho.platform.ui.util.StackType

/**
 * When flags is true, it clears the wrap result on the stack's own axis. scope is the spacing as a
 * float. slot holds the arrangement, which is cast to F.f_2 on the row path and to F.h_2 on the
 * column path.
 */
class StackSizeLambda(
    val provider: ZPViewGenerationData,
    val view: ScreenState,
    val padding: StackItemState,
    val flags: Boolean,
    val scope: Float,
    val slot: Any?,
    val `$id`: Int
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        // Values returned by J() are compared with Composer.Empty by identity; a match means
        // nothing is cached yet, and that forces a build.
        val empty = Composer.Empty
        when (`$id`) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                val source = provider
                // The scoped copy is rebuilt only when f(source) is true or nothing is cached, and
                // is then stored with d0. Otherwise the earlier copy is reused, so a change of
                // receiver alone does not rebuild it.
                val providerChanged = composerImpl.f(source)
                var remembered = composerImpl.J()
                if (providerChanged || remembered === empty) {
                    // Item data bound to this row's scope
                    remembered = source.copy(
                        layoutScope = receiver,
                        itemData = ItemDataResolver.resolve(source.generationContext, padding.config())
                    )
                    composerImpl.d0(remembered)
                }
                val itemView = remembered as ZPViewGenerationData
                // getParentWrapsHeight picks the variant for width as well as for height; when it
                // is true, a stretched axis never counts as wrapping.
                val widthObserveWrapContent = if (view.getParentWrapsHeight()) {
                    // Each of the four variants first calls U with its own number and calls
                    // q(false) just before yielding its result.
                    composerImpl.U(-1907044606)
                    // Either check is enough: the collected size-type code equals
                    // wrapContent.value, or the sizeType state already holds wrapContent. Example:
                    // with the parent flag true, a wrapContent width that is stretched gives
                    // false; with the parent flag false, the same width gives true.
                    val sizeCode = StateCollectors.collectValue(padding.config().width().sizeTypeCode(), 0, composerImpl, 0, 1)
                    val wrapContent = ZPSize.ZPItemSizeType.wrapContent
                    val wraps = (sizeCode == wrapContent.value ||
                        padding.config().width().sizeType().value == wrapContent) &&
                        !padding.config().width().isStretched().value
                    composerImpl.q(false)
                    wraps
                } else {
                    composerImpl.U(-1907044330)
                    val sizeCode = StateCollectors.collectValue(padding.config().width().sizeTypeCode(), 0, composerImpl, 0, 1)
                    val wrapContent = ZPSize.ZPItemSizeType.wrapContent
                    val wraps = sizeCode == wrapContent.value ||
                        padding.config().width().sizeType().value == wrapContent
                    composerImpl.q(false)
                    wraps
                }
                val heightObserveWrapContent = if (view.getParentWrapsHeight()) {
                    composerImpl.U(-1907044046)
                    val sizeCode = StateCollectors.collectValue(padding.config().height().sizeTypeCode(), 0, composerImpl, 0, 1)
                    val wrapContent = ZPSize.ZPItemSizeType.wrapContent
                    val wraps = (sizeCode == wrapContent.value ||
                        padding.config().height().sizeType().value == wrapContent) &&
                        !padding.config().height().isStretched().value
                    composerImpl.q(false)
                    wraps
                } else {
                    composerImpl.U(-1907043773)
                    val sizeCode = StateCollectors.collectValue(padding.config().height().sizeTypeCode(), 0, composerImpl, 0, 1)
                    val wrapContent = ZPSize.ZPItemSizeType.wrapContent
                    val wraps = sizeCode == wrapContent.value ||
                        padding.config().height().sizeType().value == wrapContent
                    composerImpl.q(false)
                    wraps
                }
                val spacing = this.scope
                val spacingKey = U0.e_2(spacing)
                val arrangement = slot as F.f_2
                // meta is keyed on all six values. The loop uses or rather than ||, so f runs on
                // every key even after one has reported true.
                val keys = arrayOf<Any?>(provider, widthObserveWrapContent, heightObserveWrapContent, flags, spacingKey, arrangement)
                var invalid = false
                for (key in keys) {
                    invalid = invalid or composerImpl.f(key)
                }
                var meta = composerImpl.J()
                if (invalid || meta === empty) {
                    // On a row, flags clears only parentWrapsWidth, and parentWrapsHeight keeps
                    // the raw height result. Example: a wrapping width with flags true gives
                    // parentWrapsWidth false.
                    val widthWraps = widthObserveWrapContent && !flags
                    val spacingModifier = androidx.compose.foundation.layout.c_2.o(i0.o_2.a, spacing)
                    // itemSize carries the spacing modifier only when U0.e_2.a(spacing, 0f) is
                    // false, and is null otherwise. isFlexible and isPresetArrangement compare the
                    // arrangement with F.k.f and F.k.g.
                    meta = StackItemsMeta(
                        parentWrapsHeight = heightObserveWrapContent,
                        parentWrapsWidth = widthWraps,
                        isFlexible = arrangement == F.k.f,
                        itemSize = if (!U0.e_2.a(spacing, 0f)) spacingModifier else null,
                        parentSpace = spacing,
                        parentAxis = ZPDirection.horizontal,
                        isPresetArrangement = arrangement == F.k.g,
                        stackType = StackType.HStack,
                        contextFlag = provider.generationContext.contextFlag
                    )
                    composerImpl.d0(meta)
                }
                // StackItem receives the scoped copy, the cached or newly built meta, and 0 as its
                // changed flags.
                ItemComposables.StackItem(itemView, meta as StackItemsMeta, composerImpl, 0)
            }
            else -> {
                // Column path: the receiver must be F.z_2 or the cast throws. Unlike the row path,
                // this path can skip before doing any work.
                val stackScope = receiver as F.z_2
                var dirty = changed
                // When the bits under 0xe are clear, the scope's state is added: 4 if
                // f(stackScope) is true and 2 if it is not. Example: changed 0 with f false gives
                // dirty 2.
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if ((composer as ComposerImpl).f(stackScope)) 4 else 2)
                }
                // Skip when nothing changed and the composer is skipping
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    // Reached only when dirty masked with 0x5b is exactly 18, that is, with bits 2
                    // and 16 set and bits 1, 8 and 64 clear. A dirty of 2 from the check above
                    // masks to 2 and does not skip.
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    val source = provider
                    val providerChanged = composerImpl.f(source)
                    var remembered = composerImpl.J()
                    // The same rule as on the row path applies: only a change in provider or an
                    // empty cache rebuilds the copy.
                    if (providerChanged || remembered === empty) {
                        // Item data bound to this column's scope
                        remembered = source.copy(
                            layoutScope = stackScope,
                            itemData = ItemDataResolver.resolve(source.generationContext, padding.config())
                        )
                        composerImpl.d0(remembered)
                    }
                    val itemView = remembered as ZPViewGenerationData
                    // The width and height wrap checks match the row path and differ only in their
                    // U numbers.
                    val widthObserveWrapContent = if (view.getParentWrapsHeight()) {
                        composerImpl.U(-844741108)
                        val sizeCode = StateCollectors.collectValue(padding.config().width().sizeTypeCode(), 0, composerImpl, 0, 1)
                        val wrapContent = ZPSize.ZPItemSizeType.wrapContent
                        val wraps = (sizeCode == wrapContent.value ||
                            padding.config().width().sizeType().value == wrapContent) &&
                            !padding.config().width().isStretched().value
                        composerImpl.q(false)
                        wraps
                    } else {
                        composerImpl.U(-844740832)
                        val sizeCode = StateCollectors.collectValue(padding.config().width().sizeTypeCode(), 0, composerImpl, 0, 1)
                        val wrapContent = ZPSize.ZPItemSizeType.wrapContent
                        val wraps = sizeCode == wrapContent.value ||
                            padding.config().width().sizeType().value == wrapContent
                        composerImpl.q(false)
                        wraps
                    }
                    val heightObserveWrapContent = if (view.getParentWrapsHeight()) {
                        composerImpl.U(-844740549)
                        val sizeCode = StateCollectors.collectValue(padding.config().height().sizeTypeCode(), 0, composerImpl, 0, 1)
                        val wrapContent = ZPSize.ZPItemSizeType.wrapContent
                        val wraps = (sizeCode == wrapContent.value ||
                            padding.config().height().sizeType().value == wrapContent) &&
                            !padding.config().height().isStretched().value
                        composerImpl.q(false)
                        wraps
                    } else {
                        composerImpl.U(-844740276)
                        val sizeCode = StateCollectors.collectValue(padding.config().height().sizeTypeCode(), 0, composerImpl, 0, 1)
                        val wrapContent = ZPSize.ZPItemSizeType.wrapContent
                        val wraps = sizeCode == wrapContent.value ||
                            padding.config().height().sizeType().value == wrapContent
                        composerImpl.q(false)
                        wraps
                    }
                    val spacing = this.scope
                    val spacingKey = U0.e_2(spacing)
                    val arrangement = slot as F.h_2
                    // These are the same six keys as on the row path, with the F.h_2 arrangement
                    // in place of F.f_2.
                    val keys = arrayOf<Any?>(provider, widthObserveWrapContent, heightObserveWrapContent, flags, spacingKey, arrangement)
                    var invalid = false
                    for (key in keys) {
                        invalid = invalid or composerImpl.f(key)
                    }
                    var meta = composerImpl.J()
                    if (invalid || meta === empty) {
                        // On a column, flags clears only parentWrapsHeight, the reverse of the row
                        // path, and parentWrapsWidth keeps the raw width result.
                        val heightWraps = heightObserveWrapContent && !flags
                        // Here the spacing modifier comes from c_2.b, where the row path uses
                        // c_2.o.
                        val spacingModifier = androidx.compose.foundation.layout.c_2.b(i0.o_2.a, spacing)
                        meta = StackItemsMeta(
                            parentWrapsHeight = heightWraps,
                            parentWrapsWidth = widthObserveWrapContent,
                            isFlexible = arrangement == F.k.f,
                            itemSize = if (!U0.e_2.a(spacing, 0f)) spacingModifier else null,
                            parentSpace = spacing,
                            parentAxis = ZPDirection.vertical,
                            isPresetArrangement = arrangement == F.k.g,
                            stackType = StackType.VStack,
                            contextFlag = provider.generationContext.contextFlag
                        )
                        composerImpl.d0(meta)
                    }
                    // parentAxis vertical and StackType.VStack mark the meta as a column before it
                    // reaches StackItem.
                    ItemComposables.StackItem(itemView, meta as StackItemsMeta, composerImpl, 0)
                }
            }
        }
    }
}
