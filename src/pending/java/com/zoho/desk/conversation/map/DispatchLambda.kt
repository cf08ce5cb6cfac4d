/*
 * Sends one argument through a body chosen by kind, casting target and p1 to the types that body
 * expects. A mismatched cast throws ClassCastException, and any kind without its own branch falls
 * through to invoking target as a DataBinderAction. Kind 0 reacts to a map Message: a stored point
 * in an INPUT layout is replayed as a map click, and an empty value with a point already picked
 * sends the location. Other kinds render collections, maps and type projections as text, pass
 * failures on to a continuation or future, copy fields into the scope argument, and compute values
 * over Kotlin reflection descriptors.
 */
package com.zoho.desk.conversation.map

import M8.X_2
import M8.l0_2
import W.U0_2
import W.e_2
import W.f0_2
import androidx.compose.material3.b2_2
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.zoho.desk.asap.asap_community.databinders.DataBinderAction
import com.zoho.desk.asap.kb.repositorys.StateValueSaver
import com.zoho.desk.conversation.pojo.Message
import state.snapshot.p_2
import state.snapshot.w_2
import io.ktor.utils.io.A_2
import io.ktor.utils.io.t
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EmptyPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNamesUtilKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlinx.coroutines.launch
import o0.T_2
import o0.V_2
import o0.Z_2
import app.screen.compose.p0_2
import w.G_2

/**
 * Single-argument lambda bodies merged into one class; [kind] picks the body and
 * [target] is the value that body captured.
 */
class DispatchLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {
	/**
	 * The chosen branch's value is the lambda's result, and branches that only act return Unit.
	 */
	override operator fun invoke(p1: Any?): Any? = when(kind) {
		0 -> {
            // A null message, or one with no layouts, changes nothing on the map.
            val message = p1 as Message?
            message?.layouts?.forEachIndexed { index, layout ->
                if (layout.type == "INPUT") {
                    // chatLayouts is read at the same index as layouts, so the two lists must line
                    // up, and a shorter chatLayouts throws IndexOutOfBoundsException.
                    val chatLayout = message.chatLayouts[index]
                    val length = chatLayout.value.length
                    val activity = target as ZDMapActivity
                    if (length > 0) {
                        // The value is read as "lat,lng", so "12.5,77.25" becomes LatLng(12.5,
                        // 77.25). A value with no comma throws on split[1], and a non-numeric part
                        // throws NumberFormatException.
                        val split = chatLayout.value.split(",")
                        val latLng = LatLng(split[0].toDouble(), split[1].toDouble())
                        // Launched in the activity's lifecycleScope, so this work is cancelled
                        // once the activity is destroyed.
                        activity.lifecycleScope.launch { activity.emitClickLiveEvent(latLng) }
                    } else if (activity.viewModel.selectedLatLng != null) {
                        // When nothing is stored yet but the view model already holds a picked
                        // point, that point is sent.
                        activity.lifecycleScope.launch { activity.sendLocation() }
                    }
                }
            }
            Unit
        }
		1 -> {
            val state = p1 as f0_2
            require(state is p_2)
            // A null state value skips save, and null is passed on together with the state's
            // policy.
            var savedValue: Any? = null
            if (state.value != null) {
                val value = state.value
                savedValue = (target as StateValueSaver).save.invoke(value!!)
            }
            val policy = state.b() as U0_2<Any?>
            e_2.z(savedValue, policy)
        }
		2 -> {
            val callback = (target as f0.g_2).c
            // With no callback set, the argument is accepted and the result is true.
            if (callback != null) callback.a(p1) else true
        }
		3 -> {
            val observer = target as w_2
            // The observer's lock keeps the reads of the current scope and token consistent with
            // the lazy creation of that scope's objects below.
            synchronized(observer.f) {
                // Both the map and its current scope must be set when this runs, and !! throws
                // otherwise.
                val scopeMap = observer.h!!
                val scope = scopeMap.b!!
                val currentToken = scopeMap.d
                var scopeObjects = scopeMap.c
                // The objects for the current scope are created only on first use, then stored
                // both as the current set and under the scope in scopeMap.f, so later calls reuse
                // them.
                if (scopeObjects == null) {
                    scopeObjects = G_2()
                    scopeMap.c = scopeObjects
                    scopeMap.f.j(scope, scopeObjects)
                }
                scopeMap.c(p1, currentToken, scope, scopeObjects)
            }
            Unit
        }
		4 -> {
            f9.c_2.a
            (target as g9.g_2).j = true
            Unit
        }
		5 -> {
            // p1 is narrowed to Byte before formatting, so an Int of 255 arrives as -1. The
            // formatted text is appended to the target builder.
            val hex = h7.a_2.a((p1 as Number).toByte())
            (target as StringBuilder).append(hex)
            Unit
        }
		6 -> {
            val cause = p1 as Throwable?
            if (cause != null) {
                val continuation = (target as io.ktor.utils.io.jvm.javaio.c_2).b
                continuation.resumeWith(Result.failure(cause))
            }
            Unit
        }
		7 -> {
            val cause = p1 as Throwable?
            val futureHolder = target as k2.l_2
            // On normal completion the future must already be done. A CancellationException
            // cancels it with interruption. Any other failure is passed on with one level
            // unwrapped, so an exception whose cause is an IOException passes that IOException.
            if (cause == null) {
                require(futureHolder.a.isDone)
            } else if (cause is CancellationException) {
                futureHolder.a.cancel(true)
            } else {
                val future = futureHolder.a
                future.k(cause.cause ?: cause)
            }
            Unit
        }
		// An element that is the collection itself prints as "(this Collection)", so the rendering
		// does not recurse into itself.
		8 -> if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
		9 -> {
            val entry = p1 as Map.Entry<*, *>
            val map = target as AbstractMap<*, *>
            val key = entry.key
            // A key or value that is the map itself prints as "(this Map)". For example, a map
            // holding itself under key "a" renders that entry as a=(this Map).
            val builder = StringBuilder().append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            builder.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
		10 -> {
            val projection = p1 as KTypeProjection
            val variance = projection.variance
            // A null variance marks the star projection. IN with the type kotlin.Int renders as
            // "in kotlin.Int".
            if (variance == null) {
                "*"
            } else {
                val type = projection.type.toString()
                when (variance) {
                    KVariance.INVARIANT -> type
                    KVariance.IN -> "in $type"
                    KVariance.OUT -> "out $type"
                }
            }
        }
		11 -> {
            val fqName = p1 as FqName
            val states = (target as NullabilityAnnotationStatesImpl).b as Map<FqName, Any?>
            val matchingStates = LinkedHashMap<FqName, Any?>()
            for (entry in states.entries) {
                val packageName = entry.key
                // Only entries whose key equals fqName or fqName.e() are kept, and the e()
                // comparison is dropped when fqName.d() holds.
                if (fqName != packageName && (if (fqName.d()) null else fqName.e()) != packageName) {
                    continue
                }
                matchingStates[entry.key] = entry.value
            }
            // If no state matches, the result is null, and minByOrNull is not reached.
            val nonEmptyStates = if (matchingStates.isEmpty()) null else matchingStates
            // The closest package wins: the shortest remaining path below the state's package.
            nonEmptyStates?.entries?.minByOrNull { FqNamesUtilKt.b(it.key, fqName).b().length }?.value
        }
		12 -> (p1 as ModuleDescriptor).o().p(target as PrimitiveType)
		// The argument is ignored, and the captured type is returned as is.
		13 -> target as KotlinType
		14 -> {
            val refiner = p1 as KotlinTypeRefiner
            val constructor = target as IntersectionTypeConstructor
            var changed = false
            // changed is set for every mapped type, so any non-empty member list produces a
            // rebuilt constructor that carries the refined alternative. An empty list keeps the
            // original constructor.
            val refinedTypes = (constructor.b as Iterable<KotlinType>).map { type ->
                type.M0(refiner).also { changed = true }
            }
            var refinedConstructor: IntersectionTypeConstructor? = null
            if (changed) {
                val alternative = constructor.a
                var refinedAlternative: KotlinType? = null
                if (alternative != null) {
                    refinedAlternative = alternative.M0(refiner)
                }
                refinedConstructor = IntersectionTypeConstructor(IntersectionTypeConstructor(refinedTypes).b)
                refinedConstructor.a = refinedAlternative
            }
            (refinedConstructor ?: constructor).f()
        }
		15 -> {
            val cacheKey = p1 as kotlin.reflect.jvm.internal.impl.types.i_2
            val typeParameter = cacheKey.a
            val eraser = target as TypeParameterUpperBoundEraser
            val attributes = cacheKey.b
            val visitedParameters = attributes.c()
            // A type parameter already on the visited path is not expanded again.
            // eraser.a(attributes) is returned instead, which stops recursion through bounds that
            // refer back to the parameter.
            if (visitedParameters != null && visitedParameters.contains(typeParameter.b())) {
                eraser.a(attributes)
            } else {
                val defaultType = typeParameter.s()
                // Gathers the type parameters reachable from the default type, then maps each one
                // to a projection. Parameters already visited go through TypeUtils.k, and the rest
                // get their erased upper bound.
                val parameters = LinkedHashSet<TypeParameterDescriptor>()
                TypeUtilsKt.d(defaultType, defaultType, parameters, visitedParameters)
                val substitutionMap = parameters.associate { descriptor ->
                    val projection: TypeProjection = if (visitedParameters != null && visitedParameters.contains(descriptor)) {
                        TypeUtils.k(descriptor, attributes)
                    } else {
                        val erasedUpperBound = eraser.b(descriptor, attributes.d(typeParameter))
                        eraser.a.a(descriptor, attributes, eraser, erasedUpperBound)
                    }
                    descriptor.k() to projection
                }
                val substitutor = TypeSubstitutor.e(TypeConstructorSubstitution.Companion.b(TypeConstructorSubstitution.b, substitutionMap))
                val upperBounds = typeParameter.upperBounds
                val erasedUpperBounds = eraser.c(substitutor, upperBounds, attributes)
                // When bounds are not intersected, erasure must yield exactly one bound. An empty
                // result falls back to eraser.a(attributes).
                if (erasedUpperBounds.isNotEmpty()) {
                    require(erasedUpperBounds.size == 1) { "Should only be one computed upper bound if no need to intersect all bounds" }
                    erasedUpperBounds.single() as KotlinType
                } else {
                    eraser.a(attributes)
                }
            }
        }
		16 -> {
            val scope = p1 as V_2
            val element = target as ShadowGraphicsLayerElement
            // The scope's current a() is multiplied by element.a rather than replaced, and the
            // other four element fields are copied as they are.
            scope.i(scope.a() * element.a)
            scope.j(element.b)
            scope.d(element.c)
            scope.c(element.d)
            scope.k(element.e)
            Unit
        }
		// Each requested name gets a new empty package fragment inside the module held by target.
		17 -> EmptyPackageFragmentDescriptor((target as NotFoundClasses).b, p1 as FqName)
		19 -> {
            val read = p1 as Function1<*, *>
            // The writer job's b is stored on target as d before the typed content is set. The
            // type passed on is built from typeOf<t>(), so its Java type, class and KType all
            // describe t.
            val writerJob = A_2.b(l0_2.a, X_2.a, true, y6.g_2(read, null))
            val content = target as c7.d_2
            content.d = writerJob.b
            val type = typeOf<t>()
            content.a(p0_2.x(type.javaType, t::class, type))
            Unit
        }
		20 -> (p1 as ModuleDescriptor).o().h(Variance.INVARIANT, (target as KotlinBuiltIns).t())
		21 -> {
            (p1 as KotlinTypeRefiner).d(target as DeserializedTypeAliasDescriptor)
            null
        }
		22 -> {
            val type = p1 as UnwrappedType
            var result = false
            if (!KotlinTypeKt.a(type)) {
                val descriptor = type.K0().a()
                // The result is true only for a type that KotlinTypeKt.a rejects and whose
                // descriptor is a TypeParameterDescriptor with h_3() different from the alias in
                // target. Every other type yields false.
                if (descriptor is TypeParameterDescriptor && descriptor.h_3() != (target as AbstractTypeAliasDescriptor)) {
                    result = true
                }
            }
            result
        }
		23 -> {
            val module = target as ModuleDescriptorImpl
            module.f.a(module, p1 as FqName, module.c)
        }
		24 -> {
            val scope = p1 as V_2
            val modifier = target as Z_2
            scope.g(modifier.n)
            scope.h(modifier.o)
            scope.b(modifier.p)
            scope.n(modifier.q)
            scope.p(modifier.r)
            scope.i(modifier.s)
            // Most fields go through setters. t, u, w and the origin are compared first, and each
            // ORs its own bit into scope.a only when the value differs: 0x100 for t, 0x200 for u,
            // 0x800 for w and 0x8000 for the origin. An equal value leaves its bit clear.
            val rotationValue = modifier.t
            if (scope.j != rotationValue) {
                scope.a = scope.a or 0x100
                scope.j = rotationValue
            }
            val secondRotationValue = modifier.u
            if (scope.k != secondRotationValue) {
                scope.a = scope.a or 0x200
                scope.k = secondRotationValue
            }
            scope.e(modifier.v)
            val distanceValue = modifier.w
            if (scope.m != distanceValue) {
                scope.a = scope.a or 0x800
                scope.m = distanceValue
            }
            scope.m(modifier.x)
            scope.j(modifier.y)
            scope.d(modifier.z)
            if (null != null) {
                scope.a = scope.a or 0x20000
            }
            scope.c(modifier.A_3)
            scope.k(modifier.B)
            val origin = modifier.C
            // Origins are compared with T_2.q, not with !=.
            if (!T_2.q(scope.q, origin)) {
                scope.a = scope.a or 0x8000
                scope.q = origin
            }
            Unit
        }
		25 -> {
            val method = p1 as Method
            var result = false
            // Synthetic methods are never kept, and every other method of a non-enum class is
            // kept. In an enum, a valueOf whose parameter is not exactly one String, such as
            // valueOf(Int), is still kept.
            if (!method.isSynthetic) {
                if ((target as ReflectJavaClass).a.isEnum) {
                    val name = method.name
                    // Skips the compiler-generated values() and valueOf(String) of enums.
                    val isEnumMethod = if (name == "values") {
                        method.parameterTypes.isEmpty()
                    } else if (name == "valueOf") {
                        Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                    } else {
                        false
                    }
                    if (!isEnumMethod) {
                        result = true
                    }
                } else {
                    result = true
                }
            }
            result
        }
		26 -> r5.z_2.g((target as r5.y_2).e, p1 as e4.l_2)
		27 -> {
            (target as b2_2).invoke()
            Unit
        }
		28 -> {
            ((target as Y4.p_2).b as E3.i_2).w()?.a()
            Unit
        }
		else -> {
            (target as DataBinderAction).invoke()
            Unit
        }
	}
}
