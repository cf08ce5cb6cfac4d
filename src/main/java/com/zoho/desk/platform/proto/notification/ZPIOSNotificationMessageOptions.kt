/*
 * Carries the iOS options for a notification message: an interruption level and an optional badge
 * value. ADAPTER encodes only the fields that differ from their defaults (ACTIVE and null),
 * decodes them back, and keeps unrecognised tags and unknown enum numbers in unknownFields so that
 * re-encoding preserves them. equals, hashCode and toString all work from the same two fields plus
 * the unknown bytes. Redaction passes the badge through its own adapter and drops the unknown
 * bytes.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * IOS_INTERRUPTION_ACTIVE is the identity value and is never written; a null badge means the field
 * is absent.
 */
class ZPIOSNotificationMessageOptions(
    @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.notification.ZPIOSNotificationInterruptionLevel#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val interruptionLevel: ZPIOSNotificationInterruptionLevel = ZPIOSNotificationInterruptionLevel.IOS_INTERRUPTION_ACTIVE,
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.notification.ZPNotificationValue#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val badge: ZPNotificationValue? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPIOSNotificationMessageOptions, Nothing>(ADAPTER, unknownFields) {
    /**
     * Equivalent to the decoding of an empty input: level ACTIVE, no badge, no unknown bytes.
     */
    constructor() : this(ZPIOSNotificationInterruptionLevel.IOS_INTERRUPTION_ACTIVE, null, ByteString.EMPTY)

    fun copy(
        interruptionLevel: ZPIOSNotificationInterruptionLevel = this.interruptionLevel,
        badge: ZPNotificationValue? = this.badge,
        unknownFields: ByteString = this.unknownFields,
    ): ZPIOSNotificationMessageOptions = ZPIOSNotificationMessageOptions(interruptionLevel, badge, unknownFields)

    /**
     * Unknown bytes take part in the comparison, so an unrecognised enum number kept there makes
     * otherwise equal instances differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPIOSNotificationMessageOptions) return false
        if (unknownFields != other.unknownFields) return false
        if (interruptionLevel != other.interruptionLevel) return false
        if (badge != other.badge) return false
        return true
    }

    /**
     * Cached like the other messages; a null badge contributes 0 through Kotlin's nullable
     * hashCode.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + interruptionLevel.hashCode()
            result = result * 37 + badge.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * interruptionLevel is always listed, even at its default, while badge appears only when set.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """interruptionLevel=$interruptionLevel"""
        if (badge != null) result += """badge=$badge"""
        return result.joinToString(prefix = "ZPIOSNotificationMessageOptions{", separator = ", ", postfix = "}")
    }

    @Deprecated(level = DeprecationLevel.ERROR, message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPIOSNotificationMessageOptions> = object : ProtoAdapter<ZPIOSNotificationMessageOptions>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPIOSNotificationMessageOptions::class, 
            "type.googleapis.com/ZPIOSNotificationMessageOptions", 
            PROTO_3, 
            null, 
            "Notification.proto"
        ) {
            // ACTIVE adds no bytes. For example, PASSIVE adds 2 bytes: tag byte 8 (field 1,
            // varint) plus value 1.
            override fun encodedSize(value: ZPIOSNotificationMessageOptions): Int {
                var size = value.unknownFields.size
                if (value.interruptionLevel != ZPIOSNotificationInterruptionLevel.IOS_INTERRUPTION_ACTIVE) size += ZPIOSNotificationInterruptionLevel.ADAPTER.encodedSizeWithTag(1, value.interruptionLevel)
                if (value.badge != null) size += ZPNotificationValue.ADAPTER.encodedSizeWithTag(2, value.badge)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPIOSNotificationMessageOptions) {
                // Skipping ACTIVE here must match encodedSize; writing it would make the declared
                // size wrong.
                if (value.interruptionLevel != ZPIOSNotificationInterruptionLevel.IOS_INTERRUPTION_ACTIVE) ZPIOSNotificationInterruptionLevel.ADAPTER.encodeWithTag(writer, 1, value.interruptionLevel)
                if (value.badge != null) ZPNotificationValue.ADAPTER.encodeWithTag(writer, 2, value.badge)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes the fields last to first.
            override fun encode(writer: ReverseProtoWriter, value: ZPIOSNotificationMessageOptions) {
                // Prepending order is reversed, so unknown bytes come first here and end up last
                // in the output.
                writer.writeBytes(value.unknownFields)
                if (value.badge != null) ZPNotificationValue.ADAPTER.encodeWithTag(writer, 2, value.badge)
                if (value.interruptionLevel != ZPIOSNotificationInterruptionLevel.IOS_INTERRUPTION_ACTIVE) ZPIOSNotificationInterruptionLevel.ADAPTER.encodeWithTag(writer, 1, value.interruptionLevel)
            }

            // Starts from the default values, so any field missing from the input keeps its
            // identity value.
            override fun decode(reader: ProtoReader): ZPIOSNotificationMessageOptions {
                var interruptionLevel = ZPIOSNotificationInterruptionLevel.IOS_INTERRUPTION_ACTIVE
                var badge: ZPNotificationValue? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognised number such as 7 leaves interruptionLevel at its
                        // previous value and is stored as a varint unknown field under tag 1, so
                        // encoding the message again writes 7 back.
                        1 -> try {
                            interruptionLevel = ZPIOSNotificationInterruptionLevel.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A repeated tag 2 replaces the earlier badge rather than merging with it.
                        2 -> badge = ZPNotificationValue.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPIOSNotificationMessageOptions(interruptionLevel, badge, unknownFields)
            }

            // interruptionLevel is kept as is; only the badge contents are redacted, and unknown
            // bytes, including any kept enum numbers, are removed.
            override fun redact(value: ZPIOSNotificationMessageOptions): ZPIOSNotificationMessageOptions = value.copy(
                badge = value.badge?.let(ZPNotificationValue.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
