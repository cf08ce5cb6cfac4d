/*
 * Represents MemberDeserializer.loadFunction as a two-argument Kotlin function reference.
 * getOwner, name and getSignature describe the target for reflection, and invoke calls
 * loadFunction on the first argument with the second.
 */
package app.serialization

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

class LoadFunctionReference(arity: Int) : FunctionReference(arity), Function2<MemberDeserializer, ProtoBuf.Function, SimpleFunctionDescriptor> {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)
    }

    override val name: String
        get() = "loadFunction"

    /**
     * This is a JVM descriptor using the org.jetbrains.kotlin package names, not the
     * kotlin.reflect.jvm.internal.impl names imported here.
     */
    override fun getSignature(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    override fun invoke(p0: MemberDeserializer, p1: ProtoBuf.Function): SimpleFunctionDescriptor {
        return p0.loadFunction(p1)
    }

    companion object {
        /**
         * A single shared instance with arity 2, matching the receiver plus the ProtoBuf.Function
         * argument.
         */
        @JvmField
        val LOAD_FUNCTION: LoadFunctionReference = LoadFunctionReference(2)
    }
}
