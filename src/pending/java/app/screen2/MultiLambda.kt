/*
 * Combines many unrelated one-argument callbacks into one Function1 and picks the behaviour by
 * kind. Each branch casts the captured object and the argument to the types it expects, so a kind
 * paired with the wrong captured object fails with ClassCastException on its first cast. The
 * branches cover Kotlin reflection descriptor work, Wire message field reads, graphics layer and
 * color updates, semantics setup, and tab, calendar and vector group updates. Most branches return
 * Unit, while the lookup branches return the value they compute or null. Any kind not listed falls
 * through to the calendar month branch.
 */
package app.screen2

import animated.ContentTransitionScope
import binding.MessageFieldAccessor
import androidx.compose.material3.internal.CalendarMonth
import calendar.CalendarState
import app.ui.lazylist.FloatStateSetter
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import datetime.MonthKey
import app.ui.binding.KeyedComponent
import androidx.navigation.Navigator
import app.ui.binding.TabViewData
import effects.LayerAnimationValues
import graphics.GraphicsLayerReceiver
import graphics.colorOf
import motion.FadeState
import motion.LabColor
import runtime.ObservableValue
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import semantics.setAction
import semantics.setIntValue
import semantics.setKeyValue
import units.PackedIntValue
import androidx.compose.ui.graphics.vector.VectorGroup
import vector.VectorNode
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawSubstitution
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaValueParameter
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.utils.SmartSet
import kotlin.collections.CollectionsKt
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The captured object and kind are fixed at construction, so each instance always runs the same
 * branch against the same object.
 */
