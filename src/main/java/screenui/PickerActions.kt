package screenui

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import app.ui.binding.CameraPickerRequest
import com.zoho.desk.platform.proto.businessLogic.ZPSystemPickerConfig
import com.zoho.desk.platform.proto.businessLogic.ZPSystemPickerError
import pickers.PickerResultCallback
import java.io.File

/**
 * The camera picker's two steps (for SystemPickerResultHandler): opening the
 * camera on a file the app owns, and reporting a request that failed.
 */
object PickerActions {

    /**
     * A file in the cache named by the request (else by the time), exposed through the app's file
     * provider (the authority OsActionHandler uses); its uri is the pending result, and the video or
     * the image capture writes to it. Throws when the file can't be exposed.
     */
    fun openCamera(
        context: Context,
        imageCaptureLauncher: ActivityResultLauncher<Uri>,
        videoCaptureLauncher: ActivityResultLauncher<Uri>,
        pickerResult: MutableState<Any?>,
        request: CameraPickerRequest
    ) {
        // The switch table: image 1, video 2.
        val isVideo = app.screen2.MediaTypeSwitch.`$SwitchMap$com$zoho$desk$platform$proto$businessLogic$ZPSystemPickerConfig$MediaType`[request.mediaType.ordinal] == 2
        val name = request.fileName ?: ("capture_" + System.currentTimeMillis() + if (isVideo) ".mp4" else ".jpg")
        val file = File(context.cacheDir, name)
        val uri = FileProvider.getUriForFile(context, context.packageName + ".platform.fileprovider", file)
        pickerResult.value = uri
        if (isVideo) videoCaptureLauncher.launch(uri) else imageCaptureLauncher.launch(uri)
    }

    /** Clears the pending result (and the kept params unless asked to keep them) and tells the callback. */
    fun reportError(
        activeEvent: MutableState<*>,
        pickerResult: MutableState<Any?>,
        properties: MutableState<Any?>,
        resultCallback: PickerResultCallback,
        keepProperties: Boolean,
        error: ZPSystemPickerError
    ) {
        pickerResult.value = null
        val request = activeEvent.value
        if (!keepProperties) properties.value = null
        resultCallback.onError(request, error)
    }
}
