/*
 * Runs one of many deferred actions, chosen by an integer selector fixed at construction, against
 * a single captured target. Each call casts the target to the type its branch expects and returns
 * that branch's value, or Unit when the branch only has effects. An id paired with the wrong
 * target therefore fails with ClassCastException at call time. The branches build coroutine
 * contexts and dispatchers with limited parallelism, group keyed entries, resume a recomposer
 * frame awaiter and reset per-child layout state.
 */
package ui.navigation

import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.compose.material3.E3_2
import androidx.compose.material3.Q3_2
import androidx.compose.material3.R3_2
import androidx.compose.material3.b1_2
import androidx.compose.material3.h2_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.node.I_2
import androidx.compose.ui.node.LayoutNode.UsageByParent
import androidx.compose.ui.node.O_2
import androidx.compose.ui.node.Q_2
import androidx.compose.ui.node.S
import androidx.compose.ui.node.j0_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.t0_2

import builder.DescriptorBuilders
import common.SharedLambda
import component.ScopedComponent
import coroutine.BaseElement
import coroutine.ContextName
import coroutine.CoroutineSupport
import coroutine.DispatcherHolder
import coroutine.RootJob
import descriptor.BuiltDescriptor
import descriptor.ContextualDescriptor
import descriptor.Descriptor
import descriptor.OpenPolymorphicKind
import gesture.GestureNode
import handler.ElementWrapper
import mapping.OpenAddressingMap
import popup.PopupWindowLayout
import provider.DefaultValueProvider
import repository.PrimaryRepository
import runtime.GroupRecord
import runtime.GroupedEntries
import androidx.compose.runtime.JoinedKey
import runtime.KeyedEntry
import runtime.RecomposeLoop
import scheduling.BlockingDispatcher
import serializer.BaseClassSerializer
import settings.SettingsState
import signal.SignalSource
import storage.StorageRepository
import stream.SourceHandle
import unit.PixelDensity
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import vector.VectorList

import kotlin.coroutines.CoroutineContext

/**
 * Runs one of several deferred actions on [target], picked by [id].
 */
