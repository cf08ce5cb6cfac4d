/*
 * Holds an immutable protocol-buffer message describing an icon view. It carries an icon input
 * (tag 1), a tooltip (2), a dropdown (3), a ZPIconProperty under property_ (4), an action (5) and
 * any unrecognised bytes. The companion ADAPTER sizes, encodes, decodes and redacts it by passing
 * each nested value to that type's own ADAPTER, so work on a ZPIconView recurses into
 * ZPIconProperty and the other nested messages. equals, hashCode, toString, copy and the adapter
 * all list the same five fields in tag order, and a new field has to be added to every one of them
 * and to decode.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field defaults to null, so an instance can be built by naming only the fields it needs.
 */
class ZPIconView(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val icon: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPTooltipProperty#ADAPTER",
        schemaIndex = 1,
    )
    val tooltipProperty: ZPTooltipProperty? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPDropdownProperty#ADAPTER",
        schemaIndex = 2,
    )
    val dropdownProperty: ZPDropdownProperty? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPIconProperty#ADAPTER",
        declaredName = "property",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val property_: ZPIconProperty? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPCommonAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val action: ZPCommonAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPIconView, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPIconView) return false
        // Unknown bytes are compared first, then the fields in tag order, and the first difference
        // returns false.
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (tooltipProperty != other.tooltipProperty) return false
        if (dropdownProperty != other.dropdownProperty) return false
        if (property_ != other.property_) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class once it is non-zero. Each field folds in as
        // result*37 plus its hash, or plus 0 when null. For example, unknown-field hash 1 with
        // only icon set to hash 2 gives ((((1*37+2)*37)*37)*37)*37 = 1974843.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (icon?.hashCode() ?: 0)
            result = result * 37 + (tooltipProperty?.hashCode() ?: 0)
            result = result * 37 + (dropdownProperty?.hashCode() ?: 0)
            result = result * 37 + (property_?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (icon != null) result += """icon=$icon"""
        if (tooltipProperty != null) result += """tooltipProperty=$tooltipProperty"""
        if (dropdownProperty != null) result += """dropdownProperty=$dropdownProperty"""
        // The label uses the Kotlin name property_, while the annotation declares the schema name
        // as property.
        if (property_ != null) result += """property_=$property_"""
        if (action != null) result += """action=$action"""
        return result.joinToString(prefix = "ZPIconView{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(action = null) changes only the action.
     */
    fun copy(
        icon: ZPInputParam? = this.icon,
        tooltipProperty: ZPTooltipProperty? = this.tooltipProperty,
        dropdownProperty: ZPDropdownProperty? = this.dropdownProperty,
        property_: ZPIconProperty? = this.property_,
        action: ZPCommonAction? = this.action,
        unknownFields: ByteString = this.unknownFields,
    ): ZPIconView = ZPIconView(icon, tooltipProperty, dropdownProperty, property_, action, unknownFields)

    companion object {
        @JvmField public val ADAPTER: ProtoAdapter<ZPIconView> = object : ProtoAdapter<ZPIconView>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPIconView::class,
            "type.googleapis.com/ZPIconView",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            override fun encodedSize(`value`: ZPIconView): Int {
                var size = value.unknownFields.size
                size += if (value.icon != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.icon) else 0
                // Tags 2 and 3 have no null guard here because the library's encodedSizeWithTag
                // counts a null value as 0 bytes, so the total matches the guarded form used for
                // the other tags.
                size += ZPTooltipProperty.ADAPTER.encodedSizeWithTag(2, value.tooltipProperty)
                size += ZPDropdownProperty.ADAPTER.encodedSizeWithTag(3, value.dropdownProperty)
                // A nested property_ adds its own encoded size plus one key byte and its length
                // prefix. For example, a 7-byte ZPIconProperty contributes 9.
                size += if (value.property_ != null) ZPIconProperty.ADAPTER.encodedSizeWithTag(4, value.property_) else 0
                size += if (value.action != null) ZPCommonAction.ADAPTER.encodedSizeWithTag(5, value.action) else 0
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ZPIconView) {
                if (value.icon != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.icon)
                // The library's encodeWithTag writes nothing for a null value, so an absent
                // tooltip or dropdown leaves no bytes, just as the guarded calls do.
                ZPTooltipProperty.ADAPTER.encodeWithTag(writer, 2, value.tooltipProperty)
                ZPDropdownProperty.ADAPTER.encodeWithTag(writer, 3, value.dropdownProperty)
                if (value.property_ != null) ZPIconProperty.ADAPTER.encodeWithTag(writer, 4, value.property_)
                if (value.action != null) ZPCommonAction.ADAPTER.encodeWithTag(writer, 5, value.action)
                // Retained unknown bytes follow the known fields, so data from tags this class
                // does not read survives a decode followed by an encode.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer emits fields from last to first.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPIconView) {
                // Starting with the retained bytes and going from tag 5 down to tag 1 produces
                // output in the same order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.action != null) ZPCommonAction.ADAPTER.encodeWithTag(writer, 5, value.action)
                if (value.property_ != null) ZPIconProperty.ADAPTER.encodeWithTag(writer, 4, value.property_)
                ZPDropdownProperty.ADAPTER.encodeWithTag(writer, 3, value.dropdownProperty)
                ZPTooltipProperty.ADAPTER.encodeWithTag(writer, 2, value.tooltipProperty)
                if (value.icon != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.icon)
            }

            override fun decode(reader: ProtoReader): ZPIconView {
                var icon: ZPInputParam? = null
                var tooltipProperty: ZPTooltipProperty? = null
                var dropdownProperty: ZPDropdownProperty? = null
                var property_: ZPIconProperty? = null
                var action: ZPCommonAction? = null
                // beginMessage has to come before the tag loop, and its token goes to
                // endMessageAndGetUnknownFields once nextTag returns -1.
                val unknownFields = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        1 -> icon = ZPInputParam.ADAPTER.decode(reader)
                        // A repeated tag overwrites the previous value rather than merging the two
                        // messages.
                        2 -> tooltipProperty = ZPTooltipProperty.ADAPTER.decode(reader)
                        3 -> dropdownProperty = ZPDropdownProperty.ADAPTER.decode(reader)
                        // The nested adapter reads only the bytes of this field, so tags inside
                        // ZPIconProperty never reach this loop.
                        4 -> property_ = ZPIconProperty.ADAPTER.decode(reader)
                        5 -> action = ZPCommonAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPIconView(
                    icon = icon,
                    tooltipProperty = tooltipProperty,
                    dropdownProperty = dropdownProperty,
                    property_ = property_,
                    action = action,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Redaction goes through every nested message and uses each type's own redact, keeps
            // nulls as null and clears this message's retained bytes.
            override fun redact(`value`: ZPIconView): ZPIconView = value.copy(
                icon = value.icon?.let(ZPInputParam.ADAPTER::redact),
                tooltipProperty = value.tooltipProperty?.let(ZPTooltipProperty.ADAPTER::redact),
                dropdownProperty = value.dropdownProperty?.let(ZPDropdownProperty.ADAPTER::redact),
                property_ = value.property_?.let(ZPIconProperty.ADAPTER::redact),
                action = value.action?.let(ZPCommonAction.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // A fixed serial version is used when instances are serialized with Java serialization.
        private const val serialVersionUID: Long = 0L
    }
}
