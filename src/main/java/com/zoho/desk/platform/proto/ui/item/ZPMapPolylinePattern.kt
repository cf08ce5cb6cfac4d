/*
 * Holds the style, position and click settings for one map polyline as an immutable proto3
 * message, with a nested actions message that carries an onClick ZPAction. Each class has a
 * ProtoAdapter in its companion that sizes, encodes, decodes and redacts it. The outer adapter
 * hands field 1 to ZPCoordinate's adapter, fields 2 to 6 to ZPInputParam's adapter, and field 7 to
 * the nested adapter. Unset fields are null and are skipped on write, while tags that decode does
 * not recognize are kept in unknownFields and written back after the known fields. Instances
 * change only through copy.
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
import kotlin.jvm.JvmField

/**
 * Represents a polyline to be drawn on the map.
 */
class ZPMapPolylinePattern(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPCoordinate#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val coordinates: ZPCoordinate? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val strokeColor: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val strokeWidth: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val strokeType: ZPInputParam? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val isClickable: ZPInputParam? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val isVisible: ZPInputParam? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPMapPolylinePattern${'$'}ZPMapPolylineActions#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val actions: ZPMapPolylineActions? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPMapPolylinePattern, Nothing>(ADAPTER, unknownFields) {
    // Kotlin callers cannot see this member, and calling newBuilder from anywhere throws
    // AssertionError, so changes have to go through copy.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two instances are equal only when their unknown bytes and all seven fields match. Because
    // unknownFields is compared, a message decoded with extra tags differs from one built with the
    // same known fields alone. Nested fields are compared through their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPMapPolylinePattern) return false
        if (unknownFields != other.unknownFields) return false
        if (coordinates != other.coordinates) return false
        if (strokeColor != other.strokeColor) return false
        if (strokeWidth != other.strokeWidth) return false
        if (strokeType != other.strokeType) return false
        if (isClickable != other.isClickable) return false
        if (isVisible != other.isVisible) return false
        if (actions != other.actions) return false
        return true
    }

    // The result is cached in the inherited hashCode field so later calls skip the work. A
    // computed result of 0 cannot be told apart from "not yet computed", so it is recalculated on
    // every call. Each step multiplies by 37 and adds the next field, a null field counts as 0,
    // and Int overflow wraps silently. Example: if unknownFields hashes to h and only coordinates
    // is set with hash c, the result is (h*37 + c)*37^6, truncated to 32 bits.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (coordinates?.hashCode() ?: 0)
            result = result * 37 + (strokeColor?.hashCode() ?: 0)
            result = result * 37 + (strokeWidth?.hashCode() ?: 0)
            result = result * 37 + (strokeType?.hashCode() ?: 0)
            result = result * 37 + (isClickable?.hashCode() ?: 0)
            result = result * 37 + (isVisible?.hashCode() ?: 0)
            result = result * 37 + (actions?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Null fields are left out entirely, so an all-null message prints as
    // "ZPMapPolylinePattern{}".
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (coordinates != null) result += """coordinates=$coordinates"""
        if (strokeColor != null) {
            run {
                result += """strokeColor=$strokeColor"""
            }
        }
        if (strokeWidth != null) {
            run {
                result += """strokeWidth=$strokeWidth"""
            }
        }
        if (strokeType != null) {
            run {
                result += """strokeType=$strokeType"""
            }
        }
        if (isClickable != null) {
            run {
                result += """isClickable=$isClickable"""
            }
        }
        if (isVisible != null) {
            run {
                result += """isVisible=$isVisible"""
            }
        }
        if (actions != null) result += """actions=$actions"""
        // Entries are added in tag order. Example: with only strokeWidth and actions set, the
        // output is ZPMapPolylinePattern{strokeWidth=…, actions=…}, and each value is rendered by
        // its own toString.
        return result.joinToString(
            prefix = "ZPMapPolylinePattern{",
            separator = ", ",
            postfix = "}"
        )
    }

    // Returns a new instance in which each argument defaults to this instance's value, so
    // copy(isVisible = p) changes only that field and keeps the unknown bytes. The adapter's
    // redact uses this to replace fields.
    fun copy(
        coordinates: ZPCoordinate? = this.coordinates,
        strokeColor: ZPInputParam? = this.strokeColor,
        strokeWidth: ZPInputParam? = this.strokeWidth,
        strokeType: ZPInputParam? = this.strokeType,
        isClickable: ZPInputParam? = this.isClickable,
        isVisible: ZPInputParam? = this.isVisible,
        actions: ZPMapPolylineActions? = this.actions,
        unknownFields: ByteString = this.unknownFields
    ): ZPMapPolylinePattern = ZPMapPolylinePattern(coordinates, strokeColor, strokeWidth, strokeType, isClickable,
        isVisible, actions, unknownFields)

    // This nested message carries the polyline's click handler and is written as field 7 of the
    // outer message. Its adapter follows the same sizing, encoding, decoding and redaction scheme
    // as the outer one.
    class ZPMapPolylineActions(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val onClick: ZPAction? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPMapPolylineActions, Nothing>(ADAPTER, unknownFields) {
        // As in the outer class, newBuilder is hidden from Kotlin and always throws, so use copy
        // instead.
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Equal only when both the unknown bytes and onClick match.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPMapPolylineActions) return false
            if (unknownFields != other.unknownFields) return false
            if (onClick != other.onClick) return false
            return true
        }

        // Uses the same cached 37-multiplier scheme as the outer class. The result is h*37 + o,
        // where h is the hash of unknownFields and o is the hash of onClick, or 0 if it is null.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (onClick?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // When onClick is null the output is "ZPMapPolylineActions{}".
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (onClick != null) {
                run {
                    result += """onClick=$onClick"""
                }
            }
            return result.joinToString(
                prefix = "ZPMapPolylineActions{",
                separator = ", ",
                postfix = "}"
            )
        }

        // Builds a new instance, with both arguments defaulting to the current values.
        fun copy(
            onClick: ZPAction? = this.onClick,
            unknownFields: ByteString = this.unknownFields
        ): ZPMapPolylineActions = ZPMapPolylineActions(onClick, unknownFields)

        companion object {
            // Exposed as a static field for Java callers. The WireField annotations find adapters
            // by the class#ADAPTER name, so this field must keep the name ADAPTER. The adapter
            // declares proto3 syntax and length-delimited encoding, so the message is always
            // embedded with a length prefix.
            @JvmField
            val ADAPTER: ProtoAdapter<ZPMapPolylineActions> = object : ProtoAdapter<ZPMapPolylineActions>(
                FieldEncoding.LENGTH_DELIMITED, 
                ZPMapPolylineActions::class, 
                "type.googleapis.com/ZPMapPolylinePattern.ZPMapPolylineActions",
                Syntax.PROTO_3, 
                null, 
                "UIItem.proto"
            ) {
                // Must equal the exact byte count that encode produces, because a parent that
                // embeds this message uses this value as its length prefix. With onClick null and
                // no unknown bytes, the size is 0.
                override fun encodedSize(value: ZPMapPolylineActions): Int {
                    var size = 0
                    size += value.unknownFields.size
                    if (value.onClick != null) {
                        size += ZPAction.ADAPTER.encodedSizeWithTag(1, value.onClick)
                    }
                    return size
                }

                // Writes onClick under tag 1 only when it is set, then appends the preserved
                // unknown bytes unchanged after it.
                override fun encode(writer: ProtoWriter, value: ZPMapPolylineActions) {
                if (value.onClick != null) {
                    ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onClick)
                }
                writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so the steps run backwards:
                // unknown bytes first, then onClick. The finished bytes match the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: ZPMapPolylineActions) {
                    writer.writeBytes(value.unknownFields)
                    if (value.onClick != null) {
                        ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onClick)
                    }
                }

                // Reads tags until the message ends. Tag 1 decodes an action, and a repeated tag 1
                // overwrites the earlier value. Any other tag is captured by readUnknownField into
                // the bytes that forEachTag returns. If tag 1 is absent, onClick stays null.
                override fun decode(reader: ProtoReader): ZPMapPolylineActions {
                    var onClick: ZPAction? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> onClick = ZPAction.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ZPMapPolylineActions(
                        onClick = onClick,
                        unknownFields = unknownFields
                    )
                }

                // Returns a copy in which onClick has gone through its own adapter's redact and
                // the unknown bytes are dropped. A null onClick stays null.
                override fun redact(value: ZPMapPolylineActions): ZPMapPolylineActions = value.copy(
                    onClick = value.onClick?.let {
                        ZPAction.ADAPTER.redact(it)
                    },
                    unknownFields = ByteString.EMPTY)
            }

            // Sets the Java serialization version id for ZPMapPolylineActions at 0.
            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * Java callers can also reach this adapter as a static field. If a field's tag or type
         * changes, the annotations and every adapter method below must be updated together, or the
         * size, write and read paths stop agreeing.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ZPMapPolylinePattern> = object : ProtoAdapter<ZPMapPolylinePattern>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPMapPolylinePattern::class, 
            "type.googleapis.com/ZPMapPolylinePattern",
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
                // Adds the tagged size of each non-null field to the size of the unknown bytes,
                // and must track encode exactly. Example: with only strokeColor set, the result is
                // one tag byte plus the length prefix plus the body. An all-null message with no
                // unknown bytes gives 0.
                override fun encodedSize(value: ZPMapPolylinePattern): Int {
                    var size = 0
                    size += value.unknownFields.size
                    if (value.coordinates != null) {
                        size += ZPCoordinate.ADAPTER.encodedSizeWithTag(1, value.coordinates)
                    }
                    if (value.strokeColor != null) {
                        size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.strokeColor)
                    }
                    if (value.strokeWidth != null) {
                        size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.strokeWidth)
                    }
                    if (value.strokeType != null) {
                        size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.strokeType)
                    }
                    if (value.isClickable != null) {
                        size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.isClickable)
                    }
                    if (value.isVisible != null) {
                        size += ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.isVisible)
                    }
                    if (value.actions != null) {
                        size += ZPMapPolylineActions.ADAPTER.encodedSizeWithTag(7, value.actions)
                    }
                    return size
                }

                // Writes the fields that are present in ascending tag order from 1 to 7, so unset
                // fields take no bytes. The unknown bytes are appended last.
                override fun encode(writer: ProtoWriter, value: ZPMapPolylinePattern) {
                if (value.coordinates != null) {
                    ZPCoordinate.ADAPTER.encodeWithTag(writer, 1, value.coordinates)
                }
                if (value.strokeColor != null) {
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.strokeColor)
                }
                if (value.strokeWidth != null) {
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.strokeWidth)
                }
                if (value.strokeType != null) {
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.strokeType)
                }
                if (value.isClickable != null) {
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.isClickable)
                }
                if (value.isVisible != null) {
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.isVisible)
                }
                if (value.actions != null) {
                    ZPMapPolylineActions.ADAPTER.encodeWithTag(writer, 7, value.actions)
                }
                writer.writeBytes(value.unknownFields)
                }

                // Mirrors the forward encode. Because this writer prepends, it starts with the
                // unknown bytes and goes from tag 7 down to tag 1, so the finished buffer holds
                // tags 1 to 7 followed by the unknown bytes. A new field has to be added in both
                // orders.
                override fun encode(writer: ReverseProtoWriter, value: ZPMapPolylinePattern) {
                    writer.writeBytes(value.unknownFields)
                    if (value.actions != null) {
                        ZPMapPolylineActions.ADAPTER.encodeWithTag(writer, 7, value.actions)
                    }
                    if (value.isVisible != null) {
                        ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.isVisible)
                    }
                    if (value.isClickable != null) {
                        ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.isClickable)
                    }
                    if (value.strokeType != null) {
                        ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.strokeType)
                    }
                    if (value.strokeWidth != null) {
                        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.strokeWidth)
                    }
                    if (value.strokeColor != null) {
                        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.strokeColor)
                    }
                    if (value.coordinates != null) {
                        ZPCoordinate.ADAPTER.encodeWithTag(writer, 1, value.coordinates)
                    }
                }

                // Each field starts as null and is set when its tag is read. Tags may arrive in
                // any order, and a repeated tag replaces the earlier value instead of merging with
                // it. Unrecognized tags are gathered into unknownFields, so a later encode writes
                // them back.
                override fun decode(reader: ProtoReader): ZPMapPolylinePattern {
                    var coordinates: ZPCoordinate? = null
                    var strokeColor: ZPInputParam? = null
                    var strokeWidth: ZPInputParam? = null
                    var strokeType: ZPInputParam? = null
                    var isClickable: ZPInputParam? = null
                    var isVisible: ZPInputParam? = null
                    var actions: ZPMapPolylineActions? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> coordinates = ZPCoordinate.ADAPTER.decode(reader)
                            2 -> strokeColor = ZPInputParam.ADAPTER.decode(reader)
                            3 -> strokeWidth = ZPInputParam.ADAPTER.decode(reader)
                            4 -> strokeType = ZPInputParam.ADAPTER.decode(reader)
                            5 -> isClickable = ZPInputParam.ADAPTER.decode(reader)
                            6 -> isVisible = ZPInputParam.ADAPTER.decode(reader)
                            7 -> actions = ZPMapPolylineActions.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ZPMapPolylinePattern(
                        coordinates = coordinates,
                        strokeColor = strokeColor,
                        strokeWidth = strokeWidth,
                        strokeType = strokeType,
                        isClickable = isClickable,
                        isVisible = isVisible,
                        actions = actions,
                        unknownFields = unknownFields
                    )
                }

                // Returns a copy in which each nested message that is set has gone through its own
                // adapter's redact, and all unknown bytes are cleared. Null fields stay null.
                override fun redact(value: ZPMapPolylinePattern): ZPMapPolylinePattern = value.copy(
                    coordinates = value.coordinates?.let {
                        ZPCoordinate.ADAPTER.redact(it)
                    },
                    strokeColor = value.strokeColor?.let {
                        ZPInputParam.ADAPTER.redact(it)
                    },
                    strokeWidth = value.strokeWidth?.let {
                        ZPInputParam.ADAPTER.redact(it)
                    },
                    strokeType = value.strokeType?.let {
                        ZPInputParam.ADAPTER.redact(it)
                    },
                    isClickable = value.isClickable?.let {
                        ZPInputParam.ADAPTER.redact(it)
                    },
                    isVisible = value.isVisible?.let {
                        ZPInputParam.ADAPTER.redact(it)
                    },
                    actions = value.actions?.let {
                        ZPMapPolylineActions.ADAPTER.redact(it)
                    },
                    unknownFields = ByteString.EMPTY)
            }

            /**
             * Sets the Java serialization version id for ZPMapPolylinePattern at 0.
             */
            private const val serialVersionUID: Long = 0L
    }
}
