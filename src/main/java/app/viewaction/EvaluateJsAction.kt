package app.viewaction

import com.zoho.desk.platform.proto.type.TypedValue

/**
 * Runs script in the web view keyed webviewKey, with the resolved arguments by name.
 */
data class EvaluateJsAction(
    val arguments: Map<String, TypedValue?>,
    val webviewKey: String,
    val script: String
) : ViewAction()
