/*
 * Serves as the content lambda for two different composable slots, with the variant set by
 * whichever constructor is used. The TabState constructor builds variant 1, which draws a tab
 * row's primary indicator at the given tab index, sized and colored from the tab's indicator
 * settings. The ItemState constructor builds variant 0, which lays out an item under a bottom
 * padding combined from the surrounding content padding and two inset states. Both constructors
 * store into the same untyped fields, so each branch of invoke casts them back as its constructor
 * stored them.
 */
package app.screen2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.P_2
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.components.combinePadding
import app.compose.dimens.DimensionHelpers
import app.shared.CommonHelpers
import app.compose.shape.ShapeHelpers
import app.item.ItemState
import app.layout.ScreenLayout
import app.ui.binding.ItemSource
import app.ui.binding.SizeState
import app.ui.binding.TabState
import com.google.common.reflect.a_2
import com.zoho.desk.conversation.map.ConversationLambda
import com.zoho.desk.platform.proto.screen.ZPScreenConfig
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPSize
import java.io.Serializable

// Variant 1 draws the tab indicator, variant 0 renders the item content with bottom padding
class TabRowLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * For variant 0 this holds the caller's flags rather than a tab position.
     */
    val variant: Int
    val index: Int
    /**
     * In variant 0 these fields carry other values: widthType holds the ItemState, tabState and
     * heightSize hold the two inset states, widthSize holds the ScreenLayout and heightType holds
     * the screen config.
     */
    val widthType: Any?
    val tabState: Any?
    val heightSize: Any?
    val widthSize: Any?
    val heightType: Serializable?

    constructor(
        index: Int,
        widthType: ZPSize.ZPItemSizeType,
        tabState: TabState,
        heightSize: SizeState,
        widthSize: SizeState,
        heightType: ZPSize.ZPItemSizeType
    ) {
        variant = 1
        this.index = index
        this.widthType = widthType
        this.tabState = tabState
        this.heightSize = heightSize
        this.widthSize = widthSize
        this.heightType = heightType
    }

    constructor(
        itemState: ItemState,
        firstInset: State<Dp>,
        secondInset: State<Dp>,
        layout: ScreenLayout,
        flags: Int,
        config: ZPScreenConfig?
    ) {
        variant = 0
        widthType = itemState
        tabState = firstInset
        heightSize = secondInset
        widthSize = layout
        index = flags
        heightType = config
    }

    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        when (variant) {
            0 -> {
                val pressed = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The body is skipped only when the changed mask ANDed with 0x51 equals 16 and the
                // composer allows skipping; either way the branch returns Unit.
                if ((changed and 0x51) == 16 && pressed.skipping) {
                    pressed.skipToGroupEnd()
                } else {
                    val contentPadding = pressed.consume(LocalContentPadding) as PaddingValues
                    var bottomPadding: PaddingValues? =
                        PaddingValues(bottom = contentPadding.calculateBottomPadding())
                    val config = heightType as ZPScreenConfig?
                    // Screens that handle safe drawing themselves get no extra bottom padding
                    if (config?.safeDrawing != null) {
                        bottomPadding = null
                    }
                    // A dropped bottom padding becomes an empty PaddingValues, so combinePadding
                    // always receives a value.
                    val basePadding = bottomPadding ?: PaddingValues()
                    val itemState = widthType as ItemState
                    val values = itemState.values as LinkedHashMap<*, *>
                    val item = itemState.item as ZPItem
                    // The extra bottom padding is the larger of the two insets (for example, 8dp
                    // and 20dp give 20dp), and it is combined with the base padding.
                    val padding = combinePadding(
                        basePadding,
                        PaddingValues(
                            bottom = maxOf(
                                (tabState as State<*>).value as Dp,
                                (heightSize as State<*>).value as Dp
                            )
                        ),
                        pressed
                    )
                    val callback = ConversationLambda(itemState, 28)
                    // Only the bits in 0xe of the stored flags are kept, and 0x8040 is added. For
                    // example, flags 0x17 give 0x6, and 0x6 or 0x8040 is 0x8046.
                    val flags = (index and 0xe) or 0x8040
                    a_2.k(
                        widthSize as ScreenLayout,
                        values,
                        itemState.source as ItemSource,
                        padding,
                        item,
                        callback,
                        pressed,
                        flags
                    )
                }
                return Unit
            }
            else -> {
                val tabRowScope = scopeArg as TabIndicatorScope
                val pressed = composerArg as Composer
                val wrapContent = ZPSize.ZPItemSizeType.wrapContent
                val width = widthType as ZPSize.ZPItemSizeType
                // The indicator offset matches the tab content width only when the width type is
                // wrapContent.
                val matchContentSize = width == wrapContent
                val offsetModifier = with(tabRowScope) {
                    Modifier.tabIndicatorOffset(index, matchContentSize)
                }
                val tab = tabState as TabState
                val pathArgument = offsetModifier.padding(
                    DimensionHelpers.resolveDp(tab.indicator.padding, pressed)
                )
                val colorSource = tab.indicator.color
                // The indicator color is resolved from the tab's color setting, with the current
                // ColorScheme's primary color also passed in.
                val color = CommonHelpers.resolveThemeColor(
                    colorSource,
                    (pressed.consume(P_2.a) as ColorScheme).primary,
                    pressed,
                    0,
                    0
                )
                val heightValue = CommonHelpers.resolveFloat((heightSize as SizeState).size, 0.0f, pressed, 48, 0)
                val staticValue = ZPSize.ZPItemSizeType.staticValue
                // The resolved height is used only for a staticValue height type; any other type
                // gives a 2dp indicator. For example, a static type with a resolved value of 4
                // gives 4dp.
                val imageHelpers = Dp(heightValue).takeIf { heightType as ZPSize.ZPItemSizeType == staticValue }
                val height = imageHelpers?.value ?: 2.0f
                val widthValue = CommonHelpers.resolveFloat((widthSize as SizeState).size, 0.0f, pressed, 48, 0)
                // The width likewise applies only to staticValue; otherwise the width passed is
                // NaN, the value Compose uses for an unspecified Dp.
                val navPath = Dp(widthValue).takeIf { width == staticValue }
                TabRowDefaults.PrimaryIndicator(
                    pathArgument,
                    Dp(navPath?.value ?: Float.NaN),
                    Dp(height),
                    color,
                    ShapeHelpers.cornerShape(tab.indicator.cornerRadius, pressed),
                    pressed,
                    0,
                    0
                )
                return Unit
            }
        }
    }
}
