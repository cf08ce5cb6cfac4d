/*
 * Holds two optional ZPInputParam values, date under tag 1 and timezone under tag 2, as an
 * immutable protobuf message converted by the Wire library. Its layout and behaviour match a
 * message with the same two fields: the companion ADAPTER reads and writes both tags, skips null
 * fields and carries unrecognised tags in unknownFields. Sizing and both encode paths must list
 * the same fields to stay consistent, and decode builds the instance once from locals gathered
 * over all tags. Redaction goes through the same adapter and yields a copy.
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
 * Null defaults make GetYear() a valid empty message whose encoding holds only its unknown fields.
 */
class GetYear(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val date: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val timezone: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetYear, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and throws AssertionError when reached; construct directly or use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetYear) return false
        // Unknown fields are compared first, so differing unrecognised tags make messages unequal
        // even when date and timezone match.
        if (unknownFields != other.unknownFields) return false
        if (date != other.date) return false
        if (timezone != other.timezone) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the message; 0 means it has not been computed yet.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Null fields hash as 0. For example, with both fields null and unknownFields hash u, the
        // result is u*37*37.
        result = result * 37 + date.hashCode()
        result = result * 37 + timezone.hashCode()
        // A result of 0 cannot be told apart from "not yet computed", so such a message rehashes
        // on each call.
        super.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Fields that are null are omitted, and an empty message prints as GetYear{}.
        if (date != null) result += """date=$date"""
        if (timezone != null) result += """timezone=$timezone"""
        return result.joinToString(prefix = "GetYear{", separator = ", ", postfix = "}")
    }

    /**
     * Unnamed arguments keep the current values, so copy(date = d) leaves timezone and
     * unknownFields as they are.
     */
    fun copy(
        date: ZPInputParam? = this.date,
        timezone: ZPInputParam? = this.timezone,
        unknownFields: ByteString = this.unknownFields
    ): GetYear = GetYear(date, timezone, unknownFields)

    companion object {
        // Fixes the Java serialization version of the class.
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GetYear> = object : ProtoAdapter<GetYear>(
            FieldEncoding.LENGTH_DELIMITED,
            GetYear::class,
            "type.googleapis.com/GetYear",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        ) {
            override fun encodedSize(`value`: GetYear): Int{
                var size = value.unknownFields.size
                // Each null field adds 0, so the size equals the unknown bytes when both fields
                // are absent.
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.date)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.timezone)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetYear){
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.date)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.timezone)
                // Appending unknown fields last lets a decoded message re-encode with tags it did
                // not recognise.
                writer.writeBytes(value.unknownFields)
            }

            // Because the reverse writer prepends, the order is reversed here to produce the same
            // tag 1, tag 2, unknown layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: GetYear){
                writer.writeBytes(value.unknownFields)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.timezone)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.date)
            }

            override fun decode(reader: ProtoReader): GetYear {
                var date: ZPInputParam? = null
                var timezone: ZPInputParam? = null
                // Loops over every field and returns the unrecognised ones as raw bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Later tag-1 fields overwrite earlier ones.
                        1 -> date = ZPInputParam.ADAPTER.decode(reader)
                        2 -> timezone = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetYear(
                    date = date,
                    timezone = timezone,
                    unknownFields = unknownFields
                )
            }

            // Present fields go through ZPInputParam's redact, null fields stay null, and unknown
            // fields are cleared.
            override fun redact(`value`: GetYear): GetYear = value.copy(
                date = value.date?.let(ZPInputParam.ADAPTER::redact),
                timezone = value.timezone?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
