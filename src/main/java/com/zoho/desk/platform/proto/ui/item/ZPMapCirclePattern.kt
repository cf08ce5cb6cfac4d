/*
 * Carries a map circle's settings (a coordinate, radius, colours, stroke, clickability, visibility
 * and actions) as an immutable Protocol Buffers message, and uses the Wire library's ProtoAdapter
 * to turn it into bytes and back. The outer message holds one ZPCoordinate, eight ZPInputParam
 * values and a nested ZPMapCircleActions message, whose one field is an onClick ZPAction. Each
 * class's companion ADAPTER does the work: encodedSize sizes a value, either encode overload
 * writes it, decode rebuilds it tag by tag, and redact returns a cleaned copy. Tags the decoder
 * does not know are kept as raw unknownFields bytes, so re-encoding writes them back. Equality,
 * hashing, toString and copy are written out by hand over the same field list.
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
 * Every field is nullable and defaults to null. Null means absent, and the adapter writes a field
 * only when it is non-null, which matches OMIT_IDENTITY. The tag numbers 1 to 9 identify each
 * field on the wire and must stay in step with the tags used in the adapter's encodedSize, encode
 * and decode. schemaIndex gives the field order 0 to 8. unknownFields keeps the bytes of tags this
 * class does not read and defaults to empty.
 */
