/*
 * Checks whether a function descriptor meets the rules for operator declarations. Each rule is a
 * shared Function1 that returns null when the function passes and an error message when it fails.
 * The companion holds six instances, built with kinds 0 to 5, and invoke dispatches on the kind.
 * Kinds 0 to 2 accept every function and kind 3 tests the last value parameter. Kind 4 accepts a
 * function whose class, or the class of a function it overrides, passes KotlinBuiltIns.b with
 * StandardNames.FqNames.b, or a one-parameter match on an InlineClassesUtilsKt.e class; otherwise
 * it returns the equals message. Every other kind tests the return type against the receiver type.
 */
package app.descriptor.checks

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitClassReceiver
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.util.OperatorChecks
import kotlin.reflect.jvm.internal.impl.util.OperatorNameConventions

// Operator declaration checks; kind selects the check. Returns an error message, or null when it passes.
internal class OperatorChecker private constructor(
    private val kind: Int
) : Lambda<String?>(1), Function1<FunctionDescriptor, String?> {

    /**
     * The constructor is private, so in the shown code these six are the only instances. Any kind
     * above 4 falls to the receiver check.
     */
    companion object {
        val nullCheckOne = OperatorChecker(0)
        val nullCheckTwo = OperatorChecker(1)
        val nullCheckThree = OperatorChecker(2)
        val lastParameterCheck = OperatorChecker(3)
        val equalsOverrideCheck = OperatorChecker(4)
        val receiverSupertypeCheck = OperatorChecker(5)
    }

    override fun invoke(functionDescriptor: FunctionDescriptor): String? {
        // bool records whether the current rule passed. str stays null except in the failure
        // branch of kind 4, so returning it early reports success.
        var bool = false
        var str: String? = null
        when (kind) {
            // Kinds 0, 1 and 2 accept any function without inspecting it.
            0 -> {
                return null
            }
            1 -> {
                return null
            }
            2 -> {
                return null
            }
            3 -> {
                val callableDescriptor = functionDescriptor as CallableDescriptor
                val last = callableDescriptor.valueParameters.lastOrNull()
                // A function with no value parameters leaves bool false and so fails this rule. A
                // function with parameters passes only if DescriptorUtilsKt.a(last) is false and
                // last.i0() is null.
                if (last != null) {
                    if (!DescriptorUtilsKt.a(last) && last.i0() == null) {
                        bool = true
                    }
                }
                val operatorChecks = OperatorChecks.a
                var str2 = str
                if (!bool) {
                    str2 = "last parameter should not have a default value or be a vararg"
                }
                return str2
            }
            4 -> {
                val functionDescriptor2 = functionDescriptor
                val operatorChecks =
                    OperatorChecks.a
                val containingDeclaration = functionDescriptor2.containingDeclaration
                // First way to pass: the declaring class itself satisfies KotlinBuiltIns.b against
                // StandardNames.FqNames.b.
                if (containingDeclaration is ClassDescriptor) {
                    val f = KotlinBuiltIns.f
                    if (KotlinBuiltIns.b(
                            containingDeclaration,
                            StandardNames.FqNames.b
                        )
                    ) {
                        bool = true
                    }
                }
                if (!bool) {
                    val overriddenDescriptors = functionDescriptor2.overriddenDescriptors
                    if (!overriddenDescriptors.isEmpty()) {
                        // Second way to pass: any overridden descriptor whose container meets the
                        // same test passes at once, and one match is enough.
                        for (overridden in overriddenDescriptors) {
                            val overriddenContainer = overridden.containingDeclaration
                            if (overriddenContainer is ClassDescriptor) {
                                val f = KotlinBuiltIns.f
                                if (KotlinBuiltIns.b(overriddenContainer, StandardNames.FqNames.b)) {
                                    return str
                                }
                            }
                        }
                    }
                    // Third way to pass, open only to classes that pass InlineClassesUtilsKt.e.
                    // The function must be named OperatorNameConventions.d, take exactly one
                    // parameter, and have a return type that KotlinBuiltIns.A or D accepts.
                    val classDescriptor = functionDescriptor2.containingDeclaration as? ClassDescriptor
                    if (classDescriptor != null && InlineClassesUtilsKt.e(classDescriptor)) {
                        val simpleType = classDescriptor.defaultType
                        val kotlinType2 =
                            if (simpleType != null) TypeUtilsKt.l(simpleType) else null
                        if (kotlinType2 != null) {
                            val returnType = functionDescriptor2.returnType
                            if (returnType != null && functionDescriptor2.name == OperatorNameConventions.d) {
                                val f = KotlinBuiltIns.f
                                if ((KotlinBuiltIns.A(
                                        returnType,
                                        StandardNames.FqNames.i
                                    ) || KotlinBuiltIns.D(returnType)) && functionDescriptor2.valueParameters
                                        .size == 1
                                ) {
                                    val parameterType =
                                        TypeUtilsKt.l(functionDescriptor2.valueParameters[0].type)
                                    // After TypeUtilsKt.l, the parameter type must equal the
                                    // class's default type after TypeUtilsKt.l, with p0() empty
                                    // and j0() null. Any mismatch falls through to the failure
                                    // message.
                                    if (parameterType == kotlinType2
                                        && functionDescriptor2.p0().isEmpty()
                                        && functionDescriptor2.j0() == null
                                    ) {
                                        return str
                                    }
                                }
                            }
                        }
                    }
                    // Failure message. For an InlineClassesUtilsKt.e container it also suggests an
                    // equals that takes that class's type, rendered through DescriptorRenderer.c.
                    val builder = StringBuilder("must override ''equals()'' in Any")
                    val containingDeclaration2 = functionDescriptor2.containingDeclaration
                    if (InlineClassesUtilsKt.e(containingDeclaration2)) {
                        val c: DescriptorRendererImpl = DescriptorRenderer.c
                        val simpleType2 = (functionDescriptor2.containingDeclaration
                                as ClassDescriptor).defaultType
                        builder.append(" or define ''equals(other: " + c.a0(TypeUtilsKt.l(simpleType2)) + "): Boolean''")
                    }
                    // This is the only place str becomes non-null, and the final return hands this
                    // message back.
                    str = builder.toString()
                }
                return str
            }
            else -> {
                val functionDescriptor3 = functionDescriptor
                // Uses c0() and falls back to j0() when c0() is null. With neither, bool stays
                // false and the rule fails.
                val receiverParameterDescriptor =
                    functionDescriptor3.c0() ?: functionDescriptor3.j0()
                val operatorChecks = OperatorChecks.a
                if (receiverParameterDescriptor != null) {
                    val returnType2 = functionDescriptor3.returnType
                    // Direct way to pass: the return type and the receiver type pass
                    // TypeUtilsKt.i.
                    bool = returnType2 != null && TypeUtilsKt.i(returnType2, receiverParameterDescriptor.type)
                    if (!bool) {
                        val value = receiverParameterDescriptor.value
                        // Fallback for an implicit class receiver. If its class passes J() and
                        // DescriptorUtilsKt.f gives a class id, the id is looked up in the module
                        // from DescriptorUtilsKt.j, and only a TypeAliasDescriptor result is used.
                        if (value is ImplicitClassReceiver) {
                            val receiverClass = value.a
                            if (receiverClass.J()) {
                                val classId = DescriptorUtilsKt.f(receiverClass)
                                if (classId != null) {
                                    val typeAlias = FindClassInModuleKt.b(
                                        DescriptorUtilsKt.j(receiverClass),
                                        classId
                                    ) as? TypeAliasDescriptor
                                    if (typeAlias != null) {
                                        val returnType3 = functionDescriptor3.returnType
                                        if (returnType3 != null) {
                                            // Second chance: compares the return type with the
                                            // alias's T() using the same TypeUtilsKt.i test. A
                                            // null return type keeps the failure.
                                            bool = TypeUtilsKt.i(returnType3, typeAlias.T())
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                var str4 = str
                // Any path that never set bool to true, including a missing receiver or a null
                // return type, yields this message.
                if (!bool) {
                    str4 = "receiver must be a supertype of the return type"
                }
                return str4
            }
        }
    }
}
