/*
 * Holds two optional ZPInputParam values, date under tag 1 and timezone under tag 2, as an
 * immutable protobuf message that the Wire library reads and writes. The companion ADAPTER does
 * all byte work, and its size, encode and decode steps share one tag numbering. Tags it does not
 * recognise are kept in unknownFields, so they survive a decode and a later re-encode. New values
 * come from the constructor or copy, and equals, hashCode and toString all read the same two
 * fields plus unknownFields.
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
 * Both fields default to null. A null field is left out of the encoded bytes, so GetMonth() writes
 * only its unknown fields.
 */
class GetMonth(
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
) : Message<GetMonth, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers and throws AssertionError if reached; build values with the
     * constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetMonth) return false
        // Unknown fields take part in equality, so two messages with equal date and timezone but
        // different unrecognised tags are not equal.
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
        // Kotlin's hashCode on a null value gives 0. With unknownFields hash u, date hash d and
        // timezone hash t, the result is (u*37+d)*37+t.
        result = result * 37 + date.hashCode()
        result = result * 37 + timezone.hashCode()
        // A computed hash that happens to be 0 is stored as 0 and is therefore recomputed on every
        // call.
        super.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are skipped, so a message with only timezone prints as
        // GetMonth{timezone=...} and an empty one prints as GetMonth{}.
        if (date != null) result += """date=$date"""
        if (timezone != null) result += """timezone=$timezone"""
        return result.joinToString(prefix = "GetMonth{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(timezone = null) keeps date and
     * unknownFields and clears only timezone.
     */
    fun copy(
        date: ZPInputParam? = this.date,
        timezone: ZPInputParam? = this.timezone,
        unknownFields: ByteString = this.unknownFields
    ): GetMonth = GetMonth(date, timezone, unknownFields)

    companion object {
        // Fixes the Java serialization version of the class.
        private const val serialVersionUID: Long = 0L

        // With length-delimited encoding, a GetMonth nested in another message is written as a
        // length prefix followed by these bytes.
        @JvmField
        val ADAPTER: ProtoAdapter<GetMonth> = object : ProtoAdapter<GetMonth>(
            FieldEncoding.LENGTH_DELIMITED,
            GetMonth::class,
            "type.googleapis.com/GetMonth",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        ) {
            override fun encodedSize(`value`: GetMonth): Int{
                var size = value.unknownFields.size
                // A null field adds 0 here, matching encode, which writes nothing for it; the
                // total is the byte count encode produces, unknown fields included.
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.date)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.timezone)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetMonth){
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.date)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.timezone)
                // Unknown fields go after the known ones, so re-encoding a decoded message keeps
                // tags it did not understand.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the
            // forward encode and yield the same layout: tag 1, tag 2, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, `value`: GetMonth){
                writer.writeBytes(value.unknownFields)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.timezone)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.date)
            }

            override fun decode(reader: ProtoReader): GetMonth {
                var date: ZPInputParam? = null
                var timezone: ZPInputParam? = null
                // forEachTag visits every field and returns the bytes that readUnknownField
                // gathered for unrecognised tags.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each decode overwrites the previous
                        // one, so the last occurrence wins.
                        1 -> date = ZPInputParam.ADAPTER.decode(reader)
                        2 -> timezone = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetMonth(
                    date = date,
                    timezone = timezone,
                    unknownFields = unknownFields
                )
            }

            // Runs ZPInputParam's own redact on each present field, leaves null fields null and
            // drops all unknown fields.
            override fun redact(`value`: GetMonth): GetMonth = value.copy(
                date = value.date?.let(ZPInputParam.ADAPTER::redact),
                timezone = value.timezone?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
