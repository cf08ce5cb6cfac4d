/*
 * A three-argument function whose arguments arrive untyped and are cast on entry: a Modifier2 or a
 * Number first, a ComposeContext second, and a Number of changed flags third. Both paths fold the
 * flags into a dirty mask and may skip to the group end. If they do not skip, they cast target and
 * content to the types their mode expects. The item path tests ZPItem fields in a fixed order,
 * renders the first one that is set, and throws when none is set. The screen path works out a top
 * padding from the consumed insets, then provides adjusted insets around a TopBarContentLambda
 * that gets that padding and changedFlags.
 */
package app.screen

import combinator.Modifier2
import androidx.compose.runtime.internal.ComposableLambda
import app.compose2.ComposableLambdas
import app.insets.InsetHelpers
import app.layout.InsetValues
import app.ui.mapping.MapItemContent
import app.platform.model.ScreenContentState
import app.platform.model.ZPlatformScreenData
import app.runtime.ComposeContext
import app.runtime.ComposeContextImpl
import app.runtime.LocalProviders
import app.scaffold.TopBarContentLambda
import app.theme.InsetLocals
import app.ui.binding.BaseStackItem
import app.ui.binding.ButtonBinder
import app.ui.binding.ButtonStateSource2
import app.ui.binding.CheckboxItemData
import app.ui.binding.ComponentSource
import app.ui.binding.ItemHolderSource
import app.ui.binding.ItemProps
import app.ui.binding.ItemSource
import app.ui.binding.KeyedStyle
import app.ui.binding.LabelView
import app.ui.binding.MapBinder
import app.ui.binding.MediaPlayerSource
import app.ui.binding.PagerView
import app.ui.binding.ProgressItem
import app.ui.binding.RowSource
import app.ui.binding.ScopeSource
import app.ui.binding.StackItemState
import app.ui.binding.TabItem
import app.ui.binding.TabStyleSource
import app.ui.binding.TextFieldItem
import app.ui.binding.ToolbarSource
import app.ui.binding.WebViewContainerSource
import app.ui.data.renderDataView
import app.ui.callbacks.ItemHolder
import app.ui2.ItemComposables
import app.ui2.TextInputComposables
import app.ui2.placeholder
import app.ui.listview.ListContract
import app.ui.visibility.ZPVisibility
import app.render2.renderWebWidget
import com.zoho.desk.platform.proto.ui.ZPSegment
import com.zoho.desk.platform.proto.ui.ZPTopNavigationBar
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPPatternItem
import com.zoho.desk.platform.proto.ui.item.ZPTextInputView

