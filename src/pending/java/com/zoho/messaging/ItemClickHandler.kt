package com.zoho.messaging

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.zoho.bm.chat.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.holder.ArticleViewHolder
import com.zoho.desk.conversation.chat.holder.AttachmentPreviewHolder
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ZDAttachment
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.views.ViewBindingUtils
import com.zoho.desk.platform.sdk.v2.ui.component.ToastPlaceholderPresenter
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewGenerationData
import java.io.File
import org.json.JSONObject

/**
 * OnClickListener handler, parameterized by type.
 *
 *   type 5 - objRef1 = ZPItem (view item),
 *            objRef2 = String (text value),
 *            objRef3 = ScreenViewModel
 *   else   - objRef1 = ZPItem (view item),
 *            objRef2 = String (text value),
 *            objRef3 = ViewGenerationData
 *
 * Attachment preview, article and submit clicks are AttachmentPreviewClickListener,
 * ArticleClickListener and SubmitClickListener.
 */
class ItemClickHandler(
    @JvmField val objRef1: Any?,
    @JvmField val objRef2: Any?,
    @JvmField val objRef3: Any?,
    @JvmField val type: Int
) : View.OnClickListener {

    /**
     * Each branch casts the objRefs to its fixed types. A mismatch throws ClassCastException on
     * click, not when the handler is built.
     */
    override fun onClick(view: View?) {
        when (type) {
            5 -> {
                val viewItem = objRef1 as ZPlatformUIProto.ZPItem
                val text = objRef2 as String
                val screenViewModel = objRef3 as ScreenViewModel
                ViewBindingUtils.onItemClick(viewItem, text, screenViewModel, view)
            }

            else -> {
                // Any type other than 5, including negative values, lands here.
                val viewItem = objRef1 as ZPlatformUIProto.ZPItem
                val text = objRef2 as String
                val viewGenData = objRef3 as ViewGenerationData
                ToastPlaceholderPresenter.onItemClick(viewItem, text, viewGenData, view)
            }
        }
    }
}
