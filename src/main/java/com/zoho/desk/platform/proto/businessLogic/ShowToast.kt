/*
 * Immutable protobuf message, built on Wire, that carries a toast request: an input parameter for
 * the text and a duration limited to Short or Long. The companion ADAPTER encodes and decodes it
 * and is passed to the Message base class along with retained unknown field bytes. equals,
 * hashCode, toString and copy all work over text, duration and unknownFields together, so any new
 * field must be added to each of them.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class ShowToast(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val text: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ShowToast${'$'}ZPToastDuration#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val duration: ZPToastDuration = ZPToastDuration.Short,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShowToast, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Error-level deprecation blocks Kotlin callers at compile time; a call that still reaches it
     * at runtime throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShowToast) return false
        // Unknown bytes take part in equality, so matching text and duration are not enough on
        // their own.
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (duration != other.duration) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result; 0 means it has not been computed yet.
        var result = hashCode
        // Order of folding: the unknownFields hash, times 37 plus the text hash (0 when null),
        // times 37 plus the duration hash; a total of 0 is recomputed on later calls.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (text?.hashCode() ?: 0)
            result = result * 37 + duration.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Text is listed only when non-null, so a default instance prints ShowToast{duration=Short}.
     */
    override fun toString(): String = ArrayList<String>().apply {
        if (text != null) add("""text=$text""")
        add("duration=$duration")
    }.joinToString(prefix = "ShowToast{", separator = ", ", postfix = "}")

    /**
     * copy(text = other) keeps duration and unknownFields unchanged and returns a new instance.
     */
    fun copy(
        text: ZPInputParam? = this.text,
        duration: ZPToastDuration = this.duration,
        unknownFields: ByteString = this.unknownFields,
    ): ShowToast = ShowToast(text, duration, unknownFields)

    enum class ZPToastDuration(
        override val value: Int,
    ) : WireEnum {
        Short(0),
        Long(1),
        ;

        companion object {
            /**
             * Short is given as the identity value, matching the proto3 zero default.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ZPToastDuration> = object : EnumAdapter<ZPToastDuration>(
                ZPToastDuration::class,
                Syntax.PROTO_3,
                ZPToastDuration.Short
            ) {
                override fun fromValue(value: Int): ZPToastDuration? = ZPToastDuration.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): ZPToastDuration? = when (value) {
                // Only 0 and 1 map to constants; 2, which ZPSnackBarDuration accepts as
                // Indefinite, returns null here.
                0 -> Short
                1 -> Long
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ShowToast> = ShowToastAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ShowToast::class,
            Syntax.PROTO_3
        )

        private const val serialVersionUID: Long = 0L
    }
}
