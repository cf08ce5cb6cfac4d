/*
 * Holds an optional ZPDropdown (tag 1) and a triggerActionKey string (tag 3) as an immutable
 * proto3 message, and converts it to and from protobuf bytes through the shared ADAPTER in the
 * companion object. Encoding sizes the message with encodedSize, then writes fields either forward
 * with ProtoWriter or backward with ReverseProtoWriter, and decoding walks the tags and rebuilds
 * the object. Fields left at their default (null dropdown, empty key) are never written. Tags this
 * class does not handle are kept in unknownFields, so they survive a decode-then-encode round
 * trip.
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
import okio.ByteString
import com.squareup.wire.internal.sanitize

class ZPDropdownProperty(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPDropdown#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val dropdown: ZPDropdown? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val triggerActionKey: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPDropdownProperty, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing =
        throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        )

    /**
     * Two instances are equal only if their kept unknown bytes also match, so messages decoded
     * from inputs with different unrecognised fields compare unequal even when dropdown and key
     * are identical.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPDropdownProperty) return false
        if (unknownFields != other.unknownFields) return false
        if (dropdown != other.dropdown) return false
        if (triggerActionKey != other.triggerActionKey) return false
        return true
    }

    /**
     * The hash is cached in the base Message's hashCode field, where 0 means not yet computed.
     * Fields are folded in declaration order with multiplier 37, and a result that happens to be 0
     * is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (dropdown?.hashCode() ?: 0)
            result = result * 37 + triggerActionKey.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String =
        buildList {
            // A null dropdown is left out of the text entirely, while the key is always printed
            // after passing through sanitize, even when it is empty.
            if (dropdown != null) add("dropdown=$dropdown")
            add("""triggerActionKey=${sanitize(triggerActionKey)}""")
        }.joinToString(
            prefix = "ZPDropdownProperty{",
            separator = ", ",
            postfix = "}",
        )

    /**
     * unknownFields is carried over by default, so a copy re-encodes any unrecognised tags the
     * original held.
     */
    fun copy(
        dropdown: ZPDropdown? = this.dropdown,
        triggerActionKey: String = this.triggerActionKey,
        unknownFields: ByteString = this.unknownFields,
    ): ZPDropdownProperty = ZPDropdownProperty(dropdown, triggerActionKey, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ZPDropdownProperty> = object : ProtoAdapter<ZPDropdownProperty>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPDropdownProperty::class,
            "type.googleapis.com/ZPDropdownProperty",
            Syntax.PROTO_3,
            null,
            "UIItem.proto",
        ) {
            override fun encodedSize(`value`: ZPDropdownProperty): Int {
                var size = value.unknownFields.size
                if (value.dropdown != null) size += ZPDropdown.ADAPTER.encodedSizeWithTag(1, value.dropdown)
                // Worked size for triggerActionKey "ab": one key byte for tag 3, one length byte
                // and two UTF-8 bytes, so 4 bytes are added.
                if (value.triggerActionKey !=
                    ""
                ) {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.triggerActionKey)
                }
                return size
            }

            override fun encode(
                writer: ProtoWriter,
                `value`: ZPDropdownProperty,
            ) {
                if (value.dropdown != null) ZPDropdown.ADAPTER.encodeWithTag(writer, 1, value.dropdown)
                if (value.triggerActionKey !=
                    ""
                ) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.triggerActionKey)
                }
                // Unknown bytes go last, after the known fields in ascending tag order.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(
                writer: ReverseProtoWriter,
                `value`: ZPDropdownProperty,
            ) {
                // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to
                // the forward encode (unknown bytes, then tag 3, then tag 1) to produce the same
                // byte layout.
                writer.writeBytes(value.unknownFields)
                if (value.triggerActionKey !=
                    ""
                ) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.triggerActionKey)
                }
                if (value.dropdown != null) ZPDropdown.ADAPTER.encodeWithTag(writer, 1, value.dropdown)
            }

            override fun decode(reader: ProtoReader): ZPDropdownProperty {
                var dropdown: ZPDropdown? = null
                var triggerActionKey: String = ""
                // forEachTag consumes every field of this message and returns, as the
                // unknownFields value, the bytes of each field passed to readUnknownField,
                // including any tag 2.
                val unknownFields =
                    reader.forEachTag { tag ->
                        when (tag) {
                            // If tag 1 appears more than once, each later occurrence replaces the
                            // earlier dropdown rather than merging with it.
                            1 -> dropdown = ZPDropdown.ADAPTER.decode(reader)
                            3 -> triggerActionKey = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                return ZPDropdownProperty(
                    dropdown = dropdown,
                    triggerActionKey = triggerActionKey,
                    unknownFields = unknownFields,
                )
            }

            // Redaction recurses into the dropdown and drops the unknown bytes, but
            // triggerActionKey is kept unchanged.
            override fun redact(`value`: ZPDropdownProperty): ZPDropdownProperty =
                value.copy(
                    dropdown = value.dropdown?.let(ZPDropdown.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY,
                )
        }
    }
}
