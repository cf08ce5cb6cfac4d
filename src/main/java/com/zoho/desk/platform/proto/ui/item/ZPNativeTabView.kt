/*
 * Holds an immutable proto3 message with up to five optional fields: two ZPInputParam values, a
 * ZPItem, a ZPNativeTabViewProperty and a string. The companion ADAPTER sizes, writes, reads and
 * redacts it. Decoding collects fields by tag and keeps unrecognised bytes as unknownFields, which
 * are written back on encode. A field added to the constructor must also be added to copy, equals,
 * hashCode, toString and every adapter method, because each lists the fields by hand.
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
import com.squareup.wire.internal.sanitize

/**
 * The properties data_ and property_ carry a trailing underscore in Kotlin, while declaredName
 * keeps their schema names "data" and "property". Tags 1 to 5 here must match the tags used in
 * each adapter method.
 */
class ZPNativeTabView(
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
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val tabView: ZPItem? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val selectedIndex: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPNativeTabViewProperty#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "property",
        schemaIndex = 3,
    )
    public val property_: ZPNativeTabViewProperty? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4,
    )
    public val onSelectMethodId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPNativeTabView, Nothing>(ADAPTER, unknownFields) {
    /**
     * By default the copy keeps this message's unknownFields, so unrecognised bytes survive the
     * copy. redact overrides that by passing an empty ByteString.
     */
    public fun copy(
        data_: ZPInputParam? = this.data_,
        tabView: ZPItem? = this.tabView,
        selectedIndex: ZPInputParam? = this.selectedIndex,
        property_: ZPNativeTabViewProperty? = this.property_,
        onSelectMethodId: String? = this.onSelectMethodId,
        unknownFields: ByteString = this.unknownFields,
    ): ZPNativeTabView = ZPNativeTabView(data_, tabView, selectedIndex, property_, onSelectMethodId,
        unknownFields)

    /**
     * unknownFields are compared first, so two messages with identical known fields but different
     * unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPNativeTabView) return false
        if (unknownFields != other.unknownFields) return false
        if (data_ != other.data_) return false
        if (tabView != other.tabView) return false
        if (selectedIndex != other.selectedIndex) return false
        if (property_ != other.property_) return false
        if (onSelectMethodId != other.onSelectMethodId) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, with 0 meaning "not yet computed".
        // This is sound only because every field is immutable. A message whose real hash is 0 is
        // recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with 0 for null. For
            // example, a running value of 2 followed by a field hash of 5 gives 2*37+5 = 79.
            result = result * 37 + (data_?.hashCode() ?: 0)
            result = result * 37 + (tabView?.hashCode() ?: 0)
            result = result * 37 + (selectedIndex?.hashCode() ?: 0)
            result = result * 37 + (property_?.hashCode() ?: 0)
            result = result * 37 + (onSelectMethodId?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Only non-null fields are listed, so a message with every field null prints as
        // "ZPNativeTabView{}".
        data_?.let { result += """data_=${it}""" }
        tabView?.let { result += """tabView=$it""" }
        selectedIndex?.let { result += """selectedIndex=${it}""" }
        property_?.let { result += """property_=$it""" }
        // Only the string field goes through sanitize; nested messages print through their own
        // toString.
        onSelectMethodId?.let { result += """onSelectMethodId=${sanitize(it)}""" }
        return result.joinToString(prefix = "ZPNativeTabView{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * This always throws and is hidden from Kotlin callers; use copy to derive a changed message
     * instead.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        // Serves as the single codec for this message in proto3 syntax with length-delimited
        // encoding. The nested fields are handled by the ADAPTER of their own types.
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPNativeTabView> = object :
                ProtoAdapter<ZPNativeTabView>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPNativeTabView::class, 
            "type.googleapis.com/ZPNativeTabView", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            override fun encodedSize(`value`: ZPNativeTabView): Int {
                // The sum must equal the bytes that encode writes. Unrecognised bytes count as-is,
                // and each present field counts its tag and its encoded length.
                var size = value.unknownFields.size
                if (value.data_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.data_)
                if (value.tabView != null) size += ZPItem.ADAPTER.encodedSizeWithTag(2, value.tabView)
                if (value.selectedIndex != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.selectedIndex)
                if (value.property_ != null) size += ZPNativeTabViewProperty.ADAPTER.encodedSizeWithTag(4, value.property_)
                // The possibly null string is passed unchecked; the STRING adapter's tagged size
                // and encode skip a null value.
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.onSelectMethodId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ZPNativeTabView) {
                if (value.data_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.data_)
                if (value.tabView != null) ZPItem.ADAPTER.encodeWithTag(writer, 2, value.tabView)
                if (value.selectedIndex != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.selectedIndex)
                if (value.property_ != null) ZPNativeTabViewProperty.ADAPTER.encodeWithTag(writer, 4, value.property_)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.onSelectMethodId)
                // Unrecognised bytes are appended after the known fields.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. The steps therefore run backwards,
            // unknown bytes first and then tags 5 down to 1, which gives the same byte order as
            // the forward encoder.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPNativeTabView) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.onSelectMethodId)
                if (value.property_ != null) ZPNativeTabViewProperty.ADAPTER.encodeWithTag(writer, 4, value.property_)
                if (value.selectedIndex != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.selectedIndex)
                if (value.tabView != null) ZPItem.ADAPTER.encodeWithTag(writer, 2, value.tabView)
                if (value.data_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.data_)
            }

            override fun decode(reader: ProtoReader): ZPNativeTabView {
                var data_: ZPInputParam? = null
                var tabView: ZPItem? = null
                var selectedIndex: ZPInputParam? = null
                var property_: ZPNativeTabViewProperty? = null
                var onSelectMethodId: String? = null
                // If a tag appears more than once, each occurrence overwrites the earlier value,
                // so the last one wins. Any other tag is read by readUnknownField and ends up in
                // the returned unknownFields bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> data_ = ZPInputParam.ADAPTER.decode(reader)
                        2 -> tabView = ZPItem.ADAPTER.decode(reader)
                        3 -> selectedIndex = ZPInputParam.ADAPTER.decode(reader)
                        4 -> property_ = ZPNativeTabViewProperty.ADAPTER.decode(reader)
                        5 -> onSelectMethodId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields absent from the input stay null.
                return ZPNativeTabView(
                    data_ = data_,
                    tabView = tabView,
                    selectedIndex = selectedIndex,
                    property_ = property_,
                    onSelectMethodId = onSelectMethodId,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is redacted through its own adapter, and onSelectMethodId is
            // kept unchanged. Unknown bytes are dropped because their contents cannot be
            // inspected.
            override fun redact(`value`: ZPNativeTabView): ZPNativeTabView = value.copy(
                data_ = value.data_?.let(ZPInputParam.ADAPTER::redact),
                tabView = value.tabView?.let(ZPItem.ADAPTER::redact),
                selectedIndex = value.selectedIndex?.let(ZPInputParam.ADAPTER::redact),
                property_ = value.property_?.let(ZPNativeTabViewProperty.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
