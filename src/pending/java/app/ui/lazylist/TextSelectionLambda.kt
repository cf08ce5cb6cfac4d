/*
 * Packs the arguments of two different composable bodies into one set of untyped fields and casts
 * them back when invoked. The text-field constructor always stores kind 2. The slot constructor
 * stores a caller-given kind along with its changed flags. invoke switches on kind, so each
 * instance's casts hold only if it was built through the constructor matching its kind.
 */
package app.ui.lazylist

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import app.ui.components.slotContent
import app.ui.node.updateCompositeKeyHash
import androidx.compose.material3.TextFieldMeasurePolicy
import androidx.compose.foundation.text.input.TextFieldState
import app.ui.textfield.cursorHandle
import app.ui.textfield.selectionHandles
import kotlin.jvm.internal.Lambda

/**
 * Shared body of several composable lambdas; [kind] selects the one that runs.
 * Kinds 0 and 1 render a slot item, kind 2 lays out a text field together with its handles.
 */
class TextSelectionLambda private constructor(
    private val kind: Int,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val firstValue: Any,
    private val secondValue: Any,
    private val thirdValue: Any,
    private val fourthValue: Any,
    private val fifthValue: Any,
    private val function: Function<*>,
    private val number: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Maps text-field arguments into fixed slots: manager, state, value, offsetMapping and density
     * fill firstValue to fifthValue, onTextLayout goes to function, and lines goes to number. The
     * casts in kind 2 depend on this order.
     */
    constructor(
        manager: TextFieldSelectionManager,
        state: TextFieldState,
        showHandle: Boolean,
        readOnly: Boolean,
        onTextLayout: (TextLayoutResult) -> Unit,
        value: TextFieldValue,
        offsetMapping: OffsetMapping,
        density: Density,
        lines: Int
    ) : this(2, showHandle, readOnly, manager, state, value, offsetMapping, density, onTextLayout, lines)

    /**
     * Keeps its arguments in declaration order, with changed stored as number. The kind passed
     * must be 0 or 1; any other value reaches the text-field branch, whose casts would fail on
     * these values.
     */
    constructor(
        firstFlag: Boolean,
        secondFlag: Boolean,
        leading: ComposableLambda,
        trailing: ComposableLambda,
        firstSpec: ItemSpec,
        secondSpec: ItemSpec,
        onClick: () -> Unit,
        content: ComposableLambda,
        changed: Int,
        kind: Int
    ) : this(kind, firstFlag, secondFlag, leading, trailing, firstSpec, secondSpec, onClick, content, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 call slotContent identically. The flags come from the stored
                // changed value with its lowest bit set.
                val flags = updateChangedFlags(number or 1)
                slotContent(
                    firstFlag,
                    secondFlag,
                    firstValue as ComposableLambda,
                    secondValue as ComposableLambda,
                    thirdValue as ItemSpec,
                    fourthValue as ItemSpec,
                    fifthValue as () -> Unit,
                    function as ComposableLambda,
                    composer,
                    flags
                )
            }
            1 -> {
                val flags = updateChangedFlags(number or 1)
                slotContent(
                    firstFlag,
                    secondFlag,
                    firstValue as ComposableLambda,
                    secondValue as ComposableLambda,
                    thirdValue as ItemSpec,
                    fourthValue as ItemSpec,
                    fifthValue as () -> Unit,
                    function as ComposableLambda,
                    composer,
                    flags
                )
            }
            else -> {
                // When the low two bits of changed are 2 and the composer is skipping, the
                // previously emitted node and handles are kept, and no captured value is read or
                // cast.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = secondValue as TextFieldState
                    val density = fifthValue as Density
                    val lines = number
                    val onTextLayout = function as (TextLayoutResult) -> Unit
                    val value = thirdValue as TextFieldValue
                    val offsetMapping = fourthValue as OffsetMapping
                    // The measure policy is rebuilt from the captured values and set on the node
                    // every run, so changes to any of them reach measurement.
                    val measurePolicy = TextFieldMeasurePolicy(state, onTextLayout, value, offsetMapping, density, lines)
                    val modifier = Modifier
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // createNode runs only on first insertion, and useNode reuses the node
                    // afterwards. The endNode below must close it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    var show = true
                    // The node is closed before the handles are composed, so the handles follow it
                    // as siblings rather than as its children.
                    composer.endNode()
                    val handleState = state.handleState
                    val showHandle = firstFlag
                    // Selection handles are shown only when the handle state is not None, layout
                    // coordinates exist and are attached, and showHandle is set. If any condition
                    // is missing, show is false, and selectionHandles is still called with false.
                    if (handleState != HandleState.None && state.layoutCoordinates != null) {
                        val coordinates = state.layoutCoordinates!!
                        if (!coordinates.isAttached || !showHandle) {
                            show = false
                        }
                    } else {
                        show = false
                    }
                    val manager = firstValue as TextFieldSelectionManager
                    selectionHandles(manager, show, composer, 0)
                    // The cursor handle needs the Cursor handle state, readOnly (secondFlag) off
                    // and showHandle on. The else branch opens an empty group under a different
                    // key, so the two outcomes stay in distinct groups across recompositions.
                    if (state.handleState == HandleState.Cursor && !secondFlag && showHandle) {
                        composer.startReplaceGroup(-2032274)
                        cursorHandle(manager, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1955394)
                        composer.endReplaceGroup()
                    }
                }
            }
        }
    }
}
