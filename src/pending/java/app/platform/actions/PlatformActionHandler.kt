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
 * A FlowCollector whose branch is picked by kind. target is cast to the type that branch expects,
 * so a mismatched pair throws ClassCastException on the first emit.
 */
class PlatformActionHandler(
    private val target: Any?,
    private val kind: Int // selects which of the bodies below handles the emitted values
) : FlowCollector<Any?> {

    /**
     * Kind 9 forwards every value, null included, to the channel unchanged.
     */
    constructor(channel: SendChannel<Any?>) : this(channel, 9)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                target as BottomSheetViewModel
                // The value must be a Number; it is converted to Float before the update.
                val f = (value as Number).toFloat()
                target.progress.update(f)
            }
            2 -> {
                target as ChatCallbackHandler
                // Below API 34 this branch does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Api34Helper.start(target.manager(), target.view as View)
                }
            }
            3 -> {
                // Resolves every resource again for the new value and updates only the states that change
                target as StateHolder
                val claimsJson = value as String
                for ((key, resource) in target.items) {
                    // Resources with no state in extras are skipped.
                    val state = target.extras[key] ?: continue
                    val newValue = StateHolder.resolve(resource, claimsJson)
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
                target.element = value
                // The value is stored before the throw. Passing this collector as the owner lets
                // the code that started the collection tell its own stop apart from other aborts.
                throw AbortFlowException(this)
            }
            7 -> {
                handleOsAction(value as ZPOsAction)
            }
            8 -> {
                val ie = value as IndexedValue<*>
                target as StateHolder
                // Observers of events see the value before the consumer handles it.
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
                // emit suspends until the task finishes on target.context, so tasks run one at a
                // time in the order they are emitted.
                withContext(target.context) { target.execute(task) }
            }
            12 -> {
                val message = value as ChatMessage
                target as MessageQueue
                // The message leaves pending before process runs, so if process throws it stays
                // removed.
                target.pending.remove(message)
                target.process(message)
            }
            else -> {
                // Only values for the matching key reach the callback
                target as SubscribeForResult
                val pair = value as Pair<*, *>
                if (target.key == pair.first) target.callback.invoke(pair.second)
            }
        }
    }

    /**
     * target must be a ChatSessionHandler. Activities are started from the application context,
     * which is not an Activity, so every launched intent needs FLAG_ACTIVITY_NEW_TASK. Most
     * branches return silently when there is no context.
     */
    suspend fun handleOsAction(action: ZPOsAction) {
        val handler = target as ChatSessionHandler
        val parentContext = handler.context
        val applicationContext = parentContext?.applicationContext
        val fallback = "*/*"

        when (action) {
            is ShareAction -> {
                val ctx = applicationContext ?: return
                when (action) {
                    is ShareFiles -> run {
                        val files = action.files
                        val resolvedType = action.mimeType
                        // An empty list takes the ACTION_SEND_MULTIPLE branch and shares no
                        // streams.
                        val intent = if (files.size == 1) {
                            val file = files.first()
                            val contentUri = ChatSessionHandler.toUri(file)
                            Intent(Intent.ACTION_SEND).apply {
                                type = resolvedType ?: fallback
                                // ClipData carries the uri, so FLAG_GRANT_READ_URI_PERMISSION
                                // applies to it as well as to EXTRA_STREAM.
                                clipData = ClipData.newUri(
                                    ctx.contentResolver,
                                    file.fileName,
                                    contentUri
                                )
                                putExtra(Intent.EXTRA_STREAM, contentUri)
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                        } else {
                            Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                                type = resolvedType ?: fallback
                                val uris = ArrayList(files.map { ChatSessionHandler.toUri(it) })
                                putParcelableArrayListExtra(
                                    Intent.EXTRA_STREAM,
                                    ArrayList(uris)
                                )
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                        }
                        // The chooser has no title. It is started from the application context, so
                        // it needs FLAG_ACTIVITY_NEW_TASK.
                        val chooser = Intent.createChooser(intent, null)
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        ctx.startActivity(chooser)
                    }
                    is ShareText -> {
                        ChatSessionHandler.share(ctx, action.text)
                    }
                    is OpenUrl -> {
                        // The url is shared as plain text, in the same way as ShareText.
                        ChatSessionHandler.share(ctx, action.url)
                    }
                    else -> Unit
                }
            }
            is SpeechAction -> {
                val controller = handler.speechController.value
                controller.handle(action)
            }
            is OpenCallerAction -> {
                // ACTION_DIAL only prefills the dialer and places no call.
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + action.phoneNumber)
                ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                applicationContext?.startActivity(intent)
            }
            is OpenMessenger -> {
                val intent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse("smsto:" + action.phoneNumber)
                ).apply {
                    // Messaging apps read "sms_body" as the prefilled text.
                    putExtra("sms_body", action.message)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                applicationContext?.startActivity(intent)
            }
            is OpenMailer -> {
                val ctx = applicationContext ?: return
                val hasAttachments = action.attachments.isNotEmpty()
                // ACTION_SENDTO with mailto limits the choice to mail apps but cannot carry
                // attachments, so attachments switch to ACTION_SEND_MULTIPLE.
                val intent = if (hasAttachments) {
                    Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                        // Setting the mailto data below clears this type, which is why it is set
                        // again further down.
                        type = "*/*"
                    }
                } else {
                    Intent(Intent.ACTION_SENDTO)
                }
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, action.to.toTypedArray())
                intent.putExtra(Intent.EXTRA_CC, action.cc.toTypedArray())
                intent.putExtra(Intent.EXTRA_BCC, action.bcc.toTypedArray())
                intent.putExtra(Intent.EXTRA_SUBJECT, action.subject)
                intent.putExtra(Intent.EXTRA_TEXT, action.body)

                if (hasAttachments) {
                    val attachments = action.attachments
                    val uris = ArrayList(attachments.map { ChatSessionHandler.toUri(it) })
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // setting the data above cleared the type
                    intent.type = "*/*"
                    // ClipData carries only the first attachment's uri; the others travel in
                    // EXTRA_STREAM alone.
                    intent.clipData = ClipData.newUri(
                        ctx.contentResolver,
                        attachments[0].fileName,
                        uris.first()
                    )
                }

                val chooser = Intent.createChooser(intent, null)
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(chooser)
            }
            is OpenSystemSettings -> {
                val ctx = applicationContext ?: return
                val packageName = ctx.packageName
                val intent = when (action.screen) {
                    SystemSettingsScreen.APP_DETAILS -> Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                    SystemSettingsScreen.APP_NOTIFICATIONS -> {
                        // ACTION_APP_NOTIFICATION_SETTINGS exists only from API 26; older devices
                        // get the app details screen.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                        } else {
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        }
                    }
                    SystemSettingsScreen.WIFI -> Intent(Settings.ACTION_WIFI_SETTINGS)
                    SystemSettingsScreen.BLUETOOTH -> Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                    // Mobile data maps to the data roaming settings screen.
                    SystemSettingsScreen.MOBILE_DATA ->
                        Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
                    SystemSettingsScreen.LOCATION ->
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                }.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                // A settings screen that a device lacks ends the action without crashing.
                try {
                    ctx.startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                    "openSystemSettings: no activity for screen=" + action.screen
                }
            }
            is OpenFileAction -> {
                val ctx = applicationContext ?: return
                val file = action.file
                val sourceUri = ChatSessionHandler.toUri(file)
                // file:// uris are exposed to other apps through the FileProvider
                val launchUri = if (sourceUri.scheme == "file") {
                    sourceUri.path?.let { path ->
                        try {
                            // The authority is the package name plus ".platform.fileprovider" and
                            // has to equal the authority of the declared provider.
                            val authority = ctx.packageName + ".platform.fileprovider"
                            FileProvider.d(ctx, java.io.File(path), authority)
                        } catch (_: IllegalArgumentException) {
                            null
                        }
                    }
                } else {
                    sourceUri
                }
                // launchUri is null when a file uri has no path or the file cannot be exposed; the
                // file is then not opened.
                if (launchUri == null) {
                    "openFileWithDefaultApp: unable to expose uri=" + sourceUri + " via FileProvider"
                } else {
                    val receivedMimeType = action.mimeType
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(launchUri, receivedMimeType ?: fallback)
                        addFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    }
                    val chooser = Intent.createChooser(intent, null)
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        ctx.startActivity(chooser)
                    } catch (_: ActivityNotFoundException) {
                        "openFileWithDefaultApp: no app installed to handle mimeType=" + receivedMimeType
                    }
                }
            }
            is ZPOsAction.EnableNotification -> {
                // The notification system is initialized before the permission request, whatever
                // its outcome.
                NotificationUtils.initializeNotificationSystem(
                    applicationContext,
                    AppRegistry.find(handler.appId)?.currentApp?.notification
                )
                val permissionRequester = handler.permissionRequester
                // Without a requester the permission counts as granted
                val isPermissionGranted = permissionRequester?.requestNotificationPermission() ?: true
                Log.i("Notification", "enable notification -> isPermissionGranted=" + isPermissionGranted)
                if (isPermissionGranted) {
                    AppRegistry.find(handler.appId)?.notification?.initializeNotification(PendingRequest(handler, 0))
                }
            }
            is ZPOsAction.DisableNotification -> {
                Log.i("Notification", "disable notification")
                AppRegistry.find(handler.appId)?.notification?.deRegisterNotification(PendingRequest(handler, 1))
            }
            else -> Unit
        }
    }
}
