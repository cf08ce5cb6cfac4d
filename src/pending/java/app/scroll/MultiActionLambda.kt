/*
 * Bundles many unrelated callback bodies into one Function1, and caseId picks the body that runs.
 * Each body gets its inputs by casting the four untyped slots and, in some cases, the invoke
 * argument. The bodies set up prefetching and text input, copy layout positions into ScrollState
 * values, start a chat session, register map lifecycle hooks and navigation graphs, forward UI
 * actions and report slider changes. The caller must fill first to fourth with the types the
 * chosen case casts to, or invoke throws ClassCastException. Case 6 hands off to
 * resolveStateVariable, which may rewrite the parameter's inputParam before it returns a value or
 * defers to the fourth slot.
 */
package app.scroll

import android.content.Context
import androidx.compose.ui.layout.e0_2
import androidx.compose.ui.layout.s_2
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import app.action.ActionExecutor
import app.action.MethodEngine
import app.action3.ActionLogger
import app.action3.LogEventType
import app.action3.MethodActionLogV2
import app.action3.StandardBuilderLog
import app.action3.SubscribeAction
import app.action3.ValueConverters
import ui.navigation.NavigatorHolder
import app.map.MapComponentCallbacks
import app.map.MapLifecycleDisposable
import app.map.MapLifecycleObserver
import maps.listeners.MapView
import app.navigation.NavigationUtilsKt
import app.platform.model.ZPActionData
import app.screen2.NavigationInfo
import app.shared.CommonHelpers
import ui.events.ZPActionHandler
import app.ui.actions.FloatActionValue
import app.ui.binding.ButtonStateSource2
import app.ui.binding.ItemTypeSpec
import app.ui.binding.SelectionStateSource
import app.ui.binding.ToggleStateSource
import app.ui.callbacks.InputStateValue
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.core.DropdownStateHolder
import app.ui.core.RangeChangeLambda
import app.ui.core.TextFieldValueUpdater
import app.ui.core.TextInputDisposeResult
import app.ui.effects.DisposeAction
import app.ui.events.TriggeredActionType
import app.ui.view.ViewScope
import app.util2.MutableState
import app.crypto.keys.ScrollState
import app.text.compose.TextHelper
import com.zoho.answerbot.chat.network.ChatNetworkProvider
import com.zoho.answerbot.chat.network.HostRewriteInterceptor
import com.zoho.desk.asap.api.localdata.PrefetcherLambda
import com.zoho.desk.asap.asap_community.databinders.AddEditTopicBinder
import com.zoho.desk.platform.proto.businessLogic.ZPSubscriberAction
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPDefaultSlider
import com.zoho.desk.platform.proto.ui.item.ZPSliderAction
import com.zoho.gc.chat.database.ZDGCSessionEntity
import com.zoho.gc.gc_base.ZohoNetworkProvider
import com.zoho.gc.network.ZDGCInfoNetworkInterface
import com.zoho.gc.util.BotInfoLoader
import com.zoho.gc.util.BotSessionManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Multi-case lambda. The caseId selects the body that runs.
 */
