/*
 * Packs many unrelated one-argument callbacks into one function class. The integer kind picks a
 * branch in invoke; target and arg hold whatever that branch casts them to, and p1 is the value
 * passed at call time. The branches cover web view native actions, size-transform specs, layout
 * placement, swipe offsets, coroutine launches, navigation, multipart form building, placeholder
 * substitution and type-qualifier checks over reflection descriptors. Every branch casts its
 * inputs afresh, so a kind paired with the wrong target or arg types fails with a
 * ClassCastException only when invoked. The four secondary constructors each fix the kind for one
 * shape of arguments.
 */
package app.ui.binding

import android.widget.VideoView
import androidx.compose.ui.layout.V_2
import androidx.compose.ui.layout.W_2
import androidx.lifecycle.g0_2
import app.ui2.ActionInvoker
import app.animation.AnimationSpecHolder
import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.ScrollState
import app.animation.SizeTransformSpec
import app.animation.core.AnimatedFloat
import app.animation.core.AnimationCoroutine
import app.animation.core.AnimationHolder
import app.animation.core.AnimationKey
import app.animation.core.AnimationSpecs
import app.animation.core.AnimationTarget
import app.callbacks.ValueChangeCallback
import app.chat.handlers.LabelContext
import android.net.connectivity.com.android.net.module.util.CollectionUtils
import app.compose.ComposeResult
import app.core.CoreResource
import app.coroutines.CoroutineLauncher
import app.coroutines.DispatcherProvider
import app.platform.actions.DelegatingLambda
import app.disposables.DisposableResult
import app.platform.session.ActionLambda
import app.forms.FormPart
import app.forms.MultipartBuilder
import app.graphics.ContentHolder
import app.graphics.ItemHolder2
import app.headers.ContentTypes
import app.headers.HeadersBuilder
import app.helpers.BooleanHelpers
import app.launch.LaunchScope
import app.layers.OffsetHolder
import app.map.AnimateCameraCallback
import app.map.NodeFactory
import ui.navigation.NavigatorHolder
import app.navigation.createNavOptions
import app.navigation.performNavigate
import app.network.NetworkConnection
import ui.events.OnInvokeNative
import app.platform.model.SwipeState
import app.platform.model.ZPActionData
import app.proto.ChatMessageManager
import app.reflect.QualifierContext
import app.reflect.TypeQualifierArgs
import app.crypto.keys.BooleanState
import state.snapshot.ObservableState
import app.screen.InvokeLambdaCoroutine
import app.screen.ZPViewGenerationData
import app.screen2.DismissAlertLambda
import app.screen2.NavigationInfo
import app.screen2.ScreenViewModel
import app.scroll.MultiActionLambda
import app.semantics.SemanticsModifiers
import app.semantics.SemanticsScope
import app.text.compose.TextHelper
import app.unit.IntPairValue
import app.unit.PackedIntValue
import app.utils.CommonUtils
import app.viewaction.ChatComposables
import app.webview2.CustomWebView
import com.zoho.desk.platform.proto.type.File
import com.zoho.desk.platform.proto.type.TypedValue
import kotlin.math.roundToInt
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinTarget
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.PossiblyExternalAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext
import kotlinx.coroutines.CoroutineStart

/**
 * Miscellaneous lambda implementations using [kind] discriminator.
 */
