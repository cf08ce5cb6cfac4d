/*
 * Carries a left and a right ZPInputParam, at tags 1 and 2, in an immutable proto3 message that
 * its companion ADAPTER serializes and parses. Parsing walks every tag, sets the matching operand
 * and collects the rest into unknownFields. Serializing writes the present operands in tag order
 * and then those collected bytes. Because equality and hashing include unknownFields, a decoded
 * value equals another only if their extra fields also match.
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

class IsNotEqual(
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
) : Message<IsNotEqual, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws an AssertionError on every call, so new values must come from the constructor or from
     * copy.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new instance; omitted arguments default to this instance's values.
     */
    fun copy(
        leftOperand: ZPInputParam? = this.leftOperand,
        rightOperand: ZPInputParam? = this.rightOperand,
        unknownFields: ByteString = this.unknownFields
    ) = IsNotEqual(leftOperand, rightOperand, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IsNotEqual) return false
        // Differing unrecognized bytes alone make two instances unequal.
        if (unknownFields != other.unknownFields) return false
        if (leftOperand != other.leftOperand) return false
        if (rightOperand != other.rightOperand) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited field holds 0 until the first call, and the computed result is then
        // cached. Absent operands contribute 0, and each step multiplies by 37, so the order of
        // left and right matters.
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
        // Null operands are omitted; with both set the output reads IsNotEqual{leftOperand=...,
        // rightOperand=...}.
        if (leftOperand != null) result += """leftOperand=$leftOperand"""
        if (rightOperand != null) result += """rightOperand=$rightOperand"""
        return result.joinToString(prefix = "IsNotEqual{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IsNotEqual> = object : ProtoAdapter<IsNotEqual>(
            FieldEncoding.LENGTH_DELIMITED,
            IsNotEqual::class,
            "type.googleapis.com/IsNotEqual",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        ) {
            // Adds each present operand's tagged, length-prefixed size to the unknown bytes'
            // length. A parent message writes this value as this message's length prefix, so it
            // must match encode.
            override fun encodedSize(value: IsNotEqual): Int {
                var size = value.unknownFields.size
                if (value.leftOperand != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.leftOperand)
                if (value.rightOperand != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.rightOperand)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IsNotEqual) {
                if (value.leftOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.leftOperand)
                if (value.rightOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.rightOperand)
                // Unknown bytes come last, after tags 1 and 2, whatever their original position.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): IsNotEqual {
                var leftOperand: ZPInputParam? = null
                var rightOperand: ZPInputParam? = null
                // Missing operands remain null. A repeated tag keeps only the last operand read,
                // and unrecognized tags are gathered into the returned bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> leftOperand = ZPInputParam.ADAPTER.decode(reader)
                        2 -> rightOperand = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IsNotEqual(
                    leftOperand = leftOperand,
                    rightOperand = rightOperand,
                    unknownFields = unknownFields
                )
            }

            // Both operands are redacted through ZPInputParam's adapter when present, null stays
            // null, and unknown bytes are discarded.
            override fun redact(value: IsNotEqual): IsNotEqual = value.copy(
                leftOperand = value.leftOperand?.let(ZPInputParam.ADAPTER::redact),
                rightOperand = value.rightOperand?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
