/*
 * Carries an optional TypedValue argument, which may be null, as a MapEvent.
 */
package ui.events

import com.zoho.desk.platform.proto.type.TypedValue

data class OnInvokeNative(val argument: TypedValue?) : MapEvent()
