/*
 * Runs one of four side tasks inside a coroutine, picking the branch by case and casting value to
 * the type that branch expects. A value that does not match its case fails the cast at run time
 * with a ClassCastException. A case outside 1 to 4 does nothing.
 */
package app.chat.task

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.platform.sync.TableInvalidationTracker
import com.bumptech.glide.Glide
import com.zoho.desk.asap.activity.MainActivity
import com.zoho.desk.asap.asap_community.databinders.TopicDetailsBinder
import com.zoho.desk.asap.asap_community.databinders.TopicDetailsVisibilityHandler
import com.zoho.desk.asap.asap_tickets.databinders.ContactSearchBinder
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.Actor
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.gc.gc_base.ZFlow
import com.zoho.gc.gc_base.ZFlowDetails
import com.zoho.platform.base.manager.DownloadStatus
import com.zoho.platform.base.notification.NotificationUtils
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream

class MultiTaskSuspendLambda(
    val value: Any?,
    val case: Int
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (case) {
            1 -> {
                // Case 1 acts only when the binder has a detail UI handler. It calls
                // getViewOffsetTop for the container segment of the binder's webView, passing a
                // TopicDetailsVisibilityHandler built from the binder and 1.
                val binder = value as TopicDetailsBinder
                val uiHandler: ZPlatformOnDetailUIHandler? = binder.uiHandler
                if (uiHandler != null) {
                    uiHandler.getViewOffsetTop(
                        ZPlatformUIProtoConstants.ZPSegmentType.container,
                        binder.webView,
                        TopicDetailsVisibilityHandler(binder, 1)
                    )
                }
            }
            2 -> {
                val uiHandler: ZPlatformOnListUIHandler? = (value as ContactSearchBinder).uiHandler
                if (uiHandler != null) {
                    uiHandler.clearData()
                }
            }
            3 -> {
                // Glide requires clearDiskCache to run off the main thread, so case 3 needs this
                // coroutine on a background dispatcher.
                Glide.get(value as Context).clearDiskCache()
            }
            4 -> {
                // The cast to List<Nothing> checks only that value is a List. Its elements go to
                // setLablesList unchecked.
                ZDResourceUtil.setLablesList(value as List<Nothing>)
            }

        }
    }
}
