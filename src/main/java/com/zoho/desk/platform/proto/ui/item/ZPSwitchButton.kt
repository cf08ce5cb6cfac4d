/*
 * Models a switch button as a proto3 message that holds three optional nested messages: a
 * checked-state input, switch properties and an action. It uses Wire to convert the message to and
 * from the protobuf wire format. The companion ADAPTER does all sizing, encoding, decoding and
 * redaction, and hands each field to that nested type's own adapter under tags 1 to 3. Instances
 * are immutable, so copy builds changed versions. equals and hashCode compare the fields plus any
 * unrecognised bytes kept from decoding, and those bytes survive a decode-encode round trip.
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
 * Each field defaults to null, and the OMIT_IDENTITY label means a null field is left out of the
 * encoded bytes entirely. unknownFields keeps the raw bytes of tags the decoder did not recognise.
 */
class ZPSwitchButton(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val isChecked: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPSwitchProperty#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "property"
    )
    val property_: ZPSwitchProperty? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPCheckBoxAction#ADAPTER",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY
    )
    val action: ZPCheckBoxAction? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPSwitchButton, Nothing>(ADAPTER, unknownFields) {
    /**
     * Calling this always throws AssertionError, so use the constructor or copy to build changed
     * values.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Each parameter defaults to the current value, so copy(action = x) replaces only action and
     * keeps the existing unknownFields.
     */
    fun copy(
        isChecked: ZPInputParam? = this.isChecked,
        property_: ZPSwitchProperty? = this.property_,
        action: ZPCheckBoxAction? = this.action,
        unknownFields: ByteString = this.unknownFields
    ): ZPSwitchButton = ZPSwitchButton(isChecked, property_, action, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPSwitchButton) return false
        // Two messages with the same known fields but different preserved unknown bytes are not
        // equal.
        if (unknownFields != other.unknownFields) return false
        if (isChecked != other.isChecked) return false
        if (property_ != other.property_) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int {
        // The parent's hashCode field caches the result, and 0 means not yet computed. A hash that
        // really comes out as 0 is recomputed on every call but stays correct.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, counting null as 0. For
            // example, an unknown-bytes hash of 5 and an isChecked hash of 2 give 5*37+2 = 187
            // before property_ is added.
            result = result * 37 + (isChecked?.hashCode() ?: 0)
            result = result * 37 + (property_?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null fields and unknownFields are left out, so a message with all fields null prints as
        // ZPSwitchButton{}.
        val result = mutableListOf<String>()
        isChecked?.let { result += """isChecked=$it""" }
        property_?.let { result += """property_=$it""" }
        action?.let { result += """action=$it""" }
        return result.joinToString(
            prefix = "ZPSwitchButton{",
            separator = ", ",
            postfix = "}"
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPSwitchButton> = object : ProtoAdapter<ZPSwitchButton>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPSwitchButton::class,
            "type.googleapis.com/ZPSwitchButton",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // This size has to match exactly what encode writes: the length of the unknown bytes
            // plus, for each non-null field, its tag, length prefix and body.
            override fun encodedSize(value: ZPSwitchButton): Int {
                var size = value.unknownFields.size
                if (value.isChecked != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(
                    1,
                    value.isChecked
                )
                if (value.property_ != null) size += ZPSwitchProperty.ADAPTER.encodedSizeWithTag(
                    2,
                    value.property_
                )
                if (value.action != null) size += ZPCheckBoxAction.ADAPTER.encodedSizeWithTag(
                    3,
                    value.action
                )
                return size
            }

            // The forward writer emits the fields in ascending tag order and appends the preserved
            // unknown bytes last.
            override fun encode(writer: ProtoWriter, value: ZPSwitchButton) {
                if (value.isChecked != null) ZPInputParam.ADAPTER.encodeWithTag(
                    writer,
                    1,
                    value.isChecked
                )
                if (value.property_ != null) ZPSwitchProperty.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.property_
                )
                if (value.action != null) ZPCheckBoxAction.ADAPTER.encodeWithTag(
                    writer,
                    3,
                    value.action
                )
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards. Writing the unknown
            // bytes first and then tags 3, 2 and 1 therefore produces the same byte order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ZPSwitchButton) {
                writer.writeBytes(value.unknownFields)
                if (value.action != null) ZPCheckBoxAction.ADAPTER.encodeWithTag(
                    writer,
                    3,
                    value.action
                )
                if (value.property_ != null) ZPSwitchProperty.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.property_
                )
                if (value.isChecked != null) ZPInputParam.ADAPTER.encodeWithTag(
                    writer,
                    1,
                    value.isChecked
                )
            }

            override fun decode(reader: ProtoReader): ZPSwitchButton {
                var isChecked: ZPInputParam? = null
                var property_: ZPSwitchProperty? = null
                var action: ZPCheckBoxAction? = null
                // The token must be passed back to endMessageAndGetUnknownFields. That call closes
                // this nested message and returns the bytes collected by readUnknownField.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once this message's bytes are used up. If a tag appears
                    // more than once, only the last decoded value is kept.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> isChecked = ZPInputParam.ADAPTER.decode(reader)
                        2 -> property_ = ZPSwitchProperty.ADAPTER.decode(reader)
                        3 -> action = ZPCheckBoxAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPSwitchButton(isChecked, property_, action, reader.endMessageAndGetUnknownFields(token))
            }

            // Nested messages are redacted through their own adapters. The unknown bytes are
            // dropped because their contents cannot be inspected.
            override fun redact(value: ZPSwitchButton): ZPSwitchButton = value.copy(
                isChecked = value.isChecked?.let { ZPInputParam.ADAPTER.redact(it) },
                property_ = value.property_?.let { ZPSwitchProperty.ADAPTER.redact(it) },
                action = value.action?.let { ZPCheckBoxAction.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of this class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
