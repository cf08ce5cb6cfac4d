/*
 * Bundles the inputs for one bottom navigation bar item: selection and enabled flags, a label
 * setting, style, glyph, click action, screen state and item model.
 */
package app.platform.model

import app.platform.actions.ElementBase
import app.platform.actions.OnClickAction
import app.screen.ScreenState
import app.ui.binding.BottomBarItemModel
import com.zoho.bm.chat.database.SessionDao
import com.zoho.gc.chat.database.MultiCallbackHandler

/**
 * The generated equality covers all nine constructor properties.
 */
data class ZPBottomNavBarData(
    val isSelected: Boolean,
    val style: MultiCallbackHandler,
    val glyph: ElementBase,
    val onClick: OnClickAction,
    val componentListener: ScreenState,
    val bottomBarItem: BottomBarItemModel,
    val isEnabled: Boolean,
    val alwaysShowLabel: Boolean,
    val property: SessionDao
)
