package app.util2

import com.zoho.desk.platform.proto.type.TypedValue
import kotlinx.coroutines.flow.StateFlow

/**
 * Resource-scope values a screen hands to MethodEngine, read by input name.
 */
interface StateHolder {
    val extras: Map<String, StateFlow<TypedValue?>>
}
