/*
 * Holds an Android notification setup (channel groups, channels and the id of the default channel)
 * and converts it to and from the protobuf wire format through the companion ADAPTER. The
 * constructor stores both lists as immutable copies, and equals and hashCode cover every field
 * including the retained unknown bytes. ADAPTER sizes, encodes, decodes and redacts instances; its
 * forward and reverse encoders must write the same fields in mirrored order, and encodedSize must
 * agree with what they write. Decoding collects repeated entries into mutable lists and only
 * builds the message once all tags are read.
 */
package com.zoho.desk.platform.proto.notification

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * defaultChannelId uses OMIT_IDENTITY, so the empty string is its absent value and is never
 * written to the wire.
 */
class ZPAndroidNotificationSystem(
    groups: List<ZPAndroidNotificationChannelGroup> = emptyList(),
    channels: List<ZPAndroidNotificationChannel> = emptyList(),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val defaultChannelId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPAndroidNotificationSystem, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builds the all-empty instance, which equals what ADAPTER decodes from zero input bytes.
     */
    constructor() : this(emptyList(), emptyList(), "", ByteString.EMPTY)

    /**
     * The list is kept through immutableCopyOf, so changing the list passed to the constructor
     * afterwards does not alter this message.
     */
    @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.notification.ZPAndroidNotificationChannelGroup#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
    val groups: List<ZPAndroidNotificationChannelGroup> = immutableCopyOf("groups", groups)
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.notification.ZPAndroidNotificationChannel#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1)
    val channels: List<ZPAndroidNotificationChannel> = immutableCopyOf("channels", channels)

    /**
     * Each parameter defaults to the current value; the new instance goes through the constructor
     * again, so its lists are copied once more.
     */
    fun copy(
        groups: List<ZPAndroidNotificationChannelGroup> = this.groups,
        channels: List<ZPAndroidNotificationChannel> = this.channels,
        defaultChannelId: String = this.defaultChannelId,
        unknownFields: ByteString = this.unknownFields,
    ): ZPAndroidNotificationSystem = ZPAndroidNotificationSystem(groups, channels, defaultChannelId, unknownFields)

    /**
     * Unknown fields count toward equality, so two messages with the same known fields but
     * different unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPAndroidNotificationSystem) return false
        if (unknownFields != other.unknownFields) return false
        if (groups != other.groups) return false
        if (channels != other.channels) return false
        if (defaultChannelId != other.defaultChannelId) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning "not yet computed", so
     * a hash that works out to exactly 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + groups.hashCode()
            result = result * 37 + channels.hashCode()
            result = result * 37 + defaultChannelId.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Empty lists are left out, defaultChannelId is always shown after passing through sanitize,
     * and unknownFields is never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (groups.isNotEmpty()) result += """groups=$groups"""
        if (channels.isNotEmpty()) result += """channels=$channels"""
        result += """defaultChannelId=${sanitize(defaultChannelId)}"""
        return result.joinToString(prefix = "ZPAndroidNotificationSystem{", separator = ", ", postfix = "}")
    }

    /**
     * Always throws, and the ERROR level makes any Kotlin call a compile error; use copy to derive
     * changed instances.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        // Messages are length-delimited on the wire; the type URL and PROTO_3 syntax identify this
        // schema type.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPAndroidNotificationSystem> = object : ProtoAdapter<ZPAndroidNotificationSystem>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPAndroidNotificationSystem::class, 
            "type.googleapis.com/ZPAndroidNotificationSystem", 
            PROTO_3, 
            null, 
            "Notification.proto"
        ) {
            // Empty lists add nothing and an empty defaultChannelId is skipped. For example,
            // defaultChannelId "ab" adds 4 bytes: one tag byte (field 3, length-delimited = 26),
            // one length byte and two data bytes.
            override fun encodedSize(value: ZPAndroidNotificationSystem): Int {
                var size = value.unknownFields.size
                size += ZPAndroidNotificationChannelGroup.ADAPTER.asRepeated().encodedSizeWithTag(1, value.groups)
                size += ZPAndroidNotificationChannel.ADAPTER.asRepeated().encodedSizeWithTag(2, value.channels)
                if (value.defaultChannelId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.defaultChannelId)
                return size
            }

            // Writes tags 1, 2, 3 in order and appends the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: ZPAndroidNotificationSystem) {
                ZPAndroidNotificationChannelGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.groups)
                ZPAndroidNotificationChannel.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.channels)
                if (value.defaultChannelId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.defaultChannelId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes the fields last to first.
            override fun encode(writer: ReverseProtoWriter, value: ZPAndroidNotificationSystem) {
                // The reverse writer prepends, so writing unknown fields first puts them at the
                // end of the output, the same layout as the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.defaultChannelId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.defaultChannelId)
                ZPAndroidNotificationChannel.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.channels)
                ZPAndroidNotificationChannelGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.groups)
            }

            // Repeated tags 1 and 2 are appended in arrival order; if tag 3 appears more than
            // once, the last value wins. forEachTag returns the bytes of every tag routed to
            // readUnknownField.
            override fun decode(reader: ProtoReader): ZPAndroidNotificationSystem {
                val groups = mutableListOf<ZPAndroidNotificationChannelGroup>()
                val channels = mutableListOf<ZPAndroidNotificationChannel>()
                var defaultChannelId = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> groups.add(ZPAndroidNotificationChannelGroup.ADAPTER.decode(reader))
                        2 -> channels.add(ZPAndroidNotificationChannel.ADAPTER.decode(reader))
                        3 -> defaultChannelId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPAndroidNotificationSystem(groups, channels, defaultChannelId, unknownFields)
            }

            // Nested groups and channels are redacted with their own adapters, unknown bytes are
            // dropped, and defaultChannelId is kept unchanged.
            override fun redact(value: ZPAndroidNotificationSystem): ZPAndroidNotificationSystem = value.copy(
                groups = value.groups.redactElements(ZPAndroidNotificationChannelGroup.ADAPTER),
                channels = value.channels.redactElements(ZPAndroidNotificationChannel.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
