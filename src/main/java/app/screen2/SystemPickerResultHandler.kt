package app.screen2

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import android.content.Context
import androidx.core.content.ContextCompat
import app.ui.binding.CameraPickerRequest
import app.ui.binding.FilePickerRequest
import app.ui.binding.MediaPickerRequest
import app.ui.binding.SystemPickerRequest
import com.zoho.desk.platform.proto.businessLogic.ZPSystemPickerError
import kotlinx.coroutines.flow.FlowCollector
import pickers.PickerResultCallback
import screenui.PickerActions
import java.util.HashMap

/**
 * Collector that turns each picker request into the matching launcher call: the camera, the file
 * picker (its params kept for the result) and the media picker.
 */
class SystemPickerResultHandler(
    val context: Context,
    val cameraPermissionLauncher: ActivityResultLauncher<String>,
    val pickerProperties: MutableState<Any?>,
    val multipleFilesLauncher: ActivityResultLauncher<Array<String>>,
    val singleFileLauncher: ActivityResultLauncher<Array<String>>,
    val defaultMaxCount: Int,
    val singleMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    val multipleMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    val pickerResult: MutableState<Any?>,
    val activeEvent: MutableState<SystemPickerRequest?>,
    val imageCaptureLauncher: ActivityResultLauncher<android.net.Uri>,
    val videoCaptureLauncher: ActivityResultLauncher<android.net.Uri>,
    val resultCallback: PickerResultCallback,
    val maxSelection: MutableIntState
) : FlowCollector<SystemPickerRequest> {

    override suspend fun emit(value: SystemPickerRequest) {
        val context = this.context
        val event = value
        val pickerResult = this.pickerResult
        // For every event, the previous result is cleared and the new event is recorded before any
        // launcher runs.
        pickerResult.value = null
        activeEvent.value = event
        val properties = pickerProperties
        if (event is CameraPickerRequest) {
            properties.value = HashMap<Any?, Any?>()
            try {
                PickerActions.openCamera(context, imageCaptureLauncher, videoCaptureLauncher, pickerResult, event)
            } catch (exception: Exception) {
                // With the permission already granted the failure is reported, otherwise the permission is requested
                if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                    val unauthorised = ZPSystemPickerError.unauthorised
                    PickerActions.reportError(activeEvent, this.pickerResult, properties, resultCallback, false, unauthorised)
                } else {
                    cameraPermissionLauncher.launch("android.permission.CAMERA")
                }
            }
        } else if (event is FilePickerRequest) {
            // The request's params are kept for the result, which adds the picked files to them.
            val map = HashMap<Any?, Any?>()
            map.putAll(event.params)
            properties.value = map
            val permissions = event.mimeTypes.ifEmpty { listOf("*/*") }
            if (event.allowMultipleSelection) {
                val array = (permissions as Collection<String>).toTypedArray()
                multipleFilesLauncher.launch(array)
            } else {
                val array = (permissions as Collection<String>).toTypedArray()
                singleFileLauncher.launch(array)
            }
        } else if (event is MediaPickerRequest) {
            val count = event.selectionLimit
            // A limit of 1 or less falls back to defaultMaxCount. For example, 0 stores
            // defaultMaxCount and 5 stores 5. A count of 1 also stores defaultMaxCount.
            val limit = if (count <= 1) defaultMaxCount else count
            maxSelection.intValue = limit
            // The names "image" and "video" pick their own filter; any other name picks the third
            // one.
            val mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType = when (event.mediaType.name) {
                "image" -> ActivityResultContracts.PickVisualMedia.ImageOnly
                "video" -> ActivityResultContracts.PickVisualMedia.VideoOnly
                else -> ActivityResultContracts.PickVisualMedia.ImageAndVideo
            }
            properties.value = HashMap<Any?, Any?>()
            // Only a limit of exactly 1 uses the single-item launcher. Limits of 0 or below use
            // the multiple-item launcher.
            if (event.selectionLimit == 1) {
                val request = PickVisualMediaRequest(mediaType)
                singleMediaLauncher.launch(request)
            } else {
                val request = PickVisualMediaRequest(mediaType)
                multipleMediaLauncher.launch(request)
            }
        }
    }
}
