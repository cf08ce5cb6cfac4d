/*
 * Models a protobuf message of Android notification options that holds one optional channel id as
 * a ZPNotificationValue, and converts it to and from the proto3 wire format. The companion ADAPTER
 * handles sizing, encoding, decoding and redaction and hands the nested value to
 * ZPNotificationValue.ADAPTER, so that type decides the bytes inside tag 1. A null channelId means
 * the field is absent: nothing is written for it, and decoding leaves it null when tag 1 never
 * appears. Any other tag is kept in unknownFields and written back after the known field.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize

import kotlin.jvm.JvmField
import okio.ByteString

public class ZPAndroidNotificationMessageOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.notification.ZPNotificationValue#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val channelId: ZPNotificationValue? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPAndroidNotificationMessageOptions, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so instances are made with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPAndroidNotificationMessageOptions) return false
    // Preserved unknown bytes count toward equality alongside channelId.
    if (unknownFields != other.unknownFields) return false
    if (channelId != other.channelId) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited hashCode property, where 0 means not yet computed; a null channelId
    // contributes 0 to the combination.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (channelId?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null channelId is left out, so an empty message prints as
    // ZPAndroidNotificationMessageOptions{}.
    if (channelId != null) result += """channelId=$channelId"""
    return result.joinToString(prefix = "ZPAndroidNotificationMessageOptions{", separator = ", ", postfix = "}")
  }

  public fun copy(
    channelId: ZPNotificationValue? = this.channelId,
    unknownFields: ByteString = this.unknownFields,
  ): ZPAndroidNotificationMessageOptions = ZPAndroidNotificationMessageOptions(channelId, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPAndroidNotificationMessageOptions> = object : ProtoAdapter<ZPAndroidNotificationMessageOptions>(
      FieldEncoding.LENGTH_DELIMITED,
      ZPAndroidNotificationMessageOptions::class,
      "type.googleapis.com/ZPAndroidNotificationMessageOptions",
      PROTO_3,
      null,
      "Notification.proto"
    ) {
      override fun encodedSize(`value`: ZPAndroidNotificationMessageOptions): Int {
        var size = value.unknownFields.size
        // Wire's encodedSizeWithTag returns 0 for a null value, so no null check is needed;
        // otherwise it adds the key, a length prefix and the nested message size.
        size += ZPNotificationValue.ADAPTER.encodedSizeWithTag(1, value.channelId)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ZPAndroidNotificationMessageOptions) {
        // A null channelId writes nothing, which keeps encode consistent with encodedSize.
        ZPNotificationValue.ADAPTER.encodeWithTag(writer, 1, value.channelId)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ZPAndroidNotificationMessageOptions) {
        // The unknown bytes go first because the reverse writer prepends, which leaves them after
        // tag 1 in the final output.
        writer.writeBytes(value.unknownFields)
        ZPNotificationValue.ADAPTER.encodeWithTag(writer, 1, value.channelId)
      }

      override fun decode(reader: ProtoReader): ZPAndroidNotificationMessageOptions {
        var channelId: ZPNotificationValue? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record replaces any earlier one; the nested adapter decodes only that
            // record's bytes.
            1 -> channelId = ZPNotificationValue.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPAndroidNotificationMessageOptions(
          channelId = channelId,
          unknownFields = unknownFields
        )
      }

      // The nested value passes through its own adapter's redact, so whatever that type redacts is
      // removed here too; a null channelId stays null.
      override fun redact(`value`: ZPAndroidNotificationMessageOptions): ZPAndroidNotificationMessageOptions = value.copy(
        channelId = value.channelId?.let(ZPNotificationValue.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
