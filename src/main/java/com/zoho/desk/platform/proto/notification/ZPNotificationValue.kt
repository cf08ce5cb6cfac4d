/*
 * Models a proto3 message of two strings, a JSON dot path under tag 1 and a default value under
 * tag 4, together with the ProtoAdapter that reads and writes it. Each encode path skips a string
 * equal to "", the proto3 default, so an all-empty value writes only its unknown fields. Decode
 * starts both strings at "" and overwrites them per tag, keeping unrecognised tags as unknown
 * fields so they are written back on the next encode. encodedSize must stay in step with both
 * encode overloads, and equals and hashCode take the unknown fields into account too.
 */
package com.zoho.desk.platform.proto.notification

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import com.squareup.wire.internal.sanitize

/**
 * Notification value given by a JSON dot path and a default value.
 *
 * @param jsonDotPath The dot-separated JSON path of the value.
 * @param defaultValue The default string value.
 */
class ZPNotificationValue(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val jsonDotPath: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val defaultValue: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPNotificationValue, Nothing>(ADAPTER, unknownFields) {

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPNotificationValue> = object : ProtoAdapter<ZPNotificationValue>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPNotificationValue::class,
            "type.googleapis.com/ZPNotificationValue",
            Syntax.PROTO_3,
            null,
            "Notification.proto"
        ) {
            // Sums the unknown-field bytes and the tagged size of each non-empty string. For
            // jsonDotPath "a.b" that is one key byte, one length byte and three content bytes, 5
            // in all. Using the same skip rules as encode keeps the count exact.
            override fun encodedSize(value: ZPNotificationValue): Int {
                var size = value.unknownFields.size
                if (value.jsonDotPath != "") size += STRING.encodedSizeWithTag(1, value.jsonDotPath)
                if (value.defaultValue != "") size += STRING.encodedSizeWithTag(4, value.defaultValue)
                return size
            }

            // Writes fields in ascending tag order, then appends the preserved unknown bytes after
            // them.
            override fun encode(writer: ProtoWriter, value: ZPNotificationValue) {
                if (value.jsonDotPath != "") STRING.encodeWithTag(writer, 1, value.jsonDotPath)
                if (value.defaultValue != "") STRING.encodeWithTag(writer, 4, value.defaultValue)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run backwards here,
            // with unknown bytes first and tag 1 last, to yield the same byte layout as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ZPNotificationValue) {
                writer.writeBytes(value.unknownFields)
                if (value.defaultValue != "") STRING.encodeWithTag(writer, 4, value.defaultValue)
                if (value.jsonDotPath != "") STRING.encodeWithTag(writer, 1, value.jsonDotPath)
            }

            // A field missing from the input keeps "", matching the value that encode leaves out;
            // if a tag occurs more than once, the last occurrence wins.
            override fun decode(reader: ProtoReader): ZPNotificationValue {
                var jsonDotPath = ""
                var defaultValue = ""
                // The token returned here must be handed to endMessageAndGetUnknownFields once the
                // loop ends.
                val ft = reader.beginMessage()
                while (true) {
                    val f = reader.nextTag()
                    // nextTag returns -1 when the message's bytes are used up.
                    if (f == -1) break
                    when (f) {
                        1 -> jsonDotPath = STRING.decode(reader)
                        4 -> defaultValue = STRING.decode(reader)
                        else -> reader.readUnknownField(f)
                    }
                }
                val uf = reader.endMessageAndGetUnknownFields(ft)
                return ZPNotificationValue(
                    jsonDotPath = jsonDotPath,
                    defaultValue = defaultValue,
                    unknownFields = uf
                )
            }

            // Only the unknown fields are dropped; both strings are kept as they are.
            override fun redact(value: ZPNotificationValue): ZPNotificationValue = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }

    fun copy(
        jsonDotPath: String = this.jsonDotPath,
        defaultValue: String = this.defaultValue,
        unknownFields: ByteString = this.unknownFields
    ): ZPNotificationValue {
        return ZPNotificationValue(jsonDotPath, defaultValue, unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPNotificationValue) return false
        return unknownFields == other.unknownFields &&
                jsonDotPath == other.jsonDotPath &&
                defaultValue == other.defaultValue
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * hash that comes out as 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = result * 37 + unknownFields.hashCode()
            result = (result * 37 + jsonDotPath.hashCode()) * 37
            result += defaultValue.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Both strings pass through Wire's sanitize helper, and unknown fields are left out of the
     * text.
     */
    override fun toString(): String {
        val items = ArrayList<String>()
        items += """jsonDotPath=${sanitize(jsonDotPath)}"""
        items += """defaultValue=${sanitize(defaultValue)}"""
        return items.joinToString(prefix = "ZPNotificationValue{", separator = ", ", postfix = "}")
    }

    /**
     * Always throws; derive changed instances with copy instead.
     */
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
}
