/*
 * Holds an optional left and right ZPInputParam as an immutable proto3 message, with the left
 * under tag 1 and the right under tag 2. The companion ADAPTER turns it into wire bytes and back.
 * Decoding fills whichever operands arrive and keeps any other fields as raw bytes in
 * unknownFields, and encoding writes those bytes back out. equals, hashCode and toString all read
 * the same three values, so they agree with each other.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class IsLess(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val leftOperand: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val rightOperand: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IsLess, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws an AssertionError, so new values must come from the constructor or from copy.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        leftOperand: ZPInputParam? = this.leftOperand,
        rightOperand: ZPInputParam? = this.rightOperand,
        unknownFields: ByteString = this.unknownFields
    ) = IsLess(leftOperand, rightOperand, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IsLess) return false
        // Unrecognized bytes count toward equality, so two values with the same operands but
        // different extra fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (leftOperand != other.leftOperand) return false
        if (rightOperand != other.rightOperand) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field starts at 0 and caches the first result; a hash that
        // happens to compute to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the field's hash, or 0 when the operand is
            // absent, so swapping left and right usually changes the result.
            result = result * 37 + (leftOperand?.hashCode() ?: 0)
            result = result * 37 + (rightOperand?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null operands are left out, so an instance with neither operand set prints IsLess{}.
        if (leftOperand != null) result += """leftOperand=$leftOperand"""
        if (rightOperand != null) result += """rightOperand=$rightOperand"""
        return result.joinToString(prefix = "IsLess{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IsLess> = object : ProtoAdapter<IsLess>(
            FieldEncoding.LENGTH_DELIMITED,
            IsLess::class,
            "type.googleapis.com/IsLess",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        ) {
            // Must match encode exactly: the unknown bytes plus, for each present operand, its
            // tag, length prefix and body. A parent message relies on this size for the length
            // prefix it writes for this message.
            override fun encodedSize(value: IsLess): Int {
                var size = value.unknownFields.size
                if (value.leftOperand != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.leftOperand)
                if (value.rightOperand != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.rightOperand)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IsLess) {
                if (value.leftOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.leftOperand)
                if (value.rightOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.rightOperand)
                // Unknown bytes are written last, so re-encoding keeps them but moves them after
                // tags 1 and 2.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): IsLess {
                var leftOperand: ZPInputParam? = null
                var rightOperand: ZPInputParam? = null
                // Reads until this message's bytes end and returns what readUnknownField
                // collected. If a tag repeats, the later operand overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> leftOperand = ZPInputParam.ADAPTER.decode(reader)
                        2 -> rightOperand = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IsLess(
                    leftOperand = leftOperand,
                    rightOperand = rightOperand,
                    unknownFields = unknownFields
                )
            }

            // Operands are redacted through their own adapter, null stays null, and unknown bytes
            // are cleared because they are never parsed.
            override fun redact(value: IsLess): IsLess = value.copy(
                leftOperand = value.leftOperand?.let(ZPInputParam.ADAPTER::redact),
                rightOperand = value.rightOperand?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
