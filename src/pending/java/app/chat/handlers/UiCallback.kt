/*
 * Dispatches one incoming argument to one of many unrelated behaviours, chosen by the integer kind
 * fixed at construction. The behaviours include scroll checks, colour-picker hue updates, layout
 * placement, text highlight drawing, coroutine failure delivery, HTTP response assembly, chat
 * input visibility, contact filtering and attachment download completion. The three captured
 * values target, extra and extra2 are untyped, and each branch casts them to the types it needs,
 * so a caller must pair kind with matching values or a ClassCastException follows. No state is
 * shared between branches; each call only reads or mutates the objects it was given. Most branches
 * return Unit, but kinds 11, 12, 16 and 17 return the object their last expression builds.
 */
package app.chat.handlers

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.R3_2
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.g5_2
import androidx.constraintlayout.widget.ConstraintLayout

import com.zoho.bm.chat.InputType
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.asap_community.databinders.AddEditTopicBinder
import com.zoho.desk.asap.common.databinders.ZDPortalAttachmentsBridge
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.platform.ui.components.color_picker.ColorPicker

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Single-argument callback shared by several call sites; [kind] selects which behaviour runs.
 */
class UiCallback(
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val extra2: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds a kind-7 callback: attachments become target, skipped becomes extra and state becomes
     * extra2, while anyState is accepted but not stored.
     */
    constructor(
        attachments: ArrayList<*>?,
        skipped: G.u_2?,
        anyState: Boolean,
        state: W.f0_2<*>?
    ) : this(attachments, skipped, state, 7)

    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val delta = (p1 as Number).toFloat()
                val node = target as C.M_2
                // The direction turns the incoming delta into the node's scroll sign and later
                // turns the consumed amount back. For example, delta 10 with node.p false scales
                // to -10, and a consumed -4 becomes 4 again before the comparison.
                val direction = if (node.p) 1.0f else -1.0f
                val scaled = direction * delta
                val logic = node.o
                val scroll = logic.d(logic.g(scaled))
                val scope = (extra2 as C.y1_2).a
                val consumed = logic.f(logic.d(C.B1.a(scope, scope.h, scroll, 1))) * direction
                // Only magnitudes are compared, so a partial consume in either direction counts.
                // Consuming 4 of 10 sends "(4.0 < 10.0)" to extra through h; a full consume sends
                // nothing.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed (" +
                            consumed + " < " + delta + ")"
                    (extra as M8.t0_2).h(M8.K_2.a(message, null))
                }
                Unit
            }

            1 -> {
                val hue = (p1 as Number).toFloat()
                val state = extra2 as W.f0_2<Any?>
                // The array is copied before index 0 is overwritten, so the array previously held
                // by state is never mutated in place and the other entries carry over unchanged.
                val values = (state.value as FloatArray).clone()
                values[0] = hue
                state.value = values
                // The picker receives the array read back from state after the write, not the
                // local copy.
                val updated = state.value as FloatArray
                ColorPicker.d(target as ColorPicker, extra as Function2<Any?, Any?, Unit>, updated)
                Unit
            }

            3 -> {
                val scope = p1 as androidx.compose.ui.layout.V_2
                val node = target as F.q0_2
                val density: U0.b_2 = extra2 as androidx.compose.ui.layout.M_2
                val placeable = extra as androidx.compose.ui.layout.W_2
                // node.p picks between the f and d calls on the scope; both get the same placeable
                // and the node's n and o values converted through the measure scope's Z.
                if (node.p) {
                    androidx.compose.ui.layout.V_2.f(scope, placeable, density.Z(node.n), density.Z(node.o))
                } else {
                    androidx.compose.ui.layout.V_2.d(scope, placeable, density.Z(node.n), density.Z(node.o))
                }
                Unit
            }

            4 -> {
                val scope = p1 as androidx.compose.ui.layout.V_2
                val node = target as F.r0_2
                // The returned offset is a Long with x in the high 32 bits and y in the low 32
                // bits. For example, 0x0000000A_00000014 unpacks to x 10 and y 20.
                val offset = (node.n.invoke(extra as androidx.compose.ui.layout.M_2) as U0.h_2).a
                val placeable = extra2 as androidx.compose.ui.layout.W_2
                // node.o picks h with the plain offset or j with an extra null and 12; both calls
                // use the same unpacked coordinates.
                if (node.o) {
                    androidx.compose.ui.layout.V_2.h(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    androidx.compose.ui.layout.V_2.j(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }

            5 -> {
                val scope = p1 as androidx.compose.ui.layout.V_2
                val node = target as F.s0_2
                val density: U0.b_2 = extra2 as androidx.compose.ui.layout.M_2
                val placeable = extra as androidx.compose.ui.layout.W_2
                // Mirrors kind 3, but the flag that chooses between f and d is node.r.
                if (node.r) {
                    androidx.compose.ui.layout.V_2.f(scope, placeable, density.Z(node.n), density.Z(node.o))
                } else {
                    androidx.compose.ui.layout.V_2.d(scope, placeable, density.Z(node.n), density.Z(node.o))
                }
                Unit
            }

            6 -> {
                val scope = p1 as androidx.compose.ui.layout.V_2
                val node = extra2 as F.x0_2
                val padding = node.n
                val measureScope = extra as androidx.compose.ui.layout.M_2
                // x depends on layout direction through padding.b, while y comes from node.n.d()
                // with no direction. Here target, not extra, holds the placeable.
                val x = measureScope.Z(padding.b(measureScope.layoutDirection))
                val y = measureScope.Z(node.n.d())
                androidx.compose.ui.layout.V_2.d(scope, target as androidx.compose.ui.layout.W_2, x, y)
                Unit
            }

            7 -> {
                val scope = p1 as androidx.compose.ui.layout.V_2
                val items = target as ArrayList<*>
                val size = items.size
                val skipped = extra as G.u_2?
                var index = 0
                // Every item except the skipped one runs in list order, and the skipped one runs
                // once at the end. If skipped appears several times in the list, it still runs
                // only once; other duplicates run once per occurrence.
                while (index < size) {
                    val item = items[index] as G.u_2
                    if (item !== skipped) {
                        item.a(scope)
                    }
                    index += 1
                }
                if (skipped != null) {
                    skipped.a(scope)
                }
                (extra2 as W.f0_2<Any?>).value
                // The state value read above is discarded, and this branch returns Unit either
                // way.
                Unit
            }

            8 -> {
                val drawScope = p1 as q0.d_2
                val state = target as N.a0_2
                val layoutResult = state.d()
                // Nothing is drawn, not even the text, when the state has no layout result.
                if (layoutResult != null) {
                    val canvas = drawScope.V().p()
                    val selection = (state.x.value as androidx.compose.ui.text.K_2).a
                    val deletion = (state.y.value as androidx.compose.ui.text.K_2).a
                    val highlightColor = state.w
                    val collapsed = androidx.compose.ui.text.K_2.b(selection)
                    val textLayout = layoutResult.a
                    val paint = state.v
                    val offsetMapping = extra2 as androidx.compose.ui.text.input.v_2
                    val layoutInput = textLayout.a
                    // Only one highlight is drawn, by priority: a non-collapsed selection uses the
                    // state's highlight colour, otherwise a non-collapsed deletion range,
                    // otherwise the value's own range from extra. Offsets pass through
                    // offsetMapping.e before drawing.
                    if (!collapsed) {
                        paint.F(highlightColor)
                        val start = offsetMapping.e(androidx.compose.ui.text.K_2.e(selection))
                        val end = offsetMapping.e(androidx.compose.ui.text.K_2.d(selection))
                        // Mapping can make distinct offsets equal, and then no path is drawn.
                        if (start != end) {
                            canvas.a(textLayout.k(start, end), paint)
                        }
                    } else if (!androidx.compose.ui.text.K_2.b(deletion)) {
                        val styleColor = layoutInput.b.b()
                        val color = o0.x_2(styleColor)
                        // A style colour of 16L is treated as unspecified and falls back to
                        // o0.x_2.b. The deletion highlight is that base colour with its d
                        // component scaled by 0.2.
                        val specified: o0.x_2? = if (styleColor != 16L) color else null
                        val base = if (specified != null) specified.a else o0.x_2.b
                        paint.F(o0.x_2.b(o0.x_2.d(base) * 0.2f, base))
                        val start = offsetMapping.e(androidx.compose.ui.text.K_2.e(deletion))
                        val end = offsetMapping.e(androidx.compose.ui.text.K_2.d(deletion))
                        if (start != end) {
                            canvas.a(textLayout.k(start, end), paint)
                        }
                    } else {
                        val value = extra as androidx.compose.ui.text.input.D_2
                        if (!androidx.compose.ui.text.K_2.b(value.b)) {
                            paint.F(highlightColor)
                            val range = value.b
                            val start = offsetMapping.e(androidx.compose.ui.text.K_2.e(range))
                            val end = offsetMapping.e(androidx.compose.ui.text.K_2.d(range))
                            if (start != end) {
                                canvas.a(textLayout.k(start, end), paint)
                            }
                        }
                    }
                    // clip to the layout bounds when the text overflows visually
                    val clip = textLayout.d() && !u5.a_2.v(layoutInput.f, 3)
                    // Clipping saves the canvas through h and clips to the packed layout size,
                    // with width in the high half and height in the low half. The finally block
                    // restores it through s, even if drawing the text throws.
                    if (clip) {
                        val layoutSize = textLayout.c
                        val bounds = d4.d_2.g(0L, n9.l_2.f((layoutSize shr 32).toInt(), (layoutSize and 0xffffffffL).toInt()))
                        canvas.h()
                        canvas.b(bounds, 1)
                    }
                    val style = layoutInput.b.a
                    val textForeground = style.a
                    val decoration = style.m ?: T0.i_2.b
                    val shadow = style.n ?: o0.X_2.d
                    val drawStyle = style.p ?: q0.g_2.a
                    try {
                        val brush = textForeground.d()
                        val unspecified = T0.k.a
                        val multiParagraph = textLayout.b
                        if (brush != null) {
                            // A brush foreground draws through h with its alpha, and otherwise a
                            // colour draws through g. When the foreground is the unspecified
                            // value, alpha 1.0 or o0.x_2.b is used instead.
                            androidx.compose.ui.text.n_2.h(
                                multiParagraph, canvas, brush,
                                if (textForeground !== unspecified) textForeground.alpha else 1.0f,
                                shadow, decoration, drawStyle
                            )
                        } else {
                            androidx.compose.ui.text.n_2.g(
                                multiParagraph, canvas,
                                if (textForeground !== unspecified) textForeground.a() else o0.x_2.b,
                                shadow, decoration, drawStyle
                            )
                        }
                    } finally {
                        if (clip) {
                            canvas.s()
                        }
                    }
                }
                Unit
            }

            9 -> {
                // When target is the sentinel O8.h_2.l, nothing is called. Otherwise R8.a_2.a runs
                // channel.b with target, and any failure it returns goes to M8.D_2.a with the
                // captured context.
                if (target !== O8.h_2.l) {
                    val channel = extra as O8.f_2
                    val context = (extra2 as U8.e_2).a
                    val failure = R8.a_2.a(channel.b, target, null)
                    if (failure != null) {
                        M8.D_2.a(context, failure)
                    }
                }
                Unit
            }

            10 -> {
                // Same delivery pattern as kind 9, with target as the function and extra as its
                // argument. A null result means there is nothing to report.
                val failure = R8.a_2.a(target as Function1<Any?, Unit>, extra, null)
                if (failure != null) {
                    M8.D_2.a(extra2 as CoroutineContext, failure)
                }
                Unit
            }

            11 -> {
                val observers = target as g0.r_2<Any?>
                val observer = extra as U1.g_2
                // The observer is added to observers before both are passed to the new V1.j_2,
                // which is returned.
                observers.add(observer)
                V1.j_2(extra2 as V1.o_2, observer, observers, 0)
            }

            12 -> {
                val connection = p1 as HttpURLConnection
                val responseCode = connection.responseCode
                val responseMessage: String? = connection.responseMessage
                // The server's message wins when present. Otherwise the code is looked up in the
                // known table, and an unlisted code with no message, such as 599, becomes "Unknown
                // Status Code".
                val status = if (responseMessage != null) {
                    h7.z_2(responseCode, responseMessage)
                } else {
                    val known = h7.z_2.l.get(responseCode) as h7.z_2?
                    known ?: h7.z_2(responseCode, "Unknown Status Code")
                }
                val context = target as CoroutineContext
                val request = extra as c7.e_2
                // HttpURLConnection throws IOException from getInputStream for failed requests, so
                // the error stream is read instead. Either stream is wrapped in an 8192-byte
                // buffer unless it is already buffered.
                val stream: BufferedInputStream? = try {
                    val inputStream: InputStream? = connection.inputStream
                    if (inputStream != null) {
                        if (inputStream is BufferedInputStream) inputStream else BufferedInputStream(inputStream, 8192)
                    } else {
                        null
                    }
                } catch (e: IOException) {
                    val errorStream: InputStream? = connection.errorStream
                    if (errorStream != null) {
                        if (errorStream is BufferedInputStream) errorStream else BufferedInputStream(errorStream, 8192)
                    } else {
                        null
                    }
                }
                val body: io.ktor.utils.io.t = if (stream != null) {
                    val pool = n7.a_2.a
                    var readChannel: io.ktor.utils.io.o_2 = io.ktor.utils.io.A_2.b(
                        M8.l0_2.a,
                        context,
                        true,
                        io.ktor.utils.io.jvm.javaio.l_2(pool, stream, null)
                    ).b
                    val scope = M8.H_2.a(context)
                    // When m7.l_2.b is false, the read channel is copied into a second channel
                    // whose close handler is built from the request, and that second channel
                    // becomes the body.
                    if (!m7.l_2.b) {
                        val closeHandler = X6.d_2(request, 0)
                        val responseChannel = io.ktor.utils.io.q_2(false, closeHandler)
                        val copy = X6.c_2(readChannel, responseChannel, null)
                        io.ktor.utils.io.A_2.a(scope, EmptyCoroutineContext, responseChannel, false, copy)
                        readChannel = responseChannel
                    }
                    readChannel
                } else {
                    // A null stream gives a body taken from a shared value in io.ktor.utils.io.s_2
                    // rather than a new channel.
                    io.ktor.utils.io.s_2.b.value as io.ktor.utils.io.t
                }
                val headerFields = connection.headerFields
                val lowercased = LinkedHashMap<String, List<String>>(kotlin.collections.k.w0(headerFields.size))
                for (entry in headerFields.entries) {
                    val key: String? = entry.key
                    // HttpURLConnection lists the status line under a null key, which becomes the
                    // empty name here. Lowercasing with Locale.ROOT merges names that differ only
                    // in case, so the later entry overwrites the earlier one.
                    val name = if (key != null) {
                        val locale = Locale.ROOT
                        key.lowercase(locale)
                    } else {
                        ""
                    }
                    lowercased.put(name, entry.value)
                }
                val headers = LinkedHashMap<String, List<String>>()
                for (entry in lowercased.entries) {
                    // A second pass keeps only names for which J8.n_2.N0 returns false.
                    if (!J8.n_2.N0(entry.key)) {
                        headers.put(entry.key, entry.value)
                    }
                }
                c7.g_2(
                    status,
                    extra2 as p7.b_2,
                    h7.s_2(headers),
                    h7.y_2.e,
                    body,
                    context
                )
            }

            13 -> {
                val canvas = (p1 as q0.d_2).V().p()
                val holder: X0.h_2 = target as X0.p_2
                // A view whose visibility is 8 (View.GONE) is not drawn. Otherwise holder.u is
                // true only while the draw call runs.
                if (holder.view.visibility != 8) {
                    holder.u = true
                    val owner = (extra as androidx.compose.ui.node.I_2).i
                    val androidOwner = owner as? D0.D_2
                    // Drawing happens only when the owner is a D0.D_2; the views handler getter is
                    // called and its result is unused.
                    if (androidOwner != null) {
                        val nativeCanvas = o0.d_2.a(canvas)
                        androidOwner.`getAndroidViewsHandler$ui_release`()
                        (extra2 as X0.p_2).draw(nativeCanvas)
                    }
                    holder.u = false
                }
                Unit
            }

            14 -> {
                val selectable = p1 as androidx.compose.foundation.text.selection.q_2
                // The whole text of the selectable, from 0 to its length, is passed to n_2.a with
                // the builder.
                val length = selectable.f.a.a.a.length
                val builder = extra as w.D_2
                androidx.compose.foundation.text.selection.n_2.a(
                    builder,
                    extra2 as androidx.compose.foundation.text.selection.s_2,
                    selectable,
                    0,
                    length
                )
                Unit
            }

            15 -> {
                val semantics = p1 as J0.l_2
                // target is always set through j, but the d action is added only while state.c()
                // is true.
                J0.u_2.j(semantics, target as String)
                val state = extra as androidx.compose.material3.b1_2
                if (state.c()) {
                    val scope = extra2 as R8.f_2
                    J0.u_2.d(semantics, androidx.compose.material3.b2_2(state, scope, 0))
                }
                Unit
            }

            // The four values are wrapped unchanged into a new R3_2, which is returned.
            16 -> R3_2(
                p1 as SwipeToDismissBoxValue,
                target as U0.b_2,
                extra as Function1<Any?, Any?>,
                extra2 as Function1<Any?, Any?>
            )

            17 -> {
                // The wrapped observer is registered on the owner's lifecycle before V1.j_2 is
                // built with it and the owner, and that V1.j_2 is returned.
                val observer = U1.i_2(extra as Function1<Any?, Any?>, 2)
                val owner = target as androidx.lifecycle.B_2
                owner.lifecycle.a(observer)
                V1.j_2(extra2 as Function0<Any?>, owner, observer, 1)
            }

            18 -> {
                val semantics = p1 as J0.l_2
                val action = androidx.compose.material3.internal.D_2(extra as R8.f_2, extra2 as g5_2)
                // The action built from extra and extra2 is attached to the semantics under the
                // label in target.
                J0.u_2.f(semantics, target as String, action)
                Unit
            }

            19 -> {
                val scope = p1 as androidx.compose.ui.layout.V_2
                val lookingAhead = (target as androidx.compose.ui.layout.M_2).Q()
                val node = extra as androidx.compose.material3.internal.a0_2
                // During lookahead the offset is derived from the node's e() mapping of j's value;
                // otherwise s() gives it directly.
                val offset = if (lookingAhead) {
                    node.n.e().c((node.n.j as W.I_2<*>).value)
                } else {
                    node.n.s()
                }
                val orientation = node.p
                // The offset moves only the axis matching the orientation. For example, horizontal
                // 12.5 rounds to x 13 and y 0, because roundToInt rounds ties up.
                val x = if (orientation == Orientation.Horizontal) offset else 0.0f
                val y = if (orientation == Orientation.Vertical) offset else 0.0f
                val roundedX = x.roundToInt()
                val roundedY = y.roundToInt()
                androidx.compose.ui.layout.V_2.d(scope, extra2 as androidx.compose.ui.layout.W_2, roundedX, roundedY)
                Unit
            }

            20 -> {
                val focused = p1 as Boolean
                val chatBox = target as EditText
                val sendButton: View = extra as ConstraintLayout
                if (focused) {
                    // While focused, the send button is visible (0) whenever trimmed text is
                    // non-empty, and gone (8) otherwise.
                    val visibility = if (chatBox.text.trim().length > 0) 0 else 8
                    sendButton.visibility = visibility
                } else {
                    // When unfocused, the untrimmed length must also be within extra2's U0. For
                    // example, "  hi  " has a trimmed length of 2 but a length of 6, so with a
                    // limit of 5 the button is hidden.
                    val visibility = if (chatBox.text.trim().length > 0
                        && chatBox.text.length <= (extra2 as com.zoho.bm.t).U0
                    ) 0 else 8
                    sendButton.visibility = visibility
                }
                Unit
            }

            // Kind 21 (the bm text box by input type) stands in com.zoho.messaging.BotSessionObserver.
            22 -> {
                // Only the session id from the entity is used. It is launched with the three
                // captured strings on a new scope built from M8.X_2.c, and nothing is awaited.
                val sessionId = (p1 as ZDGCSessionEntity).a
                val scope = M8.H_2.a(M8.X_2.c)
                M8.K_2.n(
                    scope,
                    null,
                    null,
                    com.zoho.bm.util.a_2(sessionId, target as String, extra as String, extra2 as String, null),
                    3
                )
                Unit
            }


            26 -> {
                val contactsList = p1 as List<ASAPContact>
                val contactDataList = ArrayList<ZPlatformContentPatternData>()
                for (contact in contactsList) {
                    // The selected list is read again on each pass. Because it is not updated
                    // inside the loop, two incoming contacts with the same id are both added.
                    val currentList = (extra2 as com.zoho.desk.asap.asap_tickets.databinders.u_2).d
                    // skip contacts that are already selected
                    val alreadySelected = currentList.any { (it as ASAPContact).id == contact.id }
                    if (alreadySelected) continue
                    val contactData = ZPlatformContentPatternData(
                        contact.id,
                        contact,
                        "contactHolder"
                    )
                    contactDataList.add(contactData)
                }
                val binder: ZDPortalListBinder = target as com.zoho.desk.asap.asap_tickets.databinders.g_2
                // oldListData is snapshotted before the callback runs, and currentListData is
                // replaced only afterward. While extra runs, both lists still hold the previous
                // data.
                binder.oldListData.clear()
                binder.oldListData.addAll(binder.currentListData)
                (extra as Function1<ArrayList<ZPlatformContentPatternData>, Unit>).invoke(contactDataList)
                binder.currentListData.clear()
                binder.currentListData.addAll(contactDataList)
                Unit
            }

            27 -> {
                val status = com.zoho.desk.asap.common.utils.j0_2.DOWNLOADED
                val data = extra as ZDPortalAttachmentData
                val id = data.attachment.getId()
                val bridge = target as ZDPortalAttachmentsBridge
                // The DOWNLOADED status is set by id before the URI check, so it is set even when
                // the intent carries no data.
                bridge.updateDownloadProgress(status, id)
                val uri = (extra2 as Intent).data
                if (uri != null) {
                    // With a URI, the file named by f from the attachment's id and name is handed
                    // to d along with that URI.
                    bridge.deskFileHandler.d(uri, bridge.deskFileHandler.f(data.attachment.getId(), data.attachment.getName()))
                }
                Unit
            }

            28 -> {
                val binder = target as com.zoho.desk.asap.common.databinders.i_2
                val downloading = binder.f
                val data = extra as ZDPortalAttachmentData
                // The attachment position is removed from binder.f and b() runs before any
                // navigation result is sent.
                downloading.remove(data.attachPos)
                binder.b()
                val navHandler: ZPlatformOnNavigationHandler? = binder.navHandler
                if (navHandler != null) {
                    val id = data.attachment.getId()
                    val bundle = Bundle()
                    bundle.putString("attachmentStatus", "downloaded")
                    // The result is keyed by attachment id with "attachmentStatus" set to
                    // "downloaded", and it is sent only when a navigation handler exists.
                    navHandler.setResult(id, bundle)
                }
                val uri = extra2 as Uri?
                if (uri != null) {
                    binder.deskFileHandler.d(uri, binder.deskFileHandler.f(data.attachment.getId(), data.attachment.getName()))
                }
                Unit
            }

            else -> {
                val exception = p1 as ZDPortalException
                val pending = target as Ref.BooleanRef
                // The BooleanRef is a one-shot gate: the first error shows a toast, clears the
                // flag and then runs extra2. Later errors do nothing until something sets the flag
                // true again.
                if (pending.element) {
                    (extra as ZDPAttachmentUtil).showToastForDownload(exception)
                    pending.element = false
                    (extra2 as Function0<Unit>).invoke()
                }
                Unit
            }
        }
    }
}
