/*
 * Holds seven optional web viewer settings, each a ZPInputParam, as an immutable protobuf message,
 * and converts it to and from the proto3 wire format through the ADAPTER in its companion object.
 * Field tags 1 to 7 tie each property to its wire position. The same tags recur in encodedSize,
 * both encode methods and decode, so they must change together. Bytes for tags the decoder does
 * not recognize are kept in unknownFields and written back on encode, so a round trip keeps data
 * from newer schemas. Instances change only through copy.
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
 * **ZPWebViewerProperty**
 *
 * Message representing properties for a Web Viewer component.
 *
 * This class includes several input parameters to control various settings of the Web Viewer,
 * such as enabling zoom, scrolling, caching, JavaScript, local storage, and more.
 *
 * @property isZoomEnabled Indicates whether zooming is enabled.
 * @property isScrollEnabled Indicates whether scrolling is enabled.
 * @property isCacheEnabled Indicates whether caching is enabled.
 * @property isScrollIndicatorEnabled Indicates whether scroll indicators are enabled.
 * @property isJavaScriptEnabled Indicates whether JavaScript execution is enabled.
 * @property isLocalStorageEnabled Indicates whether local storage is enabled.
 * @property isSinglePageNavigation Indicates whether single-page navigation is enabled.
 */
class ZPWebViewerProperty(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val isZoomEnabled: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val isScrollEnabled: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val isCacheEnabled: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val isScrollIndicatorEnabled: ZPInputParam? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val isJavaScriptEnabled: ZPInputParam? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val isLocalStorageEnabled: ZPInputParam? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val isSinglePageNavigation: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPWebViewerProperty, Nothing>(ADAPTER, unknownFields) {
    // Returns a new instance in which each argument defaults to this object's current value, so
    // callers name only the fields to change. unknownFields is carried over too unless replaced,
    // which keeps unrecognized wire data across edits. Passing null for a field clears it, and the
    // encoders then leave that field out of the output.
    public fun copy(
        isZoomEnabled: ZPInputParam? = this.isZoomEnabled,
        isScrollEnabled: ZPInputParam? = this.isScrollEnabled,
        isCacheEnabled: ZPInputParam? = this.isCacheEnabled,
        isScrollIndicatorEnabled: ZPInputParam? = this.isScrollIndicatorEnabled,
        isJavaScriptEnabled: ZPInputParam? = this.isJavaScriptEnabled,
        isLocalStorageEnabled: ZPInputParam? = this.isLocalStorageEnabled,
        isSinglePageNavigation: ZPInputParam? = this.isSinglePageNavigation,
        unknownFields: ByteString = this.unknownFields,
    ): ZPWebViewerProperty = ZPWebViewerProperty(isZoomEnabled, isScrollEnabled, isCacheEnabled,
            isScrollIndicatorEnabled, isJavaScriptEnabled, isLocalStorageEnabled, isSinglePageNavigation,
            unknownFields)

    // Two messages are equal only when every field and the retained unknown bytes match. Comparing
    // unknownFields first lets differing raw bytes reject early, and the field checks rely on
    // ZPInputParam's own equals.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPWebViewerProperty) return false
        if (unknownFields != other.unknownFields) return false
        if (isZoomEnabled != other.isZoomEnabled) return false
        if (isScrollEnabled != other.isScrollEnabled) return false
        if (isCacheEnabled != other.isCacheEnabled) return false
        if (isScrollIndicatorEnabled != other.isScrollIndicatorEnabled) return false
        if (isJavaScriptEnabled != other.isJavaScriptEnabled) return false
        if (isLocalStorageEnabled != other.isLocalStorageEnabled) return false
        if (isSinglePageNavigation != other.isSinglePageNavigation) return false
        return true
    }

    // Computes the hash once and stores it in the hashCode property inherited from Message; reuse
    // is valid because every field is a val. A stored 0 is treated as not yet computed, so a
    // message whose hash really comes out as 0 is recomputed on each call.
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0
            // and Int overflow wrapping. For example, an unknown-bytes hash h with only
            // isZoomEnabled set to hash z gives h·37^7 + z·37^6 before wrapping.
            result = result * 37 + (isZoomEnabled?.hashCode() ?: 0)
            result = result * 37 + (isScrollEnabled?.hashCode() ?: 0)
            result = result * 37 + (isCacheEnabled?.hashCode() ?: 0)
            result = result * 37 + (isScrollIndicatorEnabled?.hashCode() ?: 0)
            result = result * 37 + (isJavaScriptEnabled?.hashCode() ?: 0)
            result = result * 37 + (isLocalStorageEnabled?.hashCode() ?: 0)
            result = result * 37 + (isSinglePageNavigation?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields, in declaration order, and leaves unknownFields out. A message
    // with nothing set prints as ZPWebViewerProperty{}, and one with only isCacheEnabled prints as
    // ZPWebViewerProperty{isCacheEnabled=…}, using that parameter's own text.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        isZoomEnabled?.apply { result += """isZoomEnabled=$this""" }
        isScrollEnabled?.apply { result += """isScrollEnabled=$this""" }
        isCacheEnabled?.apply { result += """isCacheEnabled=$this""" }
        isScrollIndicatorEnabled?.apply { result += """isScrollIndicatorEnabled=$this""" }
        isJavaScriptEnabled?.apply { result += """isJavaScriptEnabled=$this""" }
        isLocalStorageEnabled?.apply { result += """isLocalStorageEnabled=$this""" }
        isSinglePageNavigation?.apply { result += """isSinglePageNavigation=$this""" }
        return result.joinToString(prefix = "ZPWebViewerProperty{", separator = ", ", postfix = "}")
    }

    // Kotlin code has no builder for this message, and this override throws AssertionError on
    // every call; use the constructor or copy instead.
    @Deprecated("Builders are not available in Kotlin")
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        // Single shared adapter that the Message base class receives through the constructor. It
        // declares length-delimited encoding as embedded messages need, proto3 syntax, the type
        // URL that identifies the message, and UIItem.proto as the schema source.
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPWebViewerProperty> = object :
                ProtoAdapter<ZPWebViewerProperty>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPWebViewerProperty::class, 
            "type.googleapis.com/ZPWebViewerProperty", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // Must return exactly the byte count that encode writes, because an enclosing message
            // writes this length as a prefix before the body. For each set field,
            // encodedSizeWithTag counts the tag, the length prefix and the nested parameter's
            // bytes. Null fields add nothing.
            public override fun encodedSize(`value`: ZPWebViewerProperty): Int {
                // encode copies unknown bytes verbatim, so their raw size counts in full.
                var size = value.unknownFields.size
                if (value.isZoomEnabled != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1,
                        value.isZoomEnabled)
                if (value.isScrollEnabled != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2,
                        value.isScrollEnabled)
                if (value.isCacheEnabled != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3,
                        value.isCacheEnabled)
                if (value.isScrollIndicatorEnabled != null) size +=
                        ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.isScrollIndicatorEnabled)
                if (value.isJavaScriptEnabled != null) size +=
                        ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.isJavaScriptEnabled)
                if (value.isLocalStorageEnabled != null) size +=
                        ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.isLocalStorageEnabled)
                if (value.isSinglePageNavigation != null) size +=
                        ZPInputParam.ADAPTER.encodedSizeWithTag(7, value.isSinglePageNavigation)
                return size
            }

            // Writes fields in ascending tag order, skipping nulls so unset settings take no
            // space, then appends the unknown bytes kept from decoding.
            public override fun encode(writer: ProtoWriter, `value`: ZPWebViewerProperty): Unit {
                if (value.isZoomEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1,
                        value.isZoomEnabled)
                if (value.isScrollEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2,
                        value.isScrollEnabled)
                if (value.isCacheEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3,
                        value.isCacheEnabled)
                if (value.isScrollIndicatorEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer,
                        4, value.isScrollIndicatorEnabled)
                if (value.isJavaScriptEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5,
                        value.isJavaScriptEnabled)
                if (value.isLocalStorageEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6,
                        value.isLocalStorageEnabled)
                if (value.isSinglePageNavigation != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 7,
                        value.isSinglePageNavigation)
                writer.writeBytes(value.unknownFields)
            }

            // Variant for a writer that fills its buffer from the end backward, so every step runs
            // in reverse: unknown bytes first, then tags 7 down to 1. The finished bytes come out
            // in the same order as the forward encode. The two methods must stay mirror images
            // when fields are added.
            public override fun encode(writer: ReverseProtoWriter, `value`: ZPWebViewerProperty): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.isSinglePageNavigation != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 7,
                        value.isSinglePageNavigation)
                if (value.isLocalStorageEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6,
                        value.isLocalStorageEnabled)
                if (value.isJavaScriptEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5,
                        value.isJavaScriptEnabled)
                if (value.isScrollIndicatorEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4,
                        value.isScrollIndicatorEnabled)
                if (value.isCacheEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3,
                        value.isCacheEnabled)
                if (value.isScrollEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2,
                        value.isScrollEnabled)
                if (value.isZoomEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1,
                        value.isZoomEnabled)
            }

            // Starts every field as null, so tags missing from the input stay unset.
            public override fun decode(reader: ProtoReader): ZPWebViewerProperty {
                var isZoomEnabled: ZPInputParam? = null
                var isScrollEnabled: ZPInputParam? = null
                var isCacheEnabled: ZPInputParam? = null
                var isScrollIndicatorEnabled: ZPInputParam? = null
                var isJavaScriptEnabled: ZPInputParam? = null
                var isLocalStorageEnabled: ZPInputParam? = null
                var isSinglePageNavigation: ZPInputParam? = null
                // forEachTag reads field headers until this message's data ends. It returns the
                // bytes of every tag routed to readUnknownField, and these become unknownFields. A
                // tag seen twice is decoded again, and the later value replaces the earlier one.
                // Tags outside 1 to 7, such as a tag 9 from a newer schema, are kept rather than
                // dropped.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> isZoomEnabled = ZPInputParam.ADAPTER.decode(reader)
                    2 -> isScrollEnabled = ZPInputParam.ADAPTER.decode(reader)
                    3 -> isCacheEnabled = ZPInputParam.ADAPTER.decode(reader)
                    4 -> isScrollIndicatorEnabled = ZPInputParam.ADAPTER.decode(reader)
                    5 -> isJavaScriptEnabled = ZPInputParam.ADAPTER.decode(reader)
                    6 -> isLocalStorageEnabled = ZPInputParam.ADAPTER.decode(reader)
                    7 -> isSinglePageNavigation = ZPInputParam.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                // Builds the immutable result only after the whole input has been read, since
                // fields may arrive in any order.
                return ZPWebViewerProperty(
                    isZoomEnabled = isZoomEnabled,
                    isScrollEnabled = isScrollEnabled,
                    isCacheEnabled = isCacheEnabled,
                    isScrollIndicatorEnabled = isScrollIndicatorEnabled,
                    isJavaScriptEnabled = isJavaScriptEnabled,
                    isLocalStorageEnabled = isLocalStorageEnabled,
                    isSinglePageNavigation = isSinglePageNavigation,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which each set parameter passes through ZPInputParam's own
            // redaction and null fields stay null. unknownFields is emptied so no unread bytes
            // pass through.
            public override fun redact(`value`: ZPWebViewerProperty): ZPWebViewerProperty = value.copy(
                isZoomEnabled = value.isZoomEnabled?.let(ZPInputParam.ADAPTER::redact),
                isScrollEnabled = value.isScrollEnabled?.let(ZPInputParam.ADAPTER::redact),
                isCacheEnabled = value.isCacheEnabled?.let(ZPInputParam.ADAPTER::redact),
                isScrollIndicatorEnabled = value.isScrollIndicatorEnabled?.let(ZPInputParam.ADAPTER::redact),
                isJavaScriptEnabled = value.isJavaScriptEnabled?.let(ZPInputParam.ADAPTER::redact),
                isLocalStorageEnabled = value.isLocalStorageEnabled?.let(ZPInputParam.ADAPTER::redact),
                isSinglePageNavigation = value.isSinglePageNavigation?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY)
        }

        // Fixed version identifier that Java serialization checks when reading instances of this
        // class back.
        private const val serialVersionUID: Long = 0L
    }
}
