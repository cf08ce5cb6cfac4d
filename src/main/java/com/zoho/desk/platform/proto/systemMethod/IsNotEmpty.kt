/*
 * Wraps a single optional ZPInputParam, named input and carried under tag 1, in an immutable
 * proto3 message. The companion ADAPTER converts it to and from wire bytes. Any other tag read
 * during decoding is kept in unknownFields and written back after input on encoding. equals,
 * hashCode and toString all cover input together with those unknown bytes.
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

class IsNotEmpty(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val input: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IsNotEmpty, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; instances are built through the constructor or copy.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        input: ZPInputParam? = this.input,
        unknownFields: ByteString = this.unknownFields
    ) = IsNotEmpty(input, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IsNotEmpty) return false
        // Extra unrecognized fields take part in equality, not just input.
        if (unknownFields != other.unknownFields) return false
        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed once and cached in the inherited field. The cache is only trusted when it is
        // non-zero, so a true hash of 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (input?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // With no input, this prints IsNotEmpty{}.
        if (input != null) result += """input=$input"""
        return result.joinToString(prefix = "IsNotEmpty{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IsNotEmpty> = object : ProtoAdapter<IsNotEmpty>(
            FieldEncoding.LENGTH_DELIMITED,
            IsNotEmpty::class,
            "type.googleapis.com/IsNotEmpty",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        ) {
            // Unknown bytes plus, if input is present, its tag, length prefix and body. This must
            // equal what encode writes.
            override fun encodedSize(value: IsNotEmpty): Int {
                var size = value.unknownFields.size
                if (value.input != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.input)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IsNotEmpty) {
                if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
                // Saved unknown bytes follow input, so unrecognized data is kept on re-encoding.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): IsNotEmpty {
                var input: ZPInputParam? = null
                // A second tag 1 overwrites the first input; other tags go to the returned unknown
                // bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> input = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IsNotEmpty(
                    input = input,
                    unknownFields = unknownFields
                )
            }

            // Redacts input through its own adapter when present and drops the unknown bytes.
            override fun redact(value: IsNotEmpty): IsNotEmpty = value.copy(
                input = value.input?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
