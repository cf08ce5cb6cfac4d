/*
 * EaseInOutCurve is a protobuf message with no declared fields, so its only content is whatever
 * unknown fields were kept when it was decoded. The ADAPTER in the companion object sizes,
 * encodes, decodes and redacts it. Decoding stores every tag it meets as unknown, and encoding
 * writes those bytes back unchanged, so a round trip keeps data that this schema does not declare.
 * Equality and hashing depend on the kept bytes alone.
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

class EaseInOutCurve(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EaseInOutCurve, Nothing>(ADAPTER, unknownFields) {
    /**
     * newBuilder always throws AssertionError, so new values come from the constructor or copy.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * With no declared fields, two instances are equal exactly when their unknown bytes match, so
     * any two instances decoded from empty input are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EaseInOutCurve) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "EaseInOutCurve{}"

    fun copy(unknownFields: ByteString = this.unknownFields): EaseInOutCurve = EaseInOutCurve(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EaseInOutCurve> = object : ProtoAdapter<EaseInOutCurve>(
            FieldEncoding.LENGTH_DELIMITED, 
            EaseInOutCurve::class, 
            "type.googleapis.com/EaseInOutCurve", 
            Syntax.PROTO_3, 
            null, 
            "Animation.proto"
        ) {
            // The size must match what encode writes, which is only the kept unknown bytes, so a
            // default instance sizes to 0.
            override fun encodedSize(`value`: EaseInOutCurve): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: EaseInOutCurve) {
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer gets the same single block of bytes, so write order has no effect
            // here.
            override fun encode(writer: ReverseProtoWriter, `value`: EaseInOutCurve) {
                writer.writeBytes(value.unknownFields)
            }

            // beginMessage returns a token that endMessageAndGetUnknownFields needs later to
            // collect the buffered fields, and nextTag returns -1 at the end of this message, so
            // every tag in between goes to readUnknownField.
            override fun decode(reader: ProtoReader): EaseInOutCurve {
                val unknownFields = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EaseInOutCurve(
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields),
                )
            }

            // Redacting keeps nothing, because the unknown bytes are replaced by an empty
            // ByteString.
            override fun redact(`value`: EaseInOutCurve): EaseInOutCurve = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
