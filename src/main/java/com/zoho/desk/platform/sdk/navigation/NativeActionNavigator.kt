/*
 * Turns a native action type into an Android Intent and starts it through an activity-result
 * launcher, so the result of the chosen app can be reported back. performNativeAction fills the
 * intent for each action type from the navigation data's intentData. It can pin the intent to a
 * package after hasMatchingPackage confirms that an activity in that package can handle it, then
 * passes it to launchWithResult. launchWithResult wraps the intent in a chooser, stores an
 * ActivityResultLambda as the holder's resultCallback and launches. That callback later passes a
 * successful result to onFragmentResult under the requestKey.
 */
package com.zoho.desk.platform.sdk.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.speech.RecognizerIntent
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNativeAction.ZPNativeActionType
import com.zoho.desk.platform.sdk.ActivityResultLauncherHolder
import com.zoho.desk.platform.sdk.CallbackHolder
import com.zoho.desk.platform.sdk.util.PlatformUtils
import java.util.Locale

internal class NativeActionNavigator(private val appId: String) {

    /**
     * For cameraPicker, documentPreview, documentWriter and share, a null intentData makes the
     * action do nothing, with no log; a missing file URI or file name is only logged. When a
     * package name is given but no matching activity exists, onPackageNonFoundCallback runs
     * instead of a launch.
     */
    fun performNativeAction(
        context: Context,
        actionType: ZPNativeActionType,
        launcherHolder: ActivityResultLauncherHolder?,
        onFragmentResult: (String, Bundle?) -> Unit,
        navigationData: ZPlatformNavigationData,
    ) {
        // Any exception while building or launching ends the action and is logged, so onFragmentResult
        // is never called.
        try {
            val intent = Intent()
            when (actionType) {
                ZPNativeActionType.videoPicker -> {
                    intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE)
                    // MediaStore defines the value 1 for EXTRA_VIDEO_QUALITY as high quality.
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                    launchWithResult(launcherHolder, intent, navigationData, onFragmentResult)
                }

                ZPNativeActionType.imagePicker,
                ZPNativeActionType.documentPicker -> {
                    intent.apply {
                        // imagePicker limits the picker to image MIME types; documentPicker
                        // accepts any type.
                        type =
                            if (actionType == ZPNativeActionType.imagePicker) "image/*"
                            else "*/*"
                        action = Intent.ACTION_GET_CONTENT
                        addCategory(Intent.CATEGORY_OPENABLE)
                        // With EXTRA_ALLOW_MULTIPLE the user may return several items, so the
                        // result Intent can carry a ClipData instead of a single data URI.
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    }
                    launchWithResult(launcherHolder, intent, navigationData, onFragmentResult)
                }

                ZPNativeActionType.appSetting -> {
                    intent.apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The URI has the form package:<this app's package name>, so the settings
                        // screen opens on the calling app's own details.
                        data = Uri.fromParts("package", context.packageName, null)
                        // Assigning flags replaces any earlier flags instead of adding to them;
                        // FLAG_ACTIVITY_NEW_TASK is the only flag set here.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    launchWithResult(launcherHolder, intent, navigationData, onFragmentResult)
                }

                ZPNativeActionType.gpsSetting -> {
                    intent.apply {
                        action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    launchWithResult(launcherHolder, intent, navigationData, onFragmentResult)
                }

                ZPNativeActionType.cameraPicker -> {
                    // With no intentData this branch is skipped silently; only a missing file URI
                    // reaches the debug log below.
                    navigationData.intentData?.let { intentData ->
                        val fileUri = intentData.nativeActionFileURI

                        fileUri?.let {
                            intent.apply {
                                action = MediaStore.ACTION_IMAGE_CAPTURE
                                // The camera app writes the captured image to fileUri, so the
                                // picture is found at that URI rather than in the result Intent.
                                putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                                intentData.nativeActionPackageName?.let { packageName ->
                                    setPackage(packageName)
                                    // The package was set on the intent just before, so the query
                                    // in hasMatchingPackage sees only activities from that
                                    // package; no match calls onPackageNonFoundCallback.
                                    if (!hasMatchingPackage(intent, context, packageName)) {
                                        intentData.onPackageNonFoundCallback?.invoke()
                                        // apply is an inline lambda, so this return exits
                                        // performNativeAction itself: nothing is launched, nothing
                                        // is logged and onFragmentResult is never called.
                                        return
                                    }
                                }
                            }
                            launchWithResult(launcherHolder, intent, navigationData, onFragmentResult)
                        } ?: PlatformUtils.logDebug(appId, "There is no file uri for the camera picker action perform")
                    }
                }

                ZPNativeActionType.documentPreview -> {
                    navigationData.intentData?.let { intentData ->
                        val fileUri = intentData.nativeActionFileURI

                        val fileType = intentData.nativeActionFileType

                        fileUri?.let {
                            intent.apply {
                                // fileType may be null, in which case the intent carries the URI
                                // with no explicit MIME type.
                                setDataAndType(fileUri, fileType)
                                // Grants the receiving app temporary read access to fileUri, which
                                // it needs for a content URI it could not otherwise open.
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                action = Intent.ACTION_VIEW
                                intentData.nativeActionPackageName?.let { packageName ->
                                    setPackage(packageName)
                                    if (!hasMatchingPackage(intent, context, packageName)) {
                                        intentData.onPackageNonFoundCallback?.invoke()
                                        return
                                    }
                                }
                            }
                            launchWithResult(launcherHolder, intent, navigationData, onFragmentResult)
                        } ?: PlatformUtils.logDebug(appId, "There is no file uri for the document preview action perform")
                    }
                }

                ZPNativeActionType.documentWriter -> {
                    navigationData.intentData?.let { intentData ->
                        val fileName = intentData.nativeActionName

                        val fileType = intentData.nativeActionFileType

                        // Only the file name is required; the MIME type is not checked and may be
                        // null.
                        fileName?.let {
                            intent.apply {
                                action = Intent.ACTION_CREATE_DOCUMENT
                                addCategory(Intent.CATEGORY_OPENABLE)
                                type = fileType
                                // EXTRA_TITLE is the suggested name in the document creator; for
                                // example, "report.pdf" pre-fills that name.
                                putExtra(Intent.EXTRA_TITLE, fileName)
                                intentData.nativeActionPackageName?.let { packageName ->
                                    setPackage(packageName)
                                    if (!hasMatchingPackage(intent, context, packageName)) {
                                        intentData.onPackageNonFoundCallback?.invoke()
                                        return
                                    }
                                }
                            }
                            launchWithResult(launcherHolder, intent, navigationData, onFragmentResult)
                        } ?: PlatformUtils.logDebug(appId, "There is no file name for the document writer action perform")
                    }
                }

                ZPNativeActionType.share -> {
                    navigationData.intentData?.let { intentData ->
                        if (!intentData.isActionView) {
                            intent.setAction(Intent.ACTION_SEND)
                            intent.putExtra(Intent.EXTRA_STREAM, intentData.nativeActionFileURI)
                        } else {
                            intent.setAction(Intent.ACTION_VIEW)
                            intentData.nativeActionFileURI?.let { intent.setData(it) }
                        }
                        val fileType = intentData.nativeActionFileType
                        // The MIME type and the text are each optional and are added only when
                        // non-null.
                        if (fileType != null) intent.type = fileType
                        val nativeActionText = intentData.nativeActionText
                        if (nativeActionText != null) intent.putExtra(Intent.EXTRA_TEXT, nativeActionText)

                        intentData.nativeActionPackageName?.let { packageName ->
                            intent.setPackage(packageName)
                            // let is inline too, so this return leaves performNativeAction without
                            // launching, just as in the branches above.
                            if (!hasMatchingPackage(intent, context, packageName)) {
                                intentData.onPackageNonFoundCallback?.invoke()
                                return
                            }
                        }
                        launchWithResult(launcherHolder, intent, navigationData, onFragmentResult)
                    }
                }

                ZPNativeActionType.speechRecognizer -> {
                    intent.apply {
                        action = RecognizerIntent.ACTION_RECOGNIZE_SPEECH
                        // Free-form language model with at most one result; the language extra is
                        // added only when intentData and its nativeActionLanguage are both
                        // non-null.
                        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                        putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
                        navigationData.intentData?.nativeActionLanguage?.let {
                            putExtra(RecognizerIntent.EXTRA_LANGUAGE, it)
                        }
                    }
                    launchWithResult(launcherHolder, intent, navigationData, onFragmentResult)
                }

                else -> {
                    launchWithResult(launcherHolder, intent, navigationData, onFragmentResult)
                }
            }
        } catch (e: Exception) {
            // Failures while building or launching the intent are logged
            PlatformUtils.logDebug(appId, "Native action $actionType failed: ${e.message}")
        }
    }

