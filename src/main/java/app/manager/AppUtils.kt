package app.manager

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.display.DisplayUnits
import app.ui.binding.IconViewItem
import app.ui.binding.IconViewModel
import app.ui.binding.ItemSize
import app.ui.binding.ItemSource
import app.ui.binding.ViewStyleSource
import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.ui.item.ZPIconView
import com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment
import androidx.lifecycle.viewModelScope
import client.WmsClientRegistry
import com.zoho.desk.conversation.carousel.CarouselUpdateCoroutine
import com.zoho.desk.conversation.carousel.CarouselViewModel
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.zoho.gc.gc_base.Logger
import sync.SyncManager

/**
 * The members of AppUtils that business messaging calls.
 */
object AppUtils {
    /** The IM domain BotChatFragment derives the service hosts from. */
    @JvmField
    var defaultLabel: String = ""

    /**
     * Opens the session's realtime connection as a guest: the WMS client for the id connects over a websocket
     * to the domain the SDK was given (ws for http, wss for https, as the WMS adapter forms its url), naming
     * the WMS id and, when the service handed one out, the WMS token.
     */
    @JvmStatic
    fun connectWms(wmsId: String, domain: String?, wmsToken: String?, syncManager: SyncManager) {
        if (domain.isNullOrEmpty()) return
        val client = WmsClientRegistry.getClient(wmsId)
        try {
            client.connect(domain, wmsToken)
        } catch (e: Exception) {
            Logger.checkAndLogMessage("WMS connect failed: " + e.message)
        }
    }

    /**
     * A carousel page's selection (by the carousel pages' radio buttons and
     * checkboxes): as the chat's button selection has it, a REPLY layout is picked alone (the
     * message's other REPLY layouts are cleared) and a SELECT layout flips by itself. The page sees
     * the message again and the store keeps the message's chat layouts.
     */
    @JvmStatic
    fun updateChatLayoutSelection(message: Message, layout: Layout, viewModel: CarouselViewModel, isSelected: Boolean) {
        val isReply = ZDUtil.safeParseJson(layout.content)?.optString("action") == "REPLY"
        message.combineLayout().forEach { (other, chatLayout) ->
            if (other.id == layout.id) {
                chatLayout.isSelected = isSelected
            } else if (isReply && ZDUtil.safeParseJson(other.content)?.optString("action") == "REPLY") {
                chatLayout.isSelected = false
            }
        }
        viewModel.chatLayoutsLiveData.value = message
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            CarouselUpdateCoroutine(1, viewModel, message.chatLayouts).update()
        }
    }

    /**
     * Returns a dp offset from the left screen edge. The screen width is read from the system
     * Resources configuration, not from [context]. For example, with end alignment,
     * screenWidthDp 400, width 100, padding 16 and no right inset, the result is 284.
     */
    fun computeHorizontalInset(
        position: ZPHorizontalAlignment,
        width: Float,
        padding: Float,
        density: Density,
        safeDrawing: WindowInsets,
        layoutDirection: LayoutDirection,
        context: Context
    ): Float =
        when (position) {
            ZPHorizontalAlignment.`start` ->
                DisplayUnits.pxToDp(safeDrawing.getLeft(density, layoutDirection), context) + padding
            ZPHorizontalAlignment.`centerHorizontally` ->
                (Resources.getSystem().configuration.screenWidthDp -
                    width - DisplayUnits.pxToDp(safeDrawing.getLeft(density, layoutDirection), context) -
                    DisplayUnits.pxToDp(safeDrawing.getRight(density, layoutDirection), context)) / 2
            ZPHorizontalAlignment.`end` ->
                Resources.getSystem().configuration.screenWidthDp -
                    (width + padding + DisplayUnits.pxToDp(safeDrawing.getRight(density, layoutDirection), context))
        }

    /**
     * An icon's holder, live or resolved once as the view data says (for FloatingActionButtonItem's
     * menu FAB icons; built as ItemHolderFactory builds an icon item's, with no accessibility).
     */
    @JvmStatic
    fun createIconState(key: String, icon: ZPIconView, iconListCommon: ItemSize, events: ViewStyleSource, viewData: ViewStateGenerationData): ItemSource =
        if (viewData.isLive) IconViewItem(key, icon, events, iconListCommon, viewData, null)
        else IconViewModel(key, icon, events, iconListCommon, viewData, null)
}