class MultiLambda(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : (Any?) -> Any? {

    /**
     * Dispatches on kind alone. Many branches return Unit so the object can serve as a side-effect
     * callback, while others return a spec, list, Boolean, result object or null that the caller
     * consumes.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            26 -> {
                val action = p1 as TypedValue
                val wa = target as WebViewAction
                // The native handler runs only when BooleanHelpers.resolveBoolean, given the
                // handler's isEnabled() result and true, says so. When onInvokeNative is null,
                // that null is what gets resolved, and the let below then does nothing.
                if (BooleanHelpers.resolveBoolean(wa.onInvokeNative?.isEnabled(), true)) {
                    wa.onInvokeNative?.let { inv ->
                        ActionInvoker.invokeAction(inv, OnInvokeNative(action), (arg as ZPViewGenerationData).componentListener)
                    }
                }
                Unit
            }

            24 -> {
                val transitionAnimationKey = p1 as AnimationKey
                val animationState = target as AnimationState
                // Both endpoint states come from the same values map, keyed by the transition
                // key's from and to. A missing state yields a packed value of 0L rather than
                // failing, so a transition with neither endpoint recorded is treated as going from
                // 0L to 0L.
                val fromState = animationState.values.get(transitionAnimationKey.from()) as BooleanState?
                val from = if (fromState != null) (fromState.value as PackedIntValue).packed else 0L
                val toState = animationState.values.get(transitionAnimationKey.to()) as BooleanState?
                val to = if (toState != null) (toState.value as PackedIntValue).packed else 0L
                val value = (arg as AnimationSpecHolder).specState.value as SizeTransformSpec?

                if (value != null) {
                    // A user-supplied spec wins when one is configured and it returns non-null for
                    // this from/to pair. Otherwise control falls through to the default spring
                    // spec below.
                    val spec = value.spec.invoke(PackedIntValue(from), PackedIntValue(to))
                    if (spec != null) {
                        return spec
                    }
                }
                AnimationSpecs.springSpec(0f, 0f, null, 7)
            }

            14 -> {
                val metadataFunctionDescriptor = p1 as Name
                val descriptor = target as SimpleFunctionDescriptor
                // A descriptor whose name matches the requested name is returned alone as a
                // one-element list. Any other name gets the member scope's w results followed by
                // its v results, in that order.
                if (descriptor.name == metadataFunctionDescriptor) {
                    CollectionUtils.listOfSingle(descriptor)
                } else {
                    val names = arg as LazyJavaClassMemberScope
                    val extraFunctions = LazyJavaClassMemberScope.v(names, metadataFunctionDescriptor)
                    LazyJavaClassMemberScope.w(names, metadataFunctionDescriptor) + extraFunctions
                }
            }

            22 -> {
                val swipeState = target as SwipeState

                // The x offset comes from the first swipe state when it is positive, otherwise
                // from the second when it is negative, otherwise 0; y is always 0. For example,
                // offsets of 3.6 and -1 give 4, because the first is positive, while offsets of 0
                // and -2.4 give -2.
                val y = ChatComposables.offsetOf(
                    (if ((swipeState.offset.value as Number).toFloat() > 0f) {
                        (swipeState.offset.value as Number).toFloat().roundToInt()
                    } else {
                        val swipeState2 = arg as SwipeState
                        if ((swipeState2.offset.value as Number).toFloat() < 0f) {
                            (swipeState2.offset.value as Number).toFloat().roundToInt()
                        } else {
                            0
                        }
                    }), 0
                )

                IntPairValue(y)
            }

            27 -> {
                val animationHolder = target as AnimationHolder
                val runningListItems = arg as AnimatedFloat
                // The item is added before running is set to true, so anything reacting to running
                // already sees it in runningItems. The DisposableResult returned carries the
                // holder and the item together.
                animationHolder.runningItems.add(runningListItems)
                animationHolder.running.value = true
                DisposableResult(10, animationHolder, runningListItems)
            }

            11 -> {
                // Delegates to navigateToGraph, which reads its holder and graph map from target
                // and arg.
                navigateToGraph(p1 as NavigationInfo)
                Unit
            }

            28 -> {
                val animationTarget = arg as AnimationTarget
                val coroutineScope = target as LaunchScope
                // Requests CoroutineStart.UNDISPATCHED, so by kotlinx.coroutines semantics the
                // animation coroutine starts running in the calling thread until it first
                // suspends. The call returns at once without waiting for the animation.
                CoroutineLauncher.launch(
                    coroutineScope,
                    null,
                    CoroutineStart.UNDISPATCHED,
                    AnimationCoroutine(animationTarget, null),
                    1
                )
                ComposeResult(2)
            }

            10 -> {
                val action = p1 as Map<*, *>
                // The launch scope is derived from the view model through g0_2.j. The action map
                // is handed to the ActionLambda, and work runs on the background dispatcher; this
                // branch returns Unit without waiting for it.
                val scope = g0_2.j(target as ScreenViewModel)
                val lambda = arg as MultiActionLambda

                CoroutineLauncher.launch(
                    scope,
                    DispatcherProvider.background,
                    null,
                    ActionLambda(lambda, action, null, 5),
                    2
                )
                Unit
            }

            9 -> {
                val nodeFactory = target as NodeFactory
                val animationCallback = arg as AnimateCameraCallback
                // The check and the reset happen under the factory's lock, and the comparison is
                // by reference. A callback only clears itself while it is still the current one,
                // so a newer callback installed meanwhile is left in place.
                synchronized(nodeFactory.lock) {
                    if (nodeFactory.currentCallback.value === animationCallback) {
                        nodeFactory.currentCallback.value = null
                    }
                }
                Unit
            }

            8 -> {
                val node = p1 as V_2
                val layerBlock = (arg as ItemHolder2).layerBlock
                val parent = target as W_2

                // Kinds 8 and 7 make the same call and differ only in which holder type supplies
                // the layer block. Both pass zero for the two coordinate arguments.
                V_2.j(node, parent, 0, 0, layerBlock, 4)
                Unit
            }

            7 -> {
                val node = p1 as V_2
                val layerBlock = (arg as ContentHolder).layerBlock
                val parent = target as W_2

                V_2.j(node, parent, 0, 0, layerBlock, 4)
                Unit
            }

            12 -> {
                val scope = p1 as SemanticsScope
                val parent = arg as ScreenViewModel
                val mOnDismissRequest = target as ChatMessageManager

                // Wraps the message manager and view model in a DismissAlertLambda and registers
                // it as the scope's dismiss action.
                SemanticsModifiers.onDismiss(scope, DismissAlertLambda(mOnDismissRequest, parent, 1))
                Unit
            }

            6 -> {
                // Adds every typed value as a part of the multipart form
                val multipartBuilder = p1 as MultipartBuilder
                // arg is called once per file with a per-byte sink. It must deliver the file's
                // bytes through that sink before returning, because the collected list is turned
                // into the part body right afterwards.
                val fileReader = arg as (File, (Byte) -> Unit) -> Unit

                for ((key, value) in target as Map<String, TypedValue>) {
                    // The checks run in a fixed order: a value that renders as a string becomes a
                    // plain field even if it also has file or byte data. Only otherwise is
                    // fileValue tried, and then byteValue. A value with none of the three adds
                    // nothing.
                    val stringified = TextHelper.typedValueAsString(value)
                    if (stringified != null) {
                        multipartBuilder.addField(key, stringified)
                        continue
                    }
                    val fileValue = value.fileValue
                    if (fileValue != null) {
                        val bytes = ArrayList<Byte>()
                        fileReader.invoke(fileValue) { bytes.add(it) }
                        // For a file part, the content type is chosen from the file name. The
                        // Content-Disposition header then carries both the field key and the file
                        // name.
                        val contentType = CommonUtils.contentTypeForFileName(fileValue.fileName)
                        val headers = HeadersBuilder().apply {
                            append("Content-Type", contentType.toString())
                            append(
                                "Content-Disposition",
                                "form-data; name=\"" + key + "\"; filename=\"" + fileValue.fileName + "\""
                            )
                        }.build()
                        multipartBuilder.parts.add(FormPart(key, bytes.toByteArray(), headers))
                        continue
                    }
                    val byteValue = value.byteValue
                    if (byteValue != null) {
                        // Raw bytes with no file name are sent as octet-stream, and their
                        // disposition header has no filename attribute.
                        val bytes = byteValue.toByteArray()
                        val headers = HeadersBuilder().apply {
                            append("Content-Type", ContentTypes.octetStream.toString())
                            append("Content-Disposition", "form-data; name=\"" + key + "\"")
                        }.build()
                        multipartBuilder.parts.add(FormPart(key, bytes, headers))
                    }
                }
                Unit
            }

            5 -> {
                val typeRefiner = p1 as KotlinTypeRefiner
                val typeConstructor = target as TypeConstructor
                val proto = arg as List<TypeProjection>

                // Builds a type through KotlinTypeFactory.a from the factory's a, the constructor,
                // the refiner passed in at call time and the stored projections.
                KotlinTypeFactory.a(
                    KotlinTypeFactory.a,
                    typeConstructor,
                    typeRefiner,
                    proto
                )
            }

            4 -> {
                // target computes the comparison key for the incoming p1. arg holds the key it is
                // compared against, which was worked out before this call. The result is whatever
                // CommonUtils.compareNullable returns for the pair.
                val a = target as (Any?) -> Comparable<Any>?
                val aKey = a.invoke(p1)

                val bKey = arg as Comparable<Any>?

                CommonUtils.compareNullable(aKey, bKey)
            }

            3 -> {
                // Records the values bound to the matched placeholder and returns its replacement text
                val matchResult = p1 as MatchResult
                // Group 1 of the match is the placeholder name that gets looked up in the context
                // map. This assumes the pattern that produced the match has at least one capture
                // group.
                val key = matchResult.groupValues[1]
                // Starts as "NULL", which stays the replacement when the key maps to a JSON array
                // that is empty. In that case nothing is added to the collected values either.
                var value: Any? = "NULL"

                val callbackArrayContext = target as HashMap<String, TypedValue>
                val callbackVariableProvider = callbackArrayContext[key]

                val arrayValue = callbackVariableProvider?.jsonArray?.values

                val callbackArrayValues = arg as ArrayList<String>

                when {
                    arrayValue != null -> {
                        if (arrayValue.isNotEmpty()) {
                            // For an array value, each element is recorded separately and the
                            // replacement text is the comma-joined list. For example, elements 1,
                            // empty and 3 become "1,NULL,3". Note that the collected list gets
                            // "NULL" only for elements that render as null, while the joined text
                            // also turns empty strings into "NULL".
                            for (typedValue in arrayValue) {
                                callbackArrayValues.add(TextHelper.typedValueAsString(typedValue) ?: "NULL")
                            }
                            value = arrayValue.joinToString(separator = ",") { typedValue ->
                                var stringValue = TextHelper.typedValueAsString(typedValue)
                                if (stringValue.isNullOrEmpty()) {
                                    stringValue = "NULL"
                                }
                                stringValue
                            }
                        }
                    }

                    else -> {
                        // A missing key or a value that cannot be rendered records "NULL". Either
                        // way exactly one value is recorded and the placeholder becomes a single
                        // "?".
                        var varValue = "NULL"
                        if (callbackVariableProvider != null) {
                            TextHelper.typedValueAsString(callbackVariableProvider)?.let {
                                varValue = it
                            }
                        }
                        callbackArrayValues.add(varValue)
                        value = "?"
                    }
                }

                value
            }

            2 -> {
                val measurable = p1 as V_2
                // Kinds 2 and 23 follow the same steps and differ only in the third argument to
                // f0: here the holder's zIndex, there the current scroll value.
                val point = (arg as OffsetHolder).zIndex
                val placeable = target as W_2

                val position = ChatComposables.offsetOf(0, 0)

                // V_2.a runs before f0, and the position passed to f0 is the (0, 0) offset added
                // to the placeable's e value.
                V_2.a(measurable, placeable)
                placeable.f0(IntPairValue.plus(position, placeable.e), point, null)
                Unit
            }

            1 -> {
                val networkComponent = target as NetworkConnection
                val process = arg as CoreResource
                // close runs while holding the NetworkConnection's monitor, so it cannot overlap
                // other code that synchronizes on the same connection.
                synchronized(networkComponent) {
                    process.close()
                }
                Unit
            }

            13 -> {
                val notificationIntent = target as List<*>
                val attributeIntent = arg as ScreenViewModel

                // Returns a DisposableResult that pairs the list with the view model under code 8.
                // Kinds 17, 27 and the default branch do the same with codes 9, 10 and 11.
                DisposableResult(8, notificationIntent, attributeIntent)
            }

            16 -> {
                val f = (p1 as Number).toFloat()
                // The Boolean is read from the observable state at each call, so the callback
                // always gets the current value rather than one fixed when this object was built.
                val value = (arg as ObservableState).value as Boolean
                (target as ValueChangeCallback).invoke(f, value)
                Unit
            }

            17 -> {
                val componentView = target as VideoView
                val resource = arg as java.io.File

                DisposableResult(9, componentView, resource)
            }

            18 -> {
                val actionData = p1 as ZPActionData
                val viewGenerationData = target as ZPViewGenerationData
                // onAction is skipped when it is null, but the function in arg runs on every call,
                // after the action listener.
                viewGenerationData.componentListener.onAction?.invoke(actionData)
                (arg as Function0<*>).invoke()
                Unit
            }

            19 -> {
                val type = p1 as AnnotationDescriptor
                val context = target as QualifierContext

                // Returns true straight away for a possibly external descriptor whose c() is true.
                // A lazy Java descriptor also passes when its h flag is set, or when the context's
                // applicability type is TYPE_PARAMETER_BOUNDS.
                if (type !is PossiblyExternalAnnotationDescriptor || !type.c()) {
                    if (type is LazyJavaAnnotationDescriptor) {
                        if (type.h) {
                            return true
                        }
                        if (context.applicabilityType == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                            return true
                        }
                    }
                    val upperBound = (arg as TypeQualifierArgs).type
                    // For all other descriptors the type must be present and pass
                    // KotlinBuiltIns.E, otherwise the answer is false. Only then is the
                    // annotation's target argument resolved.
                    if (upperBound == null || !KotlinBuiltIns.E(upperBound as KotlinType)) return false
                    val resolver = context.annotationResolver()
                    val targetArgument = resolver.c(
                        type,
                        StandardNames.FqNames.u
                    )

                    val targetsType = if (targetArgument != null) {
                        val targets = resolver.a(targetArgument, false)
                        // The result is true only when a resolved target name equals
                        // KotlinTarget.TYPE's name. A missing target argument gives false.
                        targets.isNotEmpty() && targets.any { it == KotlinTarget.TYPE.name }
                    } else false
                    targetsType
                } else {
                    true
                }
            }

            20 -> {
                val wrappedProtos = p1 as TypeQualifierArgs
                val context = target as AbstractSignatureParts
                val last = context.h()
                val converter = arg as TypeSystemContext

                val upperBound = wrappedProtos.type

                // When the context's h() is true and the type yields a non-null result through B
                // and then r, the branch returns null and builds no per-argument entries.
                if (last) {
                    val rawType = upperBound?.let { converter.B(it) }
                    val enhancedType = rawType?.let { converter.r(it) }
                    if (enhancedType != null) {
                        return null
                    }
                }

                if (upperBound != null) {
                    val typeConstructor = converter.o(upperBound)
                    if (typeConstructor != null) {
                        val typeParameters = converter.U(typeConstructor) as Iterable<TypeParameterMarker>
                        val typeArguments = converter.N(upperBound) as Iterable<TypeArgumentMarker>

                        // Pairs each type parameter with the argument in the same position; zip
                        // stops at the shorter sequence, so extra items on either side are
                        // dropped. A star projection gets a null type and the parent's qualifiers
                        // unchanged. Any other argument gets its own type and qualifiers merged
                        // through the context.
                        return typeParameters.zip(typeArguments) { parameter, argument ->
                            val isStarProjection = converter.A(argument)
                            val qualifiers = wrappedProtos.qualifiers
                            if (isStarProjection) {
                                TypeQualifierArgs(null, qualifiers, parameter)
                            } else {
                                val type = converter.k0(argument)
                                TypeQualifierArgs(
                                    type,
                                    context.b().b(qualifiers, context.c(type)),
                                    parameter
                                )
                            }
                        }
                    }
                }

                // Also reached when the type is null or has no type constructor, so callers must
                // handle null as well as a list.
                null
            }

            21 -> {
                val func = arg as Function0<*>
                val coroutineContext = DispatcherProvider.background
                val scope = target as LaunchScope
                // Runs the stored function once on the background dispatcher. The DelegatingLambda
                // returned wraps the launched job rather than waiting for it.
                val initialExecution = CoroutineLauncher.launch(
                    scope,
                    coroutineContext,
                    null,
                    InvokeLambdaCoroutine(func, null, 1),
                    2
                )
                DelegatingLambda(initialExecution, 12)
            }

            23 -> {
                val measurable = p1 as V_2
                val scrollState = (arg as ScrollState).scrollValue.current()
                val placeable = target as W_2

                val rightBottom = ChatComposables.offsetOf(0, 0)

                V_2.a(measurable, placeable)
                placeable.f0(IntPairValue.plus(rightBottom, placeable.e), scrollState, null)
                Unit
            }

            25 -> {
                (target as (Any?) -> Any?).invoke(arg)
                Unit
            }

            else -> {
                // Reached for every kind not matched above, including 0 and 15. It adds the
                // running target to the parent's items before returning the result that pairs
                // them.
                val listItems = target as AnimationTarget
                val runningListItems = arg as AnimationTarget

                listItems.items.add(runningListItems)

                DisposableResult(11, listItems, runningListItems)
            }
        }
    }

    /**
     * Builds the nav options from the holder, then picks a route. The name with "_graph" appended
     * is used unless the graph map holds exactly one entry under that name. For example,
     * navigation id "home" looks up "home_graph": one entry navigates with the original info,
     * while no entry or several navigate to "home_graph", keeping the arguments and start
     * destination.
     */
    fun navigateToGraph(navigationInfo: NavigationInfo) {
        val navHolder = target as NavigatorHolder
        val navOptions = createNavOptions(navHolder)

        val graphId = navigationInfo.navigationId + "_graph"
        val navigationGraph = arg as LinkedHashMap<String, List<*>>
        val graphEntries = navigationGraph[graphId]
        if (graphEntries != null && graphEntries.size == 1) {
            performNavigate(navHolder, navigationInfo, navOptions)
        } else {
            performNavigate(
                navHolder,
                NavigationInfo(
                    graphId,
                    navigationInfo.arguments,
                    navigationInfo.startDestination,
                ),
                navOptions
            )
        }
    }

    /**
     * Passes its first parameter as target and its second as arg, and selects kind 18. The
     * constructors for kinds 21 and 25 use the same ordering.
     */
    constructor(arg: ZPViewGenerationData, target: Function0<*>) : this(18, arg, target)

    constructor(arg: LaunchScope, target: Function0<*>) : this(21, arg, target)

    constructor(arg: Function1<*, *>, target: CustomWebView) : this(25, arg, target)

    /**
     * Selects kind 5 and keeps only the constructor and the list. The attributes and flag are
     * accepted but not stored, and the refiner is supplied later as p1.
     */
    constructor(arg: TypeConstructor, target: List<*>, parent: TypeAttributes, flag: Boolean) : this(
        5,
        arg,
        target
    )
}
