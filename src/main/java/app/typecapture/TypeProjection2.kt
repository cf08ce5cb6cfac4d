/*
 * Holds a type parameter together with its in-projection and out-projection types as public
 * fields.
 */
package app.typecapture

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeProjection2(
    @JvmField val typeParameter: TypeParameterDescriptor,
    @JvmField val inProjection: KotlinType,
    @JvmField val outProjection: KotlinType
)
