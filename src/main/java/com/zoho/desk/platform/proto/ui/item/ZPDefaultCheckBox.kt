/*
 * Holds a proto3 message for a checkbox made of three optional nested messages: an isChecked
 * ZPInputParam, a ZPCheckBoxProperty and a ZPCheckBoxAction, each null when absent. The companion
 * ADAPTER converts it to and from protobuf bytes through the Wire library, handing each field to
 * that field's own adapter. It keeps unrecognised tags in unknownFields so encoding writes them
 * back unchanged. The class supplies value equality, a cached hash, toString and copy, and
 * instances are immutable, so changes go through copy.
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
 * Every field is a nested message, so OMIT_IDENTITY means a null field is skipped on encode.
 * declaredName binds the Kotlin property property_ to the schema field named property.
 */
class ZPDefaultCheckBox(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val isChecked: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPCheckBoxProperty#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "property",
        schemaIndex = 1,
    )
    val property_: ZPCheckBoxProperty? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPCheckBoxAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val action: ZPCheckBoxAction? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPDefaultCheckBox, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and always throws AssertionError; use the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPDefaultCheckBox) return false
        // Preserved unknown bytes count, so two values with equal fields but different
        // unknownFields compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (isChecked != other.isChecked) return false
        if (property_ != other.property_) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the hash cached in the inherited hashCode field. 0 means not yet computed, and
        // each null field folds in as 0 before the multiply by 37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (isChecked?.hashCode() ?: 0)
            result = result * 37 + (property_?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, so a message with all three fields null prints
        // ZPDefaultCheckBox{}. The label uses the Kotlin name property_, not the schema name.
        if (isChecked != null) result += """isChecked=$isChecked"""
        if (property_ != null) result += """property_=$property_"""
        if (action != null) result += """action=$action"""
        return result.joinToString(prefix = "ZPDefaultCheckBox{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so callers pass only the fields they replace.
     */
    fun copy(
        isChecked: ZPInputParam? = this.isChecked,
        property_: ZPCheckBoxProperty? = this.property_,
        action: ZPCheckBoxAction? = this.action,
        unknownFields: ByteString = this.unknownFields
    ): ZPDefaultCheckBox = ZPDefaultCheckBox(isChecked, property_, action, unknownFields)

    companion object {
        // Shared adapter that the Message base class uses to encode. It declares LENGTH_DELIMITED
        // encoding, proto3 syntax and the source file UIItem.proto.
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPDefaultCheckBox> = object : ProtoAdapter<ZPDefaultCheckBox>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPDefaultCheckBox::class, 
            "type.googleapis.com/ZPDefaultCheckBox", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // Must agree byte for byte with encode, using the same null checks. Each nested size
            // includes its tag and length prefix, so an isChecked whose own encoding is 2 bytes
            // adds 1 + 1 + 2 = 4.
            override fun encodedSize(value: ZPDefaultCheckBox): Int {
                var size = value.unknownFields.size
                if (value.isChecked != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.isChecked)
                if (value.property_ != null) size += ZPCheckBoxProperty.ADAPTER.encodedSizeWithTag(2, value.property_)
                if (value.action != null) size += ZPCheckBoxAction.ADAPTER.encodedSizeWithTag(3, value.action)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPDefaultCheckBox) {
                if (value.isChecked != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.isChecked)
                if (value.property_ != null) ZPCheckBoxProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
                if (value.action != null) ZPCheckBoxAction.ADAPTER.encodeWithTag(writer, 3, value.action)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so unknown bytes and then tags 3, 2
            // and 1 are written in that order. This yields the same final layout as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: ZPDefaultCheckBox) {
                writer.writeBytes(value.unknownFields)
                if (value.action != null) ZPCheckBoxAction.ADAPTER.encodeWithTag(writer, 3, value.action)
                if (value.property_ != null) ZPCheckBoxProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
                if (value.isChecked != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.isChecked)
            }

            override fun decode(reader: ProtoReader): ZPDefaultCheckBox {
                var isChecked: ZPInputParam? = null
                var property_: ZPCheckBoxProperty? = null
                var action: ZPCheckBoxAction? = null
                // Fields missing from the input stay null. A tag seen twice replaces the earlier
                // nested value rather than merging the two. Any other tag is kept as unknown
                // bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> isChecked = ZPInputParam.ADAPTER.decode(reader)
                        2 -> property_ = ZPCheckBoxProperty.ADAPTER.decode(reader)
                        3 -> action = ZPCheckBoxAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPDefaultCheckBox(isChecked, property_, action, unknownFields)
            }

            // Each present field is redacted by its own adapter, null fields stay null, and
            // unknown bytes are dropped.
            override fun redact(value: ZPDefaultCheckBox): ZPDefaultCheckBox = value.copy(
                isChecked = value.isChecked?.let(ZPInputParam.ADAPTER::redact),
                property_ = value.property_?.let(ZPCheckBoxProperty.ADAPTER::redact),
                action = value.action?.let(ZPCheckBoxAction.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