class NavigationLambda(@JvmField val target: Any?, @JvmField val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                // The cast only checks the target's type; the returned value comes from the call
                // below.
                target as BaseListBinder
                androidx.navigation.b_2()
            }
            1 -> {
                // A root job with no parent plus a wrapped base element form the starting context.
                // Each later plus replaces any element that shares a key, so the component's base
                // context and the name added last win.
                val context: CoroutineContext = RootJob(null) + ElementWrapper(BaseElement)
                val component = target as ScopedComponent
                val withBase = context + component.baseContext()
                // The name is the component name with a suffix, e.g. a component named sync yields
                // sync-context.
                val s = component.name + "-context"
                withBase + ContextName(s)
            }
            2 -> com.squareup.wire.o_2.l(target as Context)
            3 -> {
                (target as Updater).update()
                Unit
            }
            4 -> {
                (target as PrimaryRepository).dispatchers!!
                DispatcherHolder.blocking!!
                BlockingDispatcher.instance.limitedParallelism(4)
            }
            5 -> {
                // Groups the record's entries by key. A value is a single entry until its key
                // repeats, e.g. keys A, B, A map A to two entries and B to one.
                val record = target as GroupRecord
                val size = record.entries.size
                val map = OpenAddressingMap<Any, Any>(size)
                val entries = record.entries
                val count = entries.size
                for (i in 0 until count) {
                    val range = entries[i] as KeyedEntry
                    var value: Any = range
                    // Entries that carry a data key are keyed by key and data key joined, so the
                    // same key with different data keys forms separate groups.
                    val key: Any = if (range.dataKey != null) {
                        JoinedKey(range.key, range.dataKey)
                    } else {
                        range.key
                    }
                    // A non-negative result is the slot of an existing key; a negative one is the
                    // bitwise complement of the free slot, e.g. -4 means index 3.
                    val slot = map.findInsertIndex(key)
                    val absent = slot < 0
                    val prev: Any? = if (absent) null else map.values[slot]
                    if (prev != null) {
                        // An existing list gets the entry appended in place and is stored back;
                        // any other stored value is combined with the new entry by the call below.
                        if (prev is MutableList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            val list = prev as MutableList<Any>
                            list.add(value)
                            value = list
                        } else {
                            // Create new list
                            value = kotlin.collections.d_2.t0(prev, value)
                        }
                    }
                    if (absent) {
                        val index = slot.inv()
                        map.keys[index] = key
                        map.values[index] = value
                    } else {
                        map.values[slot] = value
                    }
                }
                GroupedEntries(map)
            }
            6 -> {
                val loop = target as RecomposeLoop
                val awaiter = synchronized(loop.stateLock) {
                    val pending = loop.takeFrameAwaiter()
                    // States compare in declaration order, so both ShuttingDown and ShutDown count
                    // as stopped. The awaiter just taken is then never resumed, and cancellation
                    // is thrown with the close cause.
                    if ((loop.state.value as Recomposer.State) <= Recomposer.State.ShuttingDown) {
                        throw CoroutineSupport.cancellation(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            loop.closeCause
                        )
                    }
                    pending
                }
                // Resumption runs after stateLock is released, so the continuation never runs
                // while the lock is held.
                if (awaiter != null) {
                    awaiter.resumeWith(Result.success(Unit))
                }
                Unit
            }
            7 -> {
                val signals = (target as SignalSource).signals
                signals.tryEmit(Unit)
                Unit
            }
            // Same null checks and limited dispatcher as branch 4, but the asserted dispatchers
            // come from the storage repository.
            8 -> {
                (target as StorageRepository).dispatchers!!
                DispatcherHolder.blocking!!
                BlockingDispatcher.instance.limitedParallelism(4)
            }
            9 -> (target as DefaultValueProvider).provide()
            10 -> {
                val serializer = target as BaseClassSerializer
                // Builds a descriptor named kotlinx.serialization.Polymorphic with open
                // polymorphic kind and no type parameters, using a SharedLambda over the
                // serializer with selector 28, then wraps it with the base class.
                val built = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic",
                    OpenPolymorphicKind.instance,
                    emptyArray<Descriptor>(),
                    SharedLambda(serializer, 28)
                )
                ContextualDescriptor(built, serializer.baseClass)
            }
            11 -> {
                val popup = target as PopupWindowLayout
                // Yields true only when parent coordinates exist, pass their j() check and the
                // popup content size is known; a null at any step gives false.
                val coordinates = PopupWindowLayout.parentCoordinatesOf(popup)
                (if (coordinates != null && coordinates.j()) coordinates else null) != null &&
                        popup.popupContentSize != null
            }
            12 -> (target as SettingsState).current
            13 -> {
                val built = target as BuiltDescriptor
                DescriptorUtils.hashCodeOf(built, built.typeParameters)
            }
            14 -> {
                val sheet = target as androidx.compose.material3.L_2
                CoroutineSupport.launchDefault(sheet.l0(), null, null, androidx.compose.material3.F_2(sheet, null), 3)
                Unit
            }
            15 -> (target as GestureNode).state.position.current()
            16 -> {
                val drawerState = target as b1_2
                // Density must be set before any conversion. When it is null, an
                // IllegalArgumentException names the drawer and the composables expected to set
                // it.
                val density = drawerState.b.value as PixelDensity?
                if (density == null) {
                    throw IllegalArgumentException(
                        ("The density on DrawerState (" +
                                drawerState +
                                ") was not set. Did you use DrawerState with the " +
                                "ModalNavigationDrawer or DismissibleNavigationDrawer composables?").toString()
                    )
                }
                density.toPixels(h2_2.a)
            }
            17 -> {
                val tooltip = target as y3_2
                // The optional callback runs only while the boolean state read from the target is
                // false, and nothing runs when the callback is null.
                if (!(tooltip.k.value as Boolean)) {
                    tooltip.b?.invoke()
                }
                Unit
            }
            18 -> {
                (target as E3_2).a()
                true
            }
            19 -> (target as R3_2).a.toPixels(Q3_2.a)
            20 -> {
                val layoutState = (target as androidx.compose.ui.layout.e0_2).a()
                val layoutNode: I_2 = layoutState.a
                // An equal stored count leaves everything untouched. On a mismatch, every value in
                // f gets d = true, and the node call runs only if z.d is not already set.
                val sizeVersion = (layoutNode.p() as VectorList).vector.size
                if (layoutState.n != sizeVersion) {
                    val iterator = layoutState.f.entries.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next().value as androidx.compose.ui.layout.y_2).d = true
                    }
                    if (!layoutNode.z.d) {
                        I_2.U(layoutNode, false, 7)
                    }
                }
                Unit
            }
            21 -> {
                val nodeState: S = (target as I_2).z
                nodeState.r.v = true
                // The lookahead part may be null, in which case only the main state's flag is set.
                val lookahead: O_2? = nodeState.s
                if (lookahead != null) {
                    lookahead.s = true
                }
                Unit
            }
            22 -> {
                val delegate = target as Q_2
                val layoutState: S = delegate.F
                // Makes four ordered passes over the children, fetching the child vector again
                // before each pass. The size check before each do-while keeps an empty vector from
                // reading index 0.
                layoutState.k = 0
                val first = layoutState.a.w()
                val firstCount = first.size
                if (firstCount > 0) {
                    val content = first.content
                    var index = 0
                    do {
                        val child = (content[index] as I_2).z.r
                        // Each child's h is saved into g and reset, e.g. h = 2 becomes g = 2 with
                        // h = Int.MAX_VALUE. InLayoutBlock usage is downgraded to NotUsed.
                        child.g = child.h
                        child.h = Int.MAX_VALUE
                        child.s = false
                        if (child.k == UsageByParent.InLayoutBlock) {
                            child.k = UsageByParent.NotUsed
                        }
                    } while (++index < firstCount)
                }
                val ownerState: S = delegate.F
                val second = ownerState.a.w()
                val secondCount = second.size
                if (secondCount > 0) {
                    val content = second.content
                    var index = 0
                    do {
                        (content[index] as I_2).z.r.t.d = false
                    } while (++index < secondCount)
                }
                // Runs after the first two passes, so it starts from the reset values; the passes
                // below read what it leaves behind.
                delegate.e().q0().c()
                val node: I_2 = ownerState.a
                val third = node.w()
                val thirdCount = third.size
                if (thirdCount > 0) {
                    val content = third.content
                    var index = 0
                    do {
                        val child = content[index] as I_2
                        // A child whose u() no longer matches the g saved in the first pass makes
                        // the parent call L() and z(); a child at Int.MAX_VALUE also gets m0().
                        if (child.z.r.g != child.u()) {
                            node.L()
                            node.z()
                            if (child.u() == Int.MAX_VALUE) {
                                child.z.r.m0()
                            }
                        }
                    } while (++index < thirdCount)
                }
                val fourth = node.w()
                val fourthCount = fourth.size
                if (fourthCount > 0) {
                    val content = fourth.content
                    var index = 0
                    do {
                        val alignment = (content[index] as I_2).z.r.t
                        // Copies each child's d into e once all earlier passes have finished.
                        alignment.e = alignment.d
                    } while (++index < fourthCount)
                }
                Unit
            }
            23 -> {
                val state = target as S
                state.a().y(state.t)
                Unit
            }
            24 -> {
                val next = (target as j0_2).n
                if (next != null) {
                    next.N0()
                }
                Unit
            }
            25 -> ((target as com.zoho.desk.asap.api.localdata.a_2).b as View).context
                .getSystemService("input_method") as InputMethodManager
            26 -> BaseInputConnection((target as androidx.compose.ui.text.input.H_2).a, false)
            27 -> {
                (target as androidx.lifecycle.i_2).m = null
                Unit
            }
            28 -> g0_2.i(target as t0_2)
            else -> {
                // Reached for any id outside 0 through 28. Reading the lazy value initializes it
                // on first use, before it is cast to SourceHandle and wrapped.
                val source = ((target as com.squareup.wire.D_2).f as Lazy<*>).value as SourceHandle
                com.squareup.wire.A_2(source)
            }
        }
    }
}
