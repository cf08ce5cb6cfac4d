/*
 * Holds a bottom sheet description as immutable proto3 messages. The outer ZPBottomSheet has an
 * optional content ZPItem, an optional ZPSheetProperty carrying three ZPInputParam settings, and
 * an optional ZPSheetAction carrying the ZPAction for sheet state changes. Each class has a
 * companion ProtoAdapter that sizes, encodes forward or in reverse, decodes and redacts its
 * message, and the outer adapter hands each field to the adapter for that field's type. Tags not
 * recognized while decoding are kept as raw bytes in unknownFields and written after the known
 * fields, so they survive a decode and re-encode. Equality and hashing include those bytes, and
 * each hash is computed once and then cached.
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
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPItem
import okio.ByteString

/**
 * Every field is optional and null when absent, and OMIT_IDENTITY means a null field writes no
 * bytes at all. property_ carries declaredName property, so its schema name differs from the
 * Kotlin name, and toString shows the Kotlin name.
 */
class ZPBottomSheet(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val item: ZPItem? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.ZPBottomSheet${'$'}ZPSheetProperty#ADAPTER",
        declaredName = "property",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
    )
    val property_: ZPSheetProperty? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.ZPBottomSheet${'$'}ZPSheetAction#ADAPTER",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY
    )
    val action: ZPSheetAction? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPBottomSheet, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin callers and throws AssertionError on any call, so instances come from the
     * constructor or copy rather than a builder.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value, so callers name only what changes. Passing
     * ByteString.EMPTY for unknownFields drops the retained unknown bytes, which is how redact
     * clears them.
     */
    fun copy(
        item: ZPItem? = this.item,
        property_: ZPSheetProperty? = this.property_,
        action: ZPSheetAction? = this.action,
        unknownFields: ByteString = this.unknownFields
    ): ZPBottomSheet = ZPBottomSheet(item, property_, action, unknownFields)

    /**
     * Checks unknownFields before the known fields, so two sheets with identical item, property_
     * and action still differ if they carry different unrecognized bytes. Nested parts compare
     * through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPBottomSheet) return false
        if (unknownFields != other.unknownFields) return false
        if (item != other.item) return false
        if (property_ != other.property_) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is the cache field inherited from Message, where 0 means not yet computed.
        // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. With
        // unknown-bytes hash U, item hash 5, property_ null and action hash 2, the result is
        // ((U*37+5)*37+0)*37+2, wrapping on Int overflow. A result that is itself 0 is recomputed
        // on each call but comes out the same.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (item?.hashCode() ?: 0)
            result = result * 37 + (property_?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields in declaration order and never prints unknownFields. With only
     * action set the output is ZPBottomSheet{action=...}, and with all fields null it is
     * ZPBottomSheet{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (item != null) result += """item=$item"""
        if (property_ != null) result += """property_=$property_"""
        if (action != null) result += """action=$action"""
        return result.joinToString(prefix = "ZPBottomSheet{", separator = ", ", postfix = "}")
    }

    /**
     * Display and dismissal settings for the sheet. Each setting is a ZPInputParam rather than a
     * plain value and is null when not supplied.
     */
    class ZPSheetProperty(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY
        )
        val cornerRadius: ZPInputParam? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            schemaIndex = 1,
            label = WireField.Label.OMIT_IDENTITY
        )
        val dismissOnClickOutside: ZPInputParam? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            schemaIndex = 2,
            label = WireField.Label.OMIT_IDENTITY
        )
        val dismissOnBackPress: ZPInputParam? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPSheetProperty, Nothing>(ADAPTER, unknownFields) {
        /**
         * Throws on any call, like the outer newBuilder, so changed instances are derived with
         * copy.
         */
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Defaults keep the current values, and redact calls this with ByteString.EMPTY to strip
         * unknown bytes.
         */
        fun copy(
            cornerRadius: ZPInputParam? = this.cornerRadius,
            dismissOnClickOutside: ZPInputParam? = this.dismissOnClickOutside,
            dismissOnBackPress: ZPInputParam? = this.dismissOnBackPress,
            unknownFields: ByteString = this.unknownFields
        ): ZPSheetProperty =
            ZPSheetProperty(cornerRadius, dismissOnClickOutside, dismissOnBackPress, unknownFields)

        /**
         * Uses the same order as the outer equals: unknown bytes first, then the three settings
         * compared by value.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPSheetProperty) return false
            if (unknownFields != other.unknownFields) return false
            if (cornerRadius != other.cornerRadius) return false
            if (dismissOnClickOutside != other.dismissOnClickOutside) return false
            if (dismissOnBackPress != other.dismissOnBackPress) return false
            return true
        }

        /**
         * Cached in the inherited field and combined with the multiplier 37 in tag order. With all
         * three settings null and unknown hash U, the result is ((U*37)*37)*37.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (cornerRadius?.hashCode() ?: 0)
                result = result * 37 + (dismissOnClickOutside?.hashCode() ?: 0)
                result = result * 37 + (dismissOnBackPress?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Null fields are skipped.
         */
        override fun toString(): String {
            // Fields appear in tag order. With only dismissOnBackPress set, the text is
            // ZPSheetProperty{dismissOnBackPress=...}.
            val result = mutableListOf<String>()
            if (cornerRadius != null) {
                result += """cornerRadius=$cornerRadius"""
            }
            if (dismissOnClickOutside != null) {
                result += """dismissOnClickOutside=$dismissOnClickOutside"""
            }
            if (dismissOnBackPress != null) {
                result += """dismissOnBackPress=$dismissOnBackPress"""
            }
            return result.joinToString(prefix = "ZPSheetProperty{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ZPSheetProperty> = object : ProtoAdapter<ZPSheetProperty>(
                FieldEncoding.LENGTH_DELIMITED, 
                ZPSheetProperty::class, 
                "type.googleapis.com/ZPBottomSheet.ZPSheetProperty", 
                Syntax.PROTO_3, 
                null, 
                "UIBuilder.proto"
            ) {
                // Sums the retained unknown bytes and, for each set field, its tag, length prefix
                // and body. encodedSizeWithTag yields 0 for a null field, so absent settings add
                // nothing, and this total must match what encode emits.
                override fun encodedSize(value: ZPSheetProperty): Int {
                    var size = value.unknownFields.size
                    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.cornerRadius)
                    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.dismissOnClickOutside)
                    size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.dismissOnBackPress)
                    return size
                }

                // Writes known fields in ascending tag order and then the unknown bytes, in line
                // with the total from encodedSize.
                override fun encode(writer: ProtoWriter, value: ZPSheetProperty) {
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.cornerRadius)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.dismissOnClickOutside)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.dismissOnBackPress)
                    writer.writeBytes(value.unknownFields)
                }

                // A ReverseProtoWriter fills its buffer from the end, so the steps run backwards,
                // unknown bytes first and tag 1 last, leaving the same byte layout as the forward
                // encoder.
                override fun encode(writer: ReverseProtoWriter, value: ZPSheetProperty) {
                    writer.writeBytes(value.unknownFields)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.dismissOnBackPress)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.dismissOnClickOutside)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.cornerRadius)
                }

                // forEachTag reads fields until the end of this message and returns the bytes of
                // every tag routed to readUnknownField. Tags that never appear stay null, and if a
                // tag appears twice the later decoded value replaces the earlier one.
                override fun decode(reader: ProtoReader): ZPSheetProperty {
                    var cornerRadius: ZPInputParam? = null
                    var dismissOnClickOutside: ZPInputParam? = null
                    var dismissOnBackPress: ZPInputParam? = null
                    val unknownFieldsARRAY = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> cornerRadius = ZPInputParam.ADAPTER.decode(reader)
                            2 -> dismissOnClickOutside = ZPInputParam.ADAPTER.decode(reader)
                            3 -> dismissOnBackPress = ZPInputParam.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ZPSheetProperty(
                        cornerRadius = cornerRadius,
                        dismissOnClickOutside = dismissOnClickOutside,
                        dismissOnBackPress = dismissOnBackPress,
                        unknownFields = unknownFieldsARRAY
                    )
                }

                // Redacts each present setting through the ZPInputParam adapter and discards the
                // unknown bytes. Null settings stay null.
                override fun redact(`value`: ZPSheetProperty): ZPSheetProperty = value.copy(
                    cornerRadius = value.cornerRadius?.let(ZPInputParam.ADAPTER::redact),
                    dismissOnClickOutside = value.dismissOnClickOutside?.let(ZPInputParam.ADAPTER::redact),
                    dismissOnBackPress = value.dismissOnBackPress?.let(ZPInputParam.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Callbacks tied to the sheet: the ZPAction run when the sheet state changes, under tag 1.
     */
    class ZPSheetAction(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY
        )
        val onSheetStateChange: ZPAction? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPSheetAction, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Follows the same defaulting rule as the other copy methods, and redact passes
         * ByteString.EMPTY here.
         */
        fun copy(onSheetStateChange: ZPAction? = this.onSheetStateChange, unknownFields: ByteString =
            this.unknownFields): ZPSheetAction = ZPSheetAction(onSheetStateChange, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPSheetAction) return false
            if (unknownFields != other.unknownFields) return false
            if (onSheetStateChange != other.onSheetStateChange) return false
            return true
        }

        /**
         * With a single field, the cached hash is U*37 plus the action's hash, or just U*37 when
         * the action is null, where U is the hash of the unknown bytes.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (onSheetStateChange?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * When the action is null, the result is ZPSheetAction{}.
         */
        override fun toString(): String {
            // With an action set, the text becomes ZPSheetAction{onSheetStateChange=...}, using
            // the action's own toString.
            val result = mutableListOf<String>()
            onSheetStateChange?.let {
                result += """onSheetStateChange=${it}"""
            }
            return result.joinToString(prefix = "ZPSheetAction{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ZPSheetAction> = object : ProtoAdapter<ZPSheetAction>(
                FieldEncoding.LENGTH_DELIMITED, 
                ZPSheetAction::class, 
                "type.googleapis.com/ZPBottomSheet.ZPSheetAction", 
                Syntax.PROTO_3, 
                null, 
                "UIBuilder.proto"
            ) {
                // Counts the unknown bytes plus, when onSheetStateChange is set, its tag, length
                // prefix and encoded ZPAction. A null action contributes 0.
                override fun encodedSize(value: ZPSheetAction): Int {
                    var size = value.unknownFields.size
                    size += ZPAction.ADAPTER.encodedSizeWithTag(1, value.onSheetStateChange)
                    return size
                }

                // Writes the known field before the unknown bytes, the reverse of the
                // ReverseProtoWriter path below.
                override fun encode(writer: ProtoWriter, value: ZPSheetAction) {
                    ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onSheetStateChange)
                    writer.writeBytes(value.unknownFields)
                }

                // Runs in reversed order for the backward-filling writer, giving the same bytes as
                // the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: ZPSheetAction) {
                    writer.writeBytes(value.unknownFields)
                    ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onSheetStateChange)
                }

                // Only tag 1 is recognized. Every other tag is copied into the returned unknown
                // bytes and ends up in unknownFields.
                override fun decode(reader: ProtoReader): ZPSheetAction {
                    var onSheetStateChange: ZPAction? = null
                    val unknownFieldsARRAY = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> onSheetStateChange = ZPAction.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ZPSheetAction(onSheetStateChange, unknownFieldsARRAY)
                }

                // Redacts the nested action and clears the unknown bytes.
                override fun redact(`value`: ZPSheetAction): ZPSheetAction = value.copy(onSheetStateChange
                    = value.onSheetStateChange?.let(ZPAction.ADAPTER::redact), unknownFields =
                    ByteString.EMPTY)
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * ADAPTER is also what the constructor passes to the Message superclass, so encoding an
     * instance runs these methods.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPBottomSheet> = object : ProtoAdapter<ZPBottomSheet>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPBottomSheet::class, 
            "type.googleapis.com/ZPBottomSheet", 
            Syntax.PROTO_3, 
            null, 
            "UIBuilder.proto"
        ) {
            // Each nested adapter's size already includes that part's own unknown bytes and nested
            // fields. The total is therefore this message's unknown bytes plus three framed
            // sub-messages, each counting 0 when null.
            override fun encodedSize(value: ZPBottomSheet): Int {
                var size = value.unknownFields.size
                size += ZPItem.ADAPTER.encodedSizeWithTag(1, value.item)
                size += ZPSheetProperty.ADAPTER.encodedSizeWithTag(2, value.property_)
                size += ZPSheetAction.ADAPTER.encodedSizeWithTag(3, value.action)
                return size
            }

            // Writes tags 1, 2 and 3, then the unknown bytes, and encodeWithTag writes each
            // sub-message's tag and length prefix before its body.
            override fun encode(writer: ProtoWriter, value: ZPBottomSheet) {
                ZPItem.ADAPTER.encodeWithTag(writer, 1, value.item)
                ZPSheetProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
                ZPSheetAction.ADAPTER.encodeWithTag(writer, 3, value.action)
                writer.writeBytes(value.unknownFields)
            }

            // Backward version of encode: it writes unknown bytes, then action, property_ and
            // item, so the finished buffer reads item first.
            override fun encode(writer: ReverseProtoWriter, value: ZPBottomSheet) {
                writer.writeBytes(value.unknownFields)
                ZPSheetAction.ADAPTER.encodeWithTag(writer, 3, value.action)
                ZPSheetProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
                ZPItem.ADAPTER.encodeWithTag(writer, 1, value.item)
            }

            // Hands each recognized tag to the matching adapter, which reads that sub-message's
            // length-delimited body. Unrecognized tags are kept as bytes, absent tags leave their
            // field null, and a repeated tag keeps the last value read.
            override fun decode(reader: ProtoReader): ZPBottomSheet {
                var item: ZPItem? = null
                var property_: ZPSheetProperty? = null
                var action: ZPSheetAction? = null
                val unknownFieldsARRAY = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> item = ZPItem.ADAPTER.decode(reader)
                        2 -> property_ = ZPSheetProperty.ADAPTER.decode(reader)
                        3 -> action = ZPSheetAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPBottomSheet(
                    item = item,
                    property_ = property_,
                    action = action,
                    unknownFields = unknownFieldsARRAY
                )
            }

            // Builds a copy in which each present part is redacted by its own adapter, nulls stay
            // null, and unknown bytes are dropped. The original instance is left unchanged.
            override fun redact(`value`: ZPBottomSheet): ZPBottomSheet = value.copy(
                item = value.item?.let(ZPItem.ADAPTER::redact),
                property_ = value.property_?.let(ZPSheetProperty.ADAPTER::redact),
                action = value.action?.let(ZPSheetAction.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
