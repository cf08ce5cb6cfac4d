/*
 * Bundles many one-argument callbacks into one class: kind, fixed at construction, selects a
 * branch of invoke, and target is the object that branch works on. Each call casts p1 and target
 * to the types its branch expects, so a mismatched pairing fails at the cast. Branches return a
 * string, a Boolean, an exception, a packed value, a new lambda or Unit. The instance holds only
 * these two values and no state between calls, apart from whatever a branch writes into its
 * target.
 */
package net.lormerio

import app.callbacks.IndexedCallback
import app.platform.actions.DelegatingLambda
import app.dispatch.ChatClickListener
import J0.u_2
import M8.K_2
import M8.M0_2
import M8.N0_2
import U0.b_2
import U0.j_2
import W.e1_2
import W.j0_2
import W.k0_2
import Y6.S
import a9.p0_2
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.foundation.text.selection.y_2
import androidx.compose.material3.I_2
import androidx.compose.material3.L_2
import androidx.compose.material3.Y0_2
import androidx.compose.material3.b1_2
import androidx.compose.material3.g5_2
import androidx.compose.material3.h2_2
import androidx.compose.material3.internal.Z_2
import app.viewaction.w_2
import c7.e_2
import c9.r_2
import com.zoho.answerbot.chat.util.ZDGCSessionInfo
import com.zoho.answerbot.f_2
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.databinders.TopicCommentsListBinder
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_tickets.databinders.AddTicketNestedPickListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalReplyBaseBinder
import com.zoho.desk.asap.common.utils.Attachment
import com.zoho.desk.asap.databinders.ASAPHomeWithHeaderBinder
import com.zoho.desk.asap.kb.databinders.ArticleDetailsBinder
import com.zoho.desk.conversation.chat.holder.s_2
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import n0.c_2
import o0.V_2
import java.net.SocketTimeoutException
import kotlin.math.roundToInt

