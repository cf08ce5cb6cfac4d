/*
 * Holds four optional scroll settings as an immutable Wire protobuf message in proto3 syntax:
 * three are ZPInputParam values and one is a ZPPullToRefresh. The companion ADAPTER converts an
 * instance to bytes and back. encodedSize and both encode overloads walk the same four tags and
 * skip null fields. decode fills local variables tag by tag and builds one new instance at the
 * end. Tags the decoder does not know are kept in unknownFields and written out again on encode,
 * so a decode–encode round trip keeps them. equals, hashCode and copy all work over the same four
 * fields plus unknownFields.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Every field is nullable and defaults to null, and a null field is left off the wire, so an
 * all-null instance with empty unknownFields encodes to zero bytes.
 */
class ZPScrollProperty(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val showScrollBar: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val isScrollEnabled: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val showOverScrollEffect: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPPullToRefresh#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val pullToRefresh: ZPPullToRefresh? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPScrollProperty, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin callers; a call from Java only throws AssertionError, so changed
     * instances must be made through copy instead of a builder.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields are compared first and then each field by value, so two messages with the same
     * known fields but different kept unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPScrollProperty) return false
        if (unknownFields != other.unknownFields) return false
        if (showScrollBar != other.showScrollBar) return false
        if (isScrollEnabled != other.isScrollEnabled) return false
        if (showOverScrollEffect != other.showOverScrollEffect) return false
        if (pullToRefresh != other.pullToRefresh) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode slot, where 0 means not yet computed, so a
     * message whose hash really works out to 0 is recomputed on every call. Each step multiplies
     * by 37 and adds the next field's hash, or 0 for null. For example, if unknownFields hashes to
     * u and only pullToRefresh is set, with hash p, the result is u*37^4 + p.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (showScrollBar?.hashCode() ?: 0)
            result = result * 37 + (isScrollEnabled?.hashCode() ?: 0)
            result = result * 37 + (showOverScrollEffect?.hashCode() ?: 0)
            result = result * 37 + (pullToRefresh?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so an all-null message prints as ZPScrollProperty{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (showScrollBar != null) result += """showScrollBar=$showScrollBar"""
        if (isScrollEnabled != null) result += """isScrollEnabled=$isScrollEnabled"""
        if (showOverScrollEffect != null) result += """showOverScrollEffect=$showOverScrollEffect"""
        if (pullToRefresh != null) result += """pullToRefresh=$pullToRefresh"""
        return result.joinToString(prefix = "ZPScrollProperty{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so only the named fields change and
     * unknownFields carries over unless it is replaced.
     */
    fun copy(
        showScrollBar: ZPInputParam? = this.showScrollBar,
        isScrollEnabled: ZPInputParam? = this.isScrollEnabled,
        showOverScrollEffect: ZPInputParam? = this.showOverScrollEffect,
        pullToRefresh: ZPPullToRefresh? = this.pullToRefresh,
        unknownFields: ByteString = this.unknownFields,
    ): ZPScrollProperty = ZPScrollProperty(showScrollBar, isScrollEnabled, showOverScrollEffect, pullToRefresh, unknownFields)

    companion object {
        // JvmField exposes ADAPTER as a static field to Java. WireField annotations name adapters
        // in this same Class#ADAPTER form, so the field's name is part of that lookup.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPScrollProperty> = object :
                ProtoAdapter<ZPScrollProperty>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    ZPScrollProperty::class, 
                    "type.googleapis.com/ZPScrollProperty", 
                    PROTO_3, 
                    null, 
                    "UIItem.proto"
                ) {
            // This must match, byte for byte, what encode writes, because a length-delimited
            // parent uses it as the length prefix. Each present field adds its tag, its length and
            // its nested size, and the kept unknown bytes are added as they are.
            override fun encodedSize(value: ZPScrollProperty): Int {
                var size = value.unknownFields.size
                if (value.showScrollBar != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.showScrollBar)
                if (value.isScrollEnabled != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.isScrollEnabled)
                if (value.showOverScrollEffect != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.showOverScrollEffect)
                if (value.pullToRefresh != null) size += ZPPullToRefresh.ADAPTER.encodedSizeWithTag(4, value.pullToRefresh)
                return size
            }

            // Fields are written in ascending tag order and the kept unknown bytes are appended
            // last.
            override fun encode(writer: ProtoWriter, value: ZPScrollProperty) {
                if (value.showScrollBar != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.showScrollBar)
                if (value.isScrollEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.isScrollEnabled)
                if (value.showOverScrollEffect != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.showOverScrollEffect)
                if (value.pullToRefresh != null) ZPPullToRefresh.ADAPTER.encodeWithTag(writer, 4, value.pullToRefresh)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end backwards. The steps therefore run
            // in the opposite order, unknown bytes first and tag 1 last, to give the same final
            // byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ZPScrollProperty) {
                writer.writeBytes(value.unknownFields)
                if (value.pullToRefresh != null) ZPPullToRefresh.ADAPTER.encodeWithTag(writer, 4, value.pullToRefresh)
                if (value.showOverScrollEffect != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.showOverScrollEffect)
                if (value.isScrollEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.isScrollEnabled)
                if (value.showScrollBar != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.showScrollBar)
            }

            // Each field starts as null so that an absent tag stays null. If a tag appears more
            // than once, the later value replaces the earlier one and the two are not merged.
            override fun decode(reader: ProtoReader): ZPScrollProperty {
                var showScrollBar: ZPInputParam? = null
                var isScrollEnabled: ZPInputParam? = null
                var showOverScrollEffect: ZPInputParam? = null
                var pullToRefresh: ZPPullToRefresh? = null
                // forEachTag loops over every tag in the current message and returns the bytes of
                // the fields handed to readUnknownField; those bytes become the new instance's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> showScrollBar = ZPInputParam.ADAPTER.decode(reader)
                        2 -> isScrollEnabled = ZPInputParam.ADAPTER.decode(reader)
                        3 -> showOverScrollEffect = ZPInputParam.ADAPTER.decode(reader)
                        4 -> pullToRefresh = ZPPullToRefresh.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPScrollProperty(
                    showScrollBar = showScrollBar,
                    isScrollEnabled = isScrollEnabled,
                    showOverScrollEffect = showOverScrollEffect,
                    pullToRefresh = pullToRefresh,
                    unknownFields = unknownFields
                )
            }

            // Each present nested message is redacted through its own adapter, and unknown fields
            // are dropped entirely.
            override fun redact(value: ZPScrollProperty): ZPScrollProperty = value.copy(
                showScrollBar = value.showScrollBar?.let(ZPInputParam.ADAPTER::redact),
                isScrollEnabled = value.isScrollEnabled?.let(ZPInputParam.ADAPTER::redact),
                showOverScrollEffect = value.showOverScrollEffect?.let(ZPInputParam.ADAPTER::redact),
                pullToRefresh = value.pullToRefresh?.let(ZPPullToRefresh.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Declares the Java serialization version for this class.
        private const val serialVersionUID: Long = 0L
    }
}
