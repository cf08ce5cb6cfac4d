/*
 * Packs many unrelated one-argument callbacks into one class: each constructor fixes kind and
 * places captured objects in target, function and extra, and invoke casts p1 and those slots to
 * whatever the selected branch expects. Branches cover action dispatch through a UI method map,
 * item list creation, registry entry setup, type creation, focus search filtering, offset
 * animation, focus-driven task restarts, action forwarding with a follow-up flag, sectioned list
 * lookups, map permission and camera handling, and layer alpha, scale and origin. A slot holding
 * the wrong type for its kind only fails, with ClassCastException, when invoke runs.
 */
package app.ui.callbacks

import androidx.compose.animation.EnterExitState
import androidx.compose.material3.K1_2
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.b_2
import androidx.lifecycle.B_2
import app.actionbinding.ActionBindingHelper
import app.animation.AnimatedValue
import app.platform.actions.DelegatingLambda
import app.chat.task.BackgroundTaskLambda
import app.ui.binding.ActionItemView
import app.ui.binding.ItemBinder
import app.ui.binding.ItemsUpdateLambda
import app.ui.binding.LabelView
import app.ui.binding.ValueResolverLambda
import app.cardlist.ListNode
import app.cardlist.ListDescriptor
import app.cardlist.ListScreenBundle
import app.cardlist.ScreenNode
import app.platform.model.ZPActionData
import app.context.ActionContext
import app.flow2.ItemList
import app.flow2.SectionedListController
import app.focus.FocusElement
import app.focusscroll.FocusedItemHandle
import app.graphics.LayerScope
import app.graphics.Origin
import app.flow2.ItemListener
import app.maps.ui.MapScreenState
import app.maps.ui.CameraMoveEffect
import com.zoho.desk.asap.asap_community.databinders.CommunityCategoriesListHandler
import app.registry.KeyedRegistry
import app.resolver.ParamResolver
import app.state.RegistryEntry
import app.state.ChipStyle
import app.compose2.ViewEnabler
import app.screen2.OffsetAnimationCoroutine
import app.screen2.ConditionalErrorCallback
import app.screen2.OffsetState
import app.taskscope.TaskContextScope
import app.tasks.CoroutineKey
import app.tasks.CoroutineLauncher
import app.tasks.TaskJob
import app.transitions.EnterSpec
import app.transitions.ExitSpec
import app.transitions.TransitionHolder
import ui.events.ZPActionHandler
import ui.events.EventKey
import androidx.compose.runtime.MutableState
import app.compose.ComposeLambda
import com.squareup.wire.o_2
import com.zoho.desk.asap.asap_community.databinders.AsapDispatchLambda
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPUIMethod
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPMapView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

/**
 * Multi-purpose lambda; [kind] selects the body run by [invoke].
 */
class SwitchLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * The first three constructors take this from the caller; the last three fix it at 5, 6 and 7.
     */
    @JvmField val kind: Int
    /**
     * Slot roles change with kind: for example function is a callback in kind 0 but a string list
     * in kinds 11 to 13.
     */
    @JvmField val target: Any?
    @JvmField val extra: Any?
    @JvmField val function: Any?

    constructor(listener: ItemListener, extra: Any?, function: Function1<*, *>, kind: Int) : super(1) {
        // This layout matches kinds 9 and 10, which cast target to ItemListener and function to a
        // Boolean callback.
        this.kind = kind
        this.target = listener
        this.extra = extra
        this.function = function
    }

    constructor(controller: SectionedListController, list: ArrayList<*>, index: Int, node: ScreenNode, kind: Int) : super(1) {
        // Kinds 11 to 13 read target as the controller and function as the key list, and take the
        // list config from extra.
        this.kind = kind
        this.target = controller
        this.function = list
        this.extra = node
    }

    constructor(target: Any?, function: Any?, extra: Any?, kind: Int) : super(1) {
        // Stores the three objects as given, so the caller must place each in the slot its kind
        // casts.
        this.kind = kind
        this.target = target
        this.function = function
        this.extra = extra
    }

    constructor(
        list: List<*>,
        scope: MemberScope,
        attributes: TypeAttributes,
        typeConstructor: TypeConstructor,
        flag: Boolean,
    ) : super(1) {
        // The type constructor, argument list and member scope fill the slots that kind 5 reads.
        this.kind = 5
        this.target = typeConstructor
        this.function = list
        this.extra = scope
    }

    constructor(node: FocusElement, focusOwner: b_2, search: Function1<*, *>) : super(1) {
        // The search function is kept as a Lambda and later called as a Boolean predicate on each
        // candidate node.
        this.kind = 6
        this.target = node
        this.function = focusOwner
        this.extra = search as Lambda<*>
    }

    constructor(binder: AsapDispatchLambda, offsetState: OffsetState, scope: TaskContextScope) : super(1) {
        // The scope goes in target and the completion lambda in extra, matching the casts in kind
        // 7.
        this.kind = 7
        this.target = scope
        this.function = offsetState
        this.extra = binder
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val it = p1 as ActionContext
                // The action's methodId, when present, wins over the context name as the key into
                // the UI method map held in target.
                val actionName = it.action?.methodId ?: it.name
                val uiMethod = (target as Map<Any?, Any?>)[actionName] as ZPUIMethod?
                val callback = function as Function1<Any?, TypedValue?>?

                if (uiMethod == null) {
                    // Without a mapped UI method the incoming context reaches the callback
                    // unchanged.
                    return callback?.invoke(it)
                }

                val methodId = uiMethod.methodId
                val methodArgs = uiMethod.arguments
                // Each argument name maps to its resolved param value, or to null when the
                // argument has no param; a repeated name keeps its last value.
                val argsValue = methodArgs.associate {
                    Pair(
                        it.argumentName,
                        it.param_?.let { param ->
                            o_2.g0(
                                (extra as ParamResolver).resolve(
                                    ParamValueData(
                                        param,
                                        TypedValue(),
                                    ),
                                ),
                            )
                        },
                    )
                }

                // The rebuilt handler keeps the original key, type and arguments but carries the
                // mapped methodId; with no incoming action it stays null.
                val context = it.action?.let { state ->
                    ZPActionHandler(
                        state.key,
                        state.type,
                        methodId,
                        state.arguments,
                    )
                }

                callback?.invoke(
                    ActionContext(
                        methodId,
                        HashMap<String, Any?>().apply {
                            // Resolved method arguments are put second, so they override incoming
                            // ones: incoming {a=1, b=2} with resolved {b=3} gives {a=1, b=3}.
                            putAll(it.arguments)
                            putAll(argsValue)
                        },
                        action = context,
                    ),
                )
            }
            1 -> {
                val callbacks = function as ItemViewCallbacks
                ItemList(
                    p1 as ZPItem,
                    target as ItemsUpdateLambda,
                    callbacks.actionHandler,
                    (extra as ItemBinder).scope,
                    ValueResolverLambda(callbacks, 4),
                    callbacks.itemRenderer,
                )
            }
            // Identical to kind 1 except the value resolver is created with kind 5 instead of 4.
            2 -> {
                val callbacks = function as ItemViewCallbacks
                ItemList(
                    p1 as ZPItem,
                    target as ItemsUpdateLambda,
                    callbacks.actionHandler,
                    (extra as ItemBinder).scope,
                    ValueResolverLambda(callbacks, 5),
                    callbacks.itemRenderer,
                )
            }
            3 -> {
                val handler = target as CommunityCategoriesListHandler
                val owner = function as B_2
                val it = extra as ViewEnabler
                // The ViewEnabler is registered with the handler under the given owner before
                // being wrapped in a DelegatingLambda of kind 10.
                handler.addCallback(owner, it)
                DelegatingLambda(it, 10)
            }
            4 -> run {
                val key = function
                val interfaces = target as ChipStyle
                // A key may be registered once; a repeat throws IllegalArgumentException before
                // any saved value or entry is touched.
                require(!interfaces.entries.containsKey(key)) { "Key $key was used multiple times " }
                // Any saved value for the key is dropped before the new entry is stored under it.
                interfaces.savedValues.remove(key)
                val entry = extra as RegistryEntry
                interfaces.entries[key] = entry
                ComposeLambda(entry, interfaces, key, 2)
            }
            5 -> {
                val refiner = p1 as KotlinTypeRefiner
                // The branch returns null whatever this factory call produces.
                KotlinTypeFactory.a(KotlinTypeFactory.a, target as TypeConstructor, refiner, function as List<*>)
                null
            }
            6 -> {
                val node = p1 as FocusElement
                // The starting node yields false and a node equal to the f field of function
                // throws; any other node is decided by the stored predicate.
                if (node == target as FocusElement) {
                    false
                } else {
                    if (node == (function as b_2).f) throw IllegalStateException("Focus search landed at the root.")
                    (extra as Function1<Any?, Boolean>).invoke(node)
                }
            }
            7 -> {
                // The numeric argument, Int or Double alike, becomes the float target for the
                // offset animation launched in the scope.
                val value = (p1 as Number).toFloat()
                val offsetAnim = function as OffsetState
                val coroutine = OffsetAnimationCoroutine(offsetAnim, value, null, 0)
                val job = CoroutineLauncher.launch(target as TaskContextScope, null, null, coroutine, 3)
                val finished = extra as AsapDispatchLambda
                val errorHandler = ConditionalErrorCallback(offsetAnim, finished, 1)
                // The completion callback receives both the offset state and the lambda from extra
                // once the launched job finishes.
                job.onCompletion(errorHandler)
                Unit
            }
            8 -> {
                val it = p1 as FocusStateImpl
                // The flag from it.b() goes to the callback in target first; it is then read again
                // to decide whether to restart work.
                val nextState = it.b()
                (target as K1_2).invoke(nextState)

                if (it.b()) {
                    val myScope = function as TaskContextScope
                    // Every child of the scope's job, including tasks launched by earlier calls,
                    // is cancelled before a new task for the handle in extra starts; without a job
                    // in the context, cancellation is skipped but the launch still happens.
                    val job = myScope.context.get(CoroutineKey.INSTANCE) as TaskJob?
                    if (job != null) {
                        val children = job.children()
                        if (children != null) {
                            for (child in children) {
                                (child as TaskJob).cancel(null)
                            }
                        }
                    }
                    CoroutineLauncher.launch(
                        myScope,
                        null,
                        null,
                        BackgroundTaskLambda(extra as FocusedItemHandle, null, 17),
                        3,
                    )
                }
                Unit
            }
            9 -> {
                val data = p1 as ZPActionData
                (((target as ItemListener).handlers.onAction) as Function1<Any?, Unit>).invoke(data)
                // The action always reaches onAction first; the callback then gets true only on a
                // matching key, which includes both sides being null.
                if (data.action?.actionKey == (extra as ActionItemView).config?.actionKey()) {
                    (function as Function1<Any?, Unit>).invoke(true)
                }
                Unit
            }
            10 -> {
                val pressData = p1 as ZPActionData
                (((target as ItemListener).handlers.onAction) as Function1<Any?, Unit>).invoke(pressData)
                // Same rule as kind 9, but the key comes from a LabelView config.
                if (pressData.action?.actionKey == (extra as LabelView).config()?.actionKey()) {
                    (function as Function1<Any?, Unit>).invoke(true)
                }
                Unit
            }
            11 -> {
                val chipValue = function as ArrayList<*>
                // p1 indexes the key list, so with list ["a", "b"] and p1 = 1 the lookup uses "b";
                // an index out of range throws IndexOutOfBoundsException.
                val key = chipValue[(p1 as Number).toInt()] as String
                val entry = (extra as ListDescriptor).listConfig()
                (target as SectionedListController).lookup(key, entry).result
            }
            12 -> {
                val list = function as ArrayList<*>
                val title = list[(p1 as Number).toInt()] as String
                // Differs from kind 11 only in reaching the list config through the node's
                // content.
                val desc = (extra as ListNode).content().listConfig()
                (target as SectionedListController).lookup(title, desc).result
            }
            13 -> {
                val sectionedController = function as ArrayList<*>
                val sectionId = sectionedController[(p1 as Number).toInt()] as String
                // Differs from kind 12 only in taking the content from a ListScreenBundle.
                val descriptor = (extra as ListScreenBundle).content().listConfig()
                (target as SectionedListController).lookup(sectionId, descriptor).result
            }
            14 -> {
                val selected = p1 as Boolean
                val listener = function as ItemListener
                val mapView = target as ZPMapView
                // The grant or deny action of the map view is dispatched before the selection is
                // stored in the state from extra.
                if (selected) {
                    ActionBindingHelper.dispatch(
                        EventKey.PERMISSION_GRANTED,
                        mapView.action?.onPermissionGranted,
                        listener.handlers,
                    )
                } else {
                    ActionBindingHelper.dispatch(
                        EventKey.PERMISSION_DENIED,
                        mapView.action?.onPermissionDenied,
                        listener.handlers,
                    )
                }
                (extra as MutableState).setValue(selected)
                Unit
            }
            15 -> {
                val location = p1 as android.location.Location?
                if (location != null) {
                    val mapScreenState = target as MapScreenState
                    val tilt = function as Float?
                    val zoom = extra as Float?
                    CoroutineLauncher.launch(
                        mapScreenState.scope,
                        null,
                        null,
                        CameraMoveEffect(mapScreenState, location, tilt, zoom, null),
                        3,
                    )
                }
                Unit
            }
            // Builds a ComposeLambda from the registry, the key in function and the transition
            // holder, without using p1.
            16 -> ComposeLambda(target as KeyedRegistry, function, extra as TransitionHolder)
            17 -> run {
                val horizontaldistance = p1 as LayerScope
                val alpha = target as AnimatedValue?
                horizontaldistance.setAlpha(if (alpha != null) (alpha.value as Number).toFloat() else 1.0f)

                val scale = function as AnimatedValue?
                horizontaldistance.setScaleX(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
                horizontaldistance.setScaleY(if (scale != null) (scale.value as Number).toFloat() else 1.0f)

                val origin = extra as AnimatedValue?
                horizontaldistance.setTransformOrigin(
                    if (origin != null) (origin.value as Origin).packedValue else Origin.CENTER,
                )
                Unit
            }
            else -> {
                val animationEffect = p1 as EnterExitState
                // EnterExitState ordinals 0, 1 and 2 are PreEnter, Visible and PostExit; before
                // entering the enter spec's scale origin is preferred, after exit the exit spec's,
                // and while visible the origin in target is used.
                val origin = when (animationEffect.ordinal) {
                    0 -> (function as EnterSpec).data.scale?.let { Origin(it.origin) }
                        ?: (extra as ExitSpec).data.scale?.let { Origin(it.origin) }
                    1 -> target as Origin?
                    2 -> (extra as ExitSpec).data.scale?.let { Origin(it.origin) }
                        ?: (function as EnterSpec).data.scale?.let { Origin(it.origin) }
                    else -> throw NoWhenBranchMatchedException()
                }
                // When no spec supplies an origin, the centre is used.
                Origin(origin?.packedValue ?: Origin.CENTER)
            }
        }
    }
}
