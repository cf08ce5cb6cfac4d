/*
 * Represents a slider's two event hooks as an immutable proto3 message, and carries the codec that
 * turns it into bytes and back. A value is built by the constructor or by copy. It is compared and
 * hashed over both hooks plus any unknown fields, and it is serialized through the companion
 * ADAPTER. Encoding writes only the hooks that are set, tag 1 then tag 2, followed by the kept
 * unknown bytes. Decoding reads them back by tag and keeps unrecognized tags, so a round trip does
 * not lose them.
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
 * Both hooks are optional and default to null. unknownFields holds the bytes of tags this class
 * does not know, so that re-encoding writes them out again.
 */
class ZPSliderAction(
        @field:WireField(
                tag = 1,
                adapter = "com.zoho.desk.platform.proto.ui.item.ZPDebounceAction#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
        )
        val onValueChange: ZPDebounceAction? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1,
        )
        val onValueChangeEnd: ZPAction? = null,
        unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPSliderAction, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
            message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
            level = DeprecationLevel.ERROR
    )
    /**
     * Throws on every call, and the ERROR-level deprecation stops Kotlin callers from compiling a
     * call to it, so copy is the way to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new instance with the given fields replaced; omitted arguments keep this
     * instance's values, unknown fields included.
     */
    fun copy(
            onValueChange: ZPDebounceAction? = this.onValueChange,
            onValueChangeEnd: ZPAction? = this.onValueChangeEnd,
            unknownFields: ByteString = this.unknownFields
    ): ZPSliderAction = ZPSliderAction(onValueChange, onValueChangeEnd, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPSliderAction) return false
        // Unknown fields take part in equality, so two messages with the same hooks but different
        // unrecognized bytes are not equal.
        return unknownFields == other.unknownFields
                && onValueChange == other.onValueChange
                && onValueChangeEnd == other.onValueChangeEnd
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a message whose hash really is 0 is recomputed on each call. Example: if unknownFields
        // hashed to 1, onValueChange were null and onValueChangeEnd hashed to 5, the result is
        // (1*37+0)*37+5 = 1374.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (onValueChange?.hashCode() ?: 0)
            result = result * 37 + (onValueChangeEnd?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null hooks are left out, so a message with neither hook set prints as ZPSliderAction{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (onValueChange != null) result += """onValueChange=$onValueChange"""
        if (onValueChangeEnd != null) result += """onValueChangeEnd=$onValueChangeEnd"""
        return result.joinToString(prefix = "ZPSliderAction{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * A single codec shared by every instance; nested fields are delegated to the
         * ZPDebounceAction and ZPAction adapters.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ZPSliderAction> = object : ProtoAdapter<ZPSliderAction>(
                FieldEncoding.LENGTH_DELIMITED,
                ZPSliderAction::class,
                "type.googleapis.com/ZPSliderAction",
                Syntax.PROTO_3,
                null,
                "UIItem.proto"
        ) {
            // Adds the unknown byte count to the tagged size of each hook that is set; it must
            // skip the same null fields as encode so the computed size matches the bytes written.
            override fun encodedSize(`value`: ZPSliderAction): Int {
                var size = value.unknownFields.size
                if (value.onValueChange != null) size += ZPDebounceAction.ADAPTER.encodedSizeWithTag(1, value.onValueChange)
                if (value.onValueChangeEnd != null) size += ZPAction.ADAPTER.encodedSizeWithTag(2, value.onValueChangeEnd)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ZPSliderAction) {
                if (value.onValueChange != null) ZPDebounceAction.ADAPTER.encodeWithTag(writer, 1, value.onValueChange)
                if (value.onValueChangeEnd != null) ZPAction.ADAPTER.encodeWithTag(writer, 2, value.onValueChangeEnd)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from back to front, so the steps run in the
            // opposite order: unknown bytes first, then tag 2, then tag 1. The output ends up laid
            // out like the forward encoder's, with tag 1, then tag 2, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPSliderAction) {
                writer.writeBytes(value.unknownFields)
                if (value.onValueChangeEnd != null) ZPAction.ADAPTER.encodeWithTag(writer, 2, value.onValueChangeEnd)
                if (value.onValueChange != null) ZPDebounceAction.ADAPTER.encodeWithTag(writer, 1, value.onValueChange)
            }

            // Fields start as null and stay null when their tag is absent; a tag that appears more
            // than once replaces the earlier value with the later one.
            override fun decode(reader: ProtoReader): ZPSliderAction {
                var onValueChange: ZPDebounceAction? = null
                var onValueChangeEnd: ZPAction? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once this message's bytes are used up, which ends the
                    // loop.
                    if (tag == -1) break
                    when (tag) {
                        1 -> onValueChange = ZPDebounceAction.ADAPTER.decode(reader)
                        2 -> onValueChangeEnd = ZPAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Tags skipped through readUnknownField are gathered here and kept on the result,
                // so encoding it again writes them back.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return ZPSliderAction(
                        onValueChange = onValueChange,
                        onValueChangeEnd = onValueChangeEnd,
                        unknownFields = unknownFields
                )
            }

            // Nested hooks are replaced by their own adapters' redacted forms, and the unknown
            // bytes are dropped.
            override fun redact(`value`: ZPSliderAction): ZPSliderAction = value.copy(
                    onValueChange = value.onValueChange?.let(ZPDebounceAction.ADAPTER::redact),
                    onValueChangeEnd = value.onValueChangeEnd?.let(ZPAction.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
