/*
 * Holds an immutable proto3 message for a scrollable tab view with five optional nested values,
 * plus the adapter that converts it to and from the protobuf wire format. The adapter's size,
 * forward encode, reverse encode, decode and redact steps each handle fields 1 to 5 in turn and
 * pass each nested value to that type's own ADAPTER. Tags it does not recognise are kept as raw
 * bytes in unknownFields, so decoding and then re-encoding keeps them. Instances never change
 * after construction, so copy is the way to derive a changed one.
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
 * Every field is nullable and marked OMIT_IDENTITY, so a null field is left out of the encoding
 * completely. Field 1 keeps its schema name "data" through declaredName, while the Kotlin property
 * is data_.
 */
class ZPScrollableTabView(
    @WireField(
        tag = 1, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "data",
        schemaIndex = 0
    )
    val data_: ZPInputParam? = null,

    @WireField(
        tag = 2, adapter = "com.zoho.desk.platform.proto.ui.item.ZPTabViewState#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val tabView: ZPTabViewState? = null,

    @WireField(
        tag = 3, adapter = "com.zoho.desk.platform.proto.ui.item.ZPSpacing#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val inset: ZPSpacing? = null,

    @WireField(
        tag = 4, adapter = "com.zoho.desk.platform.proto.ui.item.ZPTabIndicator#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val tabIndicator: ZPTabIndicator? = null,

    @WireField(
        tag = 5, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val selectedIndex: ZPInputParam? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPScrollableTabView, Nothing>(ADAPTER, unknownFields) {

    /**
     * This always throws AssertionError, so callers must build changed instances through copy.
     */
    @Deprecated("Builders are unavailable")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Byte-level unknown fields count toward equality, so two messages with equal known fields but
     * different unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPScrollableTabView) return false
        if (unknownFields != other.unknownFields) return false
        if (data_ != other.data_) return false
        if (tabView != other.tabView) return false
        if (inset != other.inset) return false
        if (tabIndicator != other.tabIndicator) return false
        if (selectedIndex != other.selectedIndex) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. It
     * folds each part with factor 37, and a null part adds 0. For example, with only data_ set to
     * a value hashing to 5 and an unknownFields hash of 1, the steps give 1, 42, 1554, 57498,
     * 2127426 and then 78714762.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (data_?.hashCode() ?: 0)
            result = result * 37 + (tabView?.hashCode() ?: 0)
            result = result * 37 + (inset?.hashCode() ?: 0)
            result = result * 37 + (tabIndicator?.hashCode() ?: 0)
            result = result * 37 + (selectedIndex?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are skipped, so a message with nothing set prints as ZPScrollableTabView{}.
     * Unknown fields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (data_ != null) result += """data_=$data_"""
        if (tabView != null) result += """tabView=$tabView"""
        if (inset != null) result += """inset=$inset"""
        if (tabIndicator != null) result += """tabIndicator=$tabIndicator"""
        if (selectedIndex != null) result += """selectedIndex=$selectedIndex"""
        return result.joinToString(prefix = "ZPScrollableTabView{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, including its unknown bytes.
     */
    fun copy(
        data_: ZPInputParam? = this.data_,
        tabView: ZPTabViewState? = this.tabView,
        inset: ZPSpacing? = this.inset,
        tabIndicator: ZPTabIndicator? = this.tabIndicator,
        selectedIndex: ZPInputParam? = this.selectedIndex,
        unknownFields: ByteString = this.unknownFields
    ): ZPScrollableTabView = ZPScrollableTabView(data_, tabView, inset, tabIndicator, selectedIndex, unknownFields)

    companion object {
        // JvmField exposes the adapter as a plain static field, so Java callers can also reach it
        // as ZPScrollableTabView.ADAPTER.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPScrollableTabView> = object : ProtoAdapter<ZPScrollableTabView>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPScrollableTabView::class,
            "type.googleapis.com/ZPScrollableTabView",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // The sum must equal the bytes that encode writes, because an enclosing message uses
            // this size for the length prefix. A message with nothing set and no unknown bytes has
            // size 0.
            override fun encodedSize(value: ZPScrollableTabView): Int {
                var size = value.unknownFields.size
                if (value.data_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.data_)
                if (value.tabView != null) size += ZPTabViewState.ADAPTER.encodedSizeWithTag(2, value.tabView)
                if (value.inset != null) size += ZPSpacing.ADAPTER.encodedSizeWithTag(3, value.inset)
                if (value.tabIndicator != null) size += ZPTabIndicator.ADAPTER.encodedSizeWithTag(4, value.tabIndicator)
                if (value.selectedIndex != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.selectedIndex)
                return size
            }

            // Known fields are written in ascending tag order, and the preserved unknown bytes are
            // appended after them.
            override fun encode(writer: ProtoWriter, value: ZPScrollableTabView) {
                if (value.data_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.data_)
                if (value.tabView != null) ZPTabViewState.ADAPTER.encodeWithTag(writer, 2, value.tabView)
                if (value.inset != null) ZPSpacing.ADAPTER.encodeWithTag(writer, 3, value.inset)
                if (value.tabIndicator != null) ZPTabIndicator.ADAPTER.encodeWithTag(writer, 4, value.tabIndicator)
                if (value.selectedIndex != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.selectedIndex)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end. Writing unknownFields first and the
            // tags from 5 down to 1 therefore produces the same byte order as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: ZPScrollableTabView) {
                writer.writeBytes(value.unknownFields)
                if (value.selectedIndex != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.selectedIndex)
                if (value.tabIndicator != null) ZPTabIndicator.ADAPTER.encodeWithTag(writer, 4, value.tabIndicator)
                if (value.inset != null) ZPSpacing.ADAPTER.encodeWithTag(writer, 3, value.inset)
                if (value.tabView != null) ZPTabViewState.ADAPTER.encodeWithTag(writer, 2, value.tabView)
                if (value.data_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.data_)
            }

            // A field absent from the input stays null. If a tag appears more than once, the later
            // value replaces the earlier one.
            override fun decode(reader: ProtoReader): ZPScrollableTabView {
                var data_: ZPInputParam? = null
                var tabView: ZPTabViewState? = null
                var inset: ZPSpacing? = null
                var tabIndicator: ZPTabIndicator? = null
                var selectedIndex: ZPInputParam? = null
                val unknownFields = reader.beginMessage()
                while (true) {
                    // A tag of -1 marks the end of this message's bytes.
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // Any other tag is read by readUnknownField and kept by the reader, so it ends
                    // up in unknownFields.
                    when (tag) {
                        1 -> data_ = ZPInputParam.ADAPTER.decode(reader)
                        2 -> tabView = ZPTabViewState.ADAPTER.decode(reader)
                        3 -> inset = ZPSpacing.ADAPTER.decode(reader)
                        4 -> tabIndicator = ZPTabIndicator.ADAPTER.decode(reader)
                        5 -> selectedIndex = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage must be handed back here to close this message's
                // scope and collect the bytes of the skipped tags.
                return ZPScrollableTabView(
                    data_ = data_,
                    tabView = tabView,
                    inset = inset,
                    tabIndicator = tabIndicator,
                    selectedIndex = selectedIndex,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Each nested value is redacted by its own adapter, and unknown bytes are dropped,
            // because their content cannot be inspected for redaction.
            override fun redact(value: ZPScrollableTabView): ZPScrollableTabView = value.copy(
                data_ = value.data_?.let { ZPInputParam.ADAPTER.redact(it) },
                tabView = value.tabView?.let { ZPTabViewState.ADAPTER.redact(it) },
                inset = value.inset?.let { ZPSpacing.ADAPTER.redact(it) },
                tabIndicator = value.tabIndicator?.let { ZPTabIndicator.ADAPTER.redact(it) },
                selectedIndex = value.selectedIndex?.let { ZPInputParam.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // This is a fixed serialization version for Java serialization of the message class.
        private const val serialVersionUID: Long = 0L
    }
}
