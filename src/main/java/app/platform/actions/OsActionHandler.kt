package app.platform.actions

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import app.action2.OpenCallerAction
import app.action2.OpenFileAction
import app.action2.OpenMailer
import app.action2.OpenMessenger
import app.action2.OpenSystemSettings
import app.action2.OpenUrl
import app.action2.ShareAction
import app.action2.ShareFiles
import app.action2.ShareText
import app.action2.SpeechAction
import app.action2.TtsController
import app.chat.task.AppRegistry
import android.util.Log
import com.zoho.platform.base.notification.NotificationUtils
import com.zoho.platform.businesslogic.handler.NotificationPermissionRequester
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.SystemSettingsScreen
import com.zoho.desk.platform.proto.type.File
import com.zoho.platform.businesslogic.handler.data.ZPOsAction
import okio.ByteString

/**
 * The OS actions the engine dispatches (share, open url, speech, dialer, messenger, mailer, system
 * settings, open file, enable/disable notification), with the
 * context, the speech controller, the app id, the method runner (its PendingRequest) and the
 * permission requester.
 */
class OsActionHandler(
    private val parentContext: Context?,
    private val speechController: Lazy<TtsController>,
    private val appId: String? = null,
    private val executeMethod: ((String, HashMap<String, TypedValue>) -> TypedValue?)? = null
) {
    /**
     * The constructor does not take this field, so it has to be assigned after construction to
     * take part in EnableNotification.
     */
    internal var permissionRequester: NotificationPermissionRequester? = null

    /**
     * Activities are started from the application context,
     * which is not an Activity, so every launched intent needs FLAG_ACTIVITY_NEW_TASK. Most
     * branches return silently when there is no context.
     */
    suspend fun handleOsAction(action: ZPOsAction) {
        // When parentContext is null, this is null. The file, mail, settings and share branches
        // then stop, and dial and SMS skip the launch through the safe call.
        val applicationContext = parentContext?.applicationContext
        // This MIME type is used whenever an action supplies none.
        val fallback = "*/*"

        when (action) {
            is ShareAction -> {
                // The return leaves handleOsAction entirely, not just this branch.
                val ctx = applicationContext ?: return
                when (action) {
                    is ShareFiles -> run {
                        val files = action.files
                        val resolvedType = action.mimeType
                        // Exactly one file uses ACTION_SEND. Zero or several files use
                        // ACTION_SEND_MULTIPLE with every URI in EXTRA_STREAM.
                        val intent = if (files.size == 1) {
                            val file = files.first()
                            val contentUri = toShareableUri(ctx, toUri(file))
                            Intent(Intent.ACTION_SEND).apply {
                                type = resolvedType ?: fallback
                                // The content URI is also set as ClipData, which is the intent
                                // field that read-URI grants cover. It is labelled with the file's
                                // last path segment, so "/a/b/report.pdf" becomes "report.pdf".
                                clipData = ClipData.newUri(
                                    ctx.contentResolver,
                                    java.io.File(file).name,
                                    contentUri
                                )
                                putExtra(Intent.EXTRA_STREAM, contentUri)
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                        } else {
                            Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                                type = resolvedType ?: fallback
                                val uris = ArrayList(files.map { toShareableUri(ctx, toUri(it)) })
                                putParcelableArrayListExtra(
                                    Intent.EXTRA_STREAM,
                                    ArrayList(uris)
                                )
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                        }
                        val chooser = Intent.createChooser(intent, null)
                        // The chooser is the intent actually started, so it is the one that needs
                        // NEW_TASK when launched from the application context.
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        ctx.startActivity(chooser)
                    }
                    is ShareText -> {
                        shareText(ctx, action.text)
                    }
                    is OpenUrl -> {
                        // The URL is offered to other apps as plain text through the share
                        // chooser, not opened in a browser.
                        shareText(ctx, action.url)
                    }
                    else -> Unit
                }
            }
            is SpeechAction -> {
                // Reading value creates the controller the first time speech is used, and reuses
                // it afterwards.
                val controller = speechController.value
                controller.handleEvent(action)
            }
            is OpenCallerAction -> {
                // For example, "5550100" becomes "tel:5550100". ACTION_DIAL opens the dialer with
                // the number filled in and does not place the call.
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + action.phoneNumber)
                ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                // If no app handles dialing, the exception is caught and the action ends quietly.
                try {
                    applicationContext?.startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                    "openCaller: no activity to handle dial"
                }
            }
            is OpenMessenger -> {
                // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the number,
                // and the message text goes in sms_body.
                val intent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse("smsto:" + action.phoneNumber)
                ).apply {
                    putExtra("sms_body", action.content)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    applicationContext?.startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                    "openMessenger: no activity to handle smsto"
                }
            }
            is OpenMailer -> {
                val ctx = applicationContext ?: return
                // Attachments decide the action. SENDTO carries no streams, so attached files need
                // SEND_MULTIPLE.
                val hasAttachments = action.attachment.isNotEmpty()
                val intent = if (hasAttachments) {
                    Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                        type = "*/*"
                    }
                } else {
                    Intent(Intent.ACTION_SENDTO)
                }
                // Without attachments, the intent carries only the mailto: data and no type, which
                // narrows the candidate apps to mail handlers.
                intent.data = Uri.parse("mailto:")
                // Each address list is passed as a String array, which is the form these extras
                // take.
                intent.putExtra(Intent.EXTRA_EMAIL, action.toMailId.toTypedArray())
                intent.putExtra(Intent.EXTRA_CC, action.ccMailId.toTypedArray())
                intent.putExtra(Intent.EXTRA_BCC, action.bccMailId.toTypedArray())
                intent.putExtra(Intent.EXTRA_SUBJECT, action.subject)
                intent.putExtra(Intent.EXTRA_TEXT, action.body)

                if (hasAttachments) {
                    val attachments = action.attachment
                    // The check above guarantees at least one attachment, so the first() call on
                    // the next lines always has an element.
                    val uris = ArrayList(attachments.map { toShareableUri(ctx, toUri(it)) })
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // setting the data above cleared the type
                    intent.type = "*/*"
                    // The ClipData holds only the first attachment's URI, labelled with that
                    // file's name. The read grant flag is set just above.
                    intent.clipData = ClipData.newUri(
                        ctx.contentResolver,
                        java.io.File(attachments[0]).name,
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
                // The when covers all six settings screens, and each result gets NEW_TASK.
                val intent = when (action.screen) {
                    SystemSettingsScreen.APP_DETAILS -> Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                    SystemSettingsScreen.APP_NOTIFICATIONS -> {
                        // ACTION_APP_NOTIFICATION_SETTINGS exists from API 26. Earlier devices
                        // fall back to the app details screen.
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
                    // Mobile data opens the data roaming settings screen.
                    SystemSettingsScreen.MOBILE_DATA ->
                        Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
                    SystemSettingsScreen.LOCATION ->
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                }.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                // If no activity handles the chosen settings screen, the exception is caught and
                // nothing opens.
                try {
                    ctx.startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                    "openSystemSettings: no activity for screen=" + action.screen
                }
            }
            is OpenFileAction -> {
                val ctx = applicationContext ?: return
                val file = action.file
                val sourceUri = toUri(file)
                // file:// uris are exposed to other apps through the FileProvider
                val launchUri = if (sourceUri.scheme == "file") {
                    sourceUri.path?.let { path ->
                        try {
                            val authority = ctx.packageName + ".platform.fileprovider"
                            // getUriForFile throws IllegalArgumentException for a path outside the
                            // provider's configured roots. That is caught here and becomes null.
                            FileProvider.getUriForFile(ctx, authority, java.io.File(path))
                        } catch (_: IllegalArgumentException) {
                            null
                        }
                    }
                } else {
                    sourceUri
                }
                // With no usable URI, nothing is launched.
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
                        // If no app can open the file, the exception is caught and the action ends
                        // quietly.
                        ctx.startActivity(chooser)
                    } catch (_: ActivityNotFoundException) {
                        "openFileWithDefaultApp: no app installed to handle mimeType=" + receivedMimeType
                    }
                }
            }
            is ZPOsAction.EnableNotification -> {
                // The app's notification config is passed here. It is null when appId is null or
                // AppRegistry has no such app.
                NotificationUtils.initializeNotificationSystem(
                    applicationContext,
                    appId?.let { AppRegistry.findApp(it) }?.currentApp?.notification
                )
                // Without a requester the permission counts as granted
                val isPermissionGranted = permissionRequester?.requestNotificationPermission() ?: true
                Log.i("Notification", "enable notification -> isPermissionGranted=" + isPermissionGranted)
                if (isPermissionGranted) {
                    // Registration happens only when permission is granted. It receives the method
                    // runner so notification handling can call back into the engine.
                    appId?.let { AppRegistry.findApp(it) }?.notification?.initializeNotification(executeMethod)
                }
            }
            is ZPOsAction.DisableNotification -> {
                Log.i("Notification", "disable notification")
                // Deregistration does not depend on any permission check, and it is skipped when
                // the app cannot be found.
                appId?.let { AppRegistry.findApp(it) }?.notification?.deRegisterNotification(executeMethod)
            }
            else -> Unit
        }
    }

    companion object {
        fun shareText(context: Context, message: String) {
            // These string literals are the values of Intent.ACTION_SEND and Intent.EXTRA_TEXT.
            val intent = Intent("android.intent.action.SEND").apply {
                type = "text/plain"
                putExtra("android.intent.extra.TEXT", message)
            }

            // The chooser has no title, and the caller is responsible for providing a usable
            // context.
            val chooser = Intent.createChooser(intent, null as CharSequence?)
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        }

        fun toUri(file: File): Uri {
            return if (file.value_ == ByteString.EMPTY) {
                Uri.fromFile(java.io.File(file.filePath, file.fileName))
            } else {
                Uri.parse(file.value_.utf8())
            }
        }

        // The engine hands shared files and attachments over as joined paths.
        fun toUri(path: String): Uri = Uri.fromFile(java.io.File(path))

        // file:// uris are exposed to other apps through the same FileProvider as OpenFileAction.
        private fun toShareableUri(ctx: Context, uri: Uri): Uri {
            val path = uri.path
            if (uri.scheme != "file" || path == null) return uri
            return try {
                val authority = ctx.packageName + ".platform.fileprovider"
                FileProvider.getUriForFile(ctx, authority, java.io.File(path))
            } catch (_: IllegalArgumentException) {
                uri
            }
        }
    }
}
