/*
 * Groups an item's value animations as a protobuf message: an optional enter and exit ValueEffect
 * and an optional onChange ValueChangeEffect. Through ADAPTER, encodedSize and both encode methods
 * emit only the fields that are set, followed by the retained unknown bytes. decode rebuilds the
 * message and keeps unrecognised tags. enter and exit share the ValueEffect type and adapter and
 * differ only in tags 1 and 2, so on the wire the tag alone decides which role an effect plays.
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

/**
 * All three fields are marked OMIT_IDENTITY: a null field is left out of the encoding and decodes
 * back as null, and the adapter checks each one for null before calling the nested adapter.
 */
class ValueAnimation(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ValueEffect#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val enter: ValueEffect? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ValueEffect#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val exit: ValueEffect? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ValueChangeEffect#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val onChange: ValueChangeEffect? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ValueAnimation, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * This always throws AssertionError, and the ERROR-level deprecation stops Kotlin callers from
     * compiling a call, so instances come from the constructor or copy.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Arguments left out keep their current values, unknownFields included, so copy(onChange =
     * null) drops only the change effect.
     */
    public fun copy(
        enter: ValueEffect? = this.enter,
        exit: ValueEffect? = this.exit,
        onChange: ValueChangeEffect? = this.onChange,
        unknownFields: ByteString = this.unknownFields,
    ): ValueAnimation = ValueAnimation(enter, exit, onChange, unknownFields)

    /**
     * unknownFields take part in equality, so a message decoded from bytes with an extra tag
     * differs from one built directly with the same three effects.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ValueAnimation) return false
        if (unknownFields != other.unknownFields) return false
        if (enter != other.enter) return false
        if (exit != other.exit) return false
        if (onChange != other.onChange) return false
        return true
    }

    override fun hashCode(): Int {
        // This uses the lazily cached hashCode from Message; the cache cannot go stale because
        // every property is a val.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Fields fold in tag order as result*37 plus their hash, with null counting as 0.
            result = result * 37 + (enter?.hashCode() ?: 0)
            result = result * 37 + (exit?.hashCode() ?: 0)
            result = result * 37 + (onChange?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Unset effects are skipped and unknown fields are never shown, so an empty animation prints
     * as ValueAnimation{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (enter != null) result += """enter=$enter"""
        if (exit != null) result += """exit=$exit"""
        if (onChange != null) result += """onChange=$onChange"""
        return result.joinToString(prefix = "ValueAnimation{", separator = ", ", postfix = "}")
    }

    public companion object {
        /**
         * This shared adapter is exposed to Java as a static field and does all encoding, decoding
         * and redaction for this type.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<ValueAnimation> = object : ProtoAdapter<ValueAnimation>(
            FieldEncoding.LENGTH_DELIMITED,
            ValueAnimation::class,
            "type.googleapis.com/ValueAnimation",
            Syntax.PROTO_3,
            null,
            "Animation.proto"
        ) {
            // The size starts from the unknown bytes and adds each set field with its tag and
            // length prefix. It must match encode byte for byte, because it supplies the length
            // prefix when this message is nested in another.
            override fun encodedSize(`value`: ValueAnimation): Int {
                var size = value.unknownFields.size
                if (value.enter != null) size += ValueEffect.ADAPTER.encodedSizeWithTag(1, value.enter)
                if (value.exit != null) size += ValueEffect.ADAPTER.encodedSizeWithTag(2, value.exit)
                if (value.onChange != null) size += ValueChangeEffect.ADAPTER.encodedSizeWithTag(3, value.onChange)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ValueAnimation) {
                if (value.enter != null) ValueEffect.ADAPTER.encodeWithTag(writer, 1, value.enter)
                if (value.exit != null) ValueEffect.ADAPTER.encodeWithTag(writer, 2, value.exit)
                if (value.onChange != null) ValueChangeEffect.ADAPTER.encodeWithTag(writer, 3, value.onChange)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go in the reverse of the forward encode because ReverseProtoWriter prepends,
            // and the resulting bytes are identical.
            override fun encode(writer: ReverseProtoWriter, `value`: ValueAnimation) {
                writer.writeBytes(value.unknownFields)
                if (value.onChange != null) ValueChangeEffect.ADAPTER.encodeWithTag(writer, 3, value.onChange)
                if (value.exit != null) ValueEffect.ADAPTER.encodeWithTag(writer, 2, value.exit)
                if (value.enter != null) ValueEffect.ADAPTER.encodeWithTag(writer, 1, value.enter)
            }

            override fun decode(reader: ProtoReader): ValueAnimation {
                var enter: ValueEffect? = null
                var exit: ValueEffect? = null
                var onChange: ValueChangeEffect? = null
                // Unrecognised tags end up in unknownFields. A repeated tag replaces the earlier
                // effect rather than merging with it.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> enter = ValueEffect.ADAPTER.decode(reader)
                        2 -> exit = ValueEffect.ADAPTER.decode(reader)
                        3 -> onChange = ValueChangeEffect.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ValueAnimation(
                    enter = enter,
                    exit = exit,
                    onChange = onChange,
                    unknownFields = unknownFields
                )
            }

            // Each effect is redacted by its own adapter and unknown fields are cleared; absent
            // effects stay absent.
            override fun redact(`value`: ValueAnimation): ValueAnimation = value.copy(
                enter = value.enter?.let(ValueEffect.ADAPTER::redact),
                exit = value.exit?.let(ValueEffect.ADAPTER::redact),
                onChange = value.onChange?.let(ValueChangeEffect.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
