package app.ui2

import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.Y3_2
import androidx.compose.material3.c4_2

import com.zoho.desk.platform.proto.ui.item.ZPSize

import components.SizeValue
import components.TabViewData
import dimens.DimensionResolver
import kotlin.jvm.internal.Lambda
import runtime.ComposerHandle
import styling.Spacings
import units.DpValue

class TabSizeLambda(
    val widthType: ZPSize.ZPItemSizeType,
    val tabData: TabViewData,
    val heightSize: SizeValue,
    val widthSize: SizeValue,
    val indicatorColor: Long,
    val heightType: ZPSize.ZPItemSizeType,
) : Lambda<Unit>(4), Function4<Y3_2, Int, ComposerHandle, Int, Unit> {
    override fun invoke(tabScope: Y3_2, currentItem: Int, composer: ComposerHandle, changed: Int) {
        val defaults = c4_2.a
        // The second argument to tabScope.a is true only for wrapContent width.
        val modifier = b_2.j(
            tabScope.a(
                currentItem, widthType == ZPSize.ZPItemSizeType.wrapContent
            ), Spacings.resolve(tabData.attributes().spacing(), composer)
        )
        val height = DimensionResolver.resolveDp(heightSize.amount(), 0.0f, composer, 48, 0)
        var heightDp: DpValue? = DpValue(height)
        var widthDp: DpValue? = null
        // The resolved height is kept only for staticValue. Otherwise the indicator uses 2 dp.
        if (heightType != ZPSize.ZPItemSizeType.staticValue) {
            heightDp = null
        }
        val indicatorHeight = heightDp?.value ?: 2.0f
        val width = DimensionResolver.resolveDp(widthSize.amount(), 0.0f, composer, 48, 0)
        val staticWidth = DpValue(width)
        // Width is passed only for staticValue. Otherwise NaN is sent in its place.
        if (widthType == ZPSize.ZPItemSizeType.staticValue) {
            widthDp = staticWidth
        }
        defaults.a(
            modifier,
            widthDp?.value ?: Float.NaN,
            indicatorHeight,
            indicatorColor, null, composer, 0, 16
        )
    }
}
