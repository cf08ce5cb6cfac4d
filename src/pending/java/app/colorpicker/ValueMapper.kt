/*
 * Adapts one value to one callback, with the branch chosen by kind; the cases that cast make a
 * value of another type fail at that cast. Some cases forward an error marker, a state or the
 * value itself and return Unit. Others return something built from the callback's result, such as
 * a color, a typeface, a string or a repacked pair. Kinds 15 to 20 and the default read one or
 * both 32-bit halves of a packed Long.
 */
package app.colorpicker

import android.graphics.Typeface
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.b1_2
import androidx.compose.material3.v0_2
import androidx.compose.material3.v3
import app.callbacks.StringFormatter
import app.ui.geometry.ColorParser
import app.ui.graphics.Color2
import app.ui.pairs.FloatPairValue
import app.ui.semantics.SemanticsModifiers
import app.ui.semantics.SemanticsScope
import app.ui.values.IntPairValue
import app.ui.values.PackedIntValue
import app.viewaction.ChatComposables
import com.squareup.wire.o_2
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.type.TypedValue
import state.snapshot.FontIdGenerator
import state.snapshot.FontLoadRequest
import state.snapshot.ReferenceCountedSnapshot
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * The kind is fixed at construction, so each instance always takes the same branch.
 */
internal class ValueMapper(
    private val kind: Int,
    private val callback: (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {

        when (kind) {

            1 -> {

                StringFormatter.I(value)

                throw NullPointerException()
            }

            2 ->
                return b1_2(
                    value as DrawerValue,
                    callback
                )

            3 -> {

                // Both coordinates come from the same inner value and are sent together as one
                // pair.
                val state = (value as v3).a

                val x = v3.b(state)
                val y = v3.a(state)

                callback(
                    FloatPairValue(x, y)
                )

                return Unit
            }

            // Kinds 4 and 5 ignore the error's contents and report only the data-error state; kind
            // 6 forwards the exception itself.
            4 -> {

                value as ZDPortalException

                callback(
                    ZPlatformUIProtoConstants
                        .ZPUIStateType.dataError
                )

                return Unit
            }

            5 -> {

                value as ZDPortalException

                callback(
                    ZPlatformUIProtoConstants
                        .ZPUIStateType.dataError
                )

                return Unit
            }

            6 -> {

                val throwable = value as ZDPortalException

                callback(throwable)

                return Unit
            }

            // Kinds 7 and 8 only check the value's type, then send the same fixed content pattern
            // data.
            7 -> {

                value as ArrayList<*>

                callback(
                    ZPlatformContentPatternData(
                        "",
                        ""
                    )
                )

                return Unit
            }

            8 -> {

                value as ZDPortalException

                callback(
                    ZPlatformContentPatternData(
                        "",
                        ""
                    )
                )

                return Unit
            }

            9 -> {

                // The callback is asked only when the typed value holds a color; if that color is
                // absent or the callback returns null, the result falls back to Color2.i.
                val result =
                    (value as TypedValue)
                        .colorValue
                        ?.let { themeColor ->
                            callback?.invoke(
                                themeColor
                            )
                                    as Color2?
                        }

                return Color2(
                    result?.a ?: Color2.i
                )
            }

            10 -> {

                val result =
                    (value as TypedValue)
                        .stringValue

                // Returns null when no string value is present; otherwise the callback's result
                // must be a Typeface or null.
                return if (
                    result != null &&
                    callback != null
                ) {
                    callback.invoke(result)
                            as Typeface?
                } else null
            }

            11 -> {

                val originalCallback =
                    value as FontLoadRequest

                // The lock gives concurrent requests distinct ids; post-increment returns the old
                // counter, so with d at 5 the id is 5 and d becomes 6.
                val generatedValue =
                    synchronized(
                        FontIdGenerator.b
                    ) {
                        FontIdGenerator.d++
                    }

                return ReferenceCountedSnapshot(
                    generatedValue,
                    originalCallback,
                    callback
                )
            }

            // The callback result becomes text through toString, so a null result yields the
            // string "null".
            12 ->
                return callback(value as KotlinType)
                    .toString()

            13 -> {

                // A non-Boolean value fails here, before the callback runs.
                value as Boolean

                callback(value)

                return Unit
            }

            14 -> {

                // Three semantics settings are applied in order, and the last one wraps the
                // callback in a v0_2.
                val semantics =
                    value as SemanticsScope

                SemanticsModifiers.l(
                    semantics,
                    6
                )

                SemanticsModifiers.i(
                    semantics,
                    0
                )

                SemanticsModifiers.d(
                    semantics,
                    v0_2(
                        7,
                        callback
                    )
                )

                return Unit
            }

            15 -> {

                val low =
                    (value as PackedIntValue)
                        .a

                // The mask keeps the low 32 bits, read as a signed Int before widening to Float:
                // low bits 7 give 7.0, and 0xFFFFFFFF gives -1.0.
                val resultFloat =
                    (low and 0xFFFFFFFFL)
                        .toInt()
                        .toFloat()

                callback(resultFloat)

                return Unit
            }

            16 -> {

                val packed =
                    (value as PackedIntValue)
                        .a

                // Shifting right by 32 and then calling toInt leaves exactly the upper 32 bits,
                // whatever the sign of the Long.
                val high =
                    (packed shr 32)
                        .toInt()

                val lowRaw =
                    (packed and 0xFFFFFFFFL)
                        .toInt()

                // Any Number result is accepted and truncated to Int, so a callback returning 2.7
                // gives 2.
                val resultHigh =
                    (callback(
                        high
                    ) as Number).toInt()

                // Only the high half is replaced: with high 3, low 4 and a callback mapping 3 to
                // 9, o_2.b receives 9 and 4.
                val resultPacked =
                    o_2.b(
                        resultHigh,
                        lowRaw
                    )

                return PackedIntValue(
                    resultPacked
                )
            }

            17 -> {

                val packed =
                    (value as PackedIntValue)
                        .a

                val high =
                    (packed shr 32)
                        .toInt()

                val lowRaw =
                    (packed and 0xFFFFFFFFL)
                        .toInt()

                // This mirrors kind 16: the low half goes through the callback and the high half
                // is kept.
                val resultLow =
                    (callback(
                        lowRaw
                    ) as Number).toInt()

                val repackedLow =
                    o_2.b(
                        high,
                        resultLow
                    )

                return PackedIntValue(
                    repackedLow
                )
            }

            18 -> {

                val low =
                    (value as PackedIntValue)
                        .a

                val high =
                    (low shr 32)
                        .toInt()

                val lowRaw =
                    (low and 0xFFFFFFFFL)
                        .toInt()

                // Kind 18 repeats the steps of kind 16, and kind 19 repeats those of kind 17.
                val resultHigh =
                    (callback(
                        high
                    ) as Number).toInt()

                val finalLow =
                    o_2.b(
                        resultHigh,
                        lowRaw
                    )

                return PackedIntValue(
                    finalLow
                )
            }

            19 -> {

                val packed =
                    (value as PackedIntValue)
                        .a

                val high =
                    (packed shr 32)
                        .toInt()

                val lowRaw =
                    (packed and 0xFFFFFFFFL)
                        .toInt()

                val resultLow =
                    (callback(
                        lowRaw
                    ) as Number).toInt()

                val finalHigh =
                    o_2.b(
                        high,
                        resultLow
                    )

                return PackedIntValue(
                    finalHigh
                )
            }

            20 -> {

                val low =
                    (value as PackedIntValue)
                        .a

                val lowRaw =
                    (low and 0xFFFFFFFFL)
                        .toInt()

                // The high half is dropped; only the mapped low half reaches ChatComposables.b,
                // with 0 as the first argument.
                val resultLow =
                    (callback(lowRaw)
                            as Number).toInt()

                val packedZero =
                    ChatComposables.b(
                        0,
                        resultLow
                    )

                return IntPairValue(
                    packedZero
                )
            }

            else -> {

                val low =
                    (value as PackedIntValue)
                        .a

                val lowRaw =
                    (low and 0xFFFFFFFFL)
                        .toInt()

                // Kind 0, negative kinds and any kind above 20 land here and behave exactly like
                // kind 20.
                val resultLow =
                    (callback(
                        lowRaw
                    ) as Number).toInt()

                val packedZero =
                    ChatComposables.b(
                        0,
                        resultLow
                    )

                return IntPairValue(
                    packedZero
                )
            }
        }
    }
}
