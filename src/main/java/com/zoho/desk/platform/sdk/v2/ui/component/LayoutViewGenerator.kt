/*
 * Builds a horizontal layout for a group item, fills it with the item's child views, then binds
 * the layout to the item's data. A child whose hugging priority is Low, Medium or High switches
 * the container to a TextWeightLayout configured from the item; otherwise a plain LinearLayout is
 * used. Tag, actions, group style and data callbacks are set after the children exist, and
 * prepareData is called last.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.generateChildViews
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindGroupStyle
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.ui.classic.customviews.TextWeightLayout
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.ui.classic.applyHuggingPriorities
import com.zoho.desk.platform.sdk.v2.ui.component.util.NoOpStyleCallback
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewActionBinder
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.applyAccessibility
import com.zoho.desk.platform.sdk.data.ComponentDataItem

/**
 * Layout view (horizontal group) generation.
 */
fun generateLayout(viewGenerationData: ZPViewGenerationData) {
    val parent = viewGenerationData.parent
    val item = viewGenerationData.item
    val prepareData = viewGenerationData.prepareData
    val screen = viewGenerationData.componentListener

    // Example: children with priorities "High" and "" give true; matching is exact and
    // case-sensitive, so "high" does not count.
    val hasTextWeights = item.itemsList.any { subChild ->
        listOf("Low", "Medium", "High").contains(subChild.itemSizeAttribute.huggingPriority)
    }

    val layout = if (hasTextWeights) {
        val textWeightLayout = TextWeightLayout(parent.context)
        textWeightLayout.applyHuggingPriorities(item)
        textWeightLayout
    } else {
        LinearLayout(parent.context)
    }
    // The id is the key's hash code, so equal keys yield equal view ids.
    layout.id = item.key.hashCode()
    layout.orientation = LinearLayout.HORIZONTAL
    layout.layoutParams = layout.createLayoutParamsForView(item.itemSizeAttribute, parent)
    parent.addView(layout)

    // Children are generated after the layout joins its parent and before its tag, actions and
    // style are set.
    layout.generateChildViews(viewGenerationData, null)

    layout.tag = screen
    ViewActionBinder.bindActions(layout, item.actionsList)

    val dataItem = screen.getViewData(item)
    layout.bindGroupStyle(item, dataItem, screen, NoOpStyleCallback)
    // isVisible false hides the layout as GONE; a conditional value change reapplies the group
    // style with the no-op callback.
    dataItem.bind(
        layout,
        screen.lifecycleScope,
        onVisibilityChanged = { visible -> layout.isVisible = visible },
        onIsEnabledChanged = { enabled -> layout.isEnabled = enabled },
        onConditionalValueChanged = { _ ->
            layout.bindGroupStyle(item, dataItem, screen, NoOpStyleCallback)
        },
        onComponentListenerChanged = { tag -> layout.tag = tag },
        onAccessibilityValueChanged = { accessibility ->
            layout.applyAccessibility(
                accessibility,
                ZPlatformSDK.getConfiguration(screen.appDataProvider.appId).accessibility.enableHapticFeedback
            )
        },
        onDataColorChanged = LinearLayoutIntegerListener(layout, item, screen, dataItem)
    )
    prepareData(dataItem)
}
