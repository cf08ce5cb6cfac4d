/*
 * Stores two optional ZPInputParam values, leftOperand at tag 1 and rightOperand at tag 2, as an
 * immutable proto3 message. The companion ADAPTER supplies size, encode, decode and redact. decode
 * builds a new instance from whatever tags appear and saves any others in unknownFields. encode
 * replays those saved bytes after the two operands, so fields it does not know survive a decode
 * and re-encode round trip.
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

class IsLessOrEqual(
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
) : Message<IsLessOrEqual, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported here; calling this always throws, so use the constructor or copy.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Any argument left out keeps this instance's current value, including its unknown bytes.
     */
    fun copy(
        leftOperand: ZPInputParam? = this.leftOperand,
        rightOperand: ZPInputParam? = this.rightOperand,
        unknownFields: ByteString = this.unknownFields
    ) = IsLessOrEqual(leftOperand, rightOperand, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IsLessOrEqual) return false
        // Unknown bytes are compared before the operands; differing extra fields alone make two
        // instances unequal.
        if (unknownFields != other.unknownFields) return false
        if (leftOperand != other.leftOperand) return false
        if (rightOperand != other.rightOperand) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached 0 means the hash has not been computed yet. The 37-multiplier mix of
        // unknownFields, leftOperand and rightOperand is then stored back in the inherited field.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (leftOperand?.hashCode() ?: 0)
            result = result * 37 + (rightOperand?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null operands are listed; for example, with only the right operand set the
        // output is IsLessOrEqual{rightOperand=...}.
        if (leftOperand != null) result += """leftOperand=$leftOperand"""
        if (rightOperand != null) result += """rightOperand=$rightOperand"""
        return result.joinToString(prefix = "IsLessOrEqual{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IsLessOrEqual> = object : ProtoAdapter<IsLessOrEqual>(
            FieldEncoding.LENGTH_DELIMITED,
            IsLessOrEqual::class,
            "type.googleapis.com/IsLessOrEqual",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        ) {
            // Sums the unknown bytes with the tagged, length-prefixed size of each non-null
            // operand. It must stay in step with encode, because a parent writes this figure as
            // this message's length.
            override fun encodedSize(value: IsLessOrEqual): Int {
                var size = value.unknownFields.size
                if (value.leftOperand != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.leftOperand)
                if (value.rightOperand != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.rightOperand)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IsLessOrEqual) {
                if (value.leftOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.leftOperand)
                if (value.rightOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.rightOperand)
                // Unrecognized fields are appended after the known ones rather than at their
                // original positions.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): IsLessOrEqual {
                var leftOperand: ZPInputParam? = null
                var rightOperand: ZPInputParam? = null
                // Unset operands stay null. A repeated tag 1 or 2 keeps only the last value read,
                // and every other tag is gathered into the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> leftOperand = ZPInputParam.ADAPTER.decode(reader)
                        2 -> rightOperand = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IsLessOrEqual(
                    leftOperand = leftOperand,
                    rightOperand = rightOperand,
                    unknownFields = unknownFields
                )
            }

            // Each operand that is present is replaced by its redacted form, and unknown bytes are
            // emptied because their content is never inspected.
            override fun redact(value: IsLessOrEqual): IsLessOrEqual = value.copy(
                leftOperand = value.leftOperand?.let(ZPInputParam.ADAPTER::redact),
                rightOperand = value.rightOperand?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
