/*
 * Routes every value sent into one flow collector to a single target, chosen by an integer kind
 * fixed when the handler is built. emit casts the target and the value to the types that kind
 * expects, then updates state, forwards the value, runs work or stops collection. A target or
 * value of the wrong type fails at its cast with ClassCastException and ends the collection. Kind
 * 7 passes the value to handleOsAction, which handles notification actions itself and hands every
 * other OS action to OsActionHandler.
 */
package app.platform.actions

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import app.chat.Api34Helper
import app.chat.ChatCallbackHandler
import app.chat.session.ChatSessionHandler
import app.chat.task.AppRegistry
import app.action2.OpenCallerAction
import app.action2.OpenFileAction
import app.action2.OpenMailer
import app.action2.OpenMessenger
import app.action2.OpenSystemSettings
import app.action2.OpenUrl
import com.zoho.bm.chat.PendingRequest
import app.action2.ShareAction
import app.action2.ShareFiles
import app.action2.ShareText
import app.action2.SpeechAction
import app.platform.resources.ResourceHolder
import app.screen2.SubscribeForResult
import app.platform.tasks.Task
import app.platform.tasks.TaskRunner
import app.util2.StateHolder
import com.zoho.bm.chat.ChatMessage
import com.zoho.desk.asap.api.localdata.MessageQueue
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.SystemSettingsScreen
import com.zoho.platform.base.manager.DownloadStatus
import com.zoho.platform.base.notification.NotificationUtils
import com.zoho.platform.businesslogic.handler.data.ZPOsAction
import com.zoho.platform.data.data.ZPlatformFont
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Nothing checks target against kind when the handler is built. Kind 1 and any kind outside 0 to
 * 12 fall to the last branch, which expects a SubscribeForResult.
 */
class PlatformActionHandler(
    private val target: Any?,
    private val kind: Int // selects which of the bodies below handles the emitted values
) : FlowCollector<Any?> {

    /**
     * Uses kind 9, so each value is passed unchanged into channel. send suspends while the channel
     * cannot accept it, which slows down the upstream flow.
     */
    constructor(channel: SendChannel<Any?>) : this(channel, 9)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                target as BottomSheetViewModel
                // Any Number is accepted. For example, an Int 1 becomes 1.0f.
                val f = (value as Number).toFloat()
                target.progress.update(f)
            }
            2 -> {
                target as ChatCallbackHandler
                // Below API 34 the value is ignored and nothing happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Api34Helper.start(target.manager(), target.view as View)
                }
            }
            3 -> {
                // Resolves every resource again for the new value and updates only the states that change
                target as StateHolder
                val claimsJson = value as String
                for ((key, resource) in target.items) {
                    // A resource with no matching state in extras is skipped, not created.
                    val state = target.extras[key] ?: continue
                    val newValue = StateHolder.resolve(resource, claimsJson)
                    // The inequality check means a value that resolves equal to the current one
                    // causes no write.
                    if (state.value != newValue) {
                        state.value = newValue
                    }
                }
            }
            4 -> {
                target as ResourceHolder
                if (value != null) {
                    val fontMetadata = value as ZPlatformFont
                    target.fonts.value = fontMetadata.fonts
                    target.fontGroup.value = fontMetadata.fontGroup
                } else {
                    // Without font data: no fonts and the default group
                    target.fonts.value = emptyList<Nothing>()
                    target.fontGroup.value = target.defaultFontGroup
                }
            }
            5 -> {
                // null values are sent as the NULL marker
                (target as ProducerScope<Any>).send(value ?: NULL)
            }
            6 -> {
                // Keeps the value and stops the collection
                target as Ref.ObjectRef<Any?>
                // The element must be set before the throw, because the throw ends this call.
                target.element = value
                throw AbortFlowException(this)
            }
            7 -> {
                handleOsAction(value as ZPOsAction)
            }
            8 -> {
                val ie = value as IndexedValue<*>
                target as StateHolder
                // events.emit may suspend, so consumer sees the value only after it has been
                // emitted.
                target.events.emit(ie)
                target.consumer.consume(ie)
            }
            9 -> {
                (target as SendChannel<Any?>).send(value)
            }
            10 -> {
                (target as O8.f_2).j(value as Unit)
            }
            11 -> {
                val task = value as Task
                target as TaskRunner
                // withContext returns only after execute finishes on target.context. Tasks from
                // one flow therefore run one at a time, in the order they were emitted.
                withContext(target.context) { target.execute(task) }
            }
            12 -> {
                val message = value as ChatMessage
                target as MessageQueue
                // The message is removed from pending before process runs, so pending no longer
                // holds it during processing.
                target.pending.remove(message)
                target.process(message)
            }
            else -> {
                // Only values for the matching key reach the callback
                target as SubscribeForResult
                val pair = value as Pair<*, *>
                // The key is compared with == against pair.first. For example, with key "a", a
                // pair ("b", x) is dropped.
                if (target.key == pair.first) target.callback.invoke(pair.second)
            }
        }
    }

    /**
     * target must be a ChatSessionHandler. The notification actions need its requester; every
     * other OS action goes to OsActionHandler.
     */
    suspend fun handleOsAction(action: ZPOsAction) {
        val handler = target as ChatSessionHandler
        val parentContext = handler.context
        // If handler.context is null, a null application context is passed on to both branches.
        val applicationContext = parentContext?.applicationContext
        when (action) {
            is ZPOsAction.EnableNotification -> {
                // The notification system is initialized before the permission request, whatever
                // the request returns.
                NotificationUtils.initializeNotificationSystem(
                    applicationContext,
                    AppRegistry.find(handler.appId)?.currentApp?.notification
                )
                val permissionRequester = handler.permissionRequester
                // Without a requester the permission counts as granted
                val isPermissionGranted = permissionRequester?.requestNotificationPermission() ?: true
                Log.i("Notification", "enable notification -> isPermissionGranted=" + isPermissionGranted)
                if (isPermissionGranted) {
                    // If the app is not registered here, nothing is initialized, even though the
                    // permission was granted.
                    AppRegistry.find(handler.appId)?.notification?.initializeNotification(PendingRequest(handler, 0))
                }
            }
            is ZPOsAction.DisableNotification -> {
                Log.i("Notification", "disable notification")
                // If no app is registered for handler.appId, nothing is deregistered.
                AppRegistry.find(handler.appId)?.notification?.deRegisterNotification(PendingRequest(handler, 1))
            }
            else -> OsActionHandler(parentContext, handler.speechController).handleOsAction(action)
        }
    }
}
