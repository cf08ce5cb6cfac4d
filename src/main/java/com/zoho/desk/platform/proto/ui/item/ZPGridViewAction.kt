/*
 * Holds an optional onScroll ZPAction as a proto3 message and converts it to and from protobuf
 * bytes through the companion ADAPTER, which hands field 1 to ZPAction.ADAPTER. Tags that decode
 * does not recognise are kept in unknownFields and written back on encode, so a decode-then-encode
 * round trip keeps them. equals, hashCode and copy all take both onScroll and unknownFields into
 * account.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Actions for a grid view
 */
class ZPGridViewAction(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val onScroll: ZPAction? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPGridViewAction, Nothing>(ADAPTER, unknownFields) {

    /**
     * This always throws AssertionError, so new instances must come from the constructor or from
     * copy.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPGridViewAction) return false
        if (unknownFields != other.unknownFields) return false
        return onScroll == other.onScroll
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A cached 0 means "not yet computed", so a message whose hash really is 0 is recomputed
        // on every call.
        if (result == 0) {
            // For example, an unknownFields hash of 2 with a null onScroll gives 2 * 37 + 0 = 74.
            result = unknownFields.hashCode() * 37 + (onScroll?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // onScroll appears only when non-null, so an empty message prints as "ZPGridViewAction{}",
        // and unknownFields are never printed.
        if (onScroll != null) result += """onScroll=$onScroll"""
        return result.joinToString(prefix = "ZPGridViewAction{", separator = ", ", postfix = "}")
    }

    fun copy(
        onScroll: ZPAction? = this.onScroll,
        unknownFields: ByteString = this.unknownFields
    ): ZPGridViewAction = ZPGridViewAction(onScroll, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPGridViewAction> = object : ProtoAdapter<ZPGridViewAction>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPGridViewAction::class,
            "type.googleapis.com/ZPGridViewAction",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // The size must match what encode writes: the unknown bytes plus the tag and
            // length-prefixed size of onScroll when it is set.
            override fun encodedSize(value: ZPGridViewAction): Int {
                var size = value.unknownFields.size
                if (value.onScroll != null) size += ZPAction.ADAPTER.encodedSizeWithTag(1, value.onScroll)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPGridViewAction) {
                if (value.onScroll != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onScroll)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards, so writing
            // unknownFields first places them after field 1, the same byte order as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: ZPGridViewAction) {
                writer.writeBytes(value.unknownFields)
                if (value.onScroll != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onScroll)
            }

            override fun decode(reader: ProtoReader): ZPGridViewAction {
                var onScroll: ZPAction? = null
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    // If tag 1 occurs more than once, each decode overwrites onScroll, so the last
                    // occurrence is the one kept.
                    1 -> onScroll = ZPAction.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return ZPGridViewAction(
                    onScroll = onScroll,
                    unknownFields = unknownFields
                )
            }

            // The nested onScroll is redacted through its own adapter, a null onScroll stays null,
            // and all unknown fields are dropped.
            override fun redact(value: ZPGridViewAction): ZPGridViewAction = value.copy(
                onScroll = value.onScroll?.let(ZPAction.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
