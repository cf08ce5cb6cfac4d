/*
 * Models a proto3 message with three optional, independent parts (an input parameter, a list
 * adapter and a property object) plus any bytes that were read but not recognised. Unlike a
 * one-of, any combination of the three may be set, including none. The companion ADAPTER sizes,
 * writes and reads the message, handing each present part to its own adapter and skipping absent
 * parts completely. redact gives a copy with nested parts redacted and unknown bytes dropped.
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
 * The trailing underscores keep the Kotlin names apart from the schema names recorded in
 * declaredName: data, adapter and property.
 */
class ZPChipView(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "data",
        schemaIndex = 0,
    )
    public val data_: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPListAdapter#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "adapter",
        schemaIndex = 1,
    )
    public val adapter_: ZPListAdapter? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPChipViewProperty#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "property",
        schemaIndex = 2,
    )
    public val property_: ZPChipViewProperty? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPChipView, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builds a fresh instance. Any parameter left out keeps its current value, including
     * unknownFields.
     */
    public fun copy(
        data_: ZPInputParam? = this.data_,
        adapter_: ZPListAdapter? = this.adapter_,
        property_: ZPChipViewProperty? = this.property_,
        unknownFields: ByteString = this.unknownFields,
    ): ZPChipView = ZPChipView(data_, adapter_, property_, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPChipView) return false
        // Retained unknown bytes count toward equality, not only the three parts.
        if (unknownFields != other.unknownFields) return false
        if (data_ != other.data_) return false
        if (adapter_ != other.adapter_) return false
        if (property_ != other.property_) return false
        return true
    }

    public override fun hashCode(): Int {
        // The result is cached in super.hashCode with 0 as the unset marker. Each null part
        // contributes 0 before the next step multiplies by 37.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + data_.hashCode()
            result = result * 37 + adapter_.hashCode()
            result = result * 37 + property_.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = arrayListOf<String>()
        // Null fields are left out of the string entirely.
        if (data_ != null) result += """data_=$data_"""
        if (adapter_ != null) result += """adapter_=$adapter_"""
        if (property_ != null) result += """property_=$property_"""
        return result.joinToString(prefix = "ZPChipView{", separator = ", ", postfix = "}")
    }

    /**
     * This always throws AssertionError, so instances can only be made through the constructor or
     * copy.
     */
    @Deprecated(message = "Builders are deprecated")
    public override fun newBuilder(): Nothing = throw
            AssertionError("""Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin""")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPChipView> = object :
                ProtoAdapter<ZPChipView>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPChipView::class, 
            "type.googleapis.com/ZPChipView", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            public override fun encodedSize(value: ZPChipView): Int {
                var size = value.unknownFields.size
                // These null checks match OMIT_IDENTITY: an unset part adds neither a tag nor
                // bytes, so a ZPChipView with all three parts null sizes to just its unknown
                // bytes.
                if (value.data_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.data_)
                if (value.adapter_ != null) size += ZPListAdapter.ADAPTER.encodedSizeWithTag(2, value.adapter_)
                if (value.property_ != null) size += ZPChipViewProperty.ADAPTER.encodedSizeWithTag(3, value.property_)
                return size
            }

            // The field order and null checks must agree with encodedSize above, which is used to
            // size the output.
            public override fun encode(writer: ProtoWriter, `value`: ZPChipView): Unit {
                if (value.data_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.data_)
                if (value.adapter_ != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 2, value.adapter_)
                if (value.property_ != null) ZPChipViewProperty.ADAPTER.encodeWithTag(writer, 3, value.property_)
                writer.writeBytes(value.unknownFields)
            }

            // The parts are written back to front so the finished bytes match the forward encode:
            // tags 1, 2, 3, then unknown fields.
            public override fun encode(writer: ReverseProtoWriter, `value`: ZPChipView): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.property_ != null) ZPChipViewProperty.ADAPTER.encodeWithTag(writer, 3, value.property_)
                if (value.adapter_ != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 2, value.adapter_)
                if (value.data_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.data_)
            }

            public override fun decode(reader: ProtoReader): ZPChipView {
                var data_: ZPInputParam? = null
                var adapter_: ZPListAdapter? = null
                var property_: ZPChipViewProperty? = null
                // Tags may arrive in any order. Any tag other than 1 to 3 is kept in the returned
                // unknown bytes, and a repeated tag overwrites the earlier value of that part.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> data_ = ZPInputParam.ADAPTER.decode(reader)
                        2 -> adapter_ = ZPListAdapter.ADAPTER.decode(reader)
                        3 -> property_ = ZPChipViewProperty.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Parts whose tags never appeared stay null, so decoding an empty message gives a
                // view with all three parts null.
                return ZPChipView(
                    data_ = data_,
                    adapter_ = adapter_,
                    property_ = property_,
                    unknownFields = unknownFields
                )
            }

            // Each present part goes through its own adapter's redact, and unknown bytes are
            // cleared so nothing unrecognised survives redaction.
            public override fun redact(`value`: ZPChipView): ZPChipView = value.copy(
                data_ = value.data_?.let(ZPInputParam.ADAPTER::redact),
                adapter_ = value.adapter_?.let(ZPListAdapter.ADAPTER::redact),
                property_ = value.property_?.let(ZPChipViewProperty.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
