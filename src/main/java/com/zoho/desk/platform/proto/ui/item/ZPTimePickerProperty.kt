/*
 * Holds time picker settings as a Wire protobuf message: three optional ZPInputParam fields and a
 * compact-view flag. The message also provides value equality, a cached hash, a readable string
 * form and a copy function. The companion ADAPTER sizes, encodes, decodes and redacts instances,
 * and each instance passes that adapter and its leftover unknown bytes to the Message base.
 * Following proto3 rules, a null param or a false flag writes no bytes, and decoding turns a
 * missing tag back into null or false. Unrecognised tags read during decoding are kept and written
 * back after the known fields.
 */
package com.zoho.desk.platform.proto.ui.item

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
 * Tags 1 to 4 identify the fields on the wire; OMIT_IDENTITY means a null param or a false flag is
 * skipped when writing.
 */
class ZPTimePickerProperty(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val color: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val locale: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val timeZone: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val isCompactView: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPTimePickerProperty, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, so new variants must come from copy or the constructor.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Comparison includes the retained unknown bytes, so two messages with equal fields but
     * different unrecognised data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPTimePickerProperty) return false
        if (unknownFields != other.unknownFields) return false
        if (color != other.color) return false
        if (locale != other.locale) return false
        if (timeZone != other.timeZone) return false
        if (isCompactView != other.isCompactView) return false
        return true
    }

    /**
     * The hash is cached in the base class field, with zero meaning "not computed yet"; a hash
     * that really comes out as zero is recomputed on every call. Each step multiplies by 37 and
     * adds the next field's hash, using 0 for a null param.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (color?.hashCode() ?: 0)
            result = result * 37 + (locale?.hashCode() ?: 0)
            result = result * 37 + (timeZone?.hashCode() ?: 0)
            result = result * 37 + isCompactView.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Null params are left out but the flag is always printed, so a default instance prints
     * ZPTimePickerProperty{isCompactView=false}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (color != null) result += """color=$color"""
        if (locale != null) result += """locale=$locale"""
        if (timeZone != null) result += """timeZone=$timeZone"""
        result += """isCompactView=$isCompactView"""
        return result.joinToString(prefix = "ZPTimePickerProperty{", separator = ", ", postfix = "}")
    }

    /**
     * Unknown bytes carry over unless a new value is passed explicitly.
     */
    fun copy(
        color: ZPInputParam? = this.color,
        locale: ZPInputParam? = this.locale,
        timeZone: ZPInputParam? = this.timeZone,
        isCompactView: Boolean = this.isCompactView,
        unknownFields: ByteString = this.unknownFields,
    ): ZPTimePickerProperty = ZPTimePickerProperty(color, locale, timeZone, isCompactView, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPTimePickerProperty> = object :
            ProtoAdapter<ZPTimePickerProperty>(
                FieldEncoding.LENGTH_DELIMITED,
                ZPTimePickerProperty::class,
                "type.googleapis.com/ZPTimePickerProperty",
                Syntax.PROTO_3,
                null,
                "UIItem.proto"
            ) {
            // This must equal the byte count written by both encode overloads. For example, an
            // instance with only isCompactView=true sizes to 2 bytes: a one-byte tag key and a
            // one-byte varint.
            override fun encodedSize(`value`: ZPTimePickerProperty): Int {
                var size = value.unknownFields.size
                if (value.color != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.color)
                if (value.locale != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.locale)
                if (value.timeZone != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.timeZone)
                if (value.isCompactView != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.isCompactView)
                return size
            }

            // Known fields are written in ascending tag order, followed by the unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: ZPTimePickerProperty) {
                if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
                if (value.locale != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.locale)
                if (value.timeZone != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.timeZone)
                if (value.isCompactView != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isCompactView)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so these steps run in the opposite
            // order and produce the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPTimePickerProperty) {
                writer.writeBytes(value.unknownFields)
                if (value.isCompactView != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isCompactView)
                if (value.timeZone != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.timeZone)
                if (value.locale != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.locale)
                if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
            }

            override fun decode(reader: ProtoReader): ZPTimePickerProperty {
                // If a tag appears more than once, each later occurrence replaces the earlier
                // value.
                var color: ZPInputParam? = null
                var locale: ZPInputParam? = null
                var timeZone: ZPInputParam? = null
                // This is nullable so that an absent tag 4 falls back to false when the message is
                // built.
                var isCompactView: Boolean? = null
                // The token returned here must be passed to endMessageAndGetUnknownFields after
                // the loop to close this message.
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> color = ZPInputParam.ADAPTER.decode(reader)
                        2 -> locale = ZPInputParam.ADAPTER.decode(reader)
                        3 -> timeZone = ZPInputParam.ADAPTER.decode(reader)
                        4 -> isCompactView = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPTimePickerProperty(
                    color = color,
                    locale = locale,
                    timeZone = timeZone,
                    isCompactView = isCompactView ?: false,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Each present param goes through ZPInputParam's own redaction and all unknown bytes
            // are dropped; the flag is kept unchanged.
            override fun redact(`value`: ZPTimePickerProperty): ZPTimePickerProperty = value.copy(
                color = value.color?.let(ZPInputParam.ADAPTER::redact),
                locale = value.locale?.let(ZPInputParam.ADAPTER::redact),
                timeZone = value.timeZone?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // A fixed version number for Java serialization of this class.
        private const val serialVersionUID: Long = 0L
    }
}
