/*
 * An immutable proto3 message that describes a list layout: at most one of five layout variants
 * (the ZPListType oneof), plus a cacheProvider string and any unrecognised wire bytes. The
 * constructor enforces the oneof rule. The companion ADAPTER is the only path to and from bytes:
 * it decodes by tag, encodes forward or in reverse, computes the size and redacts. equals,
 * hashCode and toString all cover the same six fields plus unknownFields. The hash is computed
 * lazily and cached in the field inherited from Message.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Declaration order sets schemaIndex 0–5, so cardView (tag 6) comes before cacheProvider (tag 5)
 * even though its tag is higher.
 */
class ZPListView(
    @WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPDefaultListView#ADAPTER",
        oneofName = "ZPListType",
        schemaIndex = 0,
    )
    val defaultListView: ZPDefaultListView? = null,
    @WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPGridView#ADAPTER",
        oneofName = "ZPListType",
        schemaIndex = 1,
    )
    val gridView: ZPGridView? = null,
    @WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPChipView#ADAPTER",
        oneofName = "ZPListType",
        schemaIndex = 2,
    )
    val chipView: ZPChipView? = null,
    @WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPOverlapList#ADAPTER",
        oneofName = "ZPListType",
        schemaIndex = 3,
    )
    val overlapList: ZPOverlapList? = null,
    @WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPCardView#ADAPTER",
        oneofName = "ZPListType",
        schemaIndex = 4,
    )
    val cardView: ZPCardView? = null,
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val cacheProvider: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPListView, Nothing>(ADAPTER, unknownFields) {
    /**
     * Every path to an instance passes through this check, including decode and copy. Bytes that
     * carry both tag 1 and tag 3 decode to two non-null members, giving a count of 2, and
     * construction throws IllegalArgumentException.
     */
    init {
        // Only one member of the ZPListType oneof may be set
        if(countNonNull(this.defaultListView, this.gridView, this.chipView, this.overlapList, this.cardView) > 1){
            throw IllegalArgumentException("At most one of defaultListView, gridView, chipView, overlapList, cardView may be non-null")
        }
    }

    /**
     * Always throws AssertionError; copy is the way to derive a modified instance.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Arguments default to the current values, so switching variants needs the old member set to
     * null explicitly. For example, copy(gridView = g) on an instance with defaultListView set
     * leaves two members non-null, and init throws.
     */
    fun copy(
        defaultListView: ZPDefaultListView? = this.defaultListView,
        gridView: ZPGridView? = this.gridView,
        chipView: ZPChipView? = this.chipView,
        overlapList: ZPOverlapList? = this.overlapList,
        cardView: ZPCardView? = this.cardView,
        cacheProvider: String = this.cacheProvider,
        unknownFields: ByteString = this.unknownFields
    ): ZPListView = ZPListView(defaultListView, gridView, chipView, overlapList, cardView, cacheProvider, unknownFields)

    /**
     * unknownFields is compared first, then each field by value; a null member equals only a null
     * member.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPListView) return false
        if (unknownFields != other.unknownFields) return false
        if (defaultListView != other.defaultListView) return false
        if (gridView != other.gridView) return false
        if (chipView != other.chipView) return false
        if (overlapList != other.overlapList) return false
        if (cardView != other.cardView) return false
        if (cacheProvider != other.cacheProvider) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means "not yet computed". If the real hash happens to be 0, it is
        // recomputed on every call, which still gives the same answer because every field is
        // immutable.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with 0
            // standing in for a null oneof member.
            result = result * 37 + (defaultListView?.hashCode() ?: 0)
            result = result * 37 + (gridView?.hashCode() ?: 0)
            result = result * 37 + (chipView?.hashCode() ?: 0)
            result = result * 37 + (overlapList?.hashCode() ?: 0)
            result = result * 37 + (cardView?.hashCode() ?: 0)
            result = result * 37 + cacheProvider.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null oneof members are left out, so an instance with only gridView set prints as
        // ZPListView{gridView=..., cacheProvider=...}.
        val result = mutableListOf<String>()
        if (defaultListView != null) result += """defaultListView=$defaultListView"""
        if (gridView != null) result += """gridView=$gridView"""
        if (chipView != null) result += """chipView=$chipView"""
        if (overlapList != null) result += """overlapList=$overlapList"""
        if (cardView != null) result += """cardView=$cardView"""
        // cacheProvider is always printed, even when it is "", and it passes through sanitize
        // first.
        result += """cacheProvider=${sanitize(cacheProvider)}"""
        return result.joinToString(prefix = "ZPListView{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * Length-delimited adapter for type URL type.googleapis.com/ZPListView, using proto3
         * syntax and declared in UIItem.proto.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ZPListView> = object : ProtoAdapter<ZPListView>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPListView::class,
            "type.googleapis.com/ZPListView",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            override fun decode(reader: ProtoReader): ZPListView {
                var defaultListView: ZPDefaultListView? = null
                var gridView: ZPGridView? = null
                var chipView: ZPChipView? = null
                var overlapList: ZPOverlapList? = null
                var cardView: ZPCardView? = null
                var cacheProvider: String = ""
                // forEachTag reads tags until the message ends and returns the bytes of every tag
                // routed to readUnknownField. If a tag repeats, the later value overwrites the
                // earlier one; two tag-5 strings keep only the second.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> defaultListView = ZPDefaultListView.ADAPTER.decode(reader)
                        2 -> gridView = ZPGridView.ADAPTER.decode(reader)
                        3 -> chipView = ZPChipView.ADAPTER.decode(reader)
                        4 -> overlapList = ZPOverlapList.ADAPTER.decode(reader)
                        6 -> cardView = ZPCardView.ADAPTER.decode(reader)
                        // When tag 5 is absent, cacheProvider stays "", which is the proto3
                        // default.
                        5 -> cacheProvider = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPListView(
                    defaultListView = defaultListView,
                    gridView = gridView,
                    chipView = chipView,
                    overlapList = overlapList,
                    cardView = cardView,
                    cacheProvider = cacheProvider,
                    unknownFields = unknownFields
                )
            }

            override fun encode(writer: ProtoWriter, value: ZPListView) {
                // An empty cacheProvider writes nothing, so it decodes back to "" unchanged.
                // encodeWithTag skips null values, so only the single set oneof member, if any,
                // produces bytes.
                if (value.cacheProvider != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.cacheProvider)
                ZPDefaultListView.ADAPTER.encodeWithTag(writer, 1, value.defaultListView)
                ZPGridView.ADAPTER.encodeWithTag(writer, 2, value.gridView)
                ZPChipView.ADAPTER.encodeWithTag(writer, 3, value.chipView)
                ZPOverlapList.ADAPTER.encodeWithTag(writer, 4, value.overlapList)
                ZPCardView.ADAPTER.encodeWithTag(writer, 6, value.cardView)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer back to front, so the calls run in exactly the
            // opposite order of the forward encode. This yields the same byte order: tag 5 first,
            // then tags 1, 2, 3, 4, 6, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: ZPListView) {
                writer.writeBytes(value.unknownFields)
                ZPCardView.ADAPTER.encodeWithTag(writer, 6, value.cardView)
                ZPOverlapList.ADAPTER.encodeWithTag(writer, 4, value.overlapList)
                ZPChipView.ADAPTER.encodeWithTag(writer, 3, value.chipView)
                ZPGridView.ADAPTER.encodeWithTag(writer, 2, value.gridView)
                ZPDefaultListView.ADAPTER.encodeWithTag(writer, 1, value.defaultListView)
                if (value.cacheProvider != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.cacheProvider)
            }

            // Must equal the byte count that encode produces, so it applies the same rule of
            // skipping an empty cacheProvider and relies on null members adding 0.
            override fun encodedSize(value: ZPListView): Int {
                var size = value.unknownFields.size
                size += ZPDefaultListView.ADAPTER.encodedSizeWithTag(1, value.defaultListView)
                size += ZPGridView.ADAPTER.encodedSizeWithTag(2, value.gridView)
                size += ZPChipView.ADAPTER.encodedSizeWithTag(3, value.chipView)
                size += ZPOverlapList.ADAPTER.encodedSizeWithTag(4, value.overlapList)
                size += ZPCardView.ADAPTER.encodedSizeWithTag(6, value.cardView)
                if (value.cacheProvider != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.cacheProvider)
                return size
            }

            // Each nested variant is redacted through its own adapter and unknownFields is
            // dropped. cacheProvider is copied unchanged.
            override fun redact(value: ZPListView): ZPListView = value.copy(
                defaultListView = value.defaultListView?.let(ZPDefaultListView.ADAPTER::redact),
                gridView = value.gridView?.let(ZPGridView.ADAPTER::redact),
                chipView = value.chipView?.let(ZPChipView.ADAPTER::redact),
                overlapList = value.overlapList?.let(ZPOverlapList.ADAPTER::redact),
                cardView = value.cardView?.let(ZPCardView.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization id for the class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
