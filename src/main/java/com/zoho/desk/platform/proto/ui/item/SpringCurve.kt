/*
 * Carries two optional ZPInputParam values, damping under tag 1 and stiffness under tag 2, as an
 * immutable proto3 message for the Wire runtime, declared in the same Animation.proto schema as
 * SizeEffect. The companion ADAPTER is the only path to and from bytes. decode fills locals tag by
 * tag and builds one instance, and encodedSize and encode must agree on which fields are written.
 * redact returns a copy with both params passed through ZPInputParam's redaction. Unknown tags
 * travel in unknownFields and are compared by equals and hashCode.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * There is no OMIT_IDENTITY label, but null fields are still left out on the wire because
 * ZPInputParam's adapter writes nothing for a null value in encodeWithTag.
 */
class SpringCurve(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 0
    )
    val damping: ZPInputParam? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 1
    )
    val stiffness: ZPInputParam? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<SpringCurve, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so use copy to derive a changed curve.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared first, then damping and stiffness through ZPInputParam's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpringCurve) return false
        if (unknownFields != other.unknownFields) return false
        if (damping != other.damping) return false
        if (stiffness != other.stiffness) return false
        return true
    }

    /**
     * Computed once and stored in the inherited hashCode field. A computed value of 0 looks
     * uncached, so it is rebuilt on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (damping?.hashCode() ?: 0)
            result = result * 37 + (stiffness?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed. With both null the result is "SpringCurve{}".
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (damping != null) result += """damping=$damping"""
        if (stiffness != null) result += """stiffness=$stiffness"""
        return result.joinToString(prefix = "SpringCurve{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep the current values, including unknownFields, so pass ByteString.EMPTY
     * to drop them.
     */
    fun copy(
        damping: ZPInputParam? = this.damping,
        stiffness: ZPInputParam? = this.stiffness,
        unknownFields: ByteString = this.unknownFields
    ): SpringCurve = SpringCurve(damping, stiffness, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpringCurve> = object : ProtoAdapter<SpringCurve>(
            FieldEncoding.LENGTH_DELIMITED,
            SpringCurve::class,
            "type.googleapis.com/SpringCurve",
            Syntax.PROTO_3,
            null,
            "Animation.proto"
        ) {
            // Sums the unknown bytes with each param's tagged size. A null param adds 0, which
            // matches encode writing nothing for it.
            override fun encodedSize(value: SpringCurve): Int {
                var size = value.unknownFields.size
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.damping)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.stiffness)
                return size
            }

            // Writes damping, then stiffness, then the unknown bytes, so re-encoding a decoded
            // curve keeps its unrecognized data after the known fields.
            override fun encode(writer: ProtoWriter, value: SpringCurve) {
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.damping)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.stiffness)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes unknown fields first, then fields in descending tag order.
            override fun encode(writer: ReverseProtoWriter, value: SpringCurve) {
                writer.writeBytes(value.unknownFields)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.stiffness)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.damping)
            }

            override fun decode(reader: ProtoReader): SpringCurve {
                var damping: ZPInputParam? = null
                var stiffness: ZPInputParam? = null
                // forEachTag returns the bytes of every tag sent to readUnknownField. If tag 1 or
                // 2 repeats, only the last param is kept.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> damping = ZPInputParam.ADAPTER.decode(reader)
                        2 -> stiffness = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SpringCurve(
                    damping = damping,
                    stiffness = stiffness,
                    unknownFields = unknownFields
                )
            }

            // Non-null params are redacted through ZPInputParam's adapter. Unknown fields are
            // reset to ByteString.EMPTY.
            override fun redact(value: SpringCurve): SpringCurve = value.copy(
                damping = value.damping?.let(ZPInputParam.ADAPTER::redact),
                stiffness = value.stiffness?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
