package app.ui.binding

import com.zoho.desk.platform.proto.type.TypedValue

/**
 * A file preview request (ZPUIAction.showPreview): the resolved local file url.
 */
data class PreviewRequest(val localFileUrl: TypedValue)
