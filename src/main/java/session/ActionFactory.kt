package session

import android.content.Context
import com.zoho.desk.asap.chatkit.util.ChatAsapHook
import com.zoho.desk.asap.chatkit.util.ThemeTypeSwitchMap
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.gc.gc_base.ZConfigUtil
import com.zoho.gc.gc_base.ZDThemeType

/**
 * What the chat kit does before it opens a chat (ZohoDeskPortalChatKit.showGC, showAnswerBot,
 * showBM).
 */
object ActionFactory {

    /**
     * The chat follows the portal's theme type.
     */
    @JvmStatic
    fun prepareSession() {
        val themeType = when (ThemeTypeSwitchMap.themeTypeOrdinalMap[DeskCommonUtil.getInstance().asapThemeType.ordinal]) {
            1 -> ZDThemeType.DARK
            2 -> ZDThemeType.LIGHT
            else -> ZDThemeType.SYSTEM
        }
        ZConfigUtil.setThemeType(themeType)
    }

    /**
     * Registers the portal's hook for the chat of botId: articles, tickets and the hand-over to live
     * chat (when liveChatEnabled) go to the help center.
     */
    @JvmStatic
    fun startSession(liveChatEnabled: Boolean, botId: String, context: Context) {
        ZConfigUtil.setASAPHook(botId, ChatAsapHook(context, liveChatEnabled))
    }
}
