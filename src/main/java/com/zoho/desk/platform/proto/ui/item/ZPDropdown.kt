/*
 * Defines a protobuf message for a dropdown, made of an optional DropdownProperty block of styling
 * and behaviour inputs and an optional ZPDropDownList, with Wire ProtoAdapters that size, encode,
 * decode and redact both levels. Instances are immutable: copy and the decoders build new objects
 * rather than changing existing ones. ZPDropdown's adapter hands tag 1 to DropdownProperty.ADAPTER
 * and tag 2 to the ZPDropDownList adapter. Each level keeps the bytes of tags it does not read in
 * unknownFields, so they survive a decode and re-encode round trip. Hash codes are computed once
 * and cached in the base message.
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
 * Both fields are nullable, and the adapter leaves them out of the output when null; unknownFields
 * carries the raw bytes of any tags the decoder did not recognise.
 */
class ZPDropdown(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPDropdown\$DropdownProperty#ADAPTER",
        declaredName = "property",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val property_: DropdownProperty? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPDropDownList#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val list: ZPDropDownList? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPDropdown, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder API is not offered here, so any call ends in an AssertionError; create instances
     * through the constructor or copy instead.
     */
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * unknownFields take part in equality, so two dropdowns with the same property_ and list but
     * different unrecognised bytes compare as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPDropdown) return false
        if (unknownFields != other.unknownFields) return false
        if (property_ != other.property_) return false
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode acts as a cache where 0 means not yet computed, so a message whose hash
        // genuinely comes out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Fields are folded in with multiplier 37; for example, an unknownFields hash of 5, a
            // null property_ and a list hash of 2 give 5*37+0=185, then 185*37+2=6847.
            result = result * 37 + (property_?.hashCode() ?: 0)
            result = result * 37 + (list?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields and unknownFields are left out, so a dropdown with only list set prints as
        // ZPDropdown{list=...}, and one with nothing set prints as ZPDropdown{}.
        if (property_ != null) result += """property_=$property_"""
        if (list != null) result += """list=$list"""
        return result.joinToString(prefix = "ZPDropdown{", separator = ", ", postfix = "}")
    }

    /**
     * Unlisted arguments default to the current values, including unknownFields, so copy(list = x)
     * keeps property_ and any unrecognised bytes.
     */
    fun copy(
        property_: DropdownProperty? = this.property_,
        list: ZPDropDownList? = this.list,
        unknownFields: ByteString = this.unknownFields,
    ): ZPDropdown = ZPDropdown(property_, list, unknownFields)

    /**
     * Tags 1 to 4 are marked OMIT_IDENTITY and skipped by the adapter when null. Tags 5 and 6 have
     * no label and are passed to their adapters without a null check. blurIntensity is an enum
     * whose unrecognised wire values are kept as unknown fields.
     */
    class DropdownProperty(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val bgColor: ZPInputParam? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.zoho.desk.platform.proto.ui.item.ZPItemSize#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val size: ZPItemSize? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.zoho.desk.platform.proto.ui.item.ZPCornerRadius#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
        )
        val cornerRadius: ZPCornerRadius? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3,
        )
        val dismissOnClick: ZPInputParam? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.zoho.desk.platform.proto.ui.item.ZPBlurType#ADAPTER",
            schemaIndex = 4,
        )
        @Deprecated("blurIntensity is deprecated")
        val blurIntensity: ZPBlurType? = null,
        @field:WireField(
            tag = 6,
            adapter = "com.zoho.desk.platform.proto.ui.item.ZPVisualEffect#ADAPTER",
            schemaIndex = 5,
        )
        val visualEffect: ZPVisualEffect? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<DropdownProperty, Nothing>(ADAPTER, unknownFields) {
        // As on the outer message, the builder API is not offered here and any call throws an
        // AssertionError.
        @Deprecated("Builders are not supported")
        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is DropdownProperty) return false
            // Equality checks unknownFields first and then all six fields in tag order, so any
            // single difference makes the properties unequal.
            if (unknownFields != other.unknownFields) return false
            if (bgColor != other.bgColor) return false
            if (size != other.size) return false
            if (cornerRadius != other.cornerRadius) return false
            if (dismissOnClick != other.dismissOnClick) return false
            if (blurIntensity != other.blurIntensity) return false
            if (visualEffect != other.visualEffect) return false
            return true
        }

        override fun hashCode(): Int {
            // This uses the same cache-on-first-call scheme as the outer hashCode, folding in all
            // six fields in tag order with multiplier 37.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (bgColor?.hashCode() ?: 0)
                result = result * 37 + (size?.hashCode() ?: 0)
                result = result * 37 + (cornerRadius?.hashCode() ?: 0)
                result = result * 37 + (dismissOnClick?.hashCode() ?: 0)
                result = result * 37 + (blurIntensity?.hashCode() ?: 0)
                result = result * 37 + (visualEffect?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // Only non-null fields are listed, each as name=value, in tag order.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (bgColor != null) result += """bgColor=$bgColor"""
            if (size != null) result += """size=$size"""
            if (cornerRadius != null) result += """cornerRadius=$cornerRadius"""
            if (dismissOnClick != null) result += """dismissOnClick=$dismissOnClick"""
            if (blurIntensity != null) result += """blurIntensity=$blurIntensity"""
            if (visualEffect != null) result += """visualEffect=$visualEffect"""
            return result.joinToString(prefix = "DropdownProperty{", separator = ", ", postfix = "}")
        }

        // Every parameter defaults to the current value, so callers name only the fields they want
        // to change.
        fun copy(
            bgColor: ZPInputParam? = this.bgColor,
            size: ZPItemSize? = this.size,
            cornerRadius: ZPCornerRadius? = this.cornerRadius,
            dismissOnClick: ZPInputParam? = this.dismissOnClick,
            blurIntensity: ZPBlurType? = this.blurIntensity,
            visualEffect: ZPVisualEffect? = this.visualEffect,
            unknownFields: ByteString = this.unknownFields,
        ): DropdownProperty = DropdownProperty(bgColor, size, cornerRadius, dismissOnClick, blurIntensity,
            visualEffect, unknownFields)

        companion object {
            // The type URL and the UIItem.proto source name identify this message, for example
            // when it is packed inside an Any; the syntax is proto3.
            @JvmField
            val ADAPTER: ProtoAdapter<DropdownProperty> = object : ProtoAdapter<DropdownProperty>(
                FieldEncoding.LENGTH_DELIMITED, 
                DropdownProperty::class, 
                "type.googleapis.com/ZPDropdown.DropdownProperty", 
                Syntax.PROTO_3, 
                null, 
                "UIItem.proto"
            ) {
                override fun encodedSize(value: DropdownProperty): Int {
                    // The total is the stored unknown bytes plus, for each field written, its tag,
                    // length prefix and body, which must match exactly what encode produces.
                    var size = value.unknownFields.size
                    if (value.bgColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.bgColor)
                    if (value.size != null) size += ZPItemSize.ADAPTER.encodedSizeWithTag(2, value.size)
                    if (value.cornerRadius != null) size += ZPCornerRadius.ADAPTER.encodedSizeWithTag(3, value.cornerRadius)
                    if (value.dismissOnClick != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.dismissOnClick)
                    // blurIntensity and visualEffect are handed to their adapters without the null
                    // checks used for tags 1 to 4, so the size for these tags comes entirely from
                    // those adapters.
                    size += ZPBlurType.ADAPTER.encodedSizeWithTag(5, value.blurIntensity)
                    size += ZPVisualEffect.ADAPTER.encodedSizeWithTag(6, value.visualEffect)
                    return size
                }

                // The forward writer emits tags in ascending order and appends unknownFields last,
                // the same field order that encodedSize counts.
                override fun encode(writer: ProtoWriter, value: DropdownProperty) {
                    if (value.bgColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.bgColor)
                    if (value.size != null) ZPItemSize.ADAPTER.encodeWithTag(writer, 2, value.size)
                    if (value.cornerRadius != null) ZPCornerRadius.ADAPTER.encodeWithTag(writer, 3, value.cornerRadius)
                    if (value.dismissOnClick != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.dismissOnClick)
                    ZPBlurType.ADAPTER.encodeWithTag(writer, 5, value.blurIntensity)
                    ZPVisualEffect.ADAPTER.encodeWithTag(writer, 6, value.visualEffect)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds output from the end backwards, so writing
                // unknownFields first and tags from 6 down to 1 gives the same byte order as the
                // forward encode.
                override fun encode(writer: ReverseProtoWriter, value: DropdownProperty) {
                    writer.writeBytes(value.unknownFields)
                    ZPVisualEffect.ADAPTER.encodeWithTag(writer, 6, value.visualEffect)
                    ZPBlurType.ADAPTER.encodeWithTag(writer, 5, value.blurIntensity)
                    if (value.dismissOnClick != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.dismissOnClick)
                    if (value.cornerRadius != null) ZPCornerRadius.ADAPTER.encodeWithTag(writer, 3, value.cornerRadius)
                    if (value.size != null) ZPItemSize.ADAPTER.encodeWithTag(writer, 2, value.size)
                    if (value.bgColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.bgColor)
                }

                override fun decode(reader: ProtoReader): DropdownProperty {
                    var bgColor: ZPInputParam? = null
                    var size: ZPItemSize? = null
                    var cornerRadius: ZPCornerRadius? = null
                    var dismissOnClick: ZPInputParam? = null
                    var blurIntensity: ZPBlurType? = null
                    var visualEffect: ZPVisualEffect? = null
                    // beginMessage must be paired with endMessageAndGetUnknownFields on the same
                    // reader, because the token it returns marks where this message's unknown
                    // fields start.
                    val unknownFields = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        // nextTag returns -1 when the length-delimited message is used up, which
                        // ends the loop.
                        if (tag == -1) break
                        when (tag) {
                            // A repeated tag overwrites the earlier value, so the last occurrence
                            // on the wire wins.
                            1 -> bgColor = ZPInputParam.ADAPTER.decode(reader)
                            2 -> size = ZPItemSize.ADAPTER.decode(reader)
                            3 -> cornerRadius = ZPCornerRadius.ADAPTER.decode(reader)
                            4 -> dismissOnClick = ZPInputParam.ADAPTER.decode(reader)
                            // An unrecognised enum number does not fail the decode. The number is
                            // saved as a VARINT unknown field under tag 5 and blurIntensity stays
                            // null, so the value is written back out on re-encode.
                            5 -> try {
                                blurIntensity = ZPBlurType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            6 -> visualEffect = ZPVisualEffect.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Fields that never appeared stay null, and the unknown bytes gathered by
                    // readUnknownField are collected here.
                    return DropdownProperty(
                        bgColor = bgColor,
                        size = size,
                        cornerRadius = cornerRadius,
                        dismissOnClick = dismissOnClick,
                        blurIntensity = blurIntensity,
                        visualEffect = visualEffect,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }

                // Nested messages are redacted recursively and unknownFields are dropped.
                // blurIntensity is not named, so copy's default keeps it unchanged.
                override fun redact(value: DropdownProperty): DropdownProperty = value.copy(
                    bgColor = value.bgColor?.let(ZPInputParam.ADAPTER::redact),
                    size = value.size?.let(ZPItemSize.ADAPTER::redact),
                    cornerRadius = value.cornerRadius?.let(ZPCornerRadius.ADAPTER::redact),
                    dismissOnClick = value.dismissOnClick?.let(ZPInputParam.ADAPTER::redact),
                    visualEffect = value.visualEffect?.let(ZPVisualEffect.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            // This fixes the Java serialization version of the class at 0.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * This adapter serves the outer message, with type URL type.googleapis.com/ZPDropdown, proto3
     * syntax and UIItem.proto as its source.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPDropdown> = object : ProtoAdapter<ZPDropdown>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPDropdown::class, 
            "type.googleapis.com/ZPDropdown", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            override fun encodedSize(value: ZPDropdown): Int {
                // The size includes a field only when it is non-null, matching encode's null
                // checks. For example, with only list set the size is the unknown bytes plus
                // list's tagged, length-prefixed size.
                var size = value.unknownFields.size
                if (value.property_ != null) size += DropdownProperty.ADAPTER.encodedSizeWithTag(1, value.property_)
                if (value.list != null) size += ZPDropDownList.ADAPTER.encodedSizeWithTag(2, value.list)
                return size
            }

            // The forward writer emits tag 1, then tag 2, then the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: ZPDropdown) {
                if (value.property_ != null) DropdownProperty.ADAPTER.encodeWithTag(writer, 1, value.property_)
                if (value.list != null) ZPDropDownList.ADAPTER.encodeWithTag(writer, 2, value.list)
                writer.writeBytes(value.unknownFields)
            }

            // Because output is built back to front, unknownFields and then list are written first
            // so the final bytes still read property_, list, unknown.
            override fun encode(writer: ReverseProtoWriter, value: ZPDropdown) {
                writer.writeBytes(value.unknownFields)
                if (value.list != null) ZPDropDownList.ADAPTER.encodeWithTag(writer, 2, value.list)
                if (value.property_ != null) DropdownProperty.ADAPTER.encodeWithTag(writer, 1, value.property_)
            }

            override fun decode(reader: ProtoReader): ZPDropdown {
                var property_: DropdownProperty? = null
                var list: ZPDropDownList? = null
                // The returned token marks this message's start and is passed back in
                // endMessageAndGetUnknownFields below.
                val unknownFields = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // Each nested message is decoded by its own adapter, and a later tag 1
                        // replaces an earlier one.
                        1 -> property_ = DropdownProperty.ADAPTER.decode(reader)
                        2 -> list = ZPDropDownList.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Absent tags leave their fields null, and the unrecognised tags read in the loop
                // become unknownFields.
                return ZPDropdown(
                    property_ = property_,
                    list = list,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Both nested messages pass through their own adapters' redact, and this level's
            // unknownFields are cleared so no unrecognised bytes remain.
            override fun redact(value: ZPDropdown): ZPDropdown = value.copy(
                property_ = value.property_?.let(DropdownProperty.ADAPTER::redact),
                list = value.list?.let(ZPDropDownList.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This gives the outer class a fixed Java serialization version of 0, matching the nested
         * class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
