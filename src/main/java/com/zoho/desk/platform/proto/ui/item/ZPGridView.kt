/*
 * Holds a protobuf (proto3) grid view message with seven optional sub-messages: three ZPInputParam
 * values, three ZPListAdapter values and one ZPGridProperty, plus the raw bytes of any tags it
 * does not recognise. The companion ADAPTER converts between instances and wire bytes. encodedSize
 * sizes the output, the two encode overloads write each non-null field under tags 1 to 7, and
 * decode rebuilds an instance while keeping unrecognised tags. Instances are immutable, so copy is
 * the only way to change a field. redact, equals, hashCode and toString all walk the same seven
 * fields.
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
 * A null field means the value is absent, and with the OMIT_IDENTITY label a null field is not
 * written at all. adapter_ and property_ carry a trailing underscore in Kotlin, while declaredName
 * keeps "adapter" and "property" as their schema names. unknownFields defaults to empty, so a
 * hand-built instance carries no extra bytes.
 */
class ZPGridView(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val sectionHeader: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val listData: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val sectionFooter: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPListAdapter#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val sectionHeaderAdapter: ZPListAdapter? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPListAdapter#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "adapter",
        schemaIndex = 4
    )
    val adapter_: ZPListAdapter? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPListAdapter#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val sectionFooterAdapter: ZPListAdapter? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPGridProperty#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "property",
        schemaIndex = 6
    )
    val property_: ZPGridProperty? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPGridView, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError because this class has no builder. To get a changed value, call
    // copy instead.
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * This single adapter is passed to the Message superclass and used for all serialization.
         * LENGTH_DELIMITED means that, when this message is nested in another, it is written as a
         * length-prefixed byte block.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ZPGridView> = object : ProtoAdapter<ZPGridView>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPGridView::class, 
            "type.googleapis.com/ZPGridView", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // Starts from the byte count of the preserved unknown fields. For each non-null field
            // it then adds the tag key, length prefix and body size reported by that field's
            // adapter. Unset fields add nothing, so an empty instance with no unknown bytes sizes
            // to 0. The total must match what encode writes, because a forward writer relies on it
            // for this message's length prefix when the message is nested.
            override fun encodedSize(value: ZPGridView): Int {
                var size = value.unknownFields.size
                if (value.sectionHeader != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.sectionHeader)
                if (value.listData != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.listData)
                if (value.sectionFooter != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.sectionFooter)
                if (value.sectionHeaderAdapter != null) size += ZPListAdapter.ADAPTER.encodedSizeWithTag(4, value.sectionHeaderAdapter)
                if (value.adapter_ != null) size += ZPListAdapter.ADAPTER.encodedSizeWithTag(5, value.adapter_)
                if (value.sectionFooterAdapter != null) size += ZPListAdapter.ADAPTER.encodedSizeWithTag(6, value.sectionFooterAdapter)
                if (value.property_ != null) size += ZPGridProperty.ADAPTER.encodedSizeWithTag(7, value.property_)
                return size
            }

            // Writes the fields in ascending tag order and appends the preserved unknown bytes
            // last. This lets a decode-then-encode round trip keep fields this class does not
            // model.
            override fun encode(writer: ProtoWriter, value: ZPGridView) {
                if (value.sectionHeader != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.sectionHeader)
                if (value.listData != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.listData)
                if (value.sectionFooter != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.sectionFooter)
                if (value.sectionHeaderAdapter != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 4, value.sectionHeaderAdapter)
                if (value.adapter_ != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 5, value.adapter_)
                if (value.sectionFooterAdapter != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 6, value.sectionFooterAdapter)
                if (value.property_ != null) ZPGridProperty.ADAPTER.encodeWithTag(writer, 7, value.property_)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writer: fields are written from the last tag to the first.
            override fun encode(writer: ReverseProtoWriter, value: ZPGridView) {
                // The unknown bytes go first here because a reverse writer prepends each write.
                // They therefore end up after all known fields, giving the same byte layout as the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.property_ != null) ZPGridProperty.ADAPTER.encodeWithTag(writer, 7, value.property_)
                if (value.sectionFooterAdapter != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 6, value.sectionFooterAdapter)
                if (value.adapter_ != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 5, value.adapter_)
                if (value.sectionHeaderAdapter != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 4, value.sectionHeaderAdapter)
                if (value.sectionFooter != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.sectionFooter)
                if (value.listData != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.listData)
                if (value.sectionHeader != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.sectionHeader)
            }

            // Every local starts as null, so any tag absent from the input leaves that field null.
            // If a tag appears more than once, the later assignment replaces the earlier one. The
            // locals adapter and property map onto the underscored constructor parameters.
            override fun decode(reader: ProtoReader): ZPGridView {
                var sectionHeader: ZPInputParam? = null
                var listData: ZPInputParam? = null
                var sectionFooter: ZPInputParam? = null
                var sectionHeaderAdapter: ZPListAdapter? = null
                var adapter: ZPListAdapter? = null
                var sectionFooterAdapter: ZPListAdapter? = null
                var property: ZPGridProperty? = null
                // forEachTag reads until this message's data ends and returns the bytes that
                // readUnknownField collected for tags other than 1 to 7. Those bytes become
                // unknownFields, so a field added by a newer sender survives a later encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> sectionHeader = ZPInputParam.ADAPTER.decode(reader)
                        2 -> listData = ZPInputParam.ADAPTER.decode(reader)
                        3 -> sectionFooter = ZPInputParam.ADAPTER.decode(reader)
                        4 -> sectionHeaderAdapter = ZPListAdapter.ADAPTER.decode(reader)
                        5 -> adapter = ZPListAdapter.ADAPTER.decode(reader)
                        6 -> sectionFooterAdapter = ZPListAdapter.ADAPTER.decode(reader)
                        7 -> property = ZPGridProperty.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPGridView(
                    sectionHeader = sectionHeader,
                    listData = listData,
                    sectionFooter = sectionFooter,
                    sectionHeaderAdapter = sectionHeaderAdapter,
                    adapter_ = adapter,
                    sectionFooterAdapter = sectionFooterAdapter,
                    property_ = property,
                    unknownFields = unknownFields
                )
            }

            // Passes each non-null nested value through its own adapter's redact and leaves null
            // fields null. Preserved unknown bytes are always dropped, since their contents cannot
            // be inspected.
            override fun redact(value: ZPGridView): ZPGridView = value.copy(
                sectionHeader = value.sectionHeader?.let { ZPInputParam.ADAPTER.redact(it) },
                listData = value.listData?.let { ZPInputParam.ADAPTER.redact(it) },
                sectionFooter = value.sectionFooter?.let { ZPInputParam.ADAPTER.redact(it) },
                sectionHeaderAdapter = value.sectionHeaderAdapter?.let { ZPListAdapter.ADAPTER.redact(it) },
                adapter_ = value.adapter_?.let { ZPListAdapter.ADAPTER.redact(it) },
                sectionFooterAdapter = value.sectionFooterAdapter?.let { ZPListAdapter.ADAPTER.redact(it) },
                property_ = value.property_?.let { ZPGridProperty.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }

    // Each parameter defaults to the current value, so naming only the fields to change keeps the
    // rest. The result is a new instance and the receiver is left unchanged. unknownFields is
    // carried over unless it is passed explicitly.
    fun copy(
        sectionHeader: ZPInputParam? = this.sectionHeader,
        listData: ZPInputParam? = this.listData,
        sectionFooter: ZPInputParam? = this.sectionFooter,
        sectionHeaderAdapter: ZPListAdapter? = this.sectionHeaderAdapter,
        adapter_: ZPListAdapter? = this.adapter_,
        sectionFooterAdapter: ZPListAdapter? = this.sectionFooterAdapter,
        property_: ZPGridProperty? = this.property_,
        unknownFields: ByteString = this.unknownFields
    ): ZPGridView = ZPGridView(
        sectionHeader = sectionHeader,
        listData = listData,
        sectionFooter = sectionFooter,
        sectionHeaderAdapter = sectionHeaderAdapter,
        adapter_ = adapter_,
        sectionFooterAdapter = sectionFooterAdapter,
        property_ = property_,
        unknownFields = unknownFields
    )

    // Compares unknownFields before the seven known fields. Two messages with identical known
    // fields but different preserved unknown bytes are therefore not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPGridView) return false
        if (unknownFields != other.unknownFields) return false
        if (sectionHeader != other.sectionHeader) return false
        if (listData != other.listData) return false
        if (sectionFooter != other.sectionFooter) return false
        if (sectionHeaderAdapter != other.sectionHeaderAdapter) return false
        if (adapter_ != other.adapter_) return false
        if (sectionFooterAdapter != other.sectionFooterAdapter) return false
        if (property_ != other.property_) return false
        return true
    }

    // The result is cached in the hashCode property inherited from Message, with 0 meaning "not
    // yet computed". Caching is sound because every field is a val. A hash that really computes to
    // 0 is recomputed on every call. Each step multiplies by 37 and adds the next field's hash,
    // with 0 for null. For example, if unknownFields hashes to 1 and only property_ is set with
    // hash 5, the result is 1 × 37⁷ + 5 in wrapping Int arithmetic.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (sectionHeader?.hashCode() ?: 0)
            result = result * 37 + (listData?.hashCode() ?: 0)
            result = result * 37 + (sectionFooter?.hashCode() ?: 0)
            result = result * 37 + (sectionHeaderAdapter?.hashCode() ?: 0)
            result = result * 37 + (adapter_?.hashCode() ?: 0)
            result = result * 37 + (sectionFooterAdapter?.hashCode() ?: 0)
            result = result * 37 + (property_?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only the non-null fields, in tag order, so an instance with nothing set prints
    // "ZPGridView{}". unknownFields is never printed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        sectionHeader?.let { result += """sectionHeader=$it""" }
        listData?.let { result += """listData=$it""" }
        sectionFooter?.let { result += """sectionFooter=$it""" }
        sectionHeaderAdapter?.let { result += """sectionHeaderAdapter=$it""" }
        adapter_?.let { result += """adapter_=$it""" }
        sectionFooterAdapter?.let { result += """sectionFooterAdapter=$it""" }
        property_?.let { result += """property_=$it""" }
        return result.joinToString(prefix = "ZPGridView{", separator = ", ", postfix = "}")
    }
}