// Composable body: mode 0 renders an item by the view type that is set on its ZPItem,
// any other mode renders the screen content below the top navigation bar.
class ItemContentLambda(
    private val target: Any,
    private val changedFlags: Int,
    private val mode: Int,
    private val content: Any
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Only mode 0 selects the item path. Every other value, not just 1, goes to the screen path,
     * where the first argument must be a Number rather than a Modifier2.
     */
    override fun invoke(modifier: Any?, composer: Any?, flags: Any?) {
        if (mode == 0) {
            renderPatternOrItem(modifier, composer, flags)
        } else {
            renderTopBar(modifier, composer, flags)
        }
    }

    // Renders the pattern if there is one, otherwise the first view type that is set;
    // every check runs inside its own group.
    private fun renderPatternOrItem(modifier: Any?, composer: Any?, flags: Any?) {
        // A wrong type for any of the three arguments throws before any group starts. Target and
        // content are cast only after the skip check, so a skipped call never checks them.
        val itemModifier = modifier as Modifier2
        val composeContext = composer as ComposeContext
        val changedInput = (flags as Number).toInt()
        // When bits 0xe of the incoming flags are all clear, the composer is asked whether
        // itemModifier changed, and 4 or 2 is ORed in accordingly. Otherwise the caller's bits are
        // kept. Example: flags 0 with an unchanged modifier give dirty 2.
        val dirty = if ((changedInput and 0xe) == 0) {
            changedInput or (if ((composeContext as ComposeContextImpl).changed(itemModifier)) 4 else 2)
        } else {
            changedInput
        }
        // Skips only when, of the bits in 0x5b, exactly 2 and 16 are set and the composer reports
        // skipping. Example: flags 16 with an unchanged modifier give dirty 18, and 18 and 0x5b is
        // 18, so it skips. Flags 0 give dirty 2, which never skips.
        if ((dirty and 0x5b) == 18 && (composeContext as ComposeContextImpl).isSkipping()) {
            (composeContext as ComposeContextImpl).skipToGroupEnd()
            return
        }
        val data = target as ZPViewGenerationData
        // A pattern takes priority over every view-type field, since each later check runs only
        // while result is still null.
        val patternItem: ZPPatternItem? = data.zpItem.pattern
        val composerImpl = composeContext as ComposeContextImpl
        // Every check below opens and closes its group even after an earlier branch has rendered,
        // so the composer sees the same sequence of groups whatever view type the item has. Only
        // this first group uses a different key.
        composerImpl.startGroup(-1341121365)
        // The holder is cast to a different interface in each branch. It must implement the one
        // that matches the field that is set, or a ClassCastException is thrown while the group is
        // open.
        val itemHolder = content as ItemHolder
        val changed = changedFlags
        // Keeps the 0xe bits of dirty, sets 0x200, and shifts changedFlags up three bits into the
        // 0x70 range. Example: dirty 4 and changedFlags 2 give 4 or 0x200 or 16, which is 532. The
        // separator branch uses 0x1200 in place of 0x200 in the same formula.
        val itemFlags = dirty and 0xe or 0x200 or (changed shl 3 and 0x70)
        var result: Unit?
        if (patternItem == null) {
            result = null
        } else {
            ItemComposables.renderPatternItem(itemModifier, data, itemHolder as KeyedStyle, composerImpl, itemFlags)
            result = Unit
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        val item: ZPItem = data.zpItem
        // Each branch from here has the same shape: it does nothing if an earlier branch rendered,
        // and otherwise renders when its field is non-null.
        if (result == null) {
            if (item.label == null) {
                result = null
            } else {
                ItemComposables.renderActionItem(itemModifier, data, itemHolder as LabelView, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.loader == null) {
                result = null
            } else {
                ItemComposables.renderGraphicItem(itemModifier, data, itemHolder as ItemHolderSource, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.separatorView == null) {
                result = null
            } else {
                // The separator branch passes the holder twice, once cast to ItemProps and once as
                // the result of meta(), and passes target cast afresh, which is the same object as
                // data.
                val props = itemHolder as ItemProps
                val meta = itemHolder.meta()
                ItemComposables.renderTabWithMenu(
                    itemModifier,
                    target as ZPViewGenerationData,
                    props,
                    meta,
                    composerImpl,
                    dirty and 0xe or 0x1200 or (changed shl 3 and 0x70)
                )
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.button == null) {
                result = null
            } else {
                ItemComposables.renderItem(itemModifier, data, itemHolder as ButtonBinder, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.hStack == null) {
                result = null
            } else {
                // hStack and vStack share the StackItemState holder type and differ only in the
                // row or column renderer. When both are set, hStack wins because it is tested
                // first.
                ItemComposables.renderRowItem(itemModifier, data, itemHolder as StackItemState, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.vStack == null) {
                result = null
            } else {
                ItemComposables.renderColumnItem(itemModifier, data, itemHolder as StackItemState, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.zStack == null) {
                result = null
            } else {
                ItemComposables.renderStackItem(itemModifier, data, itemHolder as BaseStackItem, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.scrollView == null) {
                result = null
            } else {
                ItemComposables.renderDirectionalItem(itemModifier, data, itemHolder as RowSource, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.slider == null) {
                result = null
            } else {
                ItemComposables.renderSliderItem(itemModifier, data, itemHolder as TabStyleSource, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.checkbox == null) {
                result = null
            } else {
                ItemComposables.renderCheckboxItem(itemModifier, data, itemHolder as CheckboxItemData, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            // The item goes to TextInputContent when either textArea or textInputView is set. The
            // elvis only tests whether at least one is non-null, and textArea is not passed on by
            // itself.
            val textArea: ZPTextInputView? = item.textArea
            if ((textArea ?: item.textInputView) == null) {
                result = null
            } else {
                TextInputComposables.TextInputContent(itemModifier, data, itemHolder as TextFieldItem, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.iconView == null) {
                result = null
            } else {
                ItemComposables.renderIconItem(itemModifier, data, itemHolder as ItemSource, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.progressView == null) {
                result = null
            } else {
                ItemComposables.renderProgressItem(itemModifier, data, itemHolder as ProgressItem, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.listView == null) {
                result = null
            } else {
                renderDataView(itemModifier, data, itemHolder as ListContract, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.imageView == null) {
                result = null
            } else {
                ItemComposables.renderImageItem(itemModifier, data, itemHolder as ButtonStateSource2, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.webView == null) {
                result = null
            } else {
                renderWebWidget(itemModifier, data, itemHolder as WebViewContainerSource, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.pickerView == null) {
                result = null
            } else {
                ItemComposables.renderPickerItem(itemModifier, data, itemHolder as ScopeSource, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.tabView == null) {
                result = null
            } else {
                ItemComposables.renderTabItem(itemModifier, data, itemHolder as TabItem, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.pager == null) {
                result = null
            } else {
                ItemComposables.renderPagerItem(itemModifier, data, itemHolder as PagerView, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.customView == null) {
                result = null
            } else {
                ItemComposables.renderCustomView(itemModifier, data, itemHolder as ComponentSource, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.mapView == null) {
                result = null
            } else {
                MapItemContent(itemModifier, data, itemHolder as MapBinder, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        composerImpl.startGroup(-1341121386)
        if (result == null) {
            if (item.mediaPlayer == null) {
                result = null
            } else {
                ItemComposables.renderMediaPlayer(itemModifier, data, itemHolder as MediaPlayerSource, composerImpl, itemFlags)
                result = Unit
            }
        }
        composerImpl.endGroup(false)
        // The stencilView test runs outside any group and comes last, so a placeholder is shown
        // only when no other field is set. rendered then holds either the earlier result or the
        // placeholder's Unit.
        var rendered: Unit? = null
        if (result == null) {
            if (item.stencilView != null) {
                placeholder(itemModifier, data, itemHolder as ToolbarSource, composerImpl, itemFlags)
                rendered = Unit
            }
        } else {
            rendered = result
        }
        // An item with none of the tested fields set fails composition with an exception naming
        // its key, after all the groups above have closed. A view type with no branch here
        // therefore throws.
        if (rendered == null) {
            throw Exception("No view found for the item with key: ${item.key}.")
        }
    }

    // Screen content with the top inset, provided inset values and the content lambda.
    private fun renderTopBar(value: Any?, composer: Any?, flags: Any?) {
        // In this mode the first argument is a Float offset, not a modifier. It feeds the change
        // check and is handed on to TopBarContentLambda.
        val offset = (value as Number).toFloat()
        val composeContext = composer as ComposeContext
        val changedInput = (flags as Number).toInt()
        // Same dirty computation as the item path, but the offset is compared with changedFloat.
        // Example: flags 0 and an offset equal to the last one give dirty 2.
        val dirty = if ((changedInput and 0xe) == 0) {
            changedInput or (if ((composeContext as ComposeContextImpl).changedFloat(offset)) 4 else 2)
        } else {
            changedInput
        }
        if ((dirty and 0x5b) == 18 && (composeContext as ComposeContextImpl).isSkipping()) {
            (composeContext as ComposeContextImpl).skipToGroupEnd()
            return
        }
        // In this mode target must be a ZPlatformScreenData and content a ComposableLambda. Both
        // casts come after the skip check.
        val data = target as ZPlatformScreenData
        val screenState = data.screenState
        // contentState is null for any other screen state, and then the header rule below never
        // applies.
        val contentState: ScreenContentState? = if (screenState is ScreenContentState) screenState else null
        val insetsLocal = InsetLocals.localInsets
        val composerImpl = composeContext as ComposeContextImpl
        // topPadding starts as the top of the current insets and can only be zeroed by the rules
        // below.
        var topPadding = (composerImpl.consume(insetsLocal) as InsetValues).top()

        // No top padding when the top navigation item is hidden or the content state has a header
        val topNavigationBar: ZPTopNavigationBar? = data.screen.topNavigationBar
        val topNavigationSegment: ZPSegment? = topNavigationBar?.topNavigationSegment
        val navItem: ZPItem? = topNavigationSegment?.item
        run checkVisibility@{
            if (navItem != null) {
                val navItemKey = navItem.key
                // A nav item whose key has no holder, or whose holder has no style, still reaches
                // isHidden, with a null visibility.
                val itemHolder = data.holders[navItemKey]
                val style = itemHolder?.style
                val visibility = style?.visibility
                // The early return leaves the run block as soon as padding is zeroed, so the
                // header check is reached only when there is no nav item or it is not hidden.
                if (ZPVisibility.isHidden(visibility, true, composerImpl, 48, 0)) {
                    topPadding = 0f
                    return@checkVisibility
                }
            }
            if (contentState?.header != null) {
                topPadding = 0f
            }
        }

        // Builds the padding values passed to TopBarContentLambda, with topPadding as the second
        // argument and zero for the other three.
        val topPaddingValues = androidx.compose.foundation.layout.b_2.c(0f, topPadding, 0f, 0f, 13)
        // The same local is consumed three times: for the top, as padding, and to build the
        // adjusted value provided to the content. So the content reads the adjusted insets, while
        // insetPadding comes from the ones in place before.
        val insetPadding = InsetHelpers.asPadding(composerImpl.consume(insetsLocal) as InsetValues, composerImpl)
        val providedInsets = insetsLocal.provides(
            InsetHelpers.adjusted(composerImpl.consume(insetsLocal) as InsetValues, composerImpl, 13)
        )
        val contentSlot = content as ComposableLambda
        val changed = changedFlags
        val screenData = target as ZPlatformScreenData
        // Runs TopBarContentLambda with providedInsets in place and passes it the offset, screen
        // data, content lambda, both paddings and this object's changedFlags. The composable
        // wrapper is created against the current composer.
        LocalProviders.provide(
            providedInsets,
            ComposableLambdas.create(
                1513715874,
                composerImpl,
                TopBarContentLambda(offset, screenData, contentSlot, topPaddingValues, insetPadding, changed)
            ),
            composerImpl,
            56
        )
    }
}
