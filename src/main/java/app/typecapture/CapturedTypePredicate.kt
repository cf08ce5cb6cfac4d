package app.typecapture

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * True for types whose constructor is a captured type constructor.
 */
object CapturedTypePredicate : Lambda<Boolean>(1), (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType): Boolean {
        // Only the constructor is checked, so type arguments and nullability play no part.
        return type.constructor is CapturedTypeConstructor
    }
}
