/*
 * Describes a fixed tab view as a proto3 message with four optional parts: data_ (ZPInputParam,
 * tag 1), tabView (ZPTabViewState, tag 2), tabIndicator (ZPTabIndicator, tag 3) and selectedIndex
 * (ZPInputParam, tag 4). All of them are encoded and decoded through the companion ADAPTER.
 * encodedSize and both encode methods skip every null part, so an all-null instance encodes to
 * just its unknown bytes. decode assigns each matching tag and collects every other tag into
 * unknownFields, which equals and hashCode also take into account. redact delegates to each nested
 * type's own adapter.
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
 * The data_ property is bound to the schema name "data" through declaredName, while Kotlin code
 * and toString use data_.
 */
class ZPFixedTabView(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        declaredName = "data",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val data_: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPTabViewState#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val tabView: ZPTabViewState? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPTabIndicator#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val tabIndicator: ZPTabIndicator? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val selectedIndex: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPFixedTabView, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing =
        throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        )

    /**
     * Fields are compared one at a time, unknown bytes first, and the check returns false at the
     * first mismatch. Nested messages use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPFixedTabView) return false
        if (unknownFields != other.unknownFields) return false
        if (data_ != other.data_) return false
        if (tabView != other.tabView) return false
        if (tabIndicator != other.tabIndicator) return false
        if (selectedIndex != other.selectedIndex) return false
        return true
    }

    /**
     * With only tabView set and no unknown bytes, the value is ((u*37 + 0)*37 + t)*37*37, where u
     * is the empty ByteString's hash and t is tabView's hash. It wraps on Int overflow and is
     * stored in the base class unless it is 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (data_?.hashCode() ?: 0)
            result = result * 37 + (tabView?.hashCode() ?: 0)
            result = result * 37 + (tabIndicator?.hashCode() ?: 0)
            result = result * 37 + (selectedIndex?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null parts are omitted, so an instance with only selectedIndex set prints
     * ZPFixedTabView{selectedIndex=...}, and an all-null one prints ZPFixedTabView{}.
     */
    override fun toString(): String =
        buildList {
            if (data_ != null) add("""data_=$data_""")
            if (tabView != null) add("tabView=$tabView")
            if (tabIndicator != null) add("tabIndicator=$tabIndicator")
            if (selectedIndex != null) add("""selectedIndex=$selectedIndex""")
        }.joinToString(
            prefix = "ZPFixedTabView{",
            separator = ", ",
            postfix = "}",
        )

    /**
     * Nested messages are passed by reference into the new instance, and unknownFields is kept
     * unless it is overridden.
     */
    fun copy(
        data_: ZPInputParam? = this.data_,
        tabView: ZPTabViewState? = this.tabView,
        tabIndicator: ZPTabIndicator? = this.tabIndicator,
        selectedIndex: ZPInputParam? = this.selectedIndex,
        unknownFields: ByteString = this.unknownFields,
    ): ZPFixedTabView = ZPFixedTabView(data_, tabView, tabIndicator, selectedIndex, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ZPFixedTabView> = object : ProtoAdapter<ZPFixedTabView>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPFixedTabView::class,
            "type.googleapis.com/ZPFixedTabView",
            Syntax.PROTO_3,
            null,
            "UIItem.proto",
        ) {
            override fun encodedSize(`value`: ZPFixedTabView): Int {
                var size = value.unknownFields.size
                // Each present part adds its key, its length prefix and its nested size. The total
                // must match what encode writes, because a containing message uses it as this
                // message's length prefix.
                if (value.data_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.data_)
                if (value.tabView != null) size += ZPTabViewState.ADAPTER.encodedSizeWithTag(2, value.tabView)
                if (value.tabIndicator != null) size += ZPTabIndicator.ADAPTER.encodedSizeWithTag(3, value.tabIndicator)
                if (value.selectedIndex != null) {
                    size += ZPInputParam.ADAPTER.encodedSizeWithTag(
                        4,
                        value.selectedIndex,
                    )
                }
                return size
            }

            override fun encode(
                writer: ProtoWriter,
                `value`: ZPFixedTabView,
            ) {
                if (value.data_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.data_)
                if (value.tabView != null) ZPTabViewState.ADAPTER.encodeWithTag(writer, 2, value.tabView)
                if (value.tabIndicator != null) ZPTabIndicator.ADAPTER.encodeWithTag(writer, 3, value.tabIndicator)
                if (value.selectedIndex != null) {
                    ZPInputParam.ADAPTER.encodeWithTag(
                        writer,
                        4,
                        value.selectedIndex,
                    )
                }
                // Unknown bytes follow the known fields, which are written in ascending tag order
                // 1 to 4.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(
                writer: ReverseProtoWriter,
                `value`: ZPFixedTabView,
            ) {
                // The reverse writer builds output from the end, so the tags are visited 4 down to
                // 1 after the unknown bytes to match the forward layout.
                writer.writeBytes(value.unknownFields)
                if (value.selectedIndex != null) {
                    ZPInputParam.ADAPTER.encodeWithTag(
                        writer,
                        4,
                        value.selectedIndex,
                    )
                }
                if (value.tabIndicator != null) ZPTabIndicator.ADAPTER.encodeWithTag(writer, 3, value.tabIndicator)
                if (value.tabView != null) ZPTabViewState.ADAPTER.encodeWithTag(writer, 2, value.tabView)
                if (value.data_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.data_)
            }

            override fun decode(reader: ProtoReader): ZPFixedTabView {
                var data_: ZPInputParam? = null
                var tabView: ZPTabViewState? = null
                var tabIndicator: ZPTabIndicator? = null
                var selectedIndex: ZPInputParam? = null
                // A tag seen twice keeps its later value. Unrecognised tags go through
                // readUnknownField, so input with extra fields still decodes here and keeps them
                // for re-encoding.
                val unknownFields =
                    reader.forEachTag { tag ->
                        when (tag) {
                            1 -> data_ = ZPInputParam.ADAPTER.decode(reader)
                            2 -> tabView = ZPTabViewState.ADAPTER.decode(reader)
                            3 -> tabIndicator = ZPTabIndicator.ADAPTER.decode(reader)
                            4 -> selectedIndex = ZPInputParam.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                return ZPFixedTabView(
                    data_ = data_,
                    tabView = tabView,
                    tabIndicator = tabIndicator,
                    selectedIndex = selectedIndex,
                    unknownFields = unknownFields,
                )
            }

            // Each present nested part goes through its own adapter's redact and nulls stay null.
            // Unknown bytes are dropped, so redacted output carries no fields this class cannot
            // inspect.
            override fun redact(`value`: ZPFixedTabView): ZPFixedTabView =
                value.copy(
                    data_ = value.data_?.let(ZPInputParam.ADAPTER::redact),
                    tabView = value.tabView?.let(ZPTabViewState.ADAPTER::redact),
                    tabIndicator = value.tabIndicator?.let(ZPTabIndicator.ADAPTER::redact),
                    selectedIndex = value.selectedIndex?.let(ZPInputParam.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY,
                )
        }
    }
}
