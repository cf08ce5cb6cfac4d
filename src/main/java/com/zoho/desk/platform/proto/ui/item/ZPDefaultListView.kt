/*
 * Holds a list view's configuration as an immutable protobuf message and converts it to and from
 * the proto3 wire format. Every field is an optional nested message: three ZPInputParam values,
 * three ZPListAdapter values and one ZPListProperty. The companion ADAPTER does all encoding,
 * decoding, sizing and redaction by handing each present field to that field type's own ADAPTER
 * under a fixed tag from 1 to 7. Tags the decoder does not recognise are kept in unknownFields and
 * written back out on encode, so a decode followed by an encode does not lose them.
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
 * Each of the seven fields defaults to null, and a null field is left out of the encoded bytes.
 * The Kotlin names adapter_ and property_ carry declaredName values of "adapter" and "property",
 * which gives the schema names of tags 5 and 7. ADAPTER is passed to the Message superclass, which
 * uses it to serialize instances.
 */
class ZPDefaultListView(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val sectionHeader: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val listData: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val sectionFooter: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPListAdapter#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val sectionHeaderAdapter: ZPListAdapter? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPListAdapter#ADAPTER",
        declaredName = "adapter",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val adapter_: ZPListAdapter? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPListAdapter#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val sectionFooterAdapter: ZPListAdapter? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPListProperty#ADAPTER",
        declaredName = "property",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val property_: ZPListProperty? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPDefaultListView, Nothing>(ADAPTER, unknownFields) {
    // Calling this always throws an AssertionError, so a changed instance has to be made with
    // copy.
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Unknown fields are compared first. Two messages with equal known fields are still unequal if
    // they were decoded with different unrecognised tags.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPDefaultListView) return false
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

    // The result is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
    // combination that happens to hash to 0 is therefore recomputed on every call.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding the next field, so the
            // same values in different fields give different hashes. A null field adds 0.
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

    // Null fields are left out, so a message with no fields set prints as "ZPDefaultListView{}".
    override fun toString(): String {
        val result = ArrayList<String>()
        sectionHeader?.let { result += """sectionHeader=${it}""" }
        listData?.let { result += """listData=${it}""" }
        sectionFooter?.let { result += """sectionFooter=${it}""" }
        sectionHeaderAdapter?.let { result += """sectionHeaderAdapter=$it""" }
        adapter_?.let { result += """adapter_=$it""" }
        sectionFooterAdapter?.let { result += """sectionFooterAdapter=$it""" }
        property_?.let { result += """property_=$it""" }
        return result.joinToString(prefix = "ZPDefaultListView{", separator = ", ", postfix = "}")
    }

    // Arguments left out keep this instance's values. Passing null clears a field, and that field
    // is then omitted when encoded.
    fun copy(
        sectionHeader: ZPInputParam? = this.sectionHeader,
        listData: ZPInputParam? = this.listData,
        sectionFooter: ZPInputParam? = this.sectionFooter,
        sectionHeaderAdapter: ZPListAdapter? = this.sectionHeaderAdapter,
        adapter_: ZPListAdapter? = this.adapter_,
        sectionFooterAdapter: ZPListAdapter? = this.sectionFooterAdapter,
        property_: ZPListProperty? = this.property_,
        unknownFields: ByteString = this.unknownFields,
    ): ZPDefaultListView = ZPDefaultListView(sectionHeader, listData, sectionFooter, sectionHeaderAdapter, adapter_,
            sectionFooterAdapter, property_, unknownFields)

    companion object {
        // The encoding is LENGTH_DELIMITED because this message is written as a length-prefixed
        // value when it is nested inside another message.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPDefaultListView> = object :
                ProtoAdapter<ZPDefaultListView>(
                    FieldEncoding.LENGTH_DELIMITED,
                    ZPDefaultListView::class,
                    "type.googleapis.com/ZPDefaultListView",
                    Syntax.PROTO_3,
                    null,
                    "UIItem.proto"
                ) {
            // Adds the raw size of the unknown bytes to the tagged, length-prefixed size of each
            // non-null field. It must count exactly the fields that encode writes, or the length
            // prefix an enclosing message writes for this one will be wrong.
            override fun encodedSize(`value`: ZPDefaultListView): Int {
                var size = value.unknownFields.size
                if (value.sectionHeader != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.sectionHeader)
                if (value.listData != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.listData)
                if (value.sectionFooter != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.sectionFooter)
                if (value.sectionHeaderAdapter != null) size += ZPListAdapter.ADAPTER.encodedSizeWithTag(4, value.sectionHeaderAdapter)
                if (value.adapter_ != null) size += ZPListAdapter.ADAPTER.encodedSizeWithTag(5, value.adapter_)
                if (value.sectionFooterAdapter != null) size += ZPListAdapter.ADAPTER.encodedSizeWithTag(6, value.sectionFooterAdapter)
                if (value.property_ != null) size += ZPListProperty.ADAPTER.encodedSizeWithTag(7, value.property_)
                return size
            }

            // Writes the present fields in ascending tag order and then appends the unknown bytes
            // unchanged.
            override fun encode(writer: ProtoWriter, `value`: ZPDefaultListView) {
                if (value.sectionHeader != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.sectionHeader)
                if (value.listData != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.listData)
                if (value.sectionFooter != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.sectionFooter)
                if (value.sectionHeaderAdapter != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 4, value.sectionHeaderAdapter)
                if (value.adapter_ != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 5, value.adapter_)
                if (value.sectionFooterAdapter != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 6, value.sectionFooterAdapter)
                if (value.property_ != null) ZPListProperty.ADAPTER.encodeWithTag(writer, 7, value.property_)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter builds its output from the end backwards, so the steps run in
            // the reverse of the forward encode. Writing unknownFields first puts them last in the
            // output, and tag 1 lands first. This yields the same byte layout as the forward
            // writer.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPDefaultListView) {
                writer.writeBytes(value.unknownFields)
                if (value.property_ != null) ZPListProperty.ADAPTER.encodeWithTag(writer, 7, value.property_)
                if (value.sectionFooterAdapter != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 6, value.sectionFooterAdapter)
                if (value.adapter_ != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 5, value.adapter_)
                if (value.sectionHeaderAdapter != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 4, value.sectionHeaderAdapter)
                if (value.sectionFooter != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.sectionFooter)
                if (value.listData != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.listData)
                if (value.sectionHeader != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.sectionHeader)
            }

            // Every local starts as null, so a tag that is absent from the input leaves its field
            // null. If a tag appears more than once, each later value replaces the earlier one in
            // the local.
            override fun decode(reader: ProtoReader): ZPDefaultListView {
                var sectionHeader: ZPInputParam? = null
                var listData: ZPInputParam? = null
                var sectionFooter: ZPInputParam? = null
                var sectionHeaderAdapter: ZPListAdapter? = null
                // The locals named adapter and property are passed to the constructor as adapter_
                // and property_.
                var adapter: ZPListAdapter? = null
                var sectionFooterAdapter: ZPListAdapter? = null
                var property: ZPListProperty? = null
                // forEachTag calls the block once per field in the message and returns the bytes
                // collected by readUnknownField. Those bytes become the new instance's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each nested decode reads only that field's length-delimited bytes and
                        // then returns control to the loop for the next tag.
                        1 -> sectionHeader = ZPInputParam.ADAPTER.decode(reader)
                        2 -> listData = ZPInputParam.ADAPTER.decode(reader)
                        3 -> sectionFooter = ZPInputParam.ADAPTER.decode(reader)
                        4 -> sectionHeaderAdapter = ZPListAdapter.ADAPTER.decode(reader)
                        5 -> adapter = ZPListAdapter.ADAPTER.decode(reader)
                        6 -> sectionFooterAdapter = ZPListAdapter.ADAPTER.decode(reader)
                        7 -> property = ZPListProperty.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The message is built only after the whole input has been read, so the instance
                // never exists partly filled.
                return ZPDefaultListView(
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

            // None of this message's own fields are replaced or nulled. Each non-null nested
            // message is passed through its type's redact, and the unknown bytes are dropped,
            // because their content cannot be inspected.
            override fun redact(`value`: ZPDefaultListView): ZPDefaultListView = value.copy(
                sectionHeader = value.sectionHeader?.let(ZPInputParam.ADAPTER::redact),
                listData = value.listData?.let(ZPInputParam.ADAPTER::redact),
                sectionFooter = value.sectionFooter?.let(ZPInputParam.ADAPTER::redact),
                sectionHeaderAdapter = value.sectionHeaderAdapter?.let(ZPListAdapter.ADAPTER::redact),
                adapter_ = value.adapter_?.let(ZPListAdapter.ADAPTER::redact),
                sectionFooterAdapter = value.sectionFooterAdapter?.let(ZPListAdapter.ADAPTER::redact),
                property_ = value.property_?.let(ZPListProperty.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed at 0 so serialized forms keep the same version identifier when the class changes.
        private const val serialVersionUID: Long = 0L
    }
}
