package app.ui.binding

import com.zoho.desk.platform.proto.businessLogic.ZPSystemPickerConfig
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPAction

/**
 * A system picker request as ActionExecutor builds it from ZPSystemPickerConfig: the picker's own
 * settings and the actions to run on success and failure.
 */
sealed class SystemPickerRequest {
    abstract val onSuccess: ZPAction?
    abstract val onFailure: ZPAction?
}

data class FilePickerRequest(
    val mimeTypes: List<String>,
    val allowMultipleSelection: Boolean,
    override val onSuccess: ZPAction?,
    override val onFailure: ZPAction?,
    val params: HashMap<String, TypedValue?>
) : SystemPickerRequest()

data class MediaPickerRequest(
    val mediaType: ZPSystemPickerConfig.MediaType,
    val selectionLimit: Int,
    override val onSuccess: ZPAction?,
    override val onFailure: ZPAction?
) : SystemPickerRequest()

data class CameraPickerRequest(
    val mediaType: ZPSystemPickerConfig.MediaType,
    val fileName: String?,
    override val onSuccess: ZPAction?,
    override val onFailure: ZPAction?
) : SystemPickerRequest()