public class MultiActionLambda(
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val fourth: Any?,
    public val caseId: Int,
) : Function1<Any?, Any?> {

    /**
     * Fixes caseId at 8, so invoke runs the navigation-graph branch. The holder goes in first, the
     * graph map in second, the info in third and the failure callback in fourth.
     */
    public constructor(
        g: NavigatorHolder,
        map: LinkedHashMap<*, *>,
        k1: NavigationInfo,
        function: Function1<*, *>,
    ) : this(g, map, k1, function, 8)

    /**
     * Resolves a method-scoped parameter against the argument lists in third, which are keyed by
     * method name. First holds the dotted method path and second holds an alternate key to search.
     * It returns a fresh InputStateValue only when the parameter's name is not among the method's
     * declared arguments. Otherwise, and for scopes other than Method, the lambda in fourth
     * decides. As a side effect, a matching argument's param replaces stateVariable.inputParam,
     * with value_ built from pieces of the paths.
     */
    public fun resolveStateVariable(stateVariable: ParamValue): StateValue? {
        val param: ZPInputParam? = stateVariable.inputParam
        var cValue: StateValue? = null
        // Captured before inputParam may be replaced below, so s1 is always built from the
        // caller's original path.
        val jsonDotPath: String? = param?.jsonDotPath
        val param2: ZPInputParam? = stateVariable.inputParam
        if ((param2?.scope) == ZPScope.Method) {
            val i = first as String
            val j1 = second as String?
            if (!i.isBlank() || j1 != null) {
                // For "form.submit." the reversed scan skips the trailing empty segment and picks
                // "submit". An all-blank path leaves o null.
                val list = i.split('.')
                var o: String? = null
                // last segment of the method path that is not blank
                for (part in list.asReversed()) {
                    when (part.isBlank()) {
                        false -> {
                            o = part
                            break
                        }
                        else -> {}
                    }
                }
                val s = o
                val iterable = (third as Map<String?, List<ZPArgument>?>).get(s)
                var aValue: StateValue? = null
                // A missing entry for s leaves aValue null, so the fourth lambda resolves the
                // value.
                if (iterable != null) {
                    val list1 = ArrayList<String?>(iterable.size)
                    for (argument in iterable) {
                        list1.add(argument.argumentName)
                    }
                    val param3: ZPInputParam? = stateVariable.inputParam
                    // A name that is a declared argument yields no InputStateValue here. Such
                    // parameters are only rewritten below and then resolved by fourth.
                    if (!list1.contains(param3?.name)) {
                        val t = TypedValue()
                        // The flow starts from an empty TypedValue, and the parameter's value_ and
                        // path are kept beside it.
                        val valueFlow = MutableStateFlow(t)
                        val param4 = stateVariable.inputParam?.value_
                        val param5 = stateVariable.inputParam?.jsonDotPath
                        aValue = InputStateValue(valueFlow, param4, param5)
                    }
                }
                // The first match by argument name is taken from the method's own list.
                var argument1: ZPArgument? = null
                val iterable2 = (third as Map<String?, List<ZPArgument>?>).get(s)
                if (iterable2 != null) {
                    for (argument2 in iterable2) {
                        when (argument2.argumentName == stateVariable.inputParam?.name) {
                            true -> {
                                argument1 = argument2
                                break
                            }
                            else -> {}
                        }
                    }
                }
                // The same search runs over the list stored under the alternate key in second. Its
                // result is used only when the method's own list has no match.
                var fallbackArgument: ZPArgument? = null
                val iterable3 = (third as Map<String?, List<ZPArgument>?>).get(j1)
                if (iterable3 != null) {
                    for (argument3 in iterable3) {
                        when (argument3.argumentName == stateVariable.inputParam?.name) {
                            true -> {
                                fallbackArgument = argument3
                                break
                            }
                            else -> {}
                        }
                    }
                }
                if (argument1 == null) {
                    argument1 = fallbackArgument
                }
                if (argument1 != null) {
                    val paramA: ZPInputParam? = argument1.param_
                    val jsonDotPath1: String? = paramA?.jsonDotPath
                    // Takes the last path segment, for example "c" from "a.b.c". String.split
                    // never returns an empty list, so this is null only when the argument has no
                    // param or no path, and then the caller's own path supplies the segment.
                    var s_ = if (jsonDotPath1 != null)
                        jsonDotPath1.split(".").lastOrNull()
                    else
                        null
                    if (s_ == null) {
                        val param3: ZPInputParam? = stateVariable.inputParam
                        val jsonDotPath2: String? = param3?.jsonDotPath
                        s_ = if (jsonDotPath2 != null)
                            jsonDotPath2.split(".").lastOrNull()
                        else
                            null
                    }
                    val param1b: ZPInputParam? = argument1.param_
                    val jsonDotPath2b: String? = param1b?.jsonDotPath
                    // s3 is M0 of the argument path's segments, joined with dots and given a
                    // leading dot. A missing path gives an empty string.
                    val s3 = if (jsonDotPath2b != null) {
                        val list2 = jsonDotPath2b.split(".")
                        kotlin.collections.CollectionsKt.M0(list2).joinToString(".", ".", "")
                    } else {
                        ""
                    }
                    var s1 = ""
                    if (jsonDotPath != null) {
                        val list3 = jsonDotPath.split(".")
                        s1 = kotlin.collections.CollectionsKt.M0(list3).joinToString(".", ".", "")
                    }
                    val param1c: ZPInputParam? = argument1.param_
                    // The new value_ joins the segment name, s3 and s1 in that order. If the
                    // argument has no param_, inputParam becomes null.
                    val arg0 = param1c?.copy(value_ = "$s_$s3$s1")
                    stateVariable.inputParam = arg0
                }
                cValue = aValue
            }
        }
        // Only a non-null InputStateValue stops the fallback. Every other path calls the fourth
        // lambda with the possibly rewritten parameter.
        return cValue ?: (fourth as Function1<ParamValue, StateValue?>).invoke(stateVariable)
    }

    /**
     * Reads the four slots into locals and runs the branch for caseId. Unlisted ids, including 2
     * and 4, fall through to the slider branch at the end.
     */
    override operator fun invoke(p1: Any?): Any? {
        val l = fourth
        val i = first
        val k = third
        val j1 = second
        return when (caseId) {
            // Attaches a new PrefetcherLambda, built from the second, third and fourth slots, to
            // the PrefetchState in first. It returns a DisposeAction over that state.
            0 -> {
                val a: PrefetchScheduler = l as PrefetchScheduler
                val d: ItemContentFactory = j1 as ItemContentFactory
                val e: e0_2 = k as e0_2
                val prefetcher = PrefetcherLambda(d, e, a, 4)
                val s: PrefetchState = i as PrefetchState
                s.prefetcher = prefetcher
                DisposeAction(s, 2)
            }
            1 -> {
                val dropdownStateHolder: DropdownStateHolder = i as DropdownStateHolder
                // Without focus no session starts, but a dispose result is still returned.
                if (dropdownStateHolder.hasFocus()) {
                    // The updater is built before the session exists, so it gets this holder and
                    // can read the session once it is filled in below.
                    val ref = Ref.ObjectRef<TextInputSession>()
                    val d1 = dropdownStateHolder.processor
                    val onValueChange = dropdownStateHolder.onValueChange
                    val q0 = TextFieldValueUpdater(d1, onValueChange, ref)
                    val e: TextInputService = j1 as TextInputService
                    val a1 = e.platformTextInputService
                    a1.startInput(k as TextFieldValue, l as ImeOptions, q0, dropdownStateHolder.onImeActionPerformed)
                    // The new session is recorded on the service and on the dropdown holder, so
                    // later edits and disposal can reach it.
                    val k12 = TextInputSession(e, a1)
                    e._currentInputSession.set(k12)
                    ref.element = k12
                    dropdownStateHolder.inputSession = k12
                }
                TextInputDisposeResult()
            }
            3 -> {
                // Copies left and top of t.e's result for the argument into the first two
                // ScrollStates. When both C() calls and h() yield coordinates, it also copies
                // right and top of their t.e result into the third and fourth. Otherwise those two
                // keep their previous values.
                val layoutCoordinates: s_2 = p1 as s_2
                val d = androidx.compose.ui.layout.t.e(layoutCoordinates)
                (i as ScrollState).floatValue = d.left
                (j1 as ScrollState).floatValue = d.top
                var parentCoordinates: s_2? = null
                val h01: s_2? = layoutCoordinates.C()
                if (h01 != null) {
                    val h02: s_2? = h01.C()
                    if (h02 != null) {
                        parentCoordinates = h02.h()
                    }
                }
                if (parentCoordinates != null) {
                    val d2 = androidx.compose.ui.layout.t.e(parentCoordinates)
                    (k as ScrollState).floatValue = d2.right
                    (l as ScrollState).floatValue = d2.top
                }
                Unit
            }
            5 -> {
                // Uses the emitted entity's sessionId. When a_2.c is non-empty, the session starts
                // at once with the second and third slots. Otherwise a Retrofit client with Gson
                // and a HostRewriteInterceptor for the base URL in fourth is built, and
                // BotInfoLoader runs on Dispatchers.IO with the context in first.
                val entity: ZDGCSessionEntity = p1 as ZDGCSessionEntity
                val x = entity.sessionId
                if (android.support.v4.media.session.a_2.c.length > 0) {
                    BotSessionManager.startSession(x, j1 as String, k as String)
                } else {
                    ChatNetworkProvider()
                    val clientBuilder = ZohoNetworkProvider.Companion.getClientBuilder()
                    val baseUrl = l as String
                    val f1 = HostRewriteInterceptor(baseUrl, 2)
                    clientBuilder.interceptors().add(f1)
                    val e = clientBuilder.build()
                    val w = Retrofit.Builder()
                    w.baseUrl(baseUrl)
                    w.addConverterFactory(GsonConverterFactory.create())
                    w.client(e)
                    val y2 = w.build()
                    val zdgcini = y2.create(ZDGCInfoNetworkInterface::class.java)
                    val b = com.google.android.gms.internal.location.b_2(zdgcini)
                    // The launch does not wait, so invoke returns Unit before the loader finishes.
                    val scope = CoroutineScope(Dispatchers.IO)
                    val arg = BotInfoLoader(i as Context, b, j1 as String, k as String, x, null)
                    scope.launch(block = arg)
                }
                Unit
            }
            6 -> resolveStateVariable(p1 as ParamValue)
            7 -> {
                // Passes an observer for the MapView in first to the lifecycle in third, and
                // registers component callbacks on the context in fourth. It returns a
                // MapLifecycleDisposable built from the lifecycle, observer, context and
                // callbacks.
                val savedStateRegistry: MutableState<*> = j1 as MutableState<*>
                val mapView: MapView = i as MapView
                val g = MapLifecycleObserver(2, savedStateRegistry, mapView)
                val u = MapComponentCallbacks(mapView)
                val lifecycle: androidx.lifecycle.t = k as androidx.lifecycle.t
                lifecycle.a(g)
                val context2: Context = l as Context
                context2.registerComponentCallbacks(u)
                MapLifecycleDisposable(lifecycle, g, context2, u)
            }
            8 -> {
                val g: NavigatorHolder = i as NavigatorHolder
                // Looked up before the try block, so a failure here is not routed to the fallback
                // callback.
                val i1 = NavigationUtilsKt.findGraph(g)
                val navigationInfo: NavigationInfo = k as NavigationInfo
                val s3 = "${navigationInfo.navigationId}_graph"
                // The route stays the bare navigationId only when the map lists exactly one entry
                // under "<id>_graph". For id "home", a missing key or two entries gives
                // "home_graph".
                val list: List<String?>? = (j1 as Map<String?, List<String?>?>).get(s3)
                var route: String? = navigationInfo.navigationId
                if (list == null || list.size != 1) {
                    route = "${route}_graph"
                }
                try {
                    val b = navigationInfo.params
                    val startDestination = navigationInfo.startDestination
                    val navigationInfo2 = NavigationInfo(route, b, startDestination)
                    NavigationUtilsKt.addGraph(g, navigationInfo2, i1)
                } catch (e: Exception) {
                    val function1: Function1<Any?, Unit?> = l as Function1<Any?, Unit?>
                    function1.invoke(navigationInfo)
                }
                Unit
            }
            9 -> {
                // Every action goes to the view's onAction first. After that, a key equal to the
                // primary action's key calls third with true, and one equal to the secondary's key
                // calls fourth. A null key equals a null key, so both callbacks can fire for one
                // action.
                val j: ZPActionData = p1 as ZPActionData
                val function1 = (i as ViewScope).callbacks.onAction as Function1<Any?, Any?>
                function1.invoke(j)
                val action4: ZPAction? = j.action
                val s = action4?.actionKey
                val actionStateSource2: ButtonStateSource2 = j1 as ButtonStateSource2
                if (s == (actionStateSource2.primaryAction().key as String?)) {
                    (k as Function1<Any?, Unit?>).invoke(java.lang.Boolean.TRUE)
                }
                if (action4?.actionKey == actionStateSource2.secondaryAction()?.key()) {
                    (l as Function1<Any?, Unit?>).invoke(java.lang.Boolean.TRUE)
                }
                Unit
            }
            10 -> {
                val j: ZPActionData = p1 as ZPActionData
                val function1 = (i as ViewScope).callbacks.onAction as Function1<Any?, Any?>
                function1.invoke(j)
                // Uses the same routing as case 9, here for a toggle source. primaryAction() may
                // be null here, and then a null action key still counts as a match.
                val action5: ZPAction? = j.action
                val toggleStateSource: ToggleStateSource = j1 as ToggleStateSource
                if (action5?.actionKey == (toggleStateSource.primaryAction()?.key as String?)) {
                    (k as Function1<Any?, Unit?>).invoke(java.lang.Boolean.TRUE)
                }
                val matchesSecondary = action5?.actionKey == toggleStateSource.secondaryAction()?.key()
                if (matchesSecondary) {
                    (l as Function1<Any?, Unit?>).invoke(java.lang.Boolean.TRUE)
                }
                Unit
            }
            11 -> {
                val clFloat: ClosedFloatingPointRange<Float> = p1 as ClosedFloatingPointRange<Float>
                val booleanValue1 = (k as MutableState<*>).value as Boolean
                val endpoints: ClosedFloatingPointRange<Float> = i as ClosedFloatingPointRange<Float>
                // Each flag stays true once its MutableState is true; otherwise it reports whether
                // that end moved from the original endpoints. With endpoints 0..10, a new range
                // 0..7 and both states false, the flags are false and true.
                val rangeStart = booleanValue1 || clFloat.start != endpoints.start
                val booleanValue2 = (l as MutableState<*>).value as Boolean
                val rangeEnd = booleanValue2 || clFloat.endInclusive != endpoints.endInclusive
                (j1 as RangeChangeLambda).invoke(clFloat, rangeStart, rangeEnd)
                Unit
            }
            12 -> {
                // Uses the same routing as cases 9 and 10, here for a selection source.
                val j: ZPActionData = p1 as ZPActionData
                val function2 = (i as ViewScope).callbacks.onAction as Function1<Any?, Any?>
                function2.invoke(j)
                val action6: ZPAction? = j.action
                val selectionStateSource: SelectionStateSource = j1 as SelectionStateSource
                if (action6?.actionKey == (selectionStateSource.primaryAction()?.key as String?)) {
                    (k as Function1<Any?, Unit?>).invoke(java.lang.Boolean.TRUE)
                }
                val matchesSecondary = action6?.actionKey == selectionStateSource.secondaryAction()?.key()
                if (matchesSecondary) {
                    (l as Function1<Any?, Unit?>).invoke(java.lang.Boolean.TRUE)
                }
                Unit
            }
            else -> {
                // Slider end handler. It acts only when the item's state is enabled according to
                // CommonHelpers.isEqual and the slider defines onValueChangeEnd. It sends the
                // current float in third, with that action's key, methodId and arguments, through
                // the onAction of the view scope in fourth.
                val a = (i as ItemTypeSpec).data().state
                if (CommonHelpers.isEqual(a?.isEnabled, true)) {
                    val slider = j1 as ZPDefaultSlider
                    val sliderAction: ZPSliderAction? = slider.action
                    val action2 = if (sliderAction != null)
                        sliderAction.onValueChangeEnd
                    else
                        null
                    if (action2 != null) {
                        val action = slider.action
                        if (action != null) {
                            val onValueChangeEnd2 = action.onValueChangeEnd
                            if (onValueChangeEnd2 != null) {
                                val actionKeyString = onValueChangeEnd2.actionKey
                                val f = (k as ScrollState).floatValue
                                val value = FloatActionValue(f)
                                val actionHandler2 = ZPActionHandler(
                                    actionKeyString,
                                    value,
                                    onValueChangeEnd2.methodId,
                                    onValueChangeEnd2.arguments,
                                )
                                val actionData2 = ZPActionData(actionHandler2, onValueChangeEnd2)
                                ((l as ViewScope).callbacks.onAction as Function1<Any?, Any?>).invoke(actionData2)
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
