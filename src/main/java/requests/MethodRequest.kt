package requests

import com.zoho.desk.platform.proto.type.TypedValue

/**
 * A holder's request to run one of the screen's methods with these arguments, handed to the
 * view-state data's `invokeMethodCall` (an image or media url's authorization method). Written from
 * its callers.
 */
data class MethodRequest(
    val methodId: String?,
    val arguments: HashMap<String, TypedValue>
)
