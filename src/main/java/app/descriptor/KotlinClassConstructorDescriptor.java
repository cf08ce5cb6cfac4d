/*
 * Declares a final constructor descriptor type that adds no behavior of its own; every argument
 * goes unchanged to the Kotlin reflection base class ClassConstructorDescriptorImpl.
 */
package app.descriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassConstructorDescriptorImpl;

public final class KotlinClassConstructorDescriptor extends ClassConstructorDescriptorImpl {
    /**
     * Arguments keep the base constructor's order: owner, original, annotations, primary flag,
     * kind, source.
     */
    public KotlinClassConstructorDescriptor(ClassDescriptor containingDeclaration, ConstructorDescriptor original, Annotations annotations, boolean isPrimary, CallableMemberDescriptor.Kind kind, SourceElement source) {
        super(containingDeclaration, original, annotations, isPrimary, kind, source);
    }
}
