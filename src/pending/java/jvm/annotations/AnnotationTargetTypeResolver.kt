/*
 * Maps a module descriptor to a Kotlin type. It passes JavaAnnotationMapper.c and a lookup of
 * StandardNames.FqNames.u on the module to DescriptorResolverUtils.b, then calls a() on the
 * result. When that chain yields null, an error type of kind UNMAPPED_ANNOTATION_TARGET_TYPE is
 * returned.
 */
package jvm.annotations

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

object AnnotationTargetTypeResolver : (ModuleDescriptor) -> KotlinType {
    override fun invoke(module: ModuleDescriptor): KotlinType =
        DescriptorResolverUtils.b(JavaAnnotationMapper.c, module.o().i(StandardNames.FqNames.u))?.a()
        ?: ErrorUtils.c(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
}
