package app.screen2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import android.content.Context
import com.zoho.desk.platform.proto.businessLogic.ZPSystemPickerError
import pickerevents.CameraEvent
import android.media.metrics.Event
import pickerevents.MediaPickEvent
import pickerevents.PermissionRequestEvent
import pickers.PickerResultCallback
import screenui.PickerActions
import java.util.HashMap
import kotlin.coroutines.Continuation

/**
 * Collector that turns each picker Event into the matching launcher call. Event types other than
 * camera, permission request and media pick only update the state.
 */
class SystemPickerResultHandler(
    val context: Context,
    val cameraPermissionLauncher: f.h_2<String>,
    val pickerProperties: MutableState<Any?>,
    val requiredPermissionsLauncher: f.h_2<Array<String>>,
    val optionalPermissionsLauncher: f.h_2<Array<String>>,
    val defaultMaxCount: Int,
    val singleMediaLauncher: f.h_2<h.m_2>,
    val multipleMediaLauncher: f.h_2<h.m_2>,
    val pickerResult: MutableState<Any?>,
    val activeEvent: MutableState<Any?>,
    val imageCaptureLauncher: f.h_2<*>,
    val videoCaptureLauncher: f.h_2<*>,
    val resultCallback: PickerResultCallback,
    val maxSelection: MutableIntState
) : P8.h_2<Any?> {

    override fun a(value: Any?, continuation: Continuation<in Unit>): Any? {
        val context = this.context
        val event = value as Event
        val pickerResult = this.pickerResult
        // For every event, the previous result is cleared and the new event is recorded before any
        // launcher runs.
        pickerResult.value = null
        activeEvent.value = event
        val properties = pickerProperties
        if (event is CameraEvent) {
            try {
                PickerActions.openCamera(context, imageCaptureLauncher, videoCaptureLauncher, pickerResult, event)
            } catch (exception: Exception) {
                // With the permission already granted the failure is reported, otherwise the permission is requested
                if (P3.a_2.x(context, "android.permission.CAMERA") == 0) {
                    val unauthorised = ZPSystemPickerError.unauthorised
                    PickerActions.reportError(activeEvent, this.pickerResult, properties, resultCallback, false, unauthorised)
                } else {
                    cameraPermissionLauncher.a("android.permission.CAMERA")
                }
            }
        } else if (event is PermissionRequestEvent) {
            // The event's properties are merged into the shared map before the request is
            // launched, and equal keys are overwritten.
            val map = properties.value as HashMap<Any?, Any?>
            map.putAll(event.properties)
            val permissions = event.permissions
            if (event.isRequired) {
                val array = (permissions as Collection<String>).toTypedArray()
                requiredPermissionsLauncher.a(array)
            } else {
                val array = (permissions as Collection<String>).toTypedArray()
                optionalPermissionsLauncher.a(array)
            }
        } else if (event is MediaPickEvent) {
            val count = event.maxCount
            // A maxCount of 1 or less falls back to defaultMaxCount. For example, 0 stores
            // defaultMaxCount and 5 stores 5. A count of 1 also stores defaultMaxCount.
            val limit = if (count <= 1) defaultMaxCount else count
            maxSelection.h(limit)
            // The names "image" and "video" pick their own filter; any other name picks the third
            // one.
            val mediaType: i.f_2 = when (event.mediaType.name) {
                "image" -> i.d_2.a
                "video" -> i.e_2.a
                else -> i.c_2.a
            }
            // Only a count of exactly 1 uses the single-item launcher. Counts of 0 or below use
            // the multiple-item launcher.
            if (event.maxCount == 1) {
                val request = h.m_2()
                request.a = mediaType
                singleMediaLauncher.a(request)
            } else {
                val request = h.m_2()
                request.a = mediaType
                multipleMediaLauncher.a(request)
            }
        }
        // The handler never suspends, so it always returns Unit directly.
        return Unit
    }
}
