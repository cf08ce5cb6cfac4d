/*
 * Wraps a repeated list of ZPContainerFABGroup messages in an immutable protobuf message. The
 * companion ADAPTER sizes, writes, reads and redacts it, and hands every element to
 * ZPContainerFABGroup.ADAPTER, so element format is defined there. On decode, each tag-1 record
 * becomes one list entry in arrival order, and any other tag is kept as an unknown field. Later
 * encodes append those unknown bytes after the list.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ZPContainerFABGroupView(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.ZPContainerFABGroup#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    fabGroupList: List<ZPContainerFABGroup> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPContainerFABGroupView, Nothing>(ADAPTER, unknownFields) {
    /**
     * The public list is whatever immutableCopyOf returns for the constructor argument, not the
     * argument itself. equals, hashCode and encoding all read this property.
     */
    public val fabGroupList: List<ZPContainerFABGroup> = immutableCopyOf("fabGroupList", fabGroupList)

    @Deprecated("Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * List equality is element-wise and order-sensitive, so the same groups in a different order
     * make unequal views.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPContainerFABGroupView) return false
        if (unknownFields != other.unknownFields) return false
        if (fabGroupList != other.fabGroupList) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the message; 0 means it has not been computed yet
        var result = super.hashCode
        // The list's hash depends on element order, matching equals. A computed value of 0 is not
        // cached and is recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + fabGroupList.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list prints as "ZPContainerFABGroupView{}".
        if (fabGroupList.isNotEmpty()) result += """fabGroupList=$fabGroupList"""
        return result.joinToString(prefix = "ZPContainerFABGroupView{", separator = ", ", postfix = "}")
    }

    public fun copy(
        fabGroupList: List<ZPContainerFABGroup> = this.fabGroupList,
        unknownFields: ByteString = this.unknownFields,
    ): ZPContainerFABGroupView = ZPContainerFABGroupView(fabGroupList, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPContainerFABGroupView> = object : ProtoAdapter<ZPContainerFABGroupView>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPContainerFABGroupView::class, 
            "type.googleapis.com/ZPContainerFABGroupView", 
            Syntax.PROTO_3, 
            null, 
            "UIBuilder.proto"
        ) {
            // The total is the unknown bytes plus one tag-1 record per element, so an empty list
            // adds 0. This must agree with what encode writes.
            override fun encodedSize(value: ZPContainerFABGroupView): Int {
                var size = value.unknownFields.size
                size += ZPContainerFABGroup.ADAPTER.asRepeated().encodedSizeWithTag(1, value.fabGroupList)
                return size
            }

            // Known fields go first and unknown bytes last.
            override fun encode(writer: ProtoWriter, value: ZPContainerFABGroupView) {
                ZPContainerFABGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.fabGroupList)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills the output back to front, so unknown bytes are written first
            // in order to land last. This yields the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ZPContainerFABGroupView) {
                writer.writeBytes(value.unknownFields)
                ZPContainerFABGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.fabGroupList)
            }

            // Each tag-1 record appends one element, so the list accumulates. For example, three
            // tag-1 records interleaved with an unknown tag give a three-element list plus that
            // unknown field.
            override fun decode(reader: ProtoReader): ZPContainerFABGroupView {
                val fabGroupList = mutableListOf<ZPContainerFABGroup>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> fabGroupList.add(ZPContainerFABGroup.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPContainerFABGroupView(
                    fabGroupList = fabGroupList,
                    unknownFields = unknownFields
                )
            }

            // Each element is redacted by its own adapter and the unknown bytes are dropped, so no
            // unrecognised data survives redaction.
            override fun redact(value: ZPContainerFABGroupView): ZPContainerFABGroupView = value.copy(
                fabGroupList = value.fabGroupList.redactElements(ZPContainerFABGroup.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
