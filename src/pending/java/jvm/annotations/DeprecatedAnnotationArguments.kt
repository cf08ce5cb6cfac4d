/*
 * Returns a one-entry map binding JavaAnnotationMapper.b to the string value "Deprecated in Java".
 * Each call builds a new map.
 */
package jvm.annotations

import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue

object DeprecatedAnnotationArguments : () -> Map<Name, StringValue> {
    override fun invoke(): Map<Name, StringValue> = mapOf(JavaAnnotationMapper.b to StringValue("Deprecated in Java"))
}
