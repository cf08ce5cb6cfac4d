/*
 * Holds six optional ZPAction handlers for media player events and converts them to and from the
 * protobuf wire format through the ADAPTER in the companion. Encoding writes each present handler
 * under its tag, from 1 to 6, and computes the size first. The forward writer emits fields in
 * ascending tag order and the reverse writer in descending order, so both produce the same bytes.
 * Decoding accepts tags in any order and keeps unrecognised tags in unknownFields, so a decode
 * followed by an encode does not lose them. Instances are immutable; copy and redact return new
 * instances, and the hash is cached after its first computation.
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
 * A null handler means the field is absent: it adds no bytes, is left out of toString, and decodes
 * back as null; unknownFields carries the raw bytes of any tags not listed here.
 */
class ZPMediaPlayerAction(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val onMediaLoaded: ZPAction? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val onPlayback: ZPAction? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val onMediaEnded: ZPAction? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val onFailed: ZPAction? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val onBuffer: ZPAction? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val onBufferEnded: ZPAction? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPMediaPlayerAction, Nothing>(ADAPTER, unknownFields) {
    // This always throws AssertionError, so callers must use copy to derive a changed instance.
    @Deprecated("Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two instances that differ only in their unknown bytes count as unequal, because
    // unknownFields is compared along with all six handlers.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPMediaPlayerAction) return false
        if (unknownFields != other.unknownFields) return false
        if (onMediaLoaded != other.onMediaLoaded) return false
        if (onPlayback != other.onPlayback) return false
        if (onMediaEnded != other.onMediaEnded) return false
        if (onFailed != other.onFailed) return false
        if (onBuffer != other.onBuffer) return false
        if (onBufferEnded != other.onBufferEnded) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field works as a cache, with 0 meaning not yet computed; a
        // message whose real hash comes out as 0 is simply recomputed on every call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step multiplies by 37 and adds the next handler's hash, or 0 when it is null; with
        // unknownFields hash U and only onFailed set to hash h, the result is U·37^6 + 1369·h,
        // wrapping on Int overflow.
        result = result * 37 + (onMediaLoaded?.hashCode() ?: 0)
        result = result * 37 + (onPlayback?.hashCode() ?: 0)
        result = result * 37 + (onMediaEnded?.hashCode() ?: 0)
        result = result * 37 + (onFailed?.hashCode() ?: 0)
        result = result * 37 + (onBuffer?.hashCode() ?: 0)
        result = result * 37 + (onBufferEnded?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    // Only non-null handlers are listed and unknownFields is never shown, so an instance with no
    // handlers prints as ZPMediaPlayerAction{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (onMediaLoaded != null) result += """onMediaLoaded=$onMediaLoaded"""
        if (onPlayback != null) result += """onPlayback=$onPlayback"""
        if (onMediaEnded != null) result += """onMediaEnded=$onMediaEnded"""
        if (onFailed != null) result += """onFailed=$onFailed"""
        if (onBuffer != null) result += """onBuffer=$onBuffer"""
        if (onBufferEnded != null) result += """onBufferEnded=$onBufferEnded"""
        return result.joinToString(prefix = "ZPMediaPlayerAction{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, unknownFields included, so unknown bytes are
    // kept unless the caller replaces them.
    fun copy(
        onMediaLoaded: ZPAction? = this.onMediaLoaded,
        onPlayback: ZPAction? = this.onPlayback,
        onMediaEnded: ZPAction? = this.onMediaEnded,
        onFailed: ZPAction? = this.onFailed,
        onBuffer: ZPAction? = this.onBuffer,
        onBufferEnded: ZPAction? = this.onBufferEnded,
        unknownFields: ByteString = this.unknownFields
    ): ZPMediaPlayerAction = ZPMediaPlayerAction(
        onMediaLoaded, onPlayback, onMediaEnded, onFailed, onBuffer, onBufferEnded, unknownFields,
    )

    companion object {
        // @JvmField exposes this as a static field to Java callers; the LENGTH_DELIMITED encoding
        // means a length prefix comes before this message when it is nested inside another
        // message.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPMediaPlayerAction> =
            object : ProtoAdapter<ZPMediaPlayerAction>(
                FieldEncoding.LENGTH_DELIMITED,
                ZPMediaPlayerAction::class,
                "type.googleapis.com/ZPMediaPlayerAction",
                Syntax.PROTO_3,
                null,
                "UIItem.proto"
            ) {
                // The size starts from the byte count of unknownFields and adds the tag, length
                // prefix and body of each present handler as sized by ZPAction.ADAPTER; it has to
                // match what encode writes, because writers rely on it for length prefixes.
                override fun encodedSize(value: ZPMediaPlayerAction): Int {
                    var size = value.unknownFields.size
                    if (value.onMediaLoaded != null) {
                        size += ZPAction.ADAPTER.encodedSizeWithTag(1, value.onMediaLoaded)
                    }
                    if (value.onPlayback != null) {
                        size += ZPAction.ADAPTER.encodedSizeWithTag(2, value.onPlayback)
                    }
                    if (value.onMediaEnded != null) {
                        size += ZPAction.ADAPTER.encodedSizeWithTag(3, value.onMediaEnded)
                    }
                    if (value.onFailed != null) {
                        size += ZPAction.ADAPTER.encodedSizeWithTag(4, value.onFailed)
                    }
                    if (value.onBuffer != null) {
                        size += ZPAction.ADAPTER.encodedSizeWithTag(5, value.onBuffer)
                    }
                    if (value.onBufferEnded != null) {
                        size += ZPAction.ADAPTER.encodedSizeWithTag(6, value.onBufferEnded)
                    }
                    return size
                }

                // Unknown bytes are appended after the known fields, so a decoded message
                // re-encodes with its unrecognised tags at the end.
                override fun encode(writer: ProtoWriter, value: ZPMediaPlayerAction) {
                    if (value.onMediaLoaded != null) {
                        ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onMediaLoaded)
                    }
                    if (value.onPlayback != null) {
                        ZPAction.ADAPTER.encodeWithTag(writer, 2, value.onPlayback)
                    }
                    if (value.onMediaEnded != null) {
                        ZPAction.ADAPTER.encodeWithTag(writer, 3, value.onMediaEnded)
                    }
                    if (value.onFailed != null) {
                        ZPAction.ADAPTER.encodeWithTag(writer, 4, value.onFailed)
                    }
                    if (value.onBuffer != null) {
                        ZPAction.ADAPTER.encodeWithTag(writer, 5, value.onBuffer)
                    }
                    if (value.onBufferEnded != null) {
                        ZPAction.ADAPTER.encodeWithTag(writer, 6, value.onBufferEnded)
                    }
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer builds the message back to front, so fields go in descending tag order.
                override fun encode(writer: ReverseProtoWriter, value: ZPMediaPlayerAction) {
                    // Writing unknownFields first puts them at the end of the finished output,
                    // matching the layout of the forward encode.
                    writer.writeBytes(value.unknownFields)
                    if (value.onBufferEnded != null) {
                        ZPAction.ADAPTER.encodeWithTag(writer, 6, value.onBufferEnded)
                    }
                    if (value.onBuffer != null) {
                        ZPAction.ADAPTER.encodeWithTag(writer, 5, value.onBuffer)
                    }
                    if (value.onFailed != null) {
                        ZPAction.ADAPTER.encodeWithTag(writer, 4, value.onFailed)
                    }
                    if (value.onMediaEnded != null) {
                        ZPAction.ADAPTER.encodeWithTag(writer, 3, value.onMediaEnded)
                    }
                    if (value.onPlayback != null) {
                        ZPAction.ADAPTER.encodeWithTag(writer, 2, value.onPlayback)
                    }
                    if (value.onMediaLoaded != null) {
                        ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onMediaLoaded)
                    }
                }

                // Each handler starts as null, and a handler stays null unless its tag appears in
                // the input.
                override fun decode(reader: ProtoReader): ZPMediaPlayerAction {
                    var onMediaLoaded: ZPAction? = null
                    var onPlayback: ZPAction? = null
                    var onMediaEnded: ZPAction? = null
                    var onFailed: ZPAction? = null
                    var onBuffer: ZPAction? = null
                    var onBufferEnded: ZPAction? = null
                    // forEachTag reads tags until the end of this message and returns the bytes
                    // gathered by readUnknownField as the unknown-field ByteString.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If a tag occurs more than once, each occurrence overwrites the
                            // earlier one, so the last occurrence wins and no merging takes place.
                            1 -> onMediaLoaded = ZPAction.ADAPTER.decode(reader)
                            2 -> onPlayback = ZPAction.ADAPTER.decode(reader)
                            3 -> onMediaEnded = ZPAction.ADAPTER.decode(reader)
                            4 -> onFailed = ZPAction.ADAPTER.decode(reader)
                            5 -> onBuffer = ZPAction.ADAPTER.decode(reader)
                            6 -> onBufferEnded = ZPAction.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The decoded values are passed by name, so handlers missing from the input
                    // keep the constructor's null default.
                    return ZPMediaPlayerAction(
                        onMediaLoaded = onMediaLoaded,
                        onPlayback = onPlayback,
                        onMediaEnded = onMediaEnded,
                        onFailed = onFailed,
                        onBuffer = onBuffer,
                        onBufferEnded = onBufferEnded,
                        unknownFields = unknownFields
                    )
                }

                // Each present handler is redacted by ZPAction.ADAPTER and absent handlers stay
                // null. unknownFields is cleared because its contents cannot be inspected field by
                // field.
                override fun redact(value: ZPMediaPlayerAction): ZPMediaPlayerAction = value.copy(
                    onMediaLoaded = value.onMediaLoaded?.let(ZPAction.ADAPTER::redact),
                    onPlayback = value.onPlayback?.let(ZPAction.ADAPTER::redact),
                    onMediaEnded = value.onMediaEnded?.let(ZPAction.ADAPTER::redact),
                    onFailed = value.onFailed?.let(ZPAction.ADAPTER::redact),
                    onBuffer = value.onBuffer?.let(ZPAction.ADAPTER::redact),
                    onBufferEnded = value.onBufferEnded?.let(ZPAction.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

        // A fixed value of 0 keeps the serialized form stable when this message goes through Java
        // serialization, which the Message base supports.
        private const val serialVersionUID: Long = 0L
    }
}
