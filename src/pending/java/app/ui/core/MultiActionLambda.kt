/*
 * One class serves as the single-argument function for eight call sites, and the integer variant
 * chooses which branch of invoke runs. Five untyped slots hold the captured values, and each
 * branch casts them back to the types it expects. The secondary constructors fix the slot order
 * and the variant for cases 2, 6 and 8. Most branches return Unit; branch 3 returns a transition
 * spec, and branches 4 and 7 return a D0.f0_2 object.
 */
package app.ui.core

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import D0.s1_2
import androidx.compose.material3.b1_2
import androidx.compose.ui.unit.LayoutDirection
import com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketBinder
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda
import app.screen2.K1_2

/**
 * Single-argument lambda shared by several call sites; [variant] selects which body runs and
 * [first] to [fifth] hold the values it captured.
 */
class MultiActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val variant: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds variant 2. Parameters are stored in a different order from their declaration:
     * selectionOwner goes to first, options to second and value to third, which is the order
     * branch 2 reads them in.
     */
    constructor(
        value: androidx.compose.ui.text.input.D_2,
        selectionOwner: P.f_2,
        options: androidx.compose.ui.text.input.n_2,
        inputState: FieldInputState,
        inputHandler: FieldInputHandler,
    ) : this(selectionOwner, options, value, inputState, inputHandler, 2)

    /**
     * Builds variant 6. The map goes into first and the binder into second, matching the casts in
     * branch 6.
     */
    constructor(
        binder: AddEditTicketBinder,
        map: HashMap<*, *>,
        function: Function1<*, *>,
        function1: Function1<*, *>,
        map1: HashMap<*, *>,
    ) : this(map, binder, function, function1, map1, 6)

    /**
     * Builds variant 8, which is handled by the else branch. The function is cast to
     * FunctionReferenceImpl here, so passing a lambda that is not of that type fails when the
     * object is built.
     */
    constructor(
        scope: R8.f_2,
        sheetState: b1_2,
        graph: U1.G_2,
        map: LinkedHashMap<*, *>,
        function: Function1<*, *>,
    ) : this(scope, sheetState, graph, map, function as FunctionReferenceImpl, 8)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Slots are only cast when invoke runs, so a slot of the wrong type for its variant throws
        // ClassCastException at call time, not at construction.
        when (variant) {
            0 -> {
                // Draws the content, then the cursor line when it is visible.
                val scope = arg as androidx.compose.ui.node.K_2
                scope.b()
                // A zero alpha skips the cursor entirely; any other value is passed through to the
                // draw call.
                val alpha = (first as P.m_2).b.f()
                if (alpha != 0.0f) {
                    val selection = (third as androidx.compose.ui.text.input.D_2).b
                    // Shifting right by 32 keeps the upper half of the packed selection value,
                    // which second's e maps to the offset used for the layout lookup.
                    val offset = (second as androidx.compose.ui.text.input.v_2).e((selection shr 32).toInt())
                    val layoutResult = (fourth as FieldLayoutState).layoutResult()
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.layout.c(offset)
                    } else {
                        // With no layout result the rect is all zeros, so the cursor ends up at
                        // the clamped left edge.
                        n0.d_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val cursorWidth = scope.T(CursorMetrics.width)
                    val halfWidth = cursorWidth / 2
                    // Keeps the stroke inside the bounds: x is clamped to [halfWidth, bound -
                    // halfWidth]. For example, with width 2 and bound 100, rect.a 99.5 gives
                    // 100.5, which becomes 99, and rect.a -3 gives -2, which becomes 1. Because
                    // coerceAtLeast runs last, halfWidth wins when the bound is narrower than the
                    // stroke.
                    val x = (cursorRect.a + halfWidth)
                        .coerceAtMost(n0.f_2.d(scope.a.b.v()) - halfWidth)
                        .coerceAtLeast(halfWidth)
                    // start and end share x, so the line is vertical, running between the rect's b
                    // and d coordinates.
                    val start = com.squareup.wire.o_2.e(x, cursorRect.b)
                    val end = com.squareup.wire.o_2.e(x, cursorRect.d)
                    com.zoho.desk.conversation.chat.adapter.a_2.k(
                        scope, fifth as o0.s_2, start, end, cursorWidth, 0, alpha, 432,
                    )
                }
                return Unit
            }
            1 -> {
                // Merges the styles of the active states and applies the result to the range.
                val scope = arg as StyleApplyScope
                val range = second as androidx.compose.ui.text.e_2
                val item = range.a as androidx.compose.ui.text.l_2
                val baseStyle = item.a()?.a
                // Each active style is merged onto the one before it through c. If the second
                // state is off but a base exists, secondStyle becomes base.c(null).
                var secondStyle = if ((third as MutableState).getValue() as Boolean) item.a()?.b else null
                if (baseStyle != null) {
                    secondStyle = baseStyle.c(secondStyle)
                }
                var thirdStyle = if ((fourth as MutableState).getValue() as Boolean) item.a()?.c else null
                if (secondStyle != null) {
                    thirdStyle = secondStyle.c(thirdStyle)
                }
                var resultStyle: androidx.compose.ui.text.D_2? = null
                if ((fifth as MutableState).getValue() as Boolean) {
                    val styles = item.a()
                    if (styles != null) {
                        resultStyle = styles.d
                    }
                }
                if (thirdStyle != null) {
                    resultStyle = thirdStyle.c(resultStyle)
                }
                // When every state is off and there is no base style, nothing is added to the
                // builder.
                if (resultStyle != null) {
                    scope.builder.a(resultStyle, range.b, range.c)
                }
                return Unit
            }
            2 -> {
                val target = arg as P.z_2
                // owner can be null, and then target's e, f and g are set to null.
                val owner = (first as P.f_2).a_3
                target.h = third as androidx.compose.ui.text.input.D_2
                target.i = second as androidx.compose.ui.text.input.n_2
                target.c = fourth as FieldInputState
                target.d = fifth as FieldInputHandler
                target.e = owner?.o
                target.f = owner?.p
                target.g = if (owner != null) androidx.compose.ui.node.g_2.f(owner, D0.F0_2.q) as s1_2 else null
                return Unit
            }
            3 -> {
                val transition = arg as y.k
                val result: y.r_2
                // Only transitions whose a() is in the fifth state's list get a computed spec; all
                // others get the fallback built from y.E_2.b and y.F_2.b.
                if (((fifth as State).getValue() as List<*>).contains(transition.a())) {
                    var zIndex = 0.0f
                    val key = (transition.a() as U1.g_2).f
                    val map = first as MutableMap<Any?, Any?>
                    // A key seen for the first time is recorded at 0.
                    val stored = map[key] as Float?
                    if (stored != null) {
                        zIndex = stored
                    } else {
                        map[(transition.a() as U1.g_2).f] = 0.0f
                    }
                    // When the keys of a() and c() differ, the flag lowers or raises zIndex by 1,
                    // and the result is stored under c's key. Forward steps therefore accumulate:
                    // from 0 the next screen gets 1, and the one after that gets 2.
                    if ((transition.c() as U1.g_2).f != (transition.a() as U1.g_2).f) {
                        if ((second as V1.i_2).c.getValue() as Boolean) {
                            zIndex -= 1.0f
                        } else {
                            zIndex += 1.0f
                        }
                    }
                    map[(transition.c() as U1.g_2).f] = zIndex
                    val enter = (third as Function1<Any?, Any?>).invoke(transition) as y.E_2
                    val exit = (fourth as Function1<Any?, Any?>).invoke(transition) as y.F_2
                    result = y.r_2(enter, exit, zIndex, 8)
                } else {
                    result = q1.r0_2.o(y.E_2.b, y.F_2.b)
                }
                return result
            }
            4 -> {
                val popup = first as Y0.z_2
                val params = popup.o
                popup.n.addView(popup, params)
                popup.j(second as Function0<*>, third as Y0.D_2, fourth as String, fifth as LayoutDirection)
                return D0.f0_2(popup, 6)
            }
            5 -> {
                // The expanded flag is toggled before the block is launched, so the change happens
                // whether or not the launched work finishes.
                val index = (arg as Number).toInt()
                val expanded = second as MutableState
                expanded.setValue(!(expanded.getValue() as Boolean))
                val block = androidx.compose.material3.q0_2(
                    third as G.D_2,
                    index,
                    fourth as IntRange,
                    fifth as androidx.compose.material3.internal.V_2,
                    null,
                )
                // The block runs in the coroutine scope captured in first.
                M8.K_2.n(first as R8.f_2, null, null, block, 3)
                return Unit
            }
            6 -> {
                val descContent = arg as String
                val fields = first as HashMap<Any?, Any?>
                // This writes into the captured map itself, so each call overwrites the same
                // description entry before sending.
                fields["description"] = descContent
                (second as AddEditTicketBinder).triggerSendAPI(
                    fields,
                    third as Function1<*, *>,
                    fourth as Function1<*, *>,
                    fifth as HashMap<*, *>,
                )
                return Unit
            }
            7 -> {
                val state = fifth as MutableState
                val callback = N4.k(state, 15)
                val contract = fourth as i.a_2
                // The launcher is registered under the key in third, with a callback built over
                // the fifth state.
                val launcher = (second as h.j_2).d(third as String, contract, callback)
                val holder = first as f.a_2
                // The launcher is stored on the holder before the holder is wrapped and returned.
                holder.a = launcher
                return D0.f0_2(holder, 9)
            }
            else -> {
                // Reached for variant 8 and for any other value outside 0 to 7.
                val navigation = arg as K1_2
                val sheetState = second as b1_2
                val block = r6.j_2(sheetState, null, 0)
                val job = M8.K_2.n(first as R8.f_2, null, null, block, 3)
                val destinations = fourth as LinkedHashMap<*, *>
                val reference = fifth as FunctionReferenceImpl
                val graph = third as U1.G_2
                // b0 attaches an I.I_2 built from the graph, destinations, navigation and
                // reference to the job returned by the launch.
                job.b0(I.I_2(graph, destinations, navigation, reference as Function1<*, *>))
                return Unit
            }
        }
    }
}
