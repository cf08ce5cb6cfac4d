/*
 * Keeps one optional ZPInputParam, input at tag 1, as an immutable proto3 message with a companion
 * ADAPTER for reading and writing wire bytes. On decode, input is set from tag 1 and any other tag
 * is preserved in unknownFields. On encode, input is written first, followed by those preserved
 * bytes. The same two values drive equals, the cached hashCode and toString.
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

class IsNotNull(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val input: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IsNotNull, Nothing>(ADAPTER, unknownFields) {
    /**
     * Unsupported; every call throws, so use the constructor or copy instead.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        input: ZPInputParam? = this.input,
        unknownFields: ByteString = this.unknownFields
    ) = IsNotNull(input, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IsNotNull) return false
        // Unknown bytes are compared as well, so extra fields alone can make two instances
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int {
        // 0 means not yet computed. The hash of unknownFields times 37 plus input's hash, or 0
        // when input is absent, is then cached.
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
        // A null input yields IsNotNull{}.
        if (input != null) result += """input=$input"""
        return result.joinToString(prefix = "IsNotNull{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IsNotNull> = object : ProtoAdapter<IsNotNull>(
            FieldEncoding.LENGTH_DELIMITED,
            IsNotNull::class,
            "type.googleapis.com/IsNotNull",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        ) {
            // Length of the unknown bytes plus, when input is set, its tag, length prefix and
            // body; this must match what encode produces.
            override fun encodedSize(value: IsNotNull): Int {
                var size = value.unknownFields.size
                if (value.input != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.input)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IsNotNull) {
                if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): IsNotNull {
                var input: ZPInputParam? = null
                // If tag 1 appears more than once, the last input read wins; other tags are
                // collected and returned as unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> input = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IsNotNull(
                    input = input,
                    unknownFields = unknownFields
                )
            }

            // input is replaced by its redacted form if present, and unknown bytes are cleared
            // because they are never parsed.
            override fun redact(value: IsNotNull): IsNotNull = value.copy(
                input = value.input?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
