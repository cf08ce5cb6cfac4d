/*
 * Wraps one optional ZPInputParam, input under tag 1, as an immutable protobuf message and
 * converts it with the Wire library. The companion ADAPTER computes its size, writes it forward or
 * in reverse, reads it back and redacts it. Any tag other than 1 is preserved in unknownFields.
 * Equality, hashing and printing depend only on input and unknownFields.
 */
package com.zoho.desk.platform.proto.systemMethod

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
 * With input left null the message encodes to its unknown fields alone.
 */
class GetValuesFromObject(
        @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val input: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetValuesFromObject, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and throws AssertionError; use the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetValuesFromObject) return false
        // Messages with the same input but different unrecognised tags compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the message; 0 means it has not been computed yet.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // With unknownFields hash u and input hash i the result is u*37+i, and a null input makes
        // it u*37.
        result = result * 37 + input.hashCode()
        super.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null input prints as GetValuesFromObject{}.
        if (input != null) result += """input=$input"""
        return result.joinToString(prefix = "GetValuesFromObject{", separator = ", ", postfix = "}")
    }

    /**
     * copy(input = x) keeps the current unknownFields unless they are also passed.
     */
    fun copy(
        input: ZPInputParam? = this.input,
        unknownFields: ByteString = this.unknownFields
    ): GetValuesFromObject = GetValuesFromObject(input, unknownFields)

    companion object {
        // Fixes the Java serialization version of the class.
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GetValuesFromObject> = object : ProtoAdapter<GetValuesFromObject>(
            FieldEncoding.LENGTH_DELIMITED,
            GetValuesFromObject::class,
            "type.googleapis.com/GetValuesFromObject",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        ) {
            override fun encodedSize(`value`: GetValuesFromObject): Int{
                var size = value.unknownFields.size
                // Adds tag, length and body bytes for input, or 0 when input is null, on top of
                // the unknown bytes.
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.input)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetValuesFromObject){
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
                // Unknown fields follow tag 1, so unrecognised tags from a decoded message are
                // written back out.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds from the end, so unknown fields are written first here and
            // still land after tag 1 in the final bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: GetValuesFromObject){
                writer.writeBytes(value.unknownFields)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
            }

            override fun decode(reader: ProtoReader): GetValuesFromObject {
                var input: ZPInputParam? = null
                // Returns only the bytes collected for tags other than 1.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Repeated tag-1 fields overwrite one another, leaving the last.
                        1 -> input = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetValuesFromObject(
                    input = input,
                    unknownFields = unknownFields
                )
            }

            // Redacts input through its own adapter when present and discards unknown fields.
            override fun redact(`value`: GetValuesFromObject): GetValuesFromObject = value.copy(
                input = value.input?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
