/*
 * Defines a protobuf message with no declared fields, so every tag read during decoding is kept as
 * unknown bytes and written back unchanged on encode. Equality, hashing and size depend only on
 * those bytes, and toString never shows them. The companion ADAPTER reads and writes the message,
 * and its redact returns an empty one.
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

public class ZPNotificationClickAction(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPNotificationClickAction, Nothing>(ADAPTER, unknownFields) {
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
    if (other !is ZPNotificationClickAction) return false
    // Two instances are equal exactly when their preserved bytes are equal, so decoding an empty
    // input gives a value equal to the default instance.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches the hash of the unknown bytes in the inherited hashCode property and recomputes it
    // while the cached value is 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nothing is ever added to the list, so the result is always ZPNotificationClickAction{},
    // whatever bytes are held.
    return result.joinToString(prefix = "ZPNotificationClickAction{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): ZPNotificationClickAction = ZPNotificationClickAction(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPNotificationClickAction> = object : ProtoAdapter<ZPNotificationClickAction>(
      FieldEncoding.LENGTH_DELIMITED,
      ZPNotificationClickAction::class,
      "type.googleapis.com/ZPNotificationClickAction",
      PROTO_3,
      null,
      "Notification.proto"
    ) {
      override fun encodedSize(`value`: ZPNotificationClickAction): Int {
        // The size is just the raw unknown bytes, because those already include their own tags and
        // lengths.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ZPNotificationClickAction) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ZPNotificationClickAction) {
        // With only one chunk to write, forward and reverse encoding do the same thing.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ZPNotificationClickAction {
        // Every tag falls to the else branch, so forEachTag hands back everything it read as
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPNotificationClickAction(
          unknownFields = unknownFields
        )
      }

      // Because the message holds only unknown bytes, redacting leaves an instance equal to the
      // default one.
      override fun redact(`value`: ZPNotificationClickAction): ZPNotificationClickAction = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