    companion object {

        /**
         * Does nothing when launcherHolder is null, so the action ends silently with no result.
         * Otherwise the intent is wrapped in a system chooser with no title, and the user picks
         * the handling app even if a default exists.
         */
        private fun launchWithResult(
            launcherHolder: ActivityResultLauncherHolder?,
            intent: Intent,
            navigationData: ZPlatformNavigationData,
            onResult: (String, Bundle?) -> Unit
        ) {
            launcherHolder?.let { holder ->
                val chooserIntent = Intent.createChooser(intent, null)
                holder.apply {
                    // The callback is assigned before launch and replaces any earlier one, so the
                    // holder keeps only the onResult and requestKey of the most recent native
                    // action.
                    resultCallback = CallbackHolder(ActivityResultLambda(onResult, navigationData))
                    holder.launcher.launch(chooserIntent)
                }

            }

        }

        /**
         * Resolves the intent as given, with flags 0. Returns true for the first resolved activity
         * that passes the name test below, and false when no activity resolves or none passes.
         */
        private fun hasMatchingPackage(intent: Intent, context: Context, packageNameValue: String): Boolean {
            val packageManager = context.packageManager
            // Callers set the package on the intent first, so this list holds only activities from
            // that package, and the check largely comes down to whether that package can handle
            // the intent at all.
            val resolveInfos: List<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)
            for (resolveInfo in resolveInfos) {
                val packageName: String = resolveInfo.activityInfo.packageName
                val packageNameLowercase = packageName.lowercase(Locale.getDefault())
                // This is a substring test against the lowercased resolved name, and
                // packageNameValue is lowercased too. For example, "a.b.c" matches "b.c".
                if (packageNameLowercase.contains(packageNameValue.lowercase(Locale.getDefault()))) return true
            }
            return false
        }
    }
}
