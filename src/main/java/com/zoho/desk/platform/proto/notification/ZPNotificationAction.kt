/*
 * ZPNotificationAction is an immutable proto3 message with four string fields and a block of
 * unknown-field bytes, and its companion ADAPTER turns it into Wire's binary format and back. The
 * instance hands ADAPTER to the Message base, so generic Wire encoding and decoding go through the
 * adapter methods below. An empty string is both the default value and the value the adapter never
 * writes, so a field left empty comes back as "" after a round trip. The equals, hashCode and
 * toString methods all cover the same four fields, and hashCode caches its result.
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
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * With OMIT_IDENTITY, a field whose value is "" is left off the wire. The unknownFields argument
 * holds the bytes of tags this class does not know, so a message decoded and then re-encoded keeps
 * them.
 */
class ZPNotificationAction(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val actionId: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val title: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val methodId: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val replyParameterName: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPNotificationAction, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws AssertionError, so callers should build changed instances with copy
     * instead.
     */
    @Deprecated(message = "Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Any argument left out keeps the current value, so copy(title = "Reply") keeps actionId,
     * methodId, replyParameterName and the unknown bytes unchanged.
     */
    fun copy(
        actionId: String = this.actionId,
        title: String = this.title,
        methodId: String = this.methodId,
        replyParameterName: String = this.replyParameterName,
        unknownFields: ByteString = this.unknownFields
    ): ZPNotificationAction = ZPNotificationAction(actionId, title, methodId, replyParameterName,
        unknownFields)

    /**
     * Unknown bytes take part in the comparison, so two messages with equal strings but different
     * unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPNotificationAction) return false
        if (unknownFields != other.unknownFields) return false
        if (actionId != other.actionId) return false
        if (title != other.title) return false
        if (methodId != other.methodId) return false
        if (replyParameterName != other.replyParameterName) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means "not computed yet". A hash
     * that really works out to 0 is therefore computed again on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + actionId.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + methodId.hashCode()
            result = result * 37 + replyParameterName.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Each value goes through sanitize, and all four fields are listed even when they are empty.
     * The unknown bytes are not shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """actionId=${sanitize(actionId)}"""
        result += """title=${sanitize(title)}"""
        result += """methodId=${sanitize(methodId)}"""
        result += """replyParameterName=${sanitize(replyParameterName)}"""
        return result.joinToString(prefix = "ZPNotificationAction{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPNotificationAction> = object :
            ProtoAdapter<ZPNotificationAction>(
                FieldEncoding.LENGTH_DELIMITED, 
                ZPNotificationAction::class, 
                "type.googleapis.com/ZPNotificationAction", 
                Syntax.PROTO_3, 
                null, 
                "Notification.proto"
            ) {
            // This must skip exactly the fields that encode skips, or the length prefix written
            // for an enclosing message will not match the bytes that follow. For example, if only
            // title = "Hi" is set and there are no unknown bytes, the size is 1 tag byte plus 1
            // length byte plus 2 bytes, which is 4.
            override fun encodedSize(`value`: ZPNotificationAction): Int {
                var size = value.unknownFields.size
                if (value.actionId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.actionId)
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                if (value.methodId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.methodId)
                if (value.replyParameterName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.replyParameterName)
                return size
            }

            // Fields are written in tag order 1 to 4, and the kept unknown bytes are appended
            // last.
            override fun encode(writer: ProtoWriter, `value`: ZPNotificationAction) {
                if (value.actionId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.actionId)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                if (value.methodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.methodId)
                if (value.replyParameterName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.replyParameterName)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end, so these steps run in the
            // opposite order to give the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPNotificationAction) {
                writer.writeBytes(value.unknownFields)
                if (value.replyParameterName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.replyParameterName)
                if (value.methodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.methodId)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                if (value.actionId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.actionId)
            }

            // Every field starts at "" so that a tag absent from the input decodes to the empty
            // default. If a tag appears more than once, the last value read wins.
            override fun decode(reader: ProtoReader): ZPNotificationAction {
                var actionId: String = ""
                var title: String = ""
                var methodId: String = ""
                var replyParameterName: String = ""
                // The token from beginMessage must be passed to endMessageAndGetUnknownFields once
                // the loop ends, so that the message boundary closes and the skipped tags are
                // collected.
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> actionId = ProtoAdapter.STRING.decode(reader)
                        2 -> title = ProtoAdapter.STRING.decode(reader)
                        3 -> methodId = ProtoAdapter.STRING.decode(reader)
                        4 -> replyParameterName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPNotificationAction(
                    actionId = actionId,
                    title = title,
                    methodId = methodId,
                    replyParameterName = replyParameterName,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Redaction drops only the unknown bytes, and all four string values are kept as they
            // are.
            override fun redact(`value`: ZPNotificationAction): ZPNotificationAction = `value`.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
