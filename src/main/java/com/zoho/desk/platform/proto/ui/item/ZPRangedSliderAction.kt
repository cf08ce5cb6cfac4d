/*
 * Holds the four optional actions a ranged slider can carry as an immutable proto3 message: a
 * debounced change action and an end action for each of its lower and upper values. The companion
 * ADAPTER converts the message to and from the protobuf wire format. Decoding fills each field by
 * its tag and keeps the bytes of unrecognised tags in unknownFields, and encoding writes those
 * bytes back out, so fields from a newer schema survive a round trip. Because builders are
 * unavailable, modified instances come from copy, and equals and hashCode compare the same four
 * actions plus the unknown bytes.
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
import okio.ByteString

/**
 * Every action is nullable and marked OMIT_IDENTITY, so a null action is simply absent from the
 * encoded bytes. The tag numbers identify fields in stored or transmitted data and must not be
 * renumbered.
 */
class ZPRangedSliderAction(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPDebounceAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val onLowerValueChange: ZPDebounceAction? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val onLowerValueChangeEnd: ZPAction? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPDebounceAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val onUpperValueChange: ZPDebounceAction? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val onUpperValueChangeEnd: ZPAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPRangedSliderAction, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws an AssertionError, so callers change a value through copy instead.
     */
    @Deprecated("Shouldn't be used in Kotlin")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each parameter defaults to the current value, so copy(onUpperValueChange = x) replaces only
     * that action and carries over the other three and unknownFields unchanged.
     */
    public fun copy(
        onLowerValueChange: ZPDebounceAction? = this.onLowerValueChange,
        onLowerValueChangeEnd: ZPAction? = this.onLowerValueChangeEnd,
        onUpperValueChange: ZPDebounceAction? = this.onUpperValueChange,
        onUpperValueChangeEnd: ZPAction? = this.onUpperValueChangeEnd,
        unknownFields: ByteString = this.unknownFields,
    ) =
        ZPRangedSliderAction(onLowerValueChange, onLowerValueChangeEnd, onUpperValueChange,
            onUpperValueChangeEnd, unknownFields)

    /**
     * The unknown bytes take part in equality, so two messages with identical actions but
     * different preserved unknown fields are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPRangedSliderAction) return false
        if (unknownFields != other.unknownFields) return false
        if (onLowerValueChange != other.onLowerValueChange) return false
        if (onLowerValueChangeEnd != other.onLowerValueChangeEnd) return false
        if (onUpperValueChange != other.onUpperValueChange) return false
        if (onUpperValueChangeEnd != other.onUpperValueChangeEnd) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. Each
     * step multiplies the running value by 37 and adds the next action's hash, or 0 for a null
     * action, so the order of the fields matters. A message whose hash really is 0 is recomputed
     * on every call but still gives the same value.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (onLowerValueChange?.hashCode() ?: 0)
            result = result * 37 + (onLowerValueChangeEnd?.hashCode() ?: 0)
            result = result * 37 + (onUpperValueChange?.hashCode() ?: 0)
            result = result * 37 + (onUpperValueChangeEnd?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null actions are listed and unknownFields is never shown, so a message with no
     * actions prints as ZPRangedSliderAction{}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (onLowerValueChange != null) result += """onLowerValueChange=$onLowerValueChange"""
        if (onLowerValueChangeEnd != null) {
            result += """onLowerValueChangeEnd=$onLowerValueChangeEnd"""
        }
        if (onUpperValueChange != null) result += """onUpperValueChange=$onUpperValueChange"""
        if (onUpperValueChangeEnd != null) result +=
            """onUpperValueChangeEnd=$onUpperValueChangeEnd"""
        return result.joinToString(prefix = "ZPRangedSliderAction{", separator = ", ", postfix =
            "}")
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * LENGTH_DELIMITED means that when this message is nested in another message, it is
         * written as a length-prefixed block of bytes.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPRangedSliderAction> = object :
            ProtoAdapter<ZPRangedSliderAction>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPRangedSliderAction::class, 
            "type.googleapis.com/ZPRangedSliderAction", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // The size is the length of the unknown bytes plus the tag, length and payload of each
            // present action. It must agree with what encode writes, because enclosing messages
            // use it for their length prefixes.
            override fun encodedSize(`value`: ZPRangedSliderAction): Int {
                var size = value.unknownFields.size
                if (value.onLowerValueChange != null) size += ZPDebounceAction.ADAPTER.encodedSizeWithTag(1,
                        value.onLowerValueChange)
                if (value.onLowerValueChangeEnd != null) size +=
                        ZPAction.ADAPTER.encodedSizeWithTag(2, value.onLowerValueChangeEnd)
                if (value.onUpperValueChange != null) size += ZPDebounceAction.ADAPTER.encodedSizeWithTag(3,
                        value.onUpperValueChange)
                if (value.onUpperValueChangeEnd != null) size +=
                        ZPAction.ADAPTER.encodedSizeWithTag(4, value.onUpperValueChangeEnd)
                return size
            }

            // Fields are written in ascending tag order from 1 to 4, followed by the preserved
            // unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: ZPRangedSliderAction) {
                if (value.onLowerValueChange != null) ZPDebounceAction.ADAPTER.encodeWithTag(writer,
                        1, value.onLowerValueChange)
                if (value.onLowerValueChangeEnd != null) ZPAction.ADAPTER.encodeWithTag(writer, 2,
                        value.onLowerValueChangeEnd)
                if (value.onUpperValueChange != null) ZPDebounceAction.ADAPTER.encodeWithTag(writer,
                        3, value.onUpperValueChange)
                if (value.onUpperValueChangeEnd != null) ZPAction.ADAPTER.encodeWithTag(writer, 4,
                        value.onUpperValueChangeEnd)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its output from the end backwards, so the steps run in
            // the opposite order: unknown bytes first, then tags 4 down to 1. The resulting bytes
            // have the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPRangedSliderAction) {
                writer.writeBytes(value.unknownFields)
                if (value.onUpperValueChangeEnd != null) ZPAction.ADAPTER.encodeWithTag(writer, 4,
                        value.onUpperValueChangeEnd)
                if (value.onUpperValueChange != null) ZPDebounceAction.ADAPTER.encodeWithTag(writer,
                        3, value.onUpperValueChange)
                if (value.onLowerValueChangeEnd != null) ZPAction.ADAPTER.encodeWithTag(writer, 2,
                        value.onLowerValueChangeEnd)
                if (value.onLowerValueChange != null) ZPDebounceAction.ADAPTER.encodeWithTag(writer,
                        1, value.onLowerValueChange)
            }

            // All actions start as null, so any tag missing from the input leaves that action
            // null. forEachTag runs the lambda once per field and returns the bytes collected by
            // readUnknownField. If a tag occurs twice, the later value replaces the earlier one
            // because each branch is a plain assignment.
            override fun decode(reader: ProtoReader): ZPRangedSliderAction {
                var onLowerValueChange: ZPDebounceAction? = null
                var onLowerValueChangeEnd: ZPAction? = null
                var onUpperValueChange: ZPDebounceAction? = null
                var onUpperValueChangeEnd: ZPAction? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> onLowerValueChange = ZPDebounceAction.ADAPTER.decode(reader)
                        2 -> onLowerValueChangeEnd = ZPAction.ADAPTER.decode(reader)
                        3 -> onUpperValueChange = ZPDebounceAction.ADAPTER.decode(reader)
                        4 -> onUpperValueChangeEnd = ZPAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPRangedSliderAction(
                    onLowerValueChange = onLowerValueChange,
                    onLowerValueChangeEnd = onLowerValueChangeEnd,
                    onUpperValueChange = onUpperValueChange,
                    onUpperValueChangeEnd = onUpperValueChangeEnd,
                    unknownFields = unknownFields
                )
            }

            // Each present action is passed to its own adapter's redact, and unknownFields is
            // cleared, so the result holds only the known, redacted actions.
            override fun redact(`value`: ZPRangedSliderAction): ZPRangedSliderAction =
                value.copy(
                onLowerValueChange = value.onLowerValueChange?.let{ ZPDebounceAction.ADAPTER.redact(it) },
                onLowerValueChangeEnd = value.onLowerValueChangeEnd?.let{ ZPAction.ADAPTER.redact(it) },
                onUpperValueChange = value.onUpperValueChange?.let{ ZPDebounceAction.ADAPTER.redact(it) },
                onUpperValueChangeEnd = value.onUpperValueChangeEnd?.let{ ZPAction.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY)
        }
    }
}
