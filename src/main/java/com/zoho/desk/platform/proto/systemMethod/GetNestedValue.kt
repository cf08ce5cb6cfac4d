/*
 * Holds two optional ZPInputParam values, jsonObject under tag 1 and path under tag 2, as an
 * immutable protobuf message encoded and decoded through the Wire library. The companion ADAPTER
 * is the only code that touches bytes: it sizes, writes and reads the two tags and keeps any other
 * tag in unknownFields. Both writers and the size calculation must agree on which fields are
 * written, and they do so by skipping null fields. The class's value methods compare, hash and
 * print the same two fields, and copy derives changed instances.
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
 * Leaving a field null means it is absent on the wire; a decoded message with no tag 1 gets
 * jsonObject = null.
 */
class GetNestedValue(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val jsonObject: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val path: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetNestedValue, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and throws AssertionError; instances are made through the constructor or
     * copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetNestedValue) return false
        // Unrecognised tags count toward equality, so equal jsonObject and path values are not
        // enough on their own.
        if (unknownFields != other.unknownFields) return false
        if (jsonObject != other.jsonObject) return false
        if (path != other.path) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the message; 0 means it has not been computed yet.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // A null field contributes 0. For example, with jsonObject null, unknownFields hash u and
        // path hash p, the result is (u*37+0)*37+p.
        result = result * 37 + jsonObject.hashCode()
        result = result * 37 + path.hashCode()
        // The value is stored only after the full computation, so a call that sees a nonzero cache
        // skips all field hashing.
        super.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields appear, so GetNestedValue(path = p) prints as
        // GetNestedValue{path=...}.
        if (jsonObject != null) result += """jsonObject=$jsonObject"""
        if (path != null) result += """path=$path"""
        return result.joinToString(prefix = "GetNestedValue{", separator = ", ", postfix = "}")
    }

    /**
     * Fields not named keep their current values; copy(jsonObject = null) drops only that field.
     */
    fun copy(
        jsonObject: ZPInputParam? = this.jsonObject,
        path: ZPInputParam? = this.path,
        unknownFields: ByteString = this.unknownFields
    ): GetNestedValue = GetNestedValue(jsonObject, path, unknownFields)

    companion object {
        // Fixes the Java serialization version of the class.
        private const val serialVersionUID: Long = 0L

        // The adapter is declared as a length-delimited proto3 message type defined in
        // SystemMethods.proto.
        @JvmField
        val ADAPTER: ProtoAdapter<GetNestedValue> = object : ProtoAdapter<GetNestedValue>(
            FieldEncoding.LENGTH_DELIMITED,
            GetNestedValue::class,
            "type.googleapis.com/GetNestedValue",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        ) {
            override fun encodedSize(`value`: GetNestedValue): Int{
                // Starts from the raw size of the kept unknown bytes, then adds each field's tag,
                // length and body size, or 0 when the field is null.
                var size = value.unknownFields.size
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.jsonObject)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.path)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetNestedValue){
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.path)
                // Unknown fields are written last, after tags 1 and 2, so they pass through a
                // decode and re-encode unchanged.
                writer.writeBytes(value.unknownFields)
            }

            // Writing back to front, the steps run in reverse (unknown fields, path, jsonObject)
            // so the bytes read forward in the same order as the other encode.
            override fun encode(writer: ReverseProtoWriter, `value`: GetNestedValue){
                writer.writeBytes(value.unknownFields)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.path)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject)
            }

            override fun decode(reader: ProtoReader): GetNestedValue {
                var jsonObject: ZPInputParam? = null
                var path: ZPInputParam? = null
                // Each tag is handled as it arrives, whatever its order in the input; the returned
                // value holds only the unrecognised fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A second tag-1 field overwrites the first, so only the last jsonObject
                        // is kept.
                        1 -> jsonObject = ZPInputParam.ADAPTER.decode(reader)
                        2 -> path = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetNestedValue(
                    jsonObject = jsonObject,
                    path = path,
                    unknownFields = unknownFields
                )
            }

            // Redacts present fields through ZPInputParam's adapter, keeps nulls as null and
            // clears unknown fields.
            override fun redact(`value`: GetNestedValue): GetNestedValue = value.copy(
                jsonObject = value.jsonObject?.let(ZPInputParam.ADAPTER::redact),
                path = value.path?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
