package app.proto

import com.zoho.desk.platform.proto.type.ZPArgument

/**
 * A method of a UI state (RenderUIState.methods), with the arguments it is called with.
 */
data class UiStateMethod(val methodId: String, val arguments: List<ZPArgument>)
