/*
 * Composes a tab row's primary indicator. The scope's offset modifier moves it to the current tab,
 * and tabData's padding insets it. Height and width become dp only when their size type is
 * staticValue; otherwise height falls back to 2f and width is left unspecified. The color is built
 * from a packed Long.
 */
package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.binding.ShapeSource
import app.ui.binding.SizeState
import com.zoho.desk.platform.proto.ui.item.ZPSize
import inset.paddingValuesOf
import resolver.resolveFloat

/**
 * A tab row's line indicator at the selected tab, sized as its line says (the tab rows' indicator).
 */
class TabSizeLambda(
    val widthType: ZPSize.ZPItemSizeType,
    val tabData: ShapeSource,
    val heightSize: SizeState,
    val widthSize: SizeState,
    val indicatorColor: Long,
    val heightType: ZPSize.ZPItemSizeType,
) {
    /**
     * Must run inside composition, with a TabIndicatorScope receiver supplying tabIndicatorOffset.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(tabScope: TabIndicatorScope, currentItem: Int) {
        val defaults = TabRowDefaults
        // The second argument to tabIndicatorOffset is true only for wrapContent width.
        val modifier = with(tabScope) {
            Modifier.tabIndicatorOffset(
                currentItem, widthType == ZPSize.ZPItemSizeType.wrapContent
            )
        }.padding(paddingValuesOf(tabData.getPadding()))
        // The height binding is resolved on every call, with 0f as fallback, but it is kept only
        // for a static height type.
        val height = heightSize.valueBinding.resolveFloat(0.0f)
        var heightDp: Float? = height
        var widthDp: Float? = null
        // A non-static height drops the resolved value, so indicatorHeight becomes 2f; e.g. a
        // static height of 4 gives 4.dp, any other type gives 2.dp.
        if (heightType != ZPSize.ZPItemSizeType.staticValue) {
            heightDp = null
        }
        val indicatorHeight = heightDp ?: 2.0f
        val width = widthSize.valueBinding.resolveFloat(0.0f)
        // For any width type other than staticValue, widthDp stays null and NaN.dp is passed,
        // which Compose treats as an unspecified Dp.
        if (widthType == ZPSize.ZPItemSizeType.staticValue) {
            widthDp = width
        }
        defaults.PrimaryIndicator(
            modifier,
            (widthDp ?: Float.NaN).dp,
            indicatorHeight.dp,
            Color(indicatorColor.toULong())
        )
    }
}
