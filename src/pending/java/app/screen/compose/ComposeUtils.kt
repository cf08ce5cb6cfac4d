/*
 * Provides Compose helpers for a screen runtime, plus plain data helpers for protobuf redaction,
 * vector copying, immutable copies and string escaping. crossfade turns its arguments into change
 * bits, builds a transition through TransitionUpdates.updateTransition and passes it to
 * animatedItemList. animatedItemList keeps the list of states still on screen and a content lambda
 * for each, and composes them as children of one layout node. screenContent finds a screen in the
 * app, builds its view model, effects and ZPlatformScreenData, and hands them to screenScaffold.
 * validateSizeTypes rejects item size types that a list type and direction do not allow. Each of
 * the four composables opens a restart group and, when it ends without throwing, attaches a
 * restart lambda that holds its arguments.
 */
package app.screen.compose

import android.content.Context
import android.os.Bundle

import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.d0_2

import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.screen.ZPScreen
import com.zoho.desk.platform.proto.screen.ZPScreenAction
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPSize
import com.zoho.platform.businesslogic.handler.NotificationPermissionRequester
import com.zoho.platform.ui.component.list.ListViewType

import app.ui.binding.BindingMultiLambda
import app.ui.binding.ItemSize

import app.crypto.keys.ComposeNode2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.crypto.keys.LaunchedEffectHelper
import androidx.compose.runtime.SkippableUpdater

import app.activity.ActivityResultHelpers
import app.animation2.Animation2
import androidx.compose.animation.core.Transition
import app.animation2.TransitionUpdates
import app.backhandler.BackHandlers
import androidx.collection.MutableScatterMap
import app.collection.ScatterMapDefaults
import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableList
import app.collections.MutableOnWriteList
import app.collections.ValueToString
import combinator.Modifier2
import combinator.ModifierCompanion
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt
import app.crossfade.CompositeKeys
import app.crossfade.CrossfadeKeys
import app.crossfade.TransitionPredicate
import app.crossfade.content.CrossfadeContentLambda
import app.crossfade.restart.CrossfadeListRestartLambda
import app.effects.EffectSuspendLambda
import app.http.ArgsDispatchLambda
import app.layout.BoxLayouts
import app.layout.LayoutLambda
import ui.navigation.BundleProvider
import app.platform.model.ZPlatformScreenData
import app.platform.sync.ModificationLogTask
import app.restart.CrossfadeRestartLambda
import app.restart.RestartLambda
import app.saveable.SaveableHelpers
import app.screen.effects.ScreenEffects
import app.screen.scaffold.ScreenComposablesKt
import app.screen.util.ScreenHelpers
import app.screen2.BottomSheetHandlers
import app.screen2.DefaultValueFactory
import app.screen2.DialogStateLambda
import app.screen2.DispatchLambda2
import app.screen2.DynamicValueReference
import app.screen2.MultiLambda
import app.screen2.NotificationPermissionRequesterImpl
import app.screen2.ScreenContentLambda
import app.screen2.ScreenRestartLambda
import app.screen2.ScreenSuspendLambda
import app.shared.CommonHelpers
import app.snapshot.StateList
import app.theme.ThemeHelpers
import app.ui.lazylist.ItemSizeNameLambda
import vector.VectorBuilder
import app.vector.VectorGroupNode
import app.vector.VectorPathBuilder
import app.vector.VectorPathNode

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.o_2
import com.zoho.bm.wms.TabIntentHolder
import com.zoho.desk.asap.localdata.CallbackDispatcher
import com.zoho.desk.asap.asap_community.databinders.DispatchLambda

import java.util.Collections

abstract class ComposeUtils {

    /**
     * In the base class this pairs with setOptionalEnabled, whose body is empty, so setting the
     * flag and reading it back still gives false.
     */
    open fun isOptionalEnabled(): Boolean {
        return false
    }

    open fun setOptionalEnabled(enabled: Boolean) {
    }

    abstract fun isEnabled(): Boolean

    abstract fun setEnabled(enabled: Boolean)