class ZPMapCirclePattern(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPCoordinate#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val coordinate: ZPCoordinate? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val radius: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val strokeColor: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val fillColor: ZPInputParam? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val strokeWidth: ZPInputParam? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val isClickable: ZPInputParam? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val isVisible: ZPInputParam? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val strokeType: ZPInputParam? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPMapCirclePattern${'$'}ZPMapCircleActions#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val actions: ZPMapCircleActions? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPMapCirclePattern, Nothing>(ADAPTER, unknownFields) {

    // Nested message stored in tag 9 of the outer message. It has one field, onClick in tag 1,
    // plus its own unknownFields.
    class ZPMapCircleActions(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val onClick: ZPAction? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPMapCircleActions, Nothing>(ADAPTER, unknownFields) {

        /**
         * Builder access is not supported: any call throws AssertionError, so new values come from
         * the constructor or from copy.
         */
        @Deprecated(message = "Builders are not available")
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            // unknownFields takes part in equality, so two values with the same onClick but
            // different preserved unknown bytes are not equal.
            return other is ZPMapCircleActions
                    && unknownFields == other.unknownFields
                    && onClick == other.onClick
        }

        /**
         * The hash is cached in the inherited super.hashCode slot, where 0 means not yet computed.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // A null onClick adds 0, so with onClick null the result is
                // unknownFields.hashCode() * 37.
                result = result * 37 + onClick.hashCode()
                // If the final result is itself 0, storing it leaves the slot looking empty, so
                // the hash is worked out again on each call.
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Only a non-null onClick is listed. With onClick null the output is
            // ZPMapCircleActions{}, and with it set the output is ZPMapCircleActions{onClick=...},
            // using ZPAction's own toString.
            if (onClick != null) result += "onClick=${onClick}"
            return result.joinToString(prefix = "ZPMapCircleActions{", separator = ", ", postfix = "}")
        }

        /**
         * Returns a new instance. Any argument left out keeps this value's field, including
         * unknownFields.
         */
        fun copy(
            onClick: ZPAction? = this.onClick,
            unknownFields: ByteString = this.unknownFields
        ): ZPMapCircleActions = ZPMapCircleActions(onClick, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ZPMapCircleActions> = object : ProtoAdapter<ZPMapCircleActions>(
                FieldEncoding.LENGTH_DELIMITED,
                ZPMapCircleActions::class,
                "type.googleapis.com/ZPMapCirclePattern.ZPMapCircleActions",
                Syntax.PROTO_3,
                null,
                "UIItem.proto"
            ) {
                // Must equal the byte count that either encode writes: the unknown bytes, plus
                // onClick's tagged size when it is set, and nothing for a null onClick.
                override fun encodedSize(value: ZPMapCircleActions): Int {
                    var size = value.unknownFields.size
                    if (value.onClick != null) size += ZPAction.ADAPTER.encodedSizeWithTag(1, value.onClick)
                    return size
                }

                // The forward writer gets the known field first and then the unknown bytes,
                // appended at the end.
                override fun encode(writer: ProtoWriter, value: ZPMapCircleActions) {
                    if (value.onClick != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onClick)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end toward the front. The steps
                // therefore run in the opposite order to the forward encode, and the final bytes
                // come out in the same order: onClick first, unknown bytes last.
                override fun encode(writer: ReverseProtoWriter, value: ZPMapCircleActions) {
                    writer.writeBytes(value.unknownFields)
                    if (value.onClick != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onClick)
                }

                override fun decode(reader: ProtoReader): ZPMapCircleActions {
                    var onClick: ZPAction? = null
                    // forEachTag reads each tag in the message and returns the bytes that
                    // readUnknownField gathers for tags other than 1. If tag 1 appears more than
                    // once, the later decoded value replaces the earlier one. If it never appears,
                    // onClick stays null.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> onClick = ZPAction.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ZPMapCircleActions(
                        onClick = onClick,
                        unknownFields = unknownFields
                    )
                }

                // Redacts onClick through ZPAction's adapter when present and drops all unknown
                // bytes. The result is a new instance.
                override fun redact(value: ZPMapCircleActions): ZPMapCircleActions = value.copy(
                    onClick = value.onClick?.let(ZPAction.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            // Fixed Java serialization version for this class.
            private const val serialVersionUID: Long = 0L
        }
    }

    // Like the nested type, this throws AssertionError on every call.
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Compares unknownFields and all nine known fields with ==. For the nested messages this
        // calls their own equals.
        return other is ZPMapCirclePattern
                && unknownFields == other.unknownFields
                && coordinate == other.coordinate
                && radius == other.radius
                && strokeColor == other.strokeColor
                && fillColor == other.fillColor
                && strokeWidth == other.strokeWidth
                && isClickable == other.isClickable
                && isVisible == other.isVisible
                && strokeType == other.strokeType
                && actions == other.actions
    }

    override fun hashCode(): Int {
        var hash = super.hashCode
        // A non-zero cached value is returned at once. Zero means the hash has not been stored
        // yet.
        if (hash != 0) return hash
        hash = unknownFields.hashCode()
        // Each step multiplies by 37 and adds the next field's hash, and null fields add 0.
        // Example: with only radius set, its hash h, and unknownFields hash u, the result is (u *
        // 37 * 37 + h) * 37^7, with Int overflow wrapping silently.
        hash = hash * 37 + coordinate.hashCode()
        hash = hash * 37 + radius.hashCode()
        hash = hash * 37 + strokeColor.hashCode()
        hash = hash * 37 + fillColor.hashCode()
        hash = hash * 37 + strokeWidth.hashCode()
        hash = hash * 37 + isClickable.hashCode()
        hash = hash * 37 + isVisible.hashCode()
        hash = hash * 37 + strokeType.hashCode()
        hash = hash * 37 + actions.hashCode()
        // Stored only after all fields are folded in. A total of 0 is stored as 0 and is therefore
        // recomputed on every call.
        super.hashCode = hash
        return hash
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Lists only non-null fields in declaration order, separated by commas. An instance with
        // every field null prints ZPMapCirclePattern{}.
        if (coordinate != null) result += "coordinate=${coordinate}"
        if (radius != null) result += "radius=${radius.toString()}"
        if (strokeColor != null) result += "strokeColor=${strokeColor.toString()}"
        if (fillColor != null) result += "fillColor=${fillColor.toString()}"
        if (strokeWidth != null) result += "strokeWidth=${strokeWidth.toString()}"
        if (isClickable != null) result += "isClickable=${isClickable.toString()}"
        if (isVisible != null) result += "isVisible=${isVisible.toString()}"
        if (strokeType != null) result += "strokeType=${strokeType.toString()}"
        if (actions != null) result += "actions=${actions}"
        return result.joinToString(prefix = "ZPMapCirclePattern{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to this instance's value, so copy(radius = r) changes only radius
    // and keeps unknownFields.
    fun copy(
        coordinate: ZPCoordinate? = this.coordinate,
        radius: ZPInputParam? = this.radius,
        strokeColor: ZPInputParam? = this.strokeColor,
        fillColor: ZPInputParam? = this.fillColor,
        strokeWidth: ZPInputParam? = this.strokeWidth,
        isClickable: ZPInputParam? = this.isClickable,
        isVisible: ZPInputParam? = this.isVisible,
        strokeType: ZPInputParam? = this.strokeType,
        actions: ZPMapCircleActions? = this.actions,
        unknownFields: ByteString = this.unknownFields
    ): ZPMapCirclePattern = ZPMapCirclePattern(
        coordinate = coordinate,
        radius = radius,
        strokeColor = strokeColor,
        fillColor = fillColor,
        strokeWidth = strokeWidth,
        isClickable = isClickable,
        isVisible = isVisible,
        strokeType = strokeType,
        actions = actions,
        unknownFields = unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPMapCirclePattern> = object : ProtoAdapter<ZPMapCirclePattern>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPMapCirclePattern::class,
            "type.googleapis.com/ZPMapCirclePattern",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Sums the unknown bytes and each present field's tagged size. It has to agree with
            // what the forward encode writes, because encodeWithTag on a ProtoWriter uses it as
            // the length prefix when this message is nested.
            override fun encodedSize(value: ZPMapCirclePattern): Int {
                var size = value.unknownFields.size
                if (value.coordinate != null) size += ZPCoordinate.ADAPTER.encodedSizeWithTag(1, value.coordinate)
                if (value.radius != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.radius)
                if (value.strokeColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.strokeColor)
                if (value.fillColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.fillColor)
                if (value.strokeWidth != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.strokeWidth)
                if (value.isClickable != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.isClickable)
                if (value.isVisible != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(7, value.isVisible)
                if (value.strokeType != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(8, value.strokeType)
                if (value.actions != null) size += ZPMapCircleActions.ADAPTER.encodedSizeWithTag(9, value.actions)
                return size
            }

            // Fields go out in tag order 1 to 9, skipping nulls, and the unknown bytes follow. In
            // this output, preserved unknown fields always come after the known ones.
            override fun encode(writer: ProtoWriter, value: ZPMapCirclePattern) {
                if (value.coordinate != null) ZPCoordinate.ADAPTER.encodeWithTag(writer, 1, value.coordinate)
                if (value.radius != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.radius)
                if (value.strokeColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.strokeColor)
                if (value.fillColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.fillColor)
                if (value.strokeWidth != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.strokeWidth)
                if (value.isClickable != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.isClickable)
                if (value.isVisible != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 7, value.isVisible)
                if (value.strokeType != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 8, value.strokeType)
                if (value.actions != null) ZPMapCircleActions.ADAPTER.encodeWithTag(writer, 9, value.actions)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ZPMapCirclePattern) {
                // Mirror of the forward encode. The reverse writer prepends, so writing the
                // unknown bytes first and then tag 9 down to tag 1 yields the same byte layout as
                // the forward writer.
                writer.writeBytes(value.unknownFields)
                if (value.actions != null) ZPMapCircleActions.ADAPTER.encodeWithTag(writer, 9, value.actions)
                if (value.strokeType != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 8, value.strokeType)
                if (value.isVisible != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 7, value.isVisible)
                if (value.isClickable != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.isClickable)
                if (value.strokeWidth != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.strokeWidth)
                if (value.fillColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.fillColor)
                if (value.strokeColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.strokeColor)
                if (value.radius != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.radius)
                if (value.coordinate != null) ZPCoordinate.ADAPTER.encodeWithTag(writer, 1, value.coordinate)
            }

            override fun decode(reader: ProtoReader): ZPMapCirclePattern {
                // Each local starts null, so any tag absent from the input leaves that field null
                // in the result.
                var coordinate: ZPCoordinate? = null
                var radius: ZPInputParam? = null
                var strokeColor: ZPInputParam? = null
                var fillColor: ZPInputParam? = null
                var strokeWidth: ZPInputParam? = null
                var isClickable: ZPInputParam? = null
                var isVisible: ZPInputParam? = null
                var strokeType: ZPInputParam? = null
                var actions: ZPMapCircleActions? = null
                // Tags are handled in whatever order they arrive, and a repeated tag keeps the
                // last decoded value. Tags outside 1 to 9 go through readUnknownField and come
                // back in the unknownFields bytes, so re-encoding writes them after the known
                // fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> coordinate = ZPCoordinate.ADAPTER.decode(reader)
                        2 -> radius = ZPInputParam.ADAPTER.decode(reader)
                        3 -> strokeColor = ZPInputParam.ADAPTER.decode(reader)
                        4 -> fillColor = ZPInputParam.ADAPTER.decode(reader)
                        5 -> strokeWidth = ZPInputParam.ADAPTER.decode(reader)
                        6 -> isClickable = ZPInputParam.ADAPTER.decode(reader)
                        7 -> isVisible = ZPInputParam.ADAPTER.decode(reader)
                        8 -> strokeType = ZPInputParam.ADAPTER.decode(reader)
                        9 -> actions = ZPMapCircleActions.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPMapCirclePattern(
                    coordinate = coordinate,
                    radius = radius,
                    strokeColor = strokeColor,
                    fillColor = fillColor,
                    strokeWidth = strokeWidth,
                    isClickable = isClickable,
                    isVisible = isVisible,
                    strokeType = strokeType,
                    actions = actions,
                    unknownFields = unknownFields
                )
            }

            // Builds a copy in which each present nested value passes through its own adapter's
            // redact and the unknown bytes are cleared. Nulls stay null, and no field of this
            // message is itself blanked here.
            override fun redact(value: ZPMapCirclePattern): ZPMapCirclePattern = value.copy(
                coordinate = value.coordinate?.let(ZPCoordinate.ADAPTER::redact),
                radius = value.radius?.let(ZPInputParam.ADAPTER::redact),
                strokeColor = value.strokeColor?.let(ZPInputParam.ADAPTER::redact),
                fillColor = value.fillColor?.let(ZPInputParam.ADAPTER::redact),
                strokeWidth = value.strokeWidth?.let(ZPInputParam.ADAPTER::redact),
                isClickable = value.isClickable?.let(ZPInputParam.ADAPTER::redact),
                isVisible = value.isVisible?.let(ZPInputParam.ADAPTER::redact),
                strokeType = value.strokeType?.let(ZPInputParam.ADAPTER::redact),
                actions = value.actions?.let(ZPMapCircleActions.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Kept at 0, the same value as the nested class's.
        private const val serialVersionUID: Long = 0L
    }
}
