/*
 * Packs many small two-argument bodies into one Function2 object, and the kind value chosen at
 * construction decides which body each invoke call runs. Composable bodies take a Composer and
 * change flags in p1 and p2, then either skip the group or emit UI, and kinds 8 to 11 and the
 * fallback emit a layout node by hand. Kinds 3 and 4 turn density and constraints into grid cell
 * sizes and offsets. The remaining kinds handle colour, swipe, slider and list-loading events. The
 * only state shared between calls is the three captured values, which are vals and are read but
 * never reassigned here.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.text.selection.I_2
import androidx.compose.foundation.text.selection.c0_2
import androidx.compose.foundation.text.selection.d0_2
import androidx.compose.foundation.text.selection.g_2
import androidx.compose.foundation.text.selection.y_2
import androidx.compose.foundation.text.selection.z_2
import androidx.compose.material3.M1_2
import androidx.compose.material3.c5_2
import androidx.compose.material3.j4_2
import androidx.compose.material3.k4_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.C_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.O_2
import androidx.compose.ui.layout.P_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.zoho.gc.chat.database.MultiCallbackHandler
import app.chat.handlers.ComposeSwitchLambda
import app.common.ContentCalls
import app.common.Magnifiers
import app.common.MenuScrollState
import app.common.MessageCallbackWrapper
import app.compose.grid.GridCellSizes
import app.compose.grid.GridSlots
import app.compose.layout.BoxPolicies
import app.compose.layout.ColumnContentScope
import app.compose.layout.ColumnPolicies
import app.compose.layout.ModifierChainHelper
import app.compose.layout.RowContentScope
import app.compose.layout.RowPolicies
import app.compose.nodes.NodeUpdaters
import app.compose.runtime.ComposableLambdas
import app.compose.runtime.KeyHashes
import app.platform.actions.ComposableSurface
import app.platform.actions.ComposableSurfaceHelper
import app.platform.actions.ComposableSurfaceParams
import app.platform.actions.ValueRef
import app.platform.model.SwipeState
import app.screen.ScreenState
import app.shared.CommonHelpers
import app.ui.binding.BottomBarItemModel
import app.platform.actions.ElementBase
import app.ui.components.OffsetAnimationLambda
import app.ui.draw.DrawLambda
import app.ui2.ItemComposables
import app.viewaction.ChatComposables
import com.zoho.answerbot.chat.RefreshAction
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ArticleComment
import com.zoho.desk.asap.api.response.DeskTopicsList
import com.zoho.desk.asap.asap_community.databinders.AddEditTopicBinder
import com.zoho.desk.asap.asap_community.databinders.TopicCommentsListBinder
import com.zoho.desk.asap.asap_community.databinders.TopicDetailsBinder
import com.zoho.desk.asap.asap_community.databinders.TopicFailureCallback
import com.zoho.desk.asap.asap_community.databinders.TopicsCountCallback
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity
import com.zoho.desk.asap.asap_community.entities.TopicBaseEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.databinders.ASAPHomeWithHeaderBinder
import com.zoho.desk.asap.kb.databinders.ArticleCommentsBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.ui.item.ZPDefaultSlider
import com.zoho.gc.chat.database.MessageCallback
import com.zoho.platform.ui.components.color_picker.ColorPicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

// Merged two-argument lambda: kind selects the body that runs;
// target/arg/handler hold its captured values.
class SwitchLambda(
    val target: Any?,
    val arg: Any?,
    val handler: Any?,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Kind 0 shape: the host goes to target, the modifier to arg and the message callback to
     * handler, which is exactly how branch 0 casts them back.
     */
    constructor(host: ComposableHost, modifier: Modifier, onMessage: Function1<*, *>) :
            this(host, modifier, onMessage, 0)

    /**
     * The parameter order differs from the primary constructor: the modifier is stored in arg and
     * target stays in target, so callers passing a Modifier first still land it where the branches
     * that cast arg to Modifier expect it.
     */
    constructor(modifier: Modifier, target: Any?, content: ComposableLambda, kind: Int) :
            this(target, modifier, content, kind)

    /**
     * Each branch casts p1, p2 and the captured values to its own types, so a kind paired with the
     * wrong argument types fails with ClassCastException. Every branch returns Unit except 3 and
     * 4, which return GridSlots. Kinds 12, 13, 14, 17 and any unlisted value all reach the else
     * branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kinds 0 and 2 look alike but capture different objects.
            0 -> {
                val composer = p1 as Composer
                // The low bits of p2 are the change flags. When p2 and 3 equals 2 and the composer
                // is skipping, nothing changed and the group is skipped. For example, p2 = 2 with
                // skipping true skips, while p2 = 3 always renders.
                if ((((p2 as Number).toInt()) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val host = target as ComposableHost
                    // The callback and the host are wrapped together, so the remembered content
                    // lambda handed to render carries both of them.
                    val content = ComposableLambdas.remember(
                        1156688164,
                        composer,
                        MessageCallbackWrapper(handler as Function1<*, *>, host)
                    )
                    ComposableComposables.render(host, arg as Modifier, content, composer, 384)
                }
                return Unit
            }
            1 -> {
                // p1 and p2 replace indexes 1 and 2 of the stored float triple, and index 0 keeps
                // its old value. For example, [120, 0.2, 0.3] with p1 0.8 and p2 0.9 becomes [120,
                // 0.8, 0.9].
                val saturation = (p1 as Number).toFloat()
                val brightness = (p2 as Number).toFloat()
                val hsvState = handler as MutableState<FloatArray>
                // Copying leaves the array already held in the state untouched, and the assignment
                // below stores a new reference rather than writing the same one back.
                val hsv = hsvState.value.clone()
                hsv[1] = saturation
                hsv[2] = brightness
                hsvState.value = hsv
                // This reads hsvState.value after the write, so the picker and the arg callback
                // receive the updated array.
                ColorPicker.dispatchColorChanged(
                    target as ColorPicker,
                    arg as Function2<Int, FloatArray, Unit>,
                    hsvState.value
                )
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                // Same change-flag test as kind 0: a masked value of 2 while skipping means
                // nothing changed, so the render is skipped.
                if ((((p2 as Number).toInt()) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposableSurfaceHelper.render(
                        target as ComposableSurface,
                        arg as ComposableSurfaceParams,
                        handler as ComposableLambda,
                        composer,
                        0
                    )
                }
                return Unit
            }
            3 -> {
                val density = p1 as Density
                val constraints = p2 as Constraints
                // An unbounded maxWidth would make the available width meaningless, so require
                // throws IllegalArgumentException with this message instead.
                require(constraints.maxWidth != Int.MAX_VALUE) { "LazyVerticalGrid's width should be bound by parent." }
                // The direction is fixed to Ltr, so the start padding is always the left padding,
                // and arrange below also lays cells out left to right.
                val direction = LayoutDirection.Ltr
                val contentPadding = target as PaddingValues
                val startPadding = contentPadding.calculateStartPadding(direction)
                val horizontalPadding = contentPadding.calculateEndPadding(direction) + startPadding
                // Worked example: with maxWidth 1080 px, start and end padding of 16 dp each and
                // density 2.0, the padding is 64 px and availableWidth is 1016 px.
                val availableWidth = constraints.maxWidth - with(density) { horizontalPadding.roundToPx() }
                val arrangement = handler as Arrangement.Horizontal
                val spacing = with(density) { arrangement.spacing.roundToPx() }
                // The spacing in px is passed to calculate together with the width, so the
                // returned sizes are computed against both.
                val sizes = (arg as GridCellSizes).calculate(availableWidth, spacing).toIntArray()
                val positions = IntArray(sizes.size)
                // arrange writes each cell's offset into positions in place. It uses the same
                // width and sizes, so every offset lines up with its entry in sizes.
                with(arrangement) { density.arrange(availableWidth, sizes, direction, positions) }
                // sizes and positions always have the same length, so index i of each describes
                // cell i.
                return GridSlots(sizes, positions)
            }
            4 -> {
                val density = p1 as Density
                val constraints = p2 as Constraints
                // This is the vertical counterpart of kind 3: height is bound instead of width,
                // and no layout direction is involved because top and bottom padding do not depend
                // on it.
                require(constraints.maxHeight != Int.MAX_VALUE) { "LazyHorizontalGrid's height should be bound by parent." }
                val contentPadding = target as PaddingValues
                val topPadding = contentPadding.calculateTopPadding()
                val verticalPadding = contentPadding.calculateBottomPadding() + topPadding
                // Worked example: with maxHeight 2000 px, 8 dp of top and bottom padding each and
                // density 3.0, 48 px is removed and availableHeight is 1952 px.
                val availableHeight = constraints.maxHeight - with(density) { verticalPadding.roundToPx() }
                val arrangement = handler as Arrangement.Vertical
                val spacing = with(density) { arrangement.spacing.roundToPx() }
                val sizes = (arg as GridCellSizes).calculate(availableHeight, spacing).toIntArray()
                val positions = IntArray(sizes.size)
                with(arrangement) { density.arrange(availableHeight, sizes, positions) }
                return GridSlots(sizes, positions)
            }
            5 -> {
                // p2 is the drag delta added on top of both current offsets.
                val dragAmount = (p2 as Number).toFloat()
                val first = target as SwipeState
                val firstOffset = (first.offset.value as Number).toFloat()
                val second = arg as SwipeState
                // Worked example: a first offset of 10, a second offset of 20 and a drag of 5 give
                // finalX = 35.
                val finalX = (second.offset.value as Number).toFloat() + firstOffset + dragAmount
                val scope = handler as CoroutineScope
                // Both states are sent to the same finalX in two separate coroutines that run
                // concurrently in the scope. The last constructor value, 0 or 1, is the only thing
                // that differs between the two calls.
                scope.launch(block = OffsetAnimationLambda(first, finalX, null, 0) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = OffsetAnimationLambda(second, finalX, null, 1) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                // Mask 11 tests bit 3 as well as bits 0 and 1, so a flag in that bit also prevents
                // the skip. For example, p2 = 10 gives 10 and 11 = 10, so it renders.
                if ((((p2 as Number).toInt()) and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The element's text is resolved through the composer before it is passed to
                    // render, alongside the screen state and the callback.
                    ChatComposables.render(
                        CommonHelpers.rememberResolvedText((target as ElementBase).text, composer),
                        arg as ScreenState,
                        handler as MessageCallback,
                        composer,
                        576
                    )
                }
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt()) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val manager = target as d0_2
                    // A single drag callback is built once and reused inside the pointer modifier
                    // below.
                    val dragCallback = y_2(manager, 3)
                    // Pointer handling is attached only on the true branch of manager.d(),
                    // otherwise the chain starts from a bare Modifier.
                    val pointerModifier: Modifier = if (manager.d()) {
                        C_2.a(Modifier, Unit, c0_2(manager, dragCallback, null))
                    } else {
                        Modifier
                    }
                    // The focus-related wrappers are applied around the pointer modifier, so they
                    // sit outside it in the chain.
                    val focusModifier = androidx.compose.foundation.f_2.b(
                        androidx.compose.ui.focus.a_2.b(
                            androidx.compose.ui.focus.a_2.a(
                                androidx.compose.ui.layout.t.m(pointerModifier, z_2(manager, 4)),
                                manager.h
                            ),
                            z_2(manager, 5)
                        ),
                        3
                    )
                    val onKeyPressed = z_2(manager, 6)
                    // The key handler created from onKeyPressed is added after the focus modifier,
                    // so it belongs to the same chain.
                    val keyModifier = androidx.compose.ui.input.key.a_2.a(
                        C_2.a(focusModifier, 8675309, I_2(onKeyPressed, null)),
                        z_2(manager, 7)
                    )
                    // This stays an empty Modifier unless every condition below holds, so then()
                    // adds nothing in that case.
                    var magnifierModifier: Modifier = Modifier
                    if (manager.c() != null && manager.g()) {
                        val selection = manager.e()
                        // A null selection counts as no selection, and so do endpoints a and b
                        // that are equal. For example, 4 and 4 count as empty, while 4 and 9 count
                        // as a selection.
                        val hasSelection = if (selection != null) selection.a != selection.b else false
                        // The magnifier needs both a non-empty selection and platform support from
                        // Magnifiers.isSupported().
                        if (hasSelection && Magnifiers.isSupported()) {
                            magnifierModifier = Modifier.composed(
                                NoInspectorInfo,
                                ModifierChainHelper(manager, 8) as @Composable Modifier.() -> Modifier
                            )
                        }
                    }
                    val combinedModifier = keyModifier.then(magnifierModifier)
                    // The caller's modifier comes first, then the pointer, focus and key chain,
                    // then the optional magnifier, and modifier order decides the wrapping order.
                    val finalModifier = (arg as Modifier).then(combinedModifier)
                    val content = handler as ComposableLambda
                    // The content is wrapped together with the manager in a remembered
                    // ComposeSwitchLambda, and the result becomes the box's content.
                    ItemComposables.renderBox(
                        finalModifier,
                        ComposableLambdas.remember(1375295262, composer, ComposeSwitchLambda(12, content, manager)),
                        composer,
                        48
                    )
                }
                return Unit
            }
            8 -> {
                // Column layout node built inline
                val composer = p1 as Composer
                // This uses the same change-flag skip as kind 0.
                if ((((p2 as Number).toInt()) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The caller's arg modifier is adjusted first, then made vertically scrollable
                    // against the MenuScrollState captured in target.
                    val modifier = ChatComposables.verticalScroll(
                        b_2.o(b_2.m(arg as Modifier, 0.0f, M1_2.c, 1), IntrinsicSize.Max),
                        target as MenuScrollState,
                        false,
                        14
                    )
                    // Children stack from the top and align to the start edge.
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash and locals are read before the node opens, because they
                    // describe the current position in the composition.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    // startReusableNode must be matched by endNode on the same path. On first
                    // insertion a new node is created, and on recomposition the existing node is
                    // reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    // The policy, locals, key hash and modifier are written in this order onto the
                    // node just opened. Updater only writes a value when it differs from the last
                    // one stored.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // rememberedValue reads the next slot, so the stored hash is refreshed on
                    // insertion or whenever it no longer matches the current compoundKeyHash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        KeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    (handler as ComposableLambda).invoke(ColumnContentScope, composer, 6)
                    // Closes the node opened above once its children have been emitted inside it.
                    composer.endNode()
                }
                return Unit
            }
            9 -> {
                // multi-content layout node built inline
                val composer = p1 as Composer
                // This uses the same change-flag skip as kind 0.
                if ((((p2 as Number).toInt()) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Composer.Empty marks a slot written for the first time, so the state object
                    // is built once and then reused on later recompositions.
                    var stateValue = composer.rememberedValue()
                    if (stateValue === Composer.Empty) {
                        stateValue = k4_2()
                        composer.updateRememberedValue(stateValue)
                    }
                    val layoutState = stateValue as k4_2
                    val fillModifier = c_2.a
                    val content = handler as Function3<*, *, *, *>
                    // The handler content is wrapped with the shared layoutState, so the content
                    // and the policies built below see the same state object.
                    val wrappedContent = ComposableLambdas.remember(
                        1236693605,
                        composer,
                        ComposeSwitchLambda(22, content, layoutState)
                    )
                    // This list order fixes which slot each of the three content pieces occupies
                    // in the combined content.
                    val contents = listOf(target as ComposableLambda, arg as Function2<*, *, *>, wrappedContent)
                    // The three remembered values are read from consecutive slots. Their order
                    // must stay the same across recompositions, or each read would pick up another
                    // value's slot.
                    var policyValue = composer.rememberedValue()
                    if (policyValue === Composer.Empty) {
                        policyValue = j4_2(layoutState)
                        composer.updateRememberedValue(policyValue)
                    }
                    val multiContentPolicy = policyValue as O_2
                    val combinedContent = androidx.compose.ui.layout.t.f(contents)
                    var measureValue = composer.rememberedValue()
                    if (measureValue === Composer.Empty) {
                        measureValue = P_2(multiContentPolicy)
                        composer.updateRememberedValue(measureValue)
                    }
                    val measurePolicy = measureValue as MeasurePolicy
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // The modifier is the fixed c_2.a value, not anything captured.
                    val materialized = composer.materializeModifier(fillModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        KeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // This branch has no endNode of its own after startReusableNode, and this call
                    // receives the combined content and the composer.
                    ContentCalls.invokeAndEndNode(0, combinedContent, composer, true)
                }
                return Unit
            }
            10 -> {
                // Box layout node built inline
                val composer = p1 as Composer
                // This uses the same change-flag skip as kind 0.
                if ((((p2 as Number).toInt()) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val callbackHandler = target as MultiCallbackHandler
                    // The modifier is built lazily through composed, so the chain taken from the
                    // callback handler is created during composition of this node.
                    val modifier = Modifier.composed(
                        NoInspectorInfo,
                        ModifierChainHelper(callbackHandler, 10) as @Composable Modifier.() -> Modifier
                    )
                    // Children are placed at the top-start corner.
                    val measurePolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        KeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    (arg as ComposableLambda).invoke(handler as c5_2, composer, 6)
                    // Pairs with startReusableNode after the arg content has run with handler as
                    // its receiver.
                    composer.endNode()
                }
                return Unit
            }
            11 -> {
                // Box layout node built inline around the "Container" content
                val composer = p1 as Composer
                // This uses the same change-flag skip as kind 0.
                if ((((p2 as Number).toInt()) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val taggedModifier = androidx.compose.ui.layout.t.l(Modifier, "Container")
                    val state = target as MutableState<*>
                    // The state object is passed together with the name and JVM getter signature
                    // of its value property, not with its current value.
                    val valueRef = ValueRef(
                        0,
                        1,
                        MutableState::class.java,
                        state,
                        "value",
                        "getValue()Ljava/lang/Object;"
                    )
                    val contentPadding = arg as PaddingValues
                    // The draw lambda receives both the value reference and the content padding
                    // and is applied on top of the tagged modifier.
                    val drawModifier = androidx.compose.ui.draw.a_2.c(
                        taggedModifier,
                        DrawLambda(21, valueRef, contentPadding)
                    )
                    // This Box keeps top-start alignment but passes true where kind 10 passes
                    // false.
                    val measurePolicy = BoxPolicies.measurePolicy(Alignment.TopStart, true)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(drawModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        KeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    (handler as Function2<Composer, Int, Unit>).invoke(composer, 0)
                    composer.endNode()
                }
                return Unit
            }
            15 -> {
                // p1 is the loaded list and p2 is the modified flag. When p2 is true, this branch
                // does nothing at all.
                val data = p1 as List<*>
                val isRespModified = p2 as Boolean
                if (!isRespModified) {
                    val onFailure = handler as (ZDPortalException) -> Unit
                    // A non-empty response is not forwarded itself. The repository's
                    // createTopicCategoryList is what reaches the success callback.
                    if (data.isNotEmpty()) {
                        val repo = target as CommunityAPIRepo
                        if (repo.createTopicCategoryList!!.isNotEmpty()) {
                            (arg as Function1<Any?, Unit>).invoke(repo.createTopicCategoryList)
                        } else {
                            // Both empty cases report error code 104 with "No data". For example,
                            // a non-empty response whose category list is empty still fails.
                            onFailure.invoke(ZDPortalException(104, "No data"))
                        }
                    } else {
                        onFailure.invoke(ZDPortalException(104, "No data"))
                    }
                }
                return Unit
            }
            16 -> {
                // This branch runs even when the response is marked modified, unlike kind 15.
                val list = p1 as ArrayList<ZPlatformContentPatternData>
                val isRespModified = p2 as Boolean
                with(target as ASAPHomeWithHeaderBinder) {
                    // The current entries are copied into oldListData before current is cleared,
                    // so the previous page survives the clear.
                    oldListData.addAll(currentListData)
                    currentListData.clear()

                    // With data, the bottom navigation segment is rendered and the new list
                    // becomes current. The callback receives the same list object that the binder
                    // keeps.
                    if (list.isNotEmpty()) {
                        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
                        currentListData.addAll(list)
                        (arg as Function1<Any?, Unit>).invoke(currentListData)
                    } else if (!isRespModified) {
                        oldListData.clear()
                        invokeOnFail(handler as (ZDPortalException) -> Unit, ZDPortalException(104, "No data"))
                    }
                }
                return Unit
            }
            18 -> {
                // p1 is the slider position, and p2 is not read here.
                val sliderValue = (p1 as Number).toFloat()
                val sliderLabel = (target as ZPDefaultSlider).sliderLabel
                val item = arg as BottomBarItemModel
                // Formatting is used only when the label exists and has a format method id, and a
                // null formatter result becomes an empty string. Without a format id, 0.5 becomes
                // the text "0.5".
                val text: String = if (sliderLabel != null && sliderLabel.valueFormatMethodId != null) {
                    item.labelState().formatter().invoke(sliderValue) as String? ?: ""
                } else {
                    sliderValue.toString()
                }
                val labelState = item.labelState()
                when (labelState.kind) {
                    0 -> labelState.text.value = text
                    else -> labelState.text.value = text
                }
                val config = item.state().config
                // A missing config or a missing flag resolves to enabled.
                val isEnabled: Boolean? = config?.isEnabled()?.let { CommonHelpers.resolveBoolean(it, true) }
                // The label text is always updated, but the float state only changes while the
                // item is enabled.
                if (isEnabled ?: true) {
                    (handler as MutableFloatState).floatValue = sliderValue
                }
                return Unit
            }
            else -> {
                // Row layout node built inline
                val composer = p1 as Composer
                // Mask 11 also checks bit 3, as in kind 6.
                if ((((p2 as Number).toInt()) and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // arg's modifier is placed before target's, so arg's elements are on the
                    // outside of the chain.
                    val merged = (arg as Modifier).then(target as Modifier)
                    // Children run from the start edge and align to the top.
                    val measurePolicy = RowPolicies.measurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(merged)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    // One helper sets both the measure policy and the locals, then returns the
                    // key-hash setter that the check below passes on.
                    val setCompositeKeyHash = NodeUpdaters.setPolicyAndLocals(
                        ComposeUiNode.Companion,
                        composer,
                        measurePolicy,
                        composer,
                        localMap
                    )
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdaters.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    (handler as ComposableLambda).invoke(RowContentScope, composer, 54)
                    // Closes the row node after the content has run in RowContentScope.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