    /**
     * The composable helpers take the Composer and their change bits as trailing parameters and
     * cast the Composer to ComposerImpl. A null Composer or any other implementation makes that
     * cast throw.
     */
    companion object {

        /**
         * Redacts every element of [list] with [adapter].
         */
        @JvmStatic
        fun <T> redactList(list: List<T>, adapter: ProtoAdapter<T>): ArrayList<T> {
            // Preallocates the output to the input size and redacts element by element, so the
            // output order matches the input. The loop only reads the input list.
            val out = ArrayList<T>(list.size)
            for (value in list) out.add(adapter.redact(value))
            return out
        }

        /**
         * Redacts the values of [map] with [adapter], keeping the keys and their order.
         */
        @JvmStatic
        fun <K, V> redactMap(map: Map<K, V>, adapter: ProtoAdapter<V>): LinkedHashMap<K, V> {
            // LinkedHashMap keeps insertion order, so the output follows the iteration order of
            // map. Keys are copied as they are, and only values pass through the adapter.
            val out = LinkedHashMap<K, V>(map.size)
            for ((k, v) in map) out[k] = adapter.redact(v)
            return out
        }

        /**
         * Cross-fades between the contents keyed by [targetState].
         */
        @JvmStatic
        fun crossfade(
            targetState: Any?,
            modifier: Modifier2?,
            animationSpec: Animation2?,
            label: String?,
            content: ComposableLambda?,
            composer: Composer?,
            changed: Int,
            defaults: Int
        ) {
            // The restart group opened here is closed by endRestartGroup below on both the skip
            // path and the compose path.
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-310686752)
            // Change bits give each parameter a three-bit slot above bit 0, and slot 0 (bits 1 to
            // 3) belongs to targetState. The composer's answer is recorded as 4 when the value
            // changed and 2 when it did not. Bit 3 of the caller's bits decides whether the value
            // is compared with changed or changedInstance. When the caller already set bit 1 or 2,
            // its value is kept.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(targetState) else composerImpl.changedInstance(targetState)) 4 else 2) or changed
            } else {
                changed
            }
            // Bit 1 of defaults means the caller omitted modifier. Its slot then gets both bits
            // (0x30) without a comparison, and the real default is substituted only when the body
            // runs.
            val modifierDefault = defaults and 2
            var currentModifier: Modifier2?
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
                currentModifier = modifier
            } else if ((changed and 0x30) == 0) {
                currentModifier = modifier
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            } else {
                currentModifier = modifier
            }
            // Slot 2 (bits 7 and 8) tracks animationSpec with 256 for changed and 128 for same.
            // 0xc00 fills slot 3 for label on every call, so label's slot always passes the skip
            // test. Slot 4 (bits 13 and 14) tracks content.
            var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.changedInstance(animationSpec)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composerImpl.changedInstance(content)) 16384 else 8192)
            }
            // The mask 0x2493 selects bit 0 and the low bit of each of the five slots. Equality
            // with 9362, which is the same bits without bit 0, means every slot reported its same
            // value and no forced recomposition was requested, so the body can be skipped when the
            // composer allows it.
            val usedLabel: String?
            if ((dirty2 and 0x2493) == 9362 && composerImpl.isSkipping()) {
                // Skipping keeps the previous output. usedLabel is still assigned so the restart
                // lambda has a value.
                composerImpl.skipToGroupEnd()
                usedLabel = label
            } else {
                if (modifierDefault != 0) {
                    // The default modifier replaces the omitted one only here, after the skip
                    // test.
                    currentModifier = ModifierCompanion.INSTANCE
                }
                // updateTransition gets slot 0 (targetState) as it is, and slot 3 shifted down six
                // bits into slot 1, where its second argument sits. The mask 0xe3f0 passes slots
                // 1, 2 and 4 through at the same positions, which match modifier, animationSpec
                // and content in animatedItemList. It clears slot 0 and slot 3 so animatedItemList
                // computes the transition bits itself and marks contentKey on its own.
                animatedItemList(
                    TransitionUpdates.updateTransition(targetState, "Crossfade", composerImpl, (dirty2 and 0xe) or ((dirty2 shr 6) and 0x70)),
                    currentModifier,
                    animationSpec,
                    null,
                    content,
                    composerImpl,
                    dirty2 and 0xe3f0
                )
                usedLabel = "Crossfade"
            }
            // endRestartGroup gives null when this group has no scope to restart. Otherwise the
            // block re-invokes crossfade with the caller's original changed and defaults, so
            // default handling repeats on restart.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = CrossfadeRestartLambda(targetState, currentModifier, animationSpec, usedLabel, content, changed, defaults)
            }
        }

        // Keeps two structures across recompositions: an ordered list of the states still shown,
        // and a map from each state to a composable that draws content for it under the
        // transition. Every shown state becomes a child of one layout node. Slots are 0
        // transition, 1 modifier, 2 animationSpec, 3 contentKey (always marked 0xc00) and 4
        // content.
        @JvmStatic
        fun animatedItemList(
            transition: Transition<Any?>,
            modifier: Modifier2?,
            animationSpec: Animation2?,
            contentKey: Function1<*, *>?,
            content: ComposableLambda?,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(679005231)
            // transition is compared only when the caller left both of slot 0's bits clear.
            // Otherwise the caller's bits stand.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(transition)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.changedInstance(animationSpec)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composerImpl.changedInstance(content)) 16384 else 8192)
            }
            // The body runs unless every slot reports same and the composer can skip. This is the
            // same test as in crossfade.
            val usedContentKey: Function1<*, *>?
            if ((dirty2 and 0x2493) != 9362 || !composerImpl.isSkipping()) {
                val identityKey = CrossfadeKeys.IDENTITY
                // First remembered slot: the visible-state list, seeded once with the transition's
                // current state so the first composition draws exactly one child. Remembered
                // values are read back in call order, so this read must stay before the map read
                // below.
                var rememberedList = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (rememberedList === empty) {
                    val created = StateList<Any?>()
                    rememberedList = created
                    created.add(transition.getCurrentState())
                    composerImpl.updateRememberedValue(rememberedList)
                }
                val currentlyVisible = rememberedList as StateList<Any?>
                // Second remembered slot: the map from state to content lambda. It starts empty,
                // so on the first pass the lookup below misses and entries are built.
                var rememberedMap = composerImpl.rememberedValue()
                if (rememberedMap === empty) {
                    val emptyGroup = ScatterMapDefaults.EMPTY_GROUP
                    rememberedMap = MutableScatterMap<Any?, Any?>()
                    composerImpl.updateRememberedValue(rememberedMap)
                }
                val contentMap = rememberedMap as MutableScatterMap<Any?, Any?>
                val currentState = transition.getCurrentState()
                val targetState = transition.targetState
                // When the transition is at rest (its current state equals its target), states
                // left over from earlier changes are pruned. A list that already holds just the
                // target is left alone.
                if (currentState == targetState.value) {
                    composerImpl.startReplaceGroup(860660313)
                    if (currentlyVisible.size == 1 && currentlyVisible[0] == targetState.value) {
                        composerImpl.startReplaceGroup(860984945)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(860794667)
                        // A slot 0 value of 4 means the caller passed a different transition,
                        // which forces a new predicate bound to it. Otherwise the remembered
                        // predicate is reused.
                        val transitionChanged = (dirty2 and 0xe) == 4
                        var predicate = composerImpl.rememberedValue()
                        if (transitionChanged || predicate === empty) {
                            predicate = TransitionPredicate(transition, 0)
                            composerImpl.updateRememberedValue(predicate)
                        }
                        // removeAll drops the entries the predicate accepts. Clearing the map
                        // makes the lookup below miss, so every remaining state gets a fresh
                        // lambda.
                        currentlyVisible.removeAll(predicate as (Any?) -> Boolean)
                        contentMap.clear()
                        composerImpl.end(false)
                    }
                    composerImpl.end(false)
                } else {
                    // While the transition is running, nothing is pruned. Only an empty group with
                    // its own key is recorded.
                    composerImpl.startReplaceGroup(860990897)
                    composerImpl.end(false)
                }
                // Open-addressing lookup of the target state among the content map's keys.
                val targetValue = targetState.value
                // A null target hashes to 0. The multiply and xor mix the hash. The low seven bits
                // become the tag compared against metadata bytes, and the remaining bits choose
                // the first slot to probe.
                val hash = targetValue?.hashCode() ?: 0
                val scrambled = hash * -862048943
                val spread = scrambled xor (scrambled shl 16)
                val h2 = spread and 0x7f
                // The map's capacity serves as the mask, so every probe and candidate index wraps
                // inside the table.
                val mask = contentMap.capacity
                var probe = (spread ushr 7) and mask
                var probeOffset = 0
                var index = -1
                search@ while (true) {
                    val metadata = contentMap.metadata
                    // probe shr 3 chooses the metadata long and (probe and 7) shl 3 the bit offset
                    // of probe's byte within it. The group read below is the eight bytes starting
                    // there, which can straddle two longs.
                    val wordIndex = probe shr 3
                    val bitShift = (probe and 7) shl 3
                    // The next word is shifted left by 64 minus bitShift. When bitShift is 0, the
                    // JVM would shift by 0 instead of 64. The mask from -bitShift shr 63 is 0 in
                    // that case and all ones otherwise, so that word is dropped exactly when it is
                    // not needed.
                    val group = (metadata[wordIndex] ushr bitShift) or
                        ((metadata[wordIndex + 1] shl (64 - bitShift)) and (-bitShift.toLong() shr 63))
                    // matches gets a high bit in each byte of the group that equals the tag. It
                    // can also flag bytes that do not equal the tag, so each candidate is
                    // confirmed by a key comparison.
                    val matchBits = (h2 * 72340172838076673L) xor group
                    var matches = (matchBits - 72340172838076673L) and matchBits.inv() and -0x7f7f7f7f7f7f7f80L
                    while (true) {
                        if (matches != 0L) {
                            // numberOfTrailingZeros shr 3 turns the lowest flagged bit into a byte
                            // offset within the group. Adding probe and masking gives the slot
                            // index.
                            val candidate = (probe + (java.lang.Long.numberOfTrailingZeros(matches) shr 3)) and mask
                            if (contentMap.keys[candidate] == targetValue) {
                                index = candidate
                                break@search
                            }
                            // Clears the lowest flagged bit so the next candidate is tried.
                            matches = matches and (matches - 1L)
                        } else {
                            // No candidate matched. If the group contains no byte marking an empty
                            // slot, the key may lie further on, so the probe advances by a step
                            // that grows by 8 each round. Finding an empty marker ends the search
                            // with index still -1.
                            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                                probeOffset += 8
                                probe = (probe + probeOffset) and mask
                                break
                            }
                            break@search
                        }
                    }
                }
                // The target has no content lambda yet. Its position in the list is found by
                // equality: a missing target is appended, and one already present is set in place,
                // so list order is kept.
                if (index < 0) {
                    composerImpl.startReplaceGroup(861052122)
                    val iterator = currentlyVisible.listIterator()
                    var position = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1
                            break
                        }
                        if (iterator.next() == targetState.value) {
                            break
                        }
                        position++
                    }
                    if (position == -1) {
                        currentlyVisible.add(targetState.value)
                    } else {
                        currentlyVisible.set(position, targetState.value)
                    }
                    // Every visible state gets a new lambda. For example, the list is [A] at rest
                    // on A and the target becomes B. A differs from B, so nothing is pruned; B
                    // misses the map and is appended, giving [A, B], and lambdas are built for
                    // both. When the transition settles on B, the pruning branch runs and clears
                    // the map, so lambdas are rebuilt for the states that remain.
                    contentMap.clear()
                    val size = currentlyVisible.size
                    var i = 0
                    while (i < size) {
                        val stateForContent = currentlyVisible[i]
                        // Each lambda is created through composableLambda under this composer. It
                        // captures the transition, the spec, its own state and the caller's
                        // content.
                        contentMap.set(
                            stateForContent,
                            ComposableLambdaKt.composableLambda(
                                -1426421288,
                                composerImpl,
                                CrossfadeContentLambda(transition, animationSpec, stateForContent, content, 6)
                            )
                        )
                        i++
                    }
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(861812273)
                    composerImpl.end(false)
                }
                // Opens a layout node with the measure policy from BoxLayouts. The node is created
                // on first insertion and reused on later passes.
                composerImpl.startReplaceableGroup(733328855)
                val measurePolicy = BoxLayouts.rememberMeasurePolicy(composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val constructor = androidx.compose.ui.node.k.b
                val materializer = ComposableLambda(-1586257396, LayoutLambda(modifier, 11), true)
                composerImpl.startReusableNode()
                // inserting is true the first time this position is composed, so a node is
                // created. After that the existing node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                // The measure policy and the current composition locals are pushed into the node
                // through setters taken from androidx.compose.ui.node.k.
                ComposeNode2.update(composerImpl, measurePolicy, androidx.compose.ui.node.k.g)
                ComposeNode2.update(composerImpl, localMap, androidx.compose.ui.node.k.f)
                val setKeyHash = androidx.compose.ui.node.k.j
                // The compound key hash is written only on insertion or when the remembered value
                // differs from it.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    CompositeKeys.update(keyHash, composerImpl, keyHash, setKeyHash)
                }
                // Applies modifier to the node through LayoutLambda before any child is emitted.
                materializer.invoke(SkippableUpdater(composerImpl), composerImpl, 0)
                composerImpl.startReplaceableGroup(2058660585)
                composerImpl.startReplaceGroup(-187482432)
                val count = currentlyVisible.size
                for (i in 0 until count) {
                    val stateForContent = currentlyVisible[i]
                    // Each child sits in a movable group keyed by its state. A child therefore
                    // keeps its composition when earlier states are pruned and its index shifts.
                    composerImpl.startMovableGroup(-1081873445, stateForContent)
                    // A state whose lambda is missing opens an empty group and composes nothing.
                    val child = contentMap.get(stateForContent) as Function2<Any?, Any?, Any?>?
                    if (child == null) {
                        composerImpl.startReplaceGroup(821713034)
                    } else {
                        composerImpl.startReplaceGroup(-1081871785)
                        child.invoke(composerImpl, 0)
                    }
                    composerImpl.end(false)
                    composerImpl.end(false)
                }
                // These calls close the groups opened above in reverse order. end(true) closes the
                // layout node itself.
                composerImpl.end(false)
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
                // On the compose path the identity key becomes the restart argument. On the skip
                // path the caller's contentKey is kept.
                usedContentKey = identityKey
            } else {
                composerImpl.skipToGroupEnd()
                usedContentKey = contentKey
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = CrossfadeListRestartLambda(transition, modifier, animationSpec, usedContentKey, content, changed)
            }
        }

        // Looks up the screen by id. Only when that screen has a normal screen with a layout does
        // it build the view model, effects and screen data and hand them to screenScaffold;
        // otherwise it composes nothing. Both paths end the restart group with a
        // ScreenRestartLambda carrying the same arguments. The lambda's last argument is 1 on the
        // full path and 0 on the empty one.
        @JvmStatic
        fun screenContent(
            app: ZPApp,
            screenId: String,
            allPaths: List<*>,
            bundle: Bundle?,
            eventCallback: Function1<*, *>?,
            primaryAction: Function0<*>?,
            secondaryAction: Function0<*>?,
            thisBackStackEntry: BundleProvider,
            resultCallback: Function2<*, *, *>?,
            effectCallback: Function2<*, *, *>?,
            valueCallback: Function1<*, *>?,
            composer: Composer?,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(397911525)
            // Bits 6 and 7 of defaults mark omitted primaryAction and secondaryAction. The factory
            // values substituted here are what screenOverlays and the restart lambda receive.
            // Because defaults is passed back unchanged, a restart substitutes them again.
            val primary = if ((defaults and 0x40) != 0) DefaultValueFactory.unitFactory else primaryAction
            val secondary = if ((defaults and 0x80) != 0) DefaultValueFactory.falseFactory else secondaryAction
            val context = composerImpl.consume(LocalContext) as Context
            // A string key from DefaultValueFactory.uuidFactory, kept by
            // SaveableHelpers.rememberSaveable with no inputs. It identifies the view model and is
            // one of the keys of the screen data below.
            val instanceKey = SaveableHelpers.rememberSaveable(
                arrayOf<Any?>(),
                null,
                null,
                DefaultValueFactory.uuidFactory,
                composerImpl,
                3080,
                6
            ) as String
            // Uses or rather than || so both changed calls always run and the composer's
            // comparisons stay in step. The screen is looked up again only when screenId or app
            // changes. firstOrNull gives null when no screen matches, which leads to the empty
            // path at the end.
            val screenChanged = composerImpl.changed(screenId) or composerImpl.changed(app)
            var rememberedScreen = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (screenChanged || rememberedScreen === empty) {
                rememberedScreen = app.screens.firstOrNull { it.screenId == screenId }
                composerImpl.updateRememberedValue(rememberedScreen)
            }
            val screen = rememberedScreen as ZPScreen?
            if (screen != null) {
                val normalScreen = screen.normalScreen
                if (normalScreen != null) {
                    val layout = normalScreen.layout
                    if (layout != null) {
                        val appId = app.appId
                        // A null bundle becomes null here and then an empty map in the call below.
                        val bundleMap = if (bundle != null) ScreenHelpers.bundleToMap(bundle) else null
                        // The view model is obtained for the app id, screen id, argument map and
                        // instanceKey. The caller's slot 1 bits (mask 0x70), which belong to
                        // screenId, are passed along.
                        val viewModel = ScreenViewModels.rememberScreenViewModel(
                            appId,
                            screenId,
                            bundleMap ?: emptyMap<Any?, Any?>(),
                            instanceKey,
                            TabIntentHolder(context, app.appId),
                            composerImpl,
                            (changed and 0x70) or 0x8200
                        )
                        // One remembered list is shared by the launcher's callback, the permission
                        // requester and the disposable effect below. All three see the same
                        // instance across recompositions.
                        var rememberedCallbacks = composerImpl.rememberedValue()
                        if (rememberedCallbacks === empty) {
                            rememberedCallbacks = ArrayList<Any?>()
                            composerImpl.updateRememberedValue(rememberedCallbacks)
                        }
                        val permissionCallbacks = rememberedCallbacks as MutableList<Any?>
                        val launcher = ActivityResultHelpers.rememberLauncher(d0_2(6), MultiLambda(0, permissionCallbacks), composerImpl)
                        val launcherChanged = composerImpl.changed(context) or composerImpl.changed(launcher)
                        var rememberedRequester = composerImpl.rememberedValue()
                        // The requester is rebuilt when context or launcher changes, or on first
                        // composition, so it holds the current pair.
                        if (launcherChanged || rememberedRequester === empty) {
                            rememberedRequester = NotificationPermissionRequesterImpl(context, permissionCallbacks, launcher)
                            composerImpl.updateRememberedValue(rememberedRequester)
                        }
                        val requester = rememberedRequester as NotificationPermissionRequester
                        LaunchedEffectHelper.run(viewModel, requester, EffectSuspendLambda(viewModel, requester, null, 8), composerImpl)
                        LaunchedEffectHelper.runDisposable(viewModel, BindingMultiLambda(13, permissionCallbacks, viewModel), composerImpl)
                        // Only the first action of each type is used. When there is no locale
                        // action, null is passed on to handleLocaleChange.
                        val localeAction = screen.normalScreen?.actions?.firstOrNull {
                            it.actionType == ZPScreenAction.ZPScreenActionType.onLocaleChanged
                        }
                        ScreenHelpers.handleLocaleChange(app.appId, localeAction, viewModel, composerImpl, 576)
                        val backAction = screen.normalScreen?.actions?.firstOrNull {
                            it.actionType == ZPScreenAction.ZPScreenActionType.onBackPressed
                        }
                        // The back handler sits in a replaceable group that is opened whether or
                        // not a back action exists. The groups that follow therefore keep the same
                        // position.
                        composerImpl.startReplaceableGroup(790908679)
                        if (backAction != null) {
                            BackHandlers.backHandler(false, DispatchLambda(27, viewModel, backAction), composerImpl, 0, 1)
                        }
                        composerImpl.end(false)
                        // Reassigned on every pass through this branch, so the view model holds
                        // the callback from the latest composition.
                        viewModel.resultCallback = resultCallback
                        ScreenEffects.observeMessages(viewModel.messageFlow, ArgsDispatchLambda(viewModel, 2), composerImpl, 8)
                        ScreenEffects.observeAppEvents(app.appId, viewModel.appEventFlow, composerImpl, 64)
                        ScreenEffects.observeAlerts(viewModel.alertFlow, composerImpl, 8)
                        val logTask = ModificationLogTask(viewModel, effectCallback, null, 11)
                        LaunchedEffectHelper.launch(composerImpl, viewModel.navigationFlow, logTask)
                        val uiState = viewModel.uiState.value
                        val eventState = viewModel.eventState.value
                        val dialogLambda = DialogStateLambda(viewModel, 2)
                        // The wrapper is recreated only when valueCallback changes, so
                        // screenOverlays receives the same instance until then.
                        val callbackChanged = composerImpl.changed(valueCallback)
                        var rememberedWrapper = composerImpl.rememberedValue()
                        if (callbackChanged || rememberedWrapper === empty) {
                            rememberedWrapper = DispatchLambda2(valueCallback)
                            composerImpl.updateRememberedValue(rememberedWrapper)
                        }
                        val callbackWrapper = rememberedWrapper as Function1<*, *>
                        val secondDialogLambda = DialogStateLambda(viewModel, 3)
                        val sheetHandlers = BottomSheetHandlers(viewModel, 5)
                        val shifted = changed shr 9
                        ScreenEffects.screenOverlays(
                            uiState,
                            eventState,
                            eventCallback,
                            primary,
                            secondary,
                            dialogLambda,
                            callbackWrapper,
                            secondDialogLambda,
                            sheetHandlers,
                            composerImpl,
                            (shifted and 0x380) or 8 or (shifted and 0x1c00) or (shifted and 0xe000)
                        )
                        LaunchedEffectHelper.launch(composerImpl, viewModel.intentFlow, ScreenSuspendLambda(viewModel, context, null, 0))
                        val screenConfiguration = screen.normalScreen?.screenConfiguration
                        LaunchedEffectHelper.launch(composerImpl, viewModel.contextFlow, ScreenSuspendLambda(viewModel, context, null, 1))
                        val isLightTheme = !ThemeHelpers.isDarkTheme(composerImpl)
                        // The screen data is rebuilt when any of these four keys changes. The loop
                        // calls changed on all four each time. The data map, style, layout info
                        // and light-theme flag are read only during a rebuild, so a change to them
                        // alone does not rebuild it.
                        val keys = arrayOf<Any?>(instanceKey, layout, viewModel, app)
                        var keysChanged = false
                        for (keyIndex in 0 until 4) {
                            keysChanged = keysChanged or composerImpl.changed(keys[keyIndex])
                        }
                        var rememberedData = composerImpl.rememberedValue()
                        if (keysChanged || rememberedData === empty) {
                            val properties = viewModel.properties
                            val dispatcher = CallbackDispatcher(2)
                            val dataMap = viewModel.dataMapState.source.value
                            val style = viewModel.styleState.source.value
                            val layoutInfo = viewModel.layoutInfoState.source.value
                            val configHandler = o_2.C0(
                                screenConfiguration,
                                DynamicValueReference(viewModel, 0),
                                DynamicValueReference(viewModel, 1),
                                isLightTheme
                            )
                            val screenData = ZPlatformScreenData(
                                instanceKey,
                                layout,
                                viewModel,
                                viewModel,
                                viewModel.itemProvider,
                                null,
                                app,
                                properties,
                                dispatcher,
                                configHandler,
                                dataMap,
                                style,
                                layoutInfo
                            )
                            composerImpl.updateRememberedValue(screenData)
                            rememberedData = screenData
                        }
                        val screenData = rememberedData as ZPlatformScreenData
                        // Wraps ScreenContentLambda, with the caller's callbacks and change bits,
                        // as the body that screenScaffold composes.
                        val screenContentLambda = ComposableLambdaKt.composableLambdaInstance(
                            -1231866250,
                            composerImpl,
                            ScreenContentLambda(
                                app,
                                allPaths,
                                eventCallback,
                                thisBackStackEntry,
                                resultCallback,
                                effectCallback,
                                valueCallback,
                                changed,
                                changed1
                            )
                        )
                        val headerState = viewModel.headerState
                        val footerState = viewModel.footerState
                        ScreenComposablesKt.screenScaffold(
                            screenData,
                            viewModel.screenState,
                            screenConfiguration,
                            headerState,
                            footerState,
                            screenContentLambda,
                            composerImpl,
                            1576960
                        )
                        // This path returns early so the restart group is ended once. Its restart
                        // lambda differs from the empty path's only in the last argument.
                        val scope = composerImpl.endRestartGroup()
                        if (scope != null) {
                            scope.block = ScreenRestartLambda(
                                app, screenId, allPaths, bundle, eventCallback, primary, secondary, thisBackStackEntry,
                                resultCallback, effectCallback, valueCallback, changed, changed1, defaults, 1
                            )
                        }
                        return
                    }
                }
            }
            // Reached when the screen, its normal screen or its layout is null. Nothing is
            // composed, and a restart repeats the lookup.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ScreenRestartLambda(
                    app, screenId, allPaths, bundle, eventCallback, primary, secondary, thisBackStackEntry,
                    resultCallback, effectCallback, valueCallback, changed, changed1, defaults, 0
                )
            }
        }

        // Checks that the item's width and height size types suit the list type and direction. It
        // throws IllegalArgumentException that lists the allowed types when they do not. It
        // composes no UI.
        @JvmStatic
        fun validateSizeTypes(
            listViewType: ListViewType,
            direction: ZPDirection,
            size: ItemSize,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1090208167)
            // A type already held in the state wins. Otherwise the raw type value is resolved with
            // wrapContent's value as the fallback and converted by fromValue, which yields null
            // for a number that names no type.
            var resolvedWidth = size.width().typeState().value as ZPSize.ZPItemSizeType?
            composerImpl.startReplaceableGroup(1725053233)
            if (resolvedWidth == null) {
                resolvedWidth = ZPSize.ZPItemSizeType.fromValue(
                    CommonHelpers.resolveInt(size.width().typeValue(), ZPSize.ZPItemSizeType.wrapContent.value, composerImpl, 0, 0)
                )
            }
            composerImpl.end(false)
            // widthSpecified is false only when no type could be resolved. The error message then
            // notes that wrapContent was assumed.
            val widthSpecified = resolvedWidth != null
            val widthType = resolvedWidth ?: ZPSize.ZPItemSizeType.wrapContent
            var resolvedHeight = size.height().typeState().value as ZPSize.ZPItemSizeType?
            composerImpl.startReplaceableGroup(1725053233)
            if (resolvedHeight == null) {
                resolvedHeight = ZPSize.ZPItemSizeType.fromValue(
                    CommonHelpers.resolveInt(size.height().typeValue(), ZPSize.ZPItemSizeType.wrapContent.value, composerImpl, 0, 0)
                )
            }
            composerImpl.end(false)
            val heightSpecified = resolvedHeight != null
            val heightType = resolvedHeight ?: ZPSize.ZPItemSizeType.wrapContent
            // Allowed widths by list type ordinal: 0 and 4 allow staticValue and stretchToParent.
            // Ordinals 1 to 3 allow those two for horizontal and add wrapContent for vertical. Any
            // other direction or ordinal throws NoWhenBranchMatchedException.
            val points = when (listViewType.ordinal) {
                0 -> {
                    setOf(
                        ZPSize.ZPItemSizeType.staticValue,
                        ZPSize.ZPItemSizeType.stretchToParent)
                }

                1, 2, 3 -> {
                    when (direction) {
                        ZPDirection.horizontal -> {
                            setOf(
                                ZPSize.ZPItemSizeType.staticValue,
                                ZPSize.ZPItemSizeType.stretchToParent)
                        }

                        ZPDirection.vertical -> {
                            setOf(
                            ZPSize.ZPItemSizeType.staticValue,
                            ZPSize.ZPItemSizeType.stretchToParent,
                            ZPSize.ZPItemSizeType.wrapContent)
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                4 -> {
                    setOf(
                        ZPSize.ZPItemSizeType.staticValue,
                        ZPSize.ZPItemSizeType.stretchToParent)
                }

                else -> throw NoWhenBranchMatchedException()
            }
            // Allowed heights: ordinal 0 allows all three types and ordinal 4 only staticValue and
            // stretchToParent. Ordinals 1 to 3 allow all three for horizontal and drop wrapContent
            // for vertical, the reverse of the width rules.
            val points2 = when (listViewType.ordinal) {
                0 -> {
                    setOf(
                        ZPSize.ZPItemSizeType.staticValue,
                        ZPSize.ZPItemSizeType.stretchToParent,
                        ZPSize.ZPItemSizeType.wrapContent)
                }

                1, 2, 3 -> {
                    when (direction) {
                        ZPDirection.horizontal -> {
                            setOf(
                                ZPSize.ZPItemSizeType.staticValue,
                                ZPSize.ZPItemSizeType.stretchToParent,
                                ZPSize.ZPItemSizeType.wrapContent)
                        }

                        ZPDirection.vertical -> {
                            setOf(
                                ZPSize.ZPItemSizeType.staticValue,
                                ZPSize.ZPItemSizeType.stretchToParent)
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                4 -> {
                    setOf(
                        ZPSize.ZPItemSizeType.staticValue,
                        ZPSize.ZPItemSizeType.stretchToParent)
                }

                else -> throw NoWhenBranchMatchedException()
            }
            // For example, ordinal 4 with an unresolvable width falls back to wrapContent, which
            // its set lacks. This throws, and the message adds that wrapContent was assumed.
            if (!points.contains(widthType)) {
                val str = if (!widthSpecified) " Width size type was not specified, so '${ZPSize.ZPItemSizeType.wrapContent.name}' was assumed." else ""
                throw IllegalArgumentException("Unsupported width size type '${widthType.name}' for $listViewType with ${direction.name} direction.$str Supported width types: ${points.joinToString(transform = ItemSizeNameLambda.widthTypeName)}")
            }
            // Width is checked first, so when both types are invalid only the width error is
            // reported.
            if (!points2.contains(heightType)) {
                val str2 = if (!heightSpecified) " Height size type was not specified, so '${ZPSize.ZPItemSizeType.wrapContent.name}' was assumed." else ""
                throw IllegalArgumentException("Unsupported height size type '${heightType.name}' for $listViewType with ${direction.name} direction.$str2 Supported height types: ${points2.joinToString(transform = ItemSizeNameLambda.heightTypeName)}")
            }
            // Reached only when both checks pass. The restart lambda repeats the validation with
            // the same arguments.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(listViewType, direction, size, changed, 15)
            }
        }

        /**
         * Counts the non-null arguments.
         */
        @JvmStatic
        fun countNonNull(a: Any?, b: Any?): Int =
            (if (a != null) 1 else 0) + (if (b != null) 1 else 0)

        /** @see countNonNull */
        @JvmStatic
        fun countNonNull(a: Any?, b: Any?, c: Any?): Int =
            (if (a != null) 1 else 0) + (if (b != null) 1 else 0) + (if (c != null) 1 else 0)

        /** @see countNonNull */
        @JvmStatic
        fun countNonNull(a: Any?, b: Any?, c: Any?, d: Any?, vararg more: Any?): Int {
            // Counts the four fixed arguments and then the varargs. An empty more leaves the count
            // of the first four.
            var n = (if (a != null) 1 else 0) + (if (b != null) 1 else 0) + (if (c != null) 1 else 0) + (if (d != null) 1 else 0)
            for (m in more) if (m != null) n++
            return n
        }

        /**
         * Recursively copies the children of [group] into [builder], inserting each
         * copy at the child's index.
         */
        @JvmStatic
        fun copyChildren(builder: VectorBuilder, group: VectorGroupNode) {
            // Visits children by index and inserts each copy at that same index in builder.
            // Children that are neither path nor group nodes are not copied.
            val size = group.children.size
            for (i in 0 until size) {
                when (val child = group.children[i]) {
                    is VectorPathNode -> {
                        // Each property is copied and followed by invalidate. pathData raises
                        // isPathDirty, the stroke properties raise isStrokeDirty, and the
                        // trim-path properties raise isTrimPathDirty.
                        val pathBuilder = VectorPathBuilder()
                        pathBuilder.pathData = child.pathData
                        pathBuilder.isPathDirty = true
                        pathBuilder.invalidate()
                        // The fill type is set on the builder's path object directly rather than
                        // through a builder property.
                        pathBuilder.path.setFillType(child.pathFillType)
                        pathBuilder.invalidate()
                        pathBuilder.invalidate()
                        pathBuilder.fill = child.fill
                        pathBuilder.invalidate()
                        pathBuilder.fillAlpha = child.fillAlpha
                        pathBuilder.invalidate()
                        pathBuilder.stroke = child.stroke
                        pathBuilder.invalidate()
                        pathBuilder.strokeAlpha = child.strokeAlpha
                        pathBuilder.invalidate()
                        pathBuilder.strokeLineWidth = child.strokeLineWidth
                        pathBuilder.isStrokeDirty = true
                        pathBuilder.invalidate()
                        pathBuilder.strokeLineCap = child.strokeLineCap
                        pathBuilder.isStrokeDirty = true
                        pathBuilder.invalidate()
                        pathBuilder.strokeLineJoin = child.strokeLineJoin
                        pathBuilder.isStrokeDirty = true
                        pathBuilder.invalidate()
                        pathBuilder.strokeLineMiter = child.strokeLineMiter
                        pathBuilder.isStrokeDirty = true
                        pathBuilder.invalidate()
                        pathBuilder.trimPathStart = child.trimPathStart
                        pathBuilder.isTrimPathDirty = true
                        pathBuilder.invalidate()
                        pathBuilder.trimPathEnd = child.trimPathEnd
                        pathBuilder.isTrimPathDirty = true
                        pathBuilder.invalidate()
                        pathBuilder.trimPathOffset = child.trimPathOffset
                        pathBuilder.isTrimPathDirty = true
                        pathBuilder.invalidate()
                        builder.insert(i, pathBuilder)
                    }
                    is VectorGroupNode -> {
                        // The group copy carries the name, the rotation, scale, translation and
                        // pivot fields, and the clip path. Each transform field raises
                        // isMatrixDirty and the clip path raises isClipPathDirty.
                        val gb = VectorBuilder()
                        gb.name = child.name
                        gb.invalidate()
                        gb.rotation = child.rotation
                        gb.isMatrixDirty = true
                        gb.invalidate()
                        gb.scaleX = child.scaleX
                        gb.isMatrixDirty = true
                        gb.invalidate()
                        gb.scaleY = child.scaleY
                        gb.isMatrixDirty = true
                        gb.invalidate()
                        gb.translationX = child.translationX
                        gb.isMatrixDirty = true
                        gb.invalidate()
                        gb.translationY = child.translationY
                        gb.isMatrixDirty = true
                        gb.invalidate()
                        gb.pivotX = child.pivotX
                        gb.isMatrixDirty = true
                        gb.invalidate()
                        gb.pivotY = child.pivotY
                        gb.isMatrixDirty = true
                        gb.invalidate()
                        gb.clipPathData = child.clipPathData
                        gb.isClipPathDirty = true
                        gb.invalidate()
                        // The recursion fills the new group before it is inserted, so the parent
                        // receives a complete subtree. Recursion depth follows the nesting of
                        // groups.
                        copyChildren(gb, child)
                        builder.insert(i, gb)
                    }
                }
            }
        }

        /**
         * Wraps [list] into an [ImmutableList], rejecting null elements. The empty
         * list and lists that are already immutable are returned as they are. A
         * copy-on-write list is first unwrapped to the list it holds.
         */
        @JvmStatic
        fun <T : Any> immutableListCopy(name: String, list: List<T>): List<T> {
            // A copy-on-write wrapper is unwrapped, and its inner list goes through the same
            // checks.
            if (list is MutableOnWriteList<*>) {
                @Suppress("UNCHECKED_CAST")
                return immutableListCopy(name, list.mutableList as List<T>)
            }
            // Only the exact emptyList() instance is skipped, by identity. An empty list of
            // another class is still wrapped.
            if (list !== emptyList<T>() && list !is ImmutableList<*>) {
                val immutableList = ImmutableList(list)
                // The null check runs on the wrapped list. A null element fails with the message
                // name.contains(null). The cast lets contains(null) compile for a non-null T.
                require(!(immutableList as Collection<Any?>).contains(null)) {
                    "$name.contains(null)"
                }
                return immutableList
            }
            return list
        }

        /**
         * Copies [map] into an unmodifiable [Map], rejecting null keys and values.
         */
        @JvmStatic
        fun <K : Any, V : Any> immutableMapCopy(name: String, map: Map<K, V>): Map<K, V> {
            // Empty input returns emptyMap() without copying.
            val result: Map<K, V> = if (map.isEmpty()) {
                emptyMap()
            } else {
                // The LinkedHashMap copy keeps map's iteration order, and the result does not see
                // later changes to map.
                val tmp = LinkedHashMap(map)
                // Keys are checked before values, so a map holding both a null key and a null
                // value reports containsKey. With name "tags" and only a null value, the message
                // is tags.containsValue(null).
                require(!(tmp.keys as Collection<K?>).contains(null)) {
                    "$name.containsKey(null)"
                }
                require(!(tmp.values as Collection<V?>).contains(null)) {
                    "$name.containsValue(null)"
                }
                // safe as it's already copied above
                Collections.unmodifiableMap(tmp)
            }
            return result
        }

        /**
         * Escapes `,` `[` `]` `{` `}` and `\` with a leading backslash.
         */
        @JvmStatic
        fun escapeSpecialChars(value: String): String {
            // For example, a,b[c] becomes a\,b\[c\], and each backslash is doubled. The builder
            // starts at the input length and grows by one character per escape.
            val result = StringBuilder(value.length)
            for (c in value) {
                if (c in ",[]{}\\") {
                    result.append('\\')
                }
                result.append(c)
            }
            return result.toString()
        }

        /**
         * Formats [values] as a bracketed, comma-separated list.
         */
        @JvmStatic
        fun joinValues(values: List<Any>): String {
            // An empty list gives []. Each element is rendered by ValueToString.INSTANCE, and
            // elements are separated by a comma and a space.
            return values.joinToString(separator = ", ", prefix = "[", postfix = "]", transform = ValueToString.INSTANCE)
        }
    }
}
