/*
 * Models a slider as a protobuf message holding at most one of two kinds, a ZPDefaultSlider under
 * tag 1 or a ZPRangeSlider under tag 2, plus unrecognised bytes kept from decoding. The init check
 * applies the one-of rule to every construction, including copy and decode. The companion ADAPTER
 * sizes, encodes, decodes and redacts instances, handing each nested slider to that type's own
 * ADAPTER. equals and hashCode cover both fields and the unknown bytes.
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
import com.squareup.wire.internal.countNonNull

public class ZPSlider(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPDefaultSlider#ADAPTER",
        oneofName = "SliderType",
        schemaIndex = 0,
    )
    public val defaultSlider: ZPDefaultSlider? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPRangeSlider#ADAPTER",
        oneofName = "SliderType",
        schemaIndex = 1,
    )
    public val rangeSlider: ZPRangeSlider? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPSlider, Nothing>(ADAPTER, unknownFields) {
    /**
     * countNonNull counts the non-null arguments, so an empty slider passes. Setting both throws
     * IllegalArgumentException, and that includes a copy call that sets one field without clearing
     * the other.
     */
    init {
        // The fields of the SliderType oneof are mutually exclusive.
        require(countNonNull(defaultSlider, rangeSlider) <= 1) {
            "At most one of defaultSlider, rangeSlider may be non-null"
        }
    }

    @Deprecated("Builders are deprecated")
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPSlider) return false
        // Unknown bytes take part in equality, so identical sliders decoded from different byte
        // strings can compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (defaultSlider != other.defaultSlider) return false
        if (rangeSlider != other.rangeSlider) return false
        return true
    }

    /**
     * The hash is cached after the first call, except when it comes out as 0; nulls contribute 0
     * to the 37-based combination.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (defaultSlider?.hashCode() ?: 0)
        result = result * 37 + (rangeSlider?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    /**
     * Only the field that is set is printed; an empty slider prints ZPSlider{}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (defaultSlider != null) result += """defaultSlider=$defaultSlider"""
        if (rangeSlider != null) result += """rangeSlider=$rangeSlider"""
        return result.joinToString(prefix = "ZPSlider{", separator = ", ", postfix = "}")
    }

    public fun copy(
        defaultSlider: ZPDefaultSlider? = this.defaultSlider,
        rangeSlider: ZPRangeSlider? = this.rangeSlider,
        unknownFields: ByteString = this.unknownFields,
    ): ZPSlider = ZPSlider(defaultSlider, rangeSlider, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<ZPSlider> = object : ProtoAdapter<ZPSlider>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPSlider::class,
            "type.googleapis.com/ZPSlider",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Both fields are passed without a null check, and a null one adds 0; the total must
            // match what encode writes.
            public override fun encodedSize(`value`: ZPSlider): Int {
                var size = value.unknownFields.size
                size += ZPDefaultSlider.ADAPTER.encodedSizeWithTag(1, value.defaultSlider)
                size += ZPRangeSlider.ADAPTER.encodedSizeWithTag(2, value.rangeSlider)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ZPSlider) {
                ZPDefaultSlider.ADAPTER.encodeWithTag(writer, 1, value.defaultSlider)
                ZPRangeSlider.ADAPTER.encodeWithTag(writer, 2, value.rangeSlider)
                writer.writeBytes(value.unknownFields)
            }

            // The order is reversed because this writer builds from the end, so the final bytes
            // read tag 1, tag 2, then the unknown fields.
            public override fun encode(writer: ReverseProtoWriter, `value`: ZPSlider) {
                writer.writeBytes(value.unknownFields)
                ZPRangeSlider.ADAPTER.encodeWithTag(writer, 2, value.rangeSlider)
                ZPDefaultSlider.ADAPTER.encodeWithTag(writer, 1, value.defaultSlider)
            }

            public override fun decode(reader: ProtoReader): ZPSlider {
                var defaultSlider: ZPDefaultSlider? = null
                var rangeSlider: ZPRangeSlider? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // A repeated tag keeps its last value. If the input carries both tag 1 and tag
                    // 2, both variables end up set and the constructor's require check rejects the
                    // message.
                    when (tag) {
                        1 -> defaultSlider = ZPDefaultSlider.ADAPTER.decode(reader)
                        2 -> rangeSlider = ZPRangeSlider.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Pairs with the beginMessage token and returns any fields skipped by
                // readUnknownField.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return ZPSlider(
                    defaultSlider = defaultSlider,
                    rangeSlider = rangeSlider,
                    unknownFields = unknownFields
                )
            }

            // Each present slider is redacted through its own adapter, so the kind that is set
            // stays the same, and unknown bytes are dropped.
            public override fun redact(`value`: ZPSlider): ZPSlider = value.copy(
                defaultSlider = value.defaultSlider?.let(ZPDefaultSlider.ADAPTER::redact),
                rangeSlider = value.rangeSlider?.let(ZPRangeSlider.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
