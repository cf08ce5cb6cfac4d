/*
 * EaseInCurve is a protobuf message with no declared fields that marks the ease-in kind of curve.
 * Its only content is any unknown field bytes it keeps, so those survive a decode and re-encode.
 * Its ADAPTER sizes and writes just those bytes, reads every incoming tag as unknown, and redacts
 * by emptying them.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Any two instances with no unknown bytes are equal and hash the same, so an instance carries
 * meaning only by being present.
 */
class EaseInCurve(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EaseInCurve, Nothing>(ADAPTER, unknownFields) {
    fun copy(unknownFields: ByteString = this.unknownFields): EaseInCurve = EaseInCurve(unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EaseInCurve) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is not cached here; it is taken from unknownFields on every call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Unknown bytes are not shown, so two unequal instances can print the same text.
     */
    override fun toString(): String = "EaseInCurve{}"

    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EaseInCurve> = object : ProtoAdapter<EaseInCurve>(
            FieldEncoding.LENGTH_DELIMITED, 
            EaseInCurve::class, 
            "type.googleapis.com/EaseInCurve", 
            Syntax.PROTO_3, 
            null, 
            "Animation.proto"
        ) {
            // The size is just the length of the unknown bytes. An empty instance encodes to 0
            // bytes, so as a member of Curve it is written as tag 2 followed by a length of 0.
            override fun encodedSize(value: EaseInCurve): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EaseInCurve) {
                writer.writeBytes(value.unknownFields)
            }

            // Only the unknown bytes are written, so forward and reverse writers produce the same
            // output.
            override fun encode(writer: ReverseProtoWriter, value: EaseInCurve) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EaseInCurve {
                val unknownFields = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // There is no known tag, so every field falls through to readUnknownField and
                    // ends up in unknownFields.
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EaseInCurve(
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Redacting an instance leaves an empty one, which is equal to any other empty
            // instance.
            override fun redact(value: EaseInCurve): EaseInCurve {
                return value.copy(unknownFields = ByteString.EMPTY)
            }
        }
        private const val serialVersionUID: Long = 0L
    }
}
