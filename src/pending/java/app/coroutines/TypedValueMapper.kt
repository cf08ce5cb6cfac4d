/*
 * Provides one shared function that converts a TypedValue by delegating to
 * MiscUtils.fromTypedValue.
 */
package app.coroutines

import com.zoho.desk.platform.proto.type.TypedValue
import kotlin.jvm.internal.Lambda
import app.shared.MiscUtils

object TypedValueMapper : Lambda<Any?>(1), Function1<TypedValue, Any?> {
    override fun invoke(value: TypedValue): Any? =
        MiscUtils.fromTypedValue(value)
}