// Merged one-argument lambdas: [kind] picks the body, [target] is the object that body captured.
class DispatchingLambda(
    val kind: Int,
    val target: Any?
) : (Any?) -> Any? {
    /**
     * Casts cannot be checked for generic targets such as Pair or ArrayList, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {

        0 -> {
            val cause = p1 as Throwable?
            val inner = generateSequence(cause) { it.cause }.lastOrNull()
            if (inner is SocketTimeoutException) {
                S.b(target as e_2, cause)
            } else cause
        }

        1 -> {
            val cause = p1 as Throwable?
            val job = target as N0_2
            // A null cause means the job ended normally, so the request is closed through q0
            // instead of being failed with a wrapped error.
            if (cause != null) {
                Y6.G_2.a.b("Cancelling request because engine Job failed with error: $cause")
                job.h(K_2.a("Engine failed", cause))
            } else {
                Y6.G_2.a.b("Cancelling request because engine Job completed")
                job.q0()
            }
            Unit
        }

        2 -> {
            (target as M0_2).h(null)
            Unit
        }

        3 -> {
            // Joins parallel arrays at one index, e.g. i = 0 gives "f[0]: g[0].j()".
            val i = (p1 as Number).toInt()
            val d = target as Y8.h_2
            "${d.f[i]}: ${d.g[i].j()}"
        }

        4 -> {
            val builder = p1 as Y8.a_2
            // Copies b from the target onto the incoming builder.
            builder.b = (target as W8.a_2<*>).b
            Unit
        }

        5 -> {
            val i = (p1 as Number).toInt()
            val d = target as a9.c0_2
            "${d.e[i]}: ${d.p(i).j()}"
        }

        6 -> {
            val d = p1 as Y8.a_2
            val t = target as p0_2<*, *, *>
            // Adds three entries named first, second and third, one per component of the target.
            Y8.a_2.b(d, "first", t.a.b())
            Y8.a_2.b(d, "second", t.b.b())
            Y8.a_2.b(d, "third", t.c.b())
            Unit
        }

        7 -> {
            (target as y_2).invoke(); Unit
        }

        8 -> {
            val position = (p1 as c_2).a
            val layer = target as L_2
            // Builds an I_2 from the layer and the pointer position and passes it to K_2.n with
            // layer.l0().
            K_2.n(layer.l0(), null, null, I_2(layer, position, null), 3)
            Unit
        }

        9 -> {
            val pair = target as Pair<*, *>
            // Only the first element of the captured pair is used, and it must be a String.
            u_2.h(p1 as J0.l_2, pair.first as String); Unit
        }

        10 -> {
            // With a 64-bit packed value, shifting right by 32 keeps the high half, e.g. (3L shl
            // 32) or 9 gives 3.
            val pos = (p1 as j_2).a shr 32
            (target as k0_2).h(pos.toInt()); Unit
        }

        11 -> {
            val acc = p1 as V_2
            // The target's current value may be any Number; it is converted to a Float before
            // reaching the accumulator.
            val fraction = (target as e1_2<*>).value as Number
            acc.b(fraction.toFloat()); Unit
        }

        12 -> {
            val density = p1 as b_2
            val state = target as b1_2
            val max = (state.a.l as j0_2).f()
            // A real maximum is rounded, e.g. 12.6 becomes 13; a NaN maximum becomes 0 when
            // state.c() holds, otherwise the negated density-scaled Y0_2.a; the second packed
            // component is always 0.
            val packed = w_2.b(
                if (!max.isNaN()) max.roundToInt() else if (state.c()) 0 else -density.Z(Y0_2.a),
                0
            )
            U0.h_2(packed)
        }

        13 -> {
            // This path always throws.
            p1 as Z_2
            h2_2.a
            (target as j0_2).f()
            throw NullPointerException()
        }

        14 -> {
            // Returns a new lambda wrapping the target rather than acting on it.
            DelegatingLambda(target as g5_2, 8)
        }

        15 -> {
            val cause = p1 as Throwable?
            val scope = target as androidx.compose.ui.input.pointer.G_2
            // The stored receiver is told about the cause once and then dropped, so a second call
            // does nothing.
            scope.c?.s(cause)
            scope.c = null
            Unit
        }

        16 -> {
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key
            val measurable = entry.value as androidx.compose.ui.layout.c0_2
            val state = target as androidx.compose.ui.layout.G_2
            val index = state.m.k(key)
            // Returns true for entries whose key index falls outside 0 until state.e, calling a()
            // on their measurable first, e.g. with e = 3 an index of 5 or -1 is removed while 2 is
            // kept.
            val visible = index >= 0 && index < state.e
            if (!visible) measurable.a()
            !visible
        }

        17 -> {
            val node = p1 as b9.l_2
            val encoder = target as r_2
            // last() throws on an empty list, so encoder.a must hold at least one String here.
            encoder.N(node, encoder.a.last() as String)
            Unit
        }

        18 -> {
            // Any other session state is ignored.
            if (p1 == ZDGCSessionInfo.SESSION_EXPIRED) {
                com.zoho.answerbot.chat.util.h_2.a
                val fragment = target as f_2
                // The N0 flag chooses between the two language fields.
                val language = if (fragment.N0) fragment.L0 else fragment.M0
                val context = fragment.requireContext()
                com.zoho.answerbot.chat.util.g_2.d(context, language, IndexedCallback(8))
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(
                    fragment.context,
                    ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SESSION_EXPIRED),
                    0
                ).show()
            }
            Unit
        }

        19 -> {
            val isVisible = p1 as Boolean
            (target as FrameLayout?)?.visibility = if (isVisible) View.VISIBLE else View.GONE
            Unit
        }


        21 -> {
            val category = p1 as CommunityCategoryEntity
            (target as androidx.compose.foundation.text.selection.g_2).invoke(category)
            Unit
        }

        23 -> {
            (target as com.zoho.desk.asap.asap_tickets.databinders.g_2).apply {
                // Both lists and the flag e are reset together.
                oldListData.clear()
                currentListData.clear()
                e = false
            }
            Unit
        }

        24 -> {
            (target as AddTicketNestedPickListBinder).apply {
                val pos  = (p1 as Number).toInt()
                val size = currentSelectedArray.size
                // Tapping the last level, or beyond, changes nothing.
                if (pos < size - 1) {
                    var selectedValue: String? = null
                    // Level 0 restarts the whole selection; a deeper level keeps choices up to pos
                    // and drops the ones below.
                    if (pos == 0) {
                        nextIndex = 1
                        clearCurrentSelectedValues()
                    } else {
                        nextIndex = pos + 1
                        selectedValue = currentSelectedArray[pos] as String
                        removeSubCurrentValuesSublist(nextIndex)
                    }
                    // E.g. pos = 2 gives nextIndex 3 and compares selectedValuesArr[1] with
                    // currentSelectedArray[2]; the size check keeps that index in range.
                    hasSelectedValue = nextIndex == 1 ||
                        (selectedValuesArr.size >= nextIndex - 1 && selectedValuesArr[nextIndex - 2] == selectedValue)
                    checkAndChangeValues(selectedValue)
                    uiHandler?.refresh()
                }
            }
            Unit
        }

        26 -> {
            val text = p1 as String
            (target as ZDPortalReplyBaseBinder).apply {
                // The received text replaces typedContent, and only then is the send triggered.
                typedContent = text
                triggerSendAPI()
            }
            Unit
        }

        27 -> {
            (target as ASAPHomeWithHeaderBinder).apply {
                oldListData.clear()
                // The old list must be filled from the current one before the current one is
                // cleared, so both snapshots exist when refresh runs.
                oldListData.addAll(currentListData)
                currentListData.clear()
                currentListData.addAll(p1 as ArrayList<ZPlatformContentPatternData>)
                uiHandler?.refresh()
            }
            Unit
        }

        28 -> {
            (target as ArticleDetailsBinder).apply {
                val ex = p1 as ZDPortalException
                // The error is shown only when a message can be derived from it.
                zdpCommonUtil.checkAndGetErrorMsg(ex, -1)?.let { uiHandler?.showToast(it) }
            }
            Unit
        }

        else -> {
            // Every kind without its own branch lands here and treats p1 as a chat layout.
            val layout = p1 as Layout
            when (layout.type) {
                "URL_BUTTON", "AUDIO", "IMAGE", "VIDEO", "BUTTON" ->
                    ZDUtil.safeParseJson(layout.content)?.optString("text") ?: ""
                "CARD" -> {
                    val holder = target as s_2
                    // Only CARD layouts also wire a click listener onto the holder's view.
                    holder.n.setOnClickListener(ChatClickListener(holder, 15))
                    ZDUtil.safeParseJson(layout.content)?.optString("text") ?: ""
                }
                "EMOJI" -> {
                    val json = ZDUtil.safeParseJson(layout.content)
                    val emoji = json?.optJSONObject("labels")?.optString("emoji", "") ?: ""
                    val text = json?.optString("text", "")
                    // E.g. labels.emoji "X" and text "Hi" give "X Hi"; unparsable content gives an
                    // empty string.
                    if (json == null) "" else "$emoji $text"
                }
                else -> ""
            }
        }
    }
}
