package app.action

import app.action2.OpenCallerAction
import app.action2.OpenFileAction
import app.action2.OpenMailer
import app.action2.OpenMessenger
import app.action2.OpenSystemSettings
import app.action2.OpenUrl
import app.action2.PauseSpeech
import app.action2.ResumeSpeech
import app.action2.SetSpeechConfiguration
import app.action2.ShareAction
import app.action2.ShareFiles
import app.action2.ShareText
import app.action2.Speak
import app.action2.StopSpeech
import app.text.compose.TextHelper

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.location.Location
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction
import com.zoho.desk.platform.proto.type.TypedValue

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

// Turns OS-level actions (speech, clipboard, location, sharing, calls, mail, files, settings and
// notifications) into calls on the logic handler.
class ActionHandler2(val actionContext: MethodEngine, val firstAction: String) {

    /**
     * Speech, then either the clipboard or the other OS actions, then the platform checks run in
     * that order. An early return inside them also skips the checkIsAndroid and checkIsIOS
     * outputs.
     */
    fun handleAction(action: ZPOsAction, map: HashMap<*, *>){
        // Only the first text-to-speech request that resolves is dispatched.
        action.textToSpeechAction?.let { textToSpeechAction ->
            textToSpeechAction.speak?.let { speak ->
                speak.textToSpeechId?.let { actionContext.resolveParamValue(it, map, null) }?.stringValue?.let { textToSpeechId ->
                    val text = speak.text?.let { actionContext.resolveParamValue(it, map, null) }?.stringValue ?: ""
                    // Speak is dispatched only when the id resolves to a string. Missing text is
                    // spoken as "".
                    actionContext.logicHandler.dispatch(
                        Speak(textToSpeechId, text,
                            speak.onSpeak, speak.onPause, speak.onResume,
                            speak.onStop, speak.onComplete, speak.getCurrentState,
                            speak.onError))
                }
            } ?: textToSpeechAction.stop?.let { actionContext.resolveParamValue(it, map, null) }?.stringValue?.let { textToSpeechId ->
                actionContext.logicHandler.dispatch(
                    StopSpeech(textToSpeechId))
            } ?: textToSpeechAction.pause?.let { actionContext.resolveParamValue(it, map, null) }?.stringValue?.let { textToSpeechId ->
                actionContext.logicHandler.dispatch(
                    PauseSpeech(textToSpeechId))
            } ?: textToSpeechAction.resume?.let { actionContext.resolveParamValue(it, map, null) }?.stringValue?.let { textToSpeechId ->
                actionContext.logicHandler.dispatch(
                    ResumeSpeech(textToSpeechId))
            } ?: textToSpeechAction.configuration?.let { configuration ->
                val textToSpeechId = configuration.textToSpeechId?.let { actionContext.resolveParamValue(it, map, null) }?.stringValue ?: ""
                // Pitch falls back to 1f when it is unset or does not resolve to a float.
                val pitch = configuration.pitch?.let { actionContext.resolveParamValue(it, map, null) }?.floatValue ?: 1f
                // Speed rate falls back to 1f in the same way.
                val speedRate = configuration.speedRate?.let { actionContext.resolveParamValue(it, map, null) }?.floatValue ?: 1f
                // A configuration without a resolvable id is still dispatched, with the id "".
                actionContext.logicHandler.dispatch(
                    SetSpeechConfiguration(textToSpeechId, pitch, speedRate))
            }
        }
        // A clipboard copy excludes every action in the else chain, even if those fields are also
        // set.
        val copyToClipboard = action.copyToClipboard
        if (copyToClipboard != null) {
            // Leaves handleAction entirely, so the platform checks below are not written.
            val content = copyToClipboard.content ?: return
            val value = actionContext.resolveParamValue(content, map, null)
            val clipboard = actionContext.appConfig.context().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is always empty. The text is whatever typedValueAsString makes of the
            // resolved value.
            val clip = ClipData.newPlainText("", value?.let { TextHelper.typedValueAsString(it) })
            clipboard.setPrimaryClip(clip)
        } else {
            // The first of the following actions that is present and handled wins.
            action.getCurrentLocation?.let { getCurrentLocation ->
                val location: Location? = runBlocking(EmptyCoroutineContext) {
                    // runBlocking holds the calling thread until the location lookup finishes.
                    LocationManagerHelper.getCurrentLocation(ZPSystem(actionContext.appConfig.context()))
                }
                // Each coordinate output is written with null when no location is available, so
                // stale values are overwritten.
                getCurrentLocation.latitude?.let {
                    applyOutput(map, it, if (location != null) TypedValue(null, null, null, null, location.latitude) else null, null)
                }
                getCurrentLocation.longitude?.let {
                    applyOutput(map, it, if (location != null) TypedValue(null, null, null, null, location.longitude) else null, null)
                }
            } ?: action.openShareSheet?.let { openShareSheet ->
                val log: ShareAction? =
                    openShareSheet.text?.let { actionContext.resolveParamValue(it, map, null) }?.stringValue?.let { ShareText(it) }
                        ?: openShareSheet.url?.let { actionContext.resolveParamValue(it, map, null) }?.stringValue?.let { OpenUrl(it) }
                        ?: openShareSheet.data_?.let { data ->
                            val files = data.file_?.let { actionContext.resolveParamValue(it, map, null)?.jsonArray?.values?.mapNotNull { t -> t.fileValue } } ?: listOf()
                            val mimeType = data.mimeType?.let { actionContext.resolveParamValue(it, map, null) }?.stringValue ?: "*/*"
                            ShareFiles(mimeType, files)
                        }
                // Text wins over url, and url wins over data. When none resolves, this branch
                // yields null and the chain goes on to try openCaller.
                log?.let { actionContext.logicHandler.dispatch(it) }
            } ?: action.openCaller?.let { openCaller ->
                actionContext.logicHandler.dispatch(
                    OpenCallerAction(
                        openCaller.phoneNumber?.let { actionContext.resolveParamValue(it, map, null)?.stringValue } ?: return))
            } ?: action.openMessager?.let { openMessager ->
                actionContext.logicHandler.dispatch(
                    OpenMessenger(openMessager.phoneNumber?.let { actionContext.resolveParamValue(it, map, null)?.stringValue } ?: return, openMessager.content?.let { actionContext.resolveParamValue(it, map, null)?.stringValue }
                ))
            } ?: action.openMailer?.let { openMailer ->
                actionContext.logicHandler.dispatch(
                    OpenMailer(
                        openMailer.toMailId?.let { actionContext.resolveParamValue(it, map, null)?.jsonArray?.values?.mapNotNull { it.stringValue } } ?: listOf(),
                        openMailer.ccMailId?.let { actionContext.resolveParamValue(it, map, null)?.jsonArray?.values?.mapNotNull { it.stringValue } } ?: listOf(),
                        openMailer.bccMailId?.let { actionContext.resolveParamValue(it, map, null)?.jsonArray?.values?.mapNotNull { it.stringValue } } ?: listOf(),
                        openMailer.subject?.let { actionContext.resolveParamValue(it, map, null)?.stringValue },
                        openMailer.body?.let { actionContext.resolveParamValue(it, map, null)?.stringValue },
                        openMailer.attachment?.let { actionContext.resolveParamValue(it, map, null)?.jsonArray?.values?.mapNotNull { it.fileValue } } ?: listOf()))
            } ?: action.openFileWithDefaultApp?.let { openFile ->
                val file = openFile.file_?.let { actionContext.resolveParamValue(it, map, null)?.fileValue} ?: run {
                    // Returns from handleAction, skipping the dispatch and the platform checks.
                    return
                }
                actionContext.logicHandler.dispatch(
                    OpenFileAction(
                        file,
                        openFile.mimeType?.let { actionContext.resolveParamValue(it, map, null)?.stringValue} ?: "*/*"
                    ))
            } ?: action.openSystemSettings?.let { openSystemSettings ->
                actionContext.logicHandler.dispatch(OpenSystemSettings(openSystemSettings.screen))
            } ?: action.enableNotification?.let {
                // The fully qualified name is needed because the imported proto ZPOsAction has the
                // same simple name.
                actionContext.logicHandler.dispatch(com.zoho.platform.businesslogic.handler.data.ZPOsAction.EnableNotification)
            } ?: action.disableNotification?.let {
                actionContext.logicHandler.dispatch(com.zoho.platform.businesslogic.handler.data.ZPOsAction.DisableNotification)
            }
        }
        // Always true here, since this handler runs on Android. It is written independently of
        // which other action ran.
        action.checkIsAndroid?.value_?.let { id ->
            applyOutput(map, id, TypedValue(null, null, true), null)
        }
        // Always false on this platform.
        action.checkIsIOS?.value_?.let { id ->
            applyOutput(map, id, TypedValue(null, null, false), null)
        }
    }
}