class MultiLambda(
    val captured: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Keeps only the descriptor and selects kind 15; substitution, type and attributes are
     * accepted but not stored.
     */
    constructor(
        descriptor: ClassDescriptor,
        substitution: RawSubstitution,
        type: SimpleType,
        attributes: JavaTypeAttributes,
    ) : this(descriptor, 15)

    /**
     * Selects kind 1, which calls the wrapped function with the argument cast to String.
     */
    constructor(function: Function1<*, *>) : this(function, 1)

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Compares by reference, so an equal but distinct object is still printed with toString. A
        // null argument prints as "null".
        21 -> if (p1 !== captured) p1.toString() else "(this)"
        20 -> if (p1 !== captured) p1.toString() else "(this)"
        // Passes only the high 32 bits of the packed value. For example, (10 shl 32) or 20 yields
        // 10, and the low half is dropped.
        18 -> {
            (captured as FloatStateSetter).invoke(
                ((p1 as PackedIntValue).int64 shr 32).toInt(),
            )
            Unit
        }
        19 -> {
            (captured as FloatStateSetter).invoke(
                ((p1 as PackedIntValue).int64 shr 32).toInt(),
            )
            Unit
        }
        24 -> {
            // Clamps the Lab components and alpha, then converts into the captured color space
            val s = p1 as LabColor
            // Lightness is kept in 0 to 1 and both colour axes in -0.5 to 0.5. For example, a
            // greenRed of 0.7 becomes 0.5.
            var mc1: Float = s.lightness
            if (mc1 < 0.0f) mc1 = 0.0f
            if (mc1 > 1.0f) mc1 = 1.0f
            var mc2 = s.greenRed
            if (mc2 < -0.5f) mc2 = -0.5f
            if (mc2 > 0.5f) mc2 = 0.5f
            var mc3 = s.blueYellow
            if (mc3 < -0.5f) mc3 = -0.5f
            if (mc3 > 0.5f) mc3 = 0.5f
            var ma = s.alpha
            if (ma < 0.0f) ma = 0.0f
            if (ma > 1.0f) ma = 1.0f

            val s3 = colorOf(mc1, mc2, mc3, ma, ColorSpaces.labSpace)

            // Unlike most branches, this one returns the converted colour instead of Unit.
            s3.convert(captured as ColorSpace)
        }
        // A non-String argument throws on the cast. Whatever the wrapped function returns is
        // discarded.
        1 -> {
            (captured as Function1<String, Any?>).invoke(p1 as String)
            Unit
        }
        // The argument becomes the first NavigationInfo field, with an empty list and an empty
        // string filling the other two.
        2 -> {
            (captured as Navigator).navigateToGraph(
                NavigationInfo(
                    p1 as String,
                    emptyList(),
                    "",
                ),
            )
            Unit
        }
        3 -> {
            // Returns whatever JavaAnnotationMapper.b yields for this annotation, using fields a
            // and c of the captured annotations.
            val s = p1 as JavaAnnotation
            val s2 = captured as LazyJavaAnnotations
            JavaAnnotationMapper.b(s2.a, s, s2.c)
        }
        4 -> {
            val s = p1 as JavaTypeParameter
            val t = captured as LazyJavaTypeParameterResolver
            // A type parameter absent from t.d makes this branch return null instead of building a
            // descriptor.
            val position = t.d.get(s) as Int?
            if (position != null) {
                val outerContext = t.a
                val context = LazyJavaResolverContext(outerContext.a, t, outerContext.c)
                val owner = t.b
                // The index passed is t.c plus the found position. For example, with t.c at 2 and
                // position 1, the index is 3.
                LazyJavaTypeParameterDescriptor(
                    ContextKt.b(context, owner.annotations),
                    s,
                    t.c + position,
                    owner,
                )
            } else {
                null
            }
        }
        // Kinds 5 to 7 read a value reflectively from the message. Errors from Field.get or
        // Method.invoke, such as inaccessible members or a method that needs arguments, propagate
        // to the caller.
        5 -> (captured as Field).get(p1 as com.squareup.wire.k)
        6 -> (captured as Method).invoke(p1 as com.squareup.wire.m_2)
        7 -> {
            val s = p1 as com.squareup.wire.m_2
            (captured as MessageFieldAccessor).javaField.get(s)
        }
        // Each call copies the current animation values into the layer. Every current() result
        // must be a Number, or the cast throws.
        8 -> {
            val v = p1 as GraphicsLayerReceiver
            val dv = captured as LayerAnimationValues
            v.alpha = (dv.alpha.current() as Number).toFloat()
            v.scaleX = (dv.scaleX.current() as Number).toFloat()
            v.scaleY = (dv.scaleY.current() as Number).toFloat()
            v.translationX = (dv.translationX.current() as Number).toFloat()
            v.translationY = (dv.translationY.current() as Number).toFloat()
            v.rotationZ = (dv.rotationZ.current() as Number).toFloat()
            Unit
        }
        9 -> {
            // Accepts methods passing the index filter, except Object methods declared on interfaces
            val s = p1 as JavaMethod
            var accepted = false
            // The index filter runs first; the interface check below is reached only for methods
            // the filter accepts.
            if (((captured as ClassDeclaredMemberIndex).b as Function1<Any?, Any?>).invoke(s) as Boolean) {
                val isObjectMethod = if (s.k().a.isInterface) {
                    // On interfaces, toString() and hashCode() with no parameters are rejected,
                    // and so is equals whose parameter is a class named java.lang.Object.
                    // hashCode(int) on an interface is kept, as is toString() on a class.
                    when (s.name.b()) {
                        "toString" -> s.j().isEmpty()
                        "equals" -> {
                            // A missing parameter or a classifier that is not a JavaClass leaves
                            // equals accepted.
                            val parameter = CollectionsKt.n1(s.j()) as JavaValueParameter?
                            val type = parameter?.a() as? JavaClassifierType
                            if (type == null) {
                                false
                            } else {
                                val classifier = type.g()
                                if (classifier is JavaClass) {
                                    classifier.e().b() == "java.lang.Object"
                                } else {
                                    false
                                }
                            }
                        }
                        "hashCode" -> s.j().isEmpty()
                        else -> false
                    }
                } else {
                    false
                }
                if (!isObjectMethod) {
                    accepted = true
                }
            }
            accepted
        }
        // Builds a new member scope on every call. The fourth argument is true exactly when field
        // j of the captured descriptor is non-null.
        10 -> {
            val r_4 = captured as LazyJavaClassDescriptor
            val mc2 = r_4.k
            val mc_2107 = r_4.j != null
            val s3 = r_4.i
            val r_6 = r_4.r
            LazyJavaClassMemberScope(mc2, r_4, s3, mc_2107, r_6)
        }
        // Kinds 11 and 14 behave the same. Any Number is truncated, so 2.9 sets tab index 2.
        11 -> {
            val s = (p1 as Number).toInt()
            (captured as TabViewData).setTabIndex(s)
            Unit
        }
        12 -> {
            (p1 as SemanticsReceiver).setKeyValue((captured as KeyedComponent).key)
            Unit
        }
        13 -> {
            val v = p1 as GraphicsLayerReceiver
            // Reads the alpha value at each call, so the layer follows the FadeState's current
            // value.
            v.alpha = ((captured as FadeState).alpha.value as Number).toFloat()
            Unit
        }
        14 -> {
            val s = (p1 as Number).toInt()
            (captured as TabViewData).setTabIndex(s)
            Unit
        }
        // This is the kind the four-argument constructor selects. The safe cast means a captured
        // object that is not a ClassDescriptor is skipped, as is a null id. The result is null
        // either way.
        15 -> {
            val s = p1 as KotlinTypeRefiner
            val descriptor = captured as? ClassDescriptor
            if (descriptor != null) {
                val id = DescriptorUtilsKt.f(descriptor)
                if (id != null) {
                    s.b(id)
                }
            }
            null
        }
        16 -> {
            val o = p1 as VectorNode
            val group = captured as VectorGroup
            // The group is updated before its onUpdate callback runs, and the callback receives
            // the same node.
            group.update(o)
            val function = group.onUpdate
            if (function != null) {
                val function2 = function as Function1<Any?, Any?>
                function2.invoke(o)
            }
            Unit
        }
        // Returns the result of a() on the parameter of p1 at the captured parameter's index. p1's
        // j() list must be longer than that index.
        17 -> {
            val s = p1 as CallableMemberDescriptor
            val o = captured as ValueParameterDescriptor
            (s.j().get(o.index) as ValueParameterDescriptor).a()
        }
        22 -> {
            val m = captured as SmartSet<Any?>
            // The result of add is discarded, so the branch returns Unit whether or not the
            // element was new.
            m.add(p1)
            Unit
        }
        23 -> {
            val scope = captured as ContentTransitionScope
            // A key with no entry yields PackedIntValue(0L). Otherwise the stored value's int64 is
            // wrapped in a new PackedIntValue.
            val s = scope.sizeMap.get(p1) as ObservableValue?
            val s2 = if (s != null) {
                (s.value as PackedIntValue).int64
            } else {
                0L
            }
            PackedIntValue(s2)
        }
        0 -> {
            val s = p1 as SemanticsReceiver
            // Sets the unit flag, then the int value 1, and then attaches a ScrollDeltaSemantics
            // built from the captured ScrollDelta with 1.
            s.set(SemanticsKeys.unitFlag, Unit)
            s.setIntValue(1)
            val s_17 = captured as ScrollDelta
            s.setAction(ScrollDeltaSemantics(s_17, 1))
            Unit
        }
        else -> {
            // Every unlisted kind, including negative ones, reaches this branch. It sets
            // visibleMonth from the month's year and monthNumber, then calls notifyChanged(0).
            val month = p1 as CalendarMonth
            val state = captured as CalendarState
            state.visibleMonth = MonthKey(month.year, month.monthNumber)
            state.notifyChanged(0)
            Unit
        }
    }
}
