/*
 * Describes a switch control's styling and enabled state as a protobuf message, where each of the
 * seven settings is an optional ZPInputParam under tags 1 to 7. Decoding reads tags into local
 * variables and builds an immutable instance. Encoding writes the non-null fields back out, and
 * encodedSize computes the byte count of that same output ahead of time. Any tags the schema does
 * not know are kept in unknownFields, so a decode-then-encode round trip keeps them. Equality,
 * hashing, toString and redaction all cover the same seven fields, so a new field must be added to
 * each of these methods and to the adapter.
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
 * Every field defaults to null, and null means the field is absent: it is skipped on encode and
 * left null when its tag never appears on decode. With OMIT_IDENTITY, an unset message field and
 * an explicitly null one produce the same bytes.
 */
class ZPSwitchProperty(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val checkedTrackColor: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val checkedThumbColor: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val checkedBorderColor: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val unCheckedTrackColor: ZPInputParam? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val unCheckedThumbColor: ZPInputParam? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 5,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val unCheckedBorderColor: ZPInputParam? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 6,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val isEnabled: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPSwitchProperty, Nothing>(ADAPTER, unknownFields) {
    // This method always throws AssertionError, so callers cannot get a builder here and must use
    // copy to derive a changed instance.
    @Deprecated(message = "Builders are deprecated")
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    // Returns a new instance in which each argument left out keeps this object's value, including
    // unknownFields. For example, copy(isEnabled = null) drops only tag 7 from later encodings.
    public fun copy(
        checkedTrackColor: ZPInputParam? = this.checkedTrackColor,
        checkedThumbColor: ZPInputParam? = this.checkedThumbColor,
        checkedBorderColor: ZPInputParam? = this.checkedBorderColor,
        unCheckedTrackColor: ZPInputParam? = this.unCheckedTrackColor,
        unCheckedThumbColor: ZPInputParam? = this.unCheckedThumbColor,
        unCheckedBorderColor: ZPInputParam? = this.unCheckedBorderColor,
        isEnabled: ZPInputParam? = this.isEnabled,
        unknownFields: ByteString = this.unknownFields,
    ): ZPSwitchProperty = ZPSwitchProperty(checkedTrackColor, checkedThumbColor, checkedBorderColor,
            unCheckedTrackColor, unCheckedThumbColor, unCheckedBorderColor, isEnabled, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPSwitchProperty) return false
        // unknownFields takes part in equality, so two messages with identical known fields but
        // different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (checkedTrackColor != other.checkedTrackColor) return false
        if (checkedThumbColor != other.checkedThumbColor) return false
        if (checkedBorderColor != other.checkedBorderColor) return false
        if (unCheckedTrackColor != other.unCheckedTrackColor) return false
        if (unCheckedThumbColor != other.unCheckedThumbColor) return false
        if (unCheckedBorderColor != other.unCheckedBorderColor) return false
        if (isEnabled != other.isEnabled) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the base class's hashCode slot, and 0 means it has not been
        // computed yet. A combination whose real hash is 0 is therefore recomputed on every call,
        // but the result is still correct.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the field's hash, or 0 when the field is null,
            // with Int overflow wrapping. If the unknown-field hash is u and only isEnabled is set
            // with hash e, the six null steps give u·37^6 and the last step gives u·37^7 + e.
            result = result * 37 + (checkedTrackColor?.hashCode() ?: 0)
            result = result * 37 + (checkedThumbColor?.hashCode() ?: 0)
            result = result * 37 + (checkedBorderColor?.hashCode() ?: 0)
            result = result * 37 + (unCheckedTrackColor?.hashCode() ?: 0)
            result = result * 37 + (unCheckedThumbColor?.hashCode() ?: 0)
            result = result * 37 + (unCheckedBorderColor?.hashCode() ?: 0)
            result = result * 37 + (isEnabled?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        // Null fields are left out and unknownFields is never shown, so a message with nothing set
        // prints as ZPSwitchProperty{}.
        val result = mutableListOf<String>()
        if (checkedTrackColor != null) result += """checkedTrackColor=$checkedTrackColor"""
        if (checkedThumbColor != null) result += """checkedThumbColor=$checkedThumbColor"""
        if (checkedBorderColor != null) result += """checkedBorderColor=$checkedBorderColor"""
        if (unCheckedTrackColor != null) result += """unCheckedTrackColor=$unCheckedTrackColor"""
        if (unCheckedThumbColor != null) result += """unCheckedThumbColor=$unCheckedThumbColor"""
        if (unCheckedBorderColor != null) result +=
                """unCheckedBorderColor=$unCheckedBorderColor"""
        if (isEnabled != null) result += """isEnabled=$isEnabled"""
        return result.joinToString(prefix = "ZPSwitchProperty{", separator = ", ", postfix = "}")
    }

    public companion object {
        /**
         * Encodes this message as a length-delimited proto3 value with the type URL shown,
         * declared in UIItem.proto. Nested fields are handled by delegating to
         * ZPInputParam.ADAPTER.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPSwitchProperty> = object :
                ProtoAdapter<ZPSwitchProperty>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPSwitchProperty::class, 
            "type.googleapis.com/ZPSwitchProperty", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            public override fun encodedSize(`value`: ZPSwitchProperty): Int {
                // This sum must match exactly what encode writes: the raw unknown bytes plus, for
                // each non-null field, its tag, length prefix and body as measured by
                // ZPInputParam.ADAPTER. A mismatch would corrupt the length prefix of any message
                // that contains this one.
                var size = value.unknownFields.size
                if (value.checkedTrackColor != null) size +=
                        ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.checkedTrackColor)
                if (value.checkedThumbColor != null) size +=
                        ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.checkedThumbColor)
                if (value.checkedBorderColor != null) size +=
                        ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.checkedBorderColor)
                if (value.unCheckedTrackColor != null) size +=
                        ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.unCheckedTrackColor)
                if (value.unCheckedThumbColor != null) size +=
                        ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.unCheckedThumbColor)
                if (value.unCheckedBorderColor != null) size +=
                        ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.unCheckedBorderColor)
                if (value.isEnabled != null) size +=
                        ZPInputParam.ADAPTER.encodedSizeWithTag(7, value.isEnabled)
                return size
            }

            // Fields are written in ascending tag order, and the preserved unknown bytes follow
            // them at the end.
            public override fun encode(writer: ProtoWriter, `value`: ZPSwitchProperty): Unit {
                if (value.checkedTrackColor != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.checkedTrackColor)
                if (value.checkedThumbColor != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.checkedThumbColor)
                if (value.checkedBorderColor != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.checkedBorderColor)
                if (value.unCheckedTrackColor != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.unCheckedTrackColor)
                if (value.unCheckedThumbColor != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.unCheckedThumbColor)
                if (value.unCheckedBorderColor != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.unCheckedBorderColor)
                if (value.isEnabled != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 7, value.isEnabled)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: ZPSwitchProperty):
                    Unit {
                writer.writeBytes(value.unknownFields)
                if (value.isEnabled != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 7, value.isEnabled)
                if (value.unCheckedBorderColor != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.unCheckedBorderColor)
                if (value.unCheckedThumbColor != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.unCheckedThumbColor)
                if (value.unCheckedTrackColor != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.unCheckedTrackColor)
                if (value.checkedBorderColor != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.checkedBorderColor)
                if (value.checkedThumbColor != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.checkedThumbColor)
                if (value.checkedTrackColor != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.checkedTrackColor)
            }

            public override fun decode(reader: ProtoReader): ZPSwitchProperty {
                // Each field starts as null, so an input with no bytes decodes to an instance with
                // every field absent and empty unknownFields.
                var checkedTrackColor: ZPInputParam? = null
                var checkedThumbColor: ZPInputParam? = null
                var checkedBorderColor: ZPInputParam? = null
                var unCheckedTrackColor: ZPInputParam? = null
                var unCheckedThumbColor: ZPInputParam? = null
                var unCheckedBorderColor: ZPInputParam? = null
                var isEnabled: ZPInputParam? = null
                // forEachTag reads the message's tags until its end and returns the bytes gathered
                // by readUnknownField as unknownFields. A tag outside 1 to 7 is kept rather than
                // treated as an error.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // When the same tag appears more than once, the later occurrence replaces
                        // the earlier one outright, because the assignment does not merge it with
                        // the previous value.
                        1 -> checkedTrackColor = ZPInputParam.ADAPTER.decode(reader)
                        2 -> checkedThumbColor = ZPInputParam.ADAPTER.decode(reader)
                        3 -> checkedBorderColor = ZPInputParam.ADAPTER.decode(reader)
                        4 -> unCheckedTrackColor = ZPInputParam.ADAPTER.decode(reader)
                        5 -> unCheckedThumbColor = ZPInputParam.ADAPTER.decode(reader)
                        6 -> unCheckedBorderColor = ZPInputParam.ADAPTER.decode(reader)
                        7 -> isEnabled = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments bind each decoded local to its matching parameter, so reordering
                // the constructor's parameters cannot silently swap fields here.
                return ZPSwitchProperty(
                  checkedTrackColor = checkedTrackColor,
                  checkedThumbColor = checkedThumbColor,
                  checkedBorderColor = checkedBorderColor,
                  unCheckedTrackColor = unCheckedTrackColor,
                  unCheckedThumbColor = unCheckedThumbColor,
                  unCheckedBorderColor = unCheckedBorderColor,
                  isEnabled = isEnabled,
                  unknownFields = unknownFields
                )
            }

            // Each present field is passed through ZPInputParam's own redact, and null fields stay
            // null. Unknown fields are replaced with empty bytes because their content cannot be
            // inspected for sensitive data.
            public override fun redact(`value`: ZPSwitchProperty): ZPSwitchProperty =
                    value.copy(
                checkedTrackColor =
                        value.checkedTrackColor?.let(ZPInputParam.ADAPTER::redact),
                checkedThumbColor =
                        value.checkedThumbColor?.let(ZPInputParam.ADAPTER::redact),
                checkedBorderColor =
                        value.checkedBorderColor?.let(ZPInputParam.ADAPTER::redact),
                unCheckedTrackColor =
                        value.unCheckedTrackColor?.let(ZPInputParam.ADAPTER::redact),
                unCheckedThumbColor =
                        value.unCheckedThumbColor?.let(ZPInputParam.ADAPTER::redact),
                unCheckedBorderColor =
                        value.unCheckedBorderColor?.let(ZPInputParam.ADAPTER::redact),
                isEnabled = value.isEnabled?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This fixes the serialization version identifier of the message class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
