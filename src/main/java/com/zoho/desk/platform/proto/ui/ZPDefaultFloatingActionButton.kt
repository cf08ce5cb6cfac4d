/*
 * Defines an immutable protobuf message for a floating action button with three optional nested
 * messages: an icon, common properties and an action. The companion ADAPTER computes size, encodes
 * with forward or reverse writers, decodes and redacts, delegating each field to that field type's
 * own ADAPTER. Null fields are skipped when encoding, and a field missing from the input stays
 * null when decoding. Unknown tags read during decode are kept and written back after the known
 * fields on re-encode, and they are removed by redact.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.ui.item.ZPCommonAction
import okio.ByteString

/**
 * Tags 1 to 3 are the wire field numbers. property_ carries the schema name "property" through
 * declaredName, while Kotlin code uses the underscored name.
 */
public class ZPDefaultFloatingActionButton (
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonIcon#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val iconContent: ZPFloatingActionButtonIcon? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.ZPCommonFloatingActionButtonProperty#ADAPTER",
        declaredName = "property",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val property_: ZPCommonFloatingActionButtonProperty? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPCommonAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val action: ZPCommonAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPDefaultFloatingActionButton, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so changed instances must be made with copy.
     */
    @Deprecated("Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown fields are compared first, then each nested message by its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPDefaultFloatingActionButton) return false
        if (unknownFields != other.unknownFields) return false
        if (iconContent != other.iconContent) return false
        if (property_ != other.property_) return false
        if (action != other.action) return false
        return true
    }

    /**
     * Null fields add 0, so with all three fields null the result is h·37³ = h·50653, where h is
     * the unknown-fields hash. That value is cached unless it is 0.
     */
    override fun hashCode(): Int {
        // Cached in the message; 0 means it has not been computed yet
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + iconContent.hashCode()
            result = result * 37 + property_.hashCode()
            result = result * 37 + action.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are printed, and they appear under the Kotlin name property_ rather
     * than the schema name.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (iconContent != null) result += """iconContent=$iconContent"""
        if (property_ != null) result += """property_=$property_"""
        if (action != null) result += """action=$action"""
        return result.joinToString(prefix = "ZPDefaultFloatingActionButton{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep the current values, so copy(action = null) changes only the action.
     */
    public fun copy(
        iconContent: ZPFloatingActionButtonIcon? = this.iconContent,
        property_: ZPCommonFloatingActionButtonProperty? = this.property_,
        action: ZPCommonAction? = this.action,
        unknownFields: ByteString = this.unknownFields,
    ): ZPDefaultFloatingActionButton = ZPDefaultFloatingActionButton(iconContent, property_, action, unknownFields)

    public companion object {
        // The constructor hands this adapter to Message, so it serves every instance. It is
        // declared as length-delimited proto3 with this type URL and source file name.
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPDefaultFloatingActionButton> = object : ProtoAdapter<ZPDefaultFloatingActionButton>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPDefaultFloatingActionButton::class, 
            "type.googleapis.com/ZPDefaultFloatingActionButton", 
            Syntax.PROTO_3, 
            null, 
            "UIBuilder.proto"
        ) {
            // A null field contributes no bytes, matching encode, which skips nulls. The sum must
            // equal the bytes actually written because writers rely on it for length prefixes.
            override fun encodedSize(value: ZPDefaultFloatingActionButton): Int {
                var size = value.unknownFields.size
                size += ZPFloatingActionButtonIcon.ADAPTER.encodedSizeWithTag(1, value.iconContent)
                size += ZPCommonFloatingActionButtonProperty.ADAPTER.encodedSizeWithTag(2, value.property_)
                size += ZPCommonAction.ADAPTER.encodedSizeWithTag(3, value.action)
                return size
            }

            // Fields are written in ascending tag order 1, 2, 3, and unknown bytes are appended
            // last.
            override fun encode(writer: ProtoWriter, value: ZPDefaultFloatingActionButton) {
                if (value.iconContent != null) ZPFloatingActionButtonIcon.ADAPTER.encodeWithTag(writer, 1, value.iconContent)
                if (value.property_ != null) ZPCommonFloatingActionButtonProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
                if (value.action != null) ZPCommonAction.ADAPTER.encodeWithTag(writer, 3, value.action)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds from the end, so unknown bytes come first and the tags
            // follow in descending order. The final bytes then match the forward encode exactly.
            override fun encode(writer: ReverseProtoWriter, value: ZPDefaultFloatingActionButton) {
                writer.writeBytes(value.unknownFields)
                if (value.action != null) ZPCommonAction.ADAPTER.encodeWithTag(writer, 3, value.action)
                if (value.property_ != null) ZPCommonFloatingActionButtonProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
                if (value.iconContent != null) ZPFloatingActionButtonIcon.ADAPTER.encodeWithTag(writer, 1, value.iconContent)
            }

            // Every field starts null and stays null if its tag never appears. If a tag occurs
            // twice, the later record replaces the earlier one because each branch assigns rather
            // than merges.
            override fun decode(reader: ProtoReader): ZPDefaultFloatingActionButton {
                var iconContent: ZPFloatingActionButtonIcon? = null
                var property_: ZPCommonFloatingActionButtonProperty? = null
                var action: ZPCommonAction? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> iconContent = ZPFloatingActionButtonIcon.ADAPTER.decode(reader)
                        2 -> property_ = ZPCommonFloatingActionButtonProperty.ADAPTER.decode(reader)
                        3 -> action = ZPCommonAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknown bytes returned by forEachTag are stored so they survive a later
                // re-encode.
                return ZPDefaultFloatingActionButton(
                    iconContent = iconContent,
                    property_ = property_,
                    action = action,
                    unknownFields = unknownFields
                )
            }

            // Each non-null nested message is redacted by its own adapter, and null stays null.
            // Unknown bytes are cleared.
            override fun redact(value: ZPDefaultFloatingActionButton): ZPDefaultFloatingActionButton = value.copy(
                iconContent = value.iconContent?.let(ZPFloatingActionButtonIcon.ADAPTER::redact),
                property_ = value.property_?.let(ZPCommonFloatingActionButtonProperty.ADAPTER::redact),
                action = value.action?.let(ZPCommonAction.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
