/*
 * EaseOutCurve is a protobuf message with no fields of its own, so an instance carries only the
 * unknown fields gathered while it was decoded. Its companion ADAPTER reads each tag into that
 * buffer, writes the buffer back unchanged, reports its length as the encoded size, and clears it
 * on redaction. As a result, bytes from a richer schema survive a decode and encode cycle, and
 * instances compare and hash by those bytes alone.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class EaseOutCurve(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EaseOutCurve, Nothing>(ADAPTER, unknownFields) {
    /**
     * Calling newBuilder always throws AssertionError, so build instances with the constructor or
     * copy.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Only unknownFields takes part in equality, so instances holding the same preserved bytes are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EaseOutCurve) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "EaseOutCurve{}"

    fun copy(unknownFields: ByteString = this.unknownFields): EaseOutCurve = EaseOutCurve(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EaseOutCurve> = object : ProtoAdapter<EaseOutCurve>(
            FieldEncoding.LENGTH_DELIMITED, 
            EaseOutCurve::class, 
            "type.googleapis.com/EaseOutCurve", 
            Syntax.PROTO_3, 
            null, 
            "Animation.proto"
        ) {
            // This returns the length of the preserved bytes, for example 0 for an instance built
            // with defaults, which matches what both encode overloads emit.
            override fun encodedSize(`value`: EaseOutCurve): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: EaseOutCurve) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: EaseOutCurve) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag falls to readUnknownField until nextTag signals the end with -1. The token
            // from beginMessage is then handed back to endMessageAndGetUnknownFields to obtain the
            // buffered bytes.
            override fun decode(reader: ProtoReader): EaseOutCurve {
                val unknownFields = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EaseOutCurve(
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields),
                )
            }

            // Redaction returns an instance with no unknown bytes, which encodes to zero bytes.
            override fun redact(`value`: EaseOutCurve): EaseOutCurve = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
