/*
 * Acts as a composable body that stores three untyped arguments and a kind number. On invoke it
 * casts the arguments to the types that one rendering function expects and calls that function
 * with the composer. Every branch passes changedFlags or 1 through
 * ComposeRuntime.updateChangedFlags. The casts run only at invoke, so arguments that do not match
 * the kind fail there, not at construction.
 */
package app.ui2

import app.screen.compose.ComposeUtils
import app.ui.callbacks.ItemHolder
import app.cardlist.LayoutContainer
import app.ui.list.ListUiKt
import app.screen.ScreenState
import app.screen.TabItem
import app.screen.ViewGenerationData
import app.ui.binding.ActionItemData
import app.ui.binding.ButtonBinder
import app.ui.binding.CheckboxItemData
import app.ui.binding.ComponentSource
import app.ui.binding.ItemHolderSource
import app.ui.binding.ItemSize
import app.ui.binding.ItemSource
import app.ui.binding.ListSizeSpec
import app.ui.binding.PagerView
import app.ui.binding.RowSource
import app.ui.binding.ToolbarSource
import app.ui.binding.VisibilityAnimationEffects
import app.ui.binding.WebViewContainerSource
import app.render2.ScreenRendererKt
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import android.graphics.pdf.models.ListItem
import combinator.Modifier2
import androidx.compose.runtime.internal.ComposableLambda
import flow.EventChannel
import runtime.ComposeContext
import runtime.ComposeRuntime

/**
 * first, second and third hold whatever the chosen kind needs. Kind 1 takes a TabItem and two
 * callbacks, kind 9 takes a String first, and most other kinds take a Modifier2 and a
 * ViewGenerationData followed by a kind-specific source.
 */
class ComposableWrapperLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<ComposeContext, Int, Unit> {
    /**
     * Fixes kind to 1, so objects made this way always render through ItemComposables.renderCard,
     * with the two callbacks as the second and third arguments.
     */
    constructor(first: TabItem, onFocus: () -> Unit, onUnfocus: () -> Unit, changedFlags: Int) :
        this(first, onFocus, onUnfocus, changedFlags, 1)

    /**
     * The flags handed to each callee come from the changedFlags captured at construction. For
     * example, changedFlags 6 becomes 6 or 1 = 7, and 7 stays 7, before updateChangedFlags sees
     * it.
     */
    override fun invoke(composer: ComposeContext, changed: Int) {
        // Kinds 0 to 15 each pick one callee; any other value, negative ones included, falls
        // through to the web widget in the else branch.
        when (this.kind) {
            0 -> ItemComposables.renderItem(first as Modifier2, second as ViewGenerationData, third as CheckboxItemData, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            1 -> ItemComposables.renderCard(first as TabItem, second as () -> Unit, third as () -> Unit, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            2 -> ItemComposables.renderActionItem(first as Modifier2, second as ViewGenerationData, third as ActionItemData, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            // Kind 3 differs: its third argument is a ComposableLambda, passed on unchanged to
            // BubbleRenderer.renderBubble after an ItemHolder and VisibilityAnimationEffects.
            3 -> BubbleRenderer.renderBubble(first as ItemHolder, second as VisibilityAnimationEffects, third as ComposableLambda, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            4 -> LoadingPlaceholderKt.placeholder(first as Modifier2, second as ViewGenerationData, third as ToolbarSource, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            5 -> ItemComposables.renderGraphicItem(first as Modifier2, second as ViewGenerationData, third as ItemHolderSource, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            6 -> ItemComposables.renderCustomView(first as Modifier2, second as ViewGenerationData, third as ComponentSource, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            7 -> ItemComposables.renderStyledItem(first as Modifier2, second as ViewGenerationData, third as PagerView, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            8 -> ItemComposables.renderDirectionalItem(first as Modifier2, second as ViewGenerationData, third as ItemSize, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            // Kind 9 takes a String first rather than a Modifier2, so its arguments must be given
            // in the order String, EventChannel, FocusChangeHandler.
            9 -> TextInputComposables.TextInputLabel(first as String, second as EventChannel, third as FocusChangeHandler, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            10 -> ItemComposables.renderRowItem(first as Modifier2, second as ViewGenerationData, third as RowSource, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            11 -> ItemComposables.renderIconItem(first as Modifier2, second as ViewGenerationData, third as ItemSource, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            12 -> ItemComposables.ItemsList(first as Modifier2, second as PagerView, third as ScreenState, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            13 -> ItemComposables.renderButtonItem(first as Modifier2, second as ViewGenerationData, third as ButtonBinder, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            14 -> ListUiKt.renderDataView(first as Modifier2, second as ViewGenerationData, third as LayoutContainer, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            15 -> ComposeUtils.validateSizeTypes(first as ListItem, second as ZPDirection, third as ListSizeSpec, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            else -> ScreenRendererKt.renderWebWidget(first as Modifier2, second as ViewGenerationData, third as WebViewContainerSource, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
        }
    }
}
