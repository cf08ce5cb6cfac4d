/*
 * Holds a category id and two flags as an immutable proto3 message, and converts it to and from
 * the protobuf wire format through the companion ADAPTER. Decoding reads tags into local variables
 * and builds one instance at the end. Encoding writes only the fields that differ from their
 * defaults. Tags it does not recognise are kept in unknownFields and written back out, so a decode
 * and re-encode keeps data this class does not model. The hash is cached in the inherited hashCode
 * field after it is first computed.
 */
package com.zoho.desk.platform.proto.notification

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import com.squareup.wire.internal.sanitize

/**
 * Fields use tags 1, 3 and 4, and tag 2 is not used. OMIT_IDENTITY means an empty categoryId or a
 * false flag is left out when encoding, so on the wire it cannot be told apart from an absent
 * field.
 */
class ZPNotificationMessageOptions(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val categoryId: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val isSilent: Boolean = false,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val isBackgroundUpdate: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPNotificationMessageOptions, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, so make changed instances with the constructor or with copy instead.
     */
    @Deprecated("Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Any argument left out keeps this instance's value, and that includes the preserved
     * unknownFields.
     */
    fun copy(
        categoryId: String = this.categoryId,
        isSilent: Boolean = this.isSilent,
        isBackgroundUpdate: Boolean = this.isBackgroundUpdate,
        unknownFields: ByteString = this.unknownFields
    ): ZPNotificationMessageOptions =
            ZPNotificationMessageOptions(categoryId, isSilent, isBackgroundUpdate, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPNotificationMessageOptions) return false
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (categoryId != other.categoryId) return false
        if (isSilent != other.isSilent) return false
        if (isBackgroundUpdate != other.isBackgroundUpdate) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached 0 is treated as not yet computed, so a message whose hash really is 0 is
        // recomputed on every call. The cache stays valid because every field is read-only.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + categoryId.hashCode()
            result = result * 37 + isSilent.hashCode()
            result = result * 37 + isBackgroundUpdate.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Only categoryId goes through sanitize; the two flags print directly as true or false.
        result += """categoryId=${sanitize(categoryId)}"""
        result += """isSilent=$isSilent"""
        result += """isBackgroundUpdate=$isBackgroundUpdate"""
        return result.joinToString(prefix = "ZPNotificationMessageOptions{", separator = ", ",
                postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPNotificationMessageOptions> = object :
                ProtoAdapter<ZPNotificationMessageOptions>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPNotificationMessageOptions::class, 
            "type.googleapis.com/ZPNotificationMessageOptions", 
            Syntax.PROTO_3, 
            null, 
            "Notification.proto"
        ) {
            override fun encodedSize(value: ZPNotificationMessageOptions): Int {
                var size = value.unknownFields.size
                // Each term must match a write in encode. For example, categoryId "ab" adds 1 key
                // byte, 1 length byte and 2 data bytes, giving 4, and a true flag adds 1 key byte
                // plus 1 value byte, giving 2.
                if (value.categoryId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.categoryId)
                if (value.isSilent != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isSilent)
                if (value.isBackgroundUpdate != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.isBackgroundUpdate)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPNotificationMessageOptions) {
                if (value.categoryId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.categoryId)
                if (value.isSilent != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isSilent)
                if (value.isBackgroundUpdate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isBackgroundUpdate)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ZPNotificationMessageOptions) {
                // The reverse writer fills its buffer from the end. Writing unknown fields first
                // and then tags 4, 3 and 1 therefore gives the same byte order as the forward
                // encode above.
                writer.writeBytes(value.unknownFields)
                if (value.isBackgroundUpdate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isBackgroundUpdate)
                if (value.isSilent != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isSilent)
                if (value.categoryId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.categoryId)
            }

            override fun decode(reader: ProtoReader): ZPNotificationMessageOptions {
                var categoryId: String = ""
                var isSilent: Boolean = false
                var isBackgroundUpdate: Boolean = false
                // The token that beginMessage returns must be handed to
                // endMessageAndGetUnknownFields once the loop has ended.
                val unknownFields = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message, which ends the loop.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A tag that appears more than once overwrites the earlier value, so the
                        // last one wins. Tags that never appear leave the defaults set above.
                        1 -> categoryId = ProtoAdapter.STRING.decode(reader)
                        3 -> isSilent = ProtoAdapter.BOOL.decode(reader)
                        4 -> isBackgroundUpdate = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPNotificationMessageOptions(
                    categoryId = categoryId,
                    isSilent = isSilent,
                    isBackgroundUpdate = isBackgroundUpdate,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Only the unknown fields are dropped; categoryId and both flags are copied unchanged.
            override fun redact(value: ZPNotificationMessageOptions): ZPNotificationMessageOptions = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
