/*
 * Carries up to three optional nested ZPAction values (onScroll, onItemLeftSwipe,
 * onItemRightSwipe) as a proto3 message. It converts them to and from protobuf bytes through the
 * ADAPTER in the companion object. Each action is written only when non-null and read back by tag,
 * so an absent action decodes as null. Bytes under tags this type does not know are kept in
 * unknownFields and written again on encode. encodedSize, both encode paths and decode all use
 * tags 1 to 3, so changing a tag means changing it in each of them and in the matching WireField
 * annotation.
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
import java.io.IOException
import okio.ByteString

/**
 * Properties are read-only; a changed instance is made with copy, which builds a new object.
 */
class ZPListViewAction(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val onScroll: ZPAction? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val onItemLeftSwipe: ZPAction? = null,

    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val onItemRightSwipe: ZPAction? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPListViewAction, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError, so callers must use copy to derive a changed instance.
     */
    @Deprecated("Builders are not available for this message")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        onScroll: ZPAction? = this.onScroll,
        onItemLeftSwipe: ZPAction? = this.onItemLeftSwipe,
        onItemRightSwipe: ZPAction? = this.onItemRightSwipe,
        unknownFields: ByteString = this.unknownFields
    ): ZPListViewAction = ZPListViewAction(onScroll, onItemLeftSwipe, onItemRightSwipe, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPListViewAction> = object : ProtoAdapter<ZPListViewAction>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPListViewAction::class,
            "type.googleapis.com/ZPListViewAction",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Adds the unknown-field bytes to the tagged size of each non-null action; with all
            // actions null and no unknown fields the size is 0.
            override fun encodedSize(value: ZPListViewAction): Int {
                var size = value.unknownFields.size
                if (value.onScroll != null) size += ZPAction.ADAPTER.encodedSizeWithTag(1, value.onScroll)
                if (value.onItemLeftSwipe != null) size += ZPAction.ADAPTER.encodedSizeWithTag(2, value.onItemLeftSwipe)
                if (value.onItemRightSwipe != null) size += ZPAction.ADAPTER.encodedSizeWithTag(3, value.onItemRightSwipe)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ZPListViewAction) {
                if (value.onScroll != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onScroll)
                if (value.onItemLeftSwipe != null) ZPAction.ADAPTER.encodeWithTag(writer, 2, value.onItemLeftSwipe)
                if (value.onItemRightSwipe != null) ZPAction.ADAPTER.encodeWithTag(writer, 3, value.onItemRightSwipe)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so fields go in the opposite order (unknown fields,
            // then tag 3, 2, 1) to give the same byte layout as the forward encode: tags 1, 2, 3
            // followed by unknown fields.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: ZPListViewAction) {
                writer.writeBytes(value.unknownFields)
                if (value.onItemRightSwipe != null) ZPAction.ADAPTER.encodeWithTag(writer, 3, value.onItemRightSwipe)
                if (value.onItemLeftSwipe != null) ZPAction.ADAPTER.encodeWithTag(writer, 2, value.onItemLeftSwipe)
                if (value.onScroll != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onScroll)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ZPListViewAction {
                var onScroll: ZPAction? = null
                var onItemLeftSwipe: ZPAction? = null
                var onItemRightSwipe: ZPAction? = null
                // The token must be passed to endMessageAndGetUnknownFields after the loop, which
                // returns every field routed to readUnknownField.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once this message's bytes are consumed; if a tag appears
                    // twice, the later value overwrites the earlier one.
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        1 -> onScroll = ZPAction.ADAPTER.decode(reader)
                        2 -> onItemLeftSwipe = ZPAction.ADAPTER.decode(reader)
                        3 -> onItemRightSwipe = ZPAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPListViewAction(
                    onScroll = onScroll,
                    onItemLeftSwipe = onItemLeftSwipe,
                    onItemRightSwipe = onItemRightSwipe,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redacts each present action through its own adapter and drops unknownFields, so the
            // result keeps no bytes this type cannot interpret.
            override fun redact(value: ZPListViewAction): ZPListViewAction = value.copy(
                onScroll = value.onScroll?.let { ZPAction.ADAPTER.redact(it) },
                onItemLeftSwipe = value.onItemLeftSwipe?.let { ZPAction.ADAPTER.redact(it) },
                onItemRightSwipe = value.onItemRightSwipe?.let { ZPAction.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPListViewAction) return false
        // Unknown fields count toward equality, so two messages with the same actions but
        // different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (onScroll != other.onScroll) return false
        if (onItemLeftSwipe != other.onItemLeftSwipe) return false
        if (onItemRightSwipe != other.onItemRightSwipe) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a result that is itself 0 is recomputed on each call. Each step multiplies by 37 and
        // adds the next field's hash, with null counting as 0.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (onScroll?.hashCode() ?: 0)
            result = result * 37 + (onItemLeftSwipe?.hashCode() ?: 0)
            result = result * 37 + (onItemRightSwipe?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null actions, so an instance with all three null prints as
     * ZPListViewAction{}.
     */
    override fun toString(): String = buildList(3) {
        onScroll?.let { add("""onScroll=${it}""") }
        onItemLeftSwipe?.let { add("""onItemLeftSwipe=${it}""") }
        onItemRightSwipe?.let { add("""onItemRightSwipe=${it}""") }
    }.joinToString(separator = ", ", prefix = "ZPListViewAction{", postfix = "}")

}
