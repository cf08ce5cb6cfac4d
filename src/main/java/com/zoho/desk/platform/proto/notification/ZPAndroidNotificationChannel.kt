/*
 * Holds a proto3 message describing an Android notification channel, plus the Wire adapter that
 * sizes, encodes, decodes and redacts it. Fields left at their proto3 default (empty string,
 * false, ANDROID_IMPORTANCE_DEFAULT) are never written, so encodedSize and both encode overloads
 * must skip the same defaults. Decoding starts every field at its default and overwrites it for
 * each known tag that appears. Any other tag is collected into unknownFields, which is written
 * back on re-encode so the bytes round-trip.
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
import com.zoho.desk.platform.proto.notification.ZPAndroidNotificationImportance.ANDROID_IMPORTANCE_DEFAULT
import okio.ByteString
import com.squareup.wire.internal.sanitize

/**
 * Because every field is OMIT_IDENTITY, a field set to its default and a missing field decode to
 * the same object, so "" or false cannot be told apart from "not sent".
 */
public class ZPAndroidNotificationChannel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val description: String = "",
  @field:WireField(
    tag = 4,
    adapter =
        "com.zoho.desk.platform.proto.notification.ZPAndroidNotificationImportance#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val importance: ZPAndroidNotificationImportance = ANDROID_IMPORTANCE_DEFAULT,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val showBadge: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val groupId: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val deleted: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPAndroidNotificationChannel, Nothing>(ADAPTER, unknownFields) {
  // This always throws AssertionError; build changed instances through copy instead.
  @Deprecated("Builders are not supported")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is part of equality, so two channels with equal known fields but different
  // unrecognized bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPAndroidNotificationChannel) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (description != other.description) return false
    if (importance != other.importance) return false
    if (showBadge != other.showBadge) return false
    if (groupId != other.groupId) return false
    if (deleted != other.deleted) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, where 0 means "not computed yet"; an object whose real
    // hash is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + importance.hashCode()
      result = result * 37 + showBadge.hashCode()
      result = result * 37 + groupId.hashCode()
      result = result * 37 + deleted.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Strings pass through sanitize, and unknownFields is left out, so two unequal messages can
  // print the same text.
  public override fun toString(): String {
    val result = ArrayList<String>()
    result += """id=${sanitize(id)}"""
    result += """name=${sanitize(name)}"""
    result += """description=${sanitize(description)}"""
    result += """importance=$importance"""
    result += """showBadge=$showBadge"""
    result += """groupId=${sanitize(groupId)}"""
    result += """deleted=$deleted"""
    return result.joinToString(prefix = "ZPAndroidNotificationChannel{", separator = ", ", postfix = "}")
  }

  // unknownFields is carried over unless it is passed explicitly, so a copied message still
  // re-emits the unrecognized bytes it was decoded with.
  public fun copy(
    id: String = this.id,
    name: String = this.name,
    description: String = this.description,
    importance: ZPAndroidNotificationImportance = this.importance,
    showBadge: Boolean = this.showBadge,
    groupId: String = this.groupId,
    deleted: Boolean = this.deleted,
    unknownFields: ByteString = this.unknownFields,
  ): ZPAndroidNotificationChannel = ZPAndroidNotificationChannel(id, name, description, importance,
      showBadge, groupId, deleted, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPAndroidNotificationChannel> = object :
        ProtoAdapter<ZPAndroidNotificationChannel>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPAndroidNotificationChannel::class, 
      "type.googleapis.com/ZPAndroidNotificationChannel", 
      Syntax.PROTO_3, 
      null, 
      "Notification.proto"
    ) {
      // The result must equal the byte count encode writes. For example, id "ab" costs 1 tag byte,
      // 1 length byte and 2 data bytes, which is 4, while an empty id costs 0.
      public override fun encodedSize(value: ZPAndroidNotificationChannel): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
        if (value.importance != ANDROID_IMPORTANCE_DEFAULT) size +=
            ZPAndroidNotificationImportance.ADAPTER.encodedSizeWithTag(4, value.importance)
        // A true flag under tag 5 adds 2 bytes (tag plus one varint byte), and false adds nothing.
        if (value.showBadge != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.showBadge)
        if (value.groupId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.groupId)
        if (value.deleted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.deleted)
        return size
      }

      // Known fields are written in ascending tag order, and the raw unknownFields bytes are
      // appended after them.
      public override fun encode(writer: ProtoWriter, value: ZPAndroidNotificationChannel) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.importance != ANDROID_IMPORTANCE_DEFAULT)
            ZPAndroidNotificationImportance.ADAPTER.encodeWithTag(writer, 4, value.importance)
        if (value.showBadge != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.showBadge)
        if (value.groupId != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.groupId)
        if (value.deleted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.deleted)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writer: unknown fields first, then fields in descending tag order.
      public override fun encode(writer: ReverseProtoWriter, value: ZPAndroidNotificationChannel) {
        // ReverseProtoWriter fills its buffer from the end. Writing unknownFields first and then
        // tags 7 down to 1 produces the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.deleted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.deleted)
        if (value.groupId != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.groupId)
        if (value.showBadge != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.showBadge)
        if (value.importance != ANDROID_IMPORTANCE_DEFAULT)
            ZPAndroidNotificationImportance.ADAPTER.encodeWithTag(writer, 4, value.importance)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // If a tag appears more than once, the last value read wins, because each branch simply
      // reassigns the local variable.
      public override fun decode(reader: ProtoReader): ZPAndroidNotificationChannel {
        var id: String = ""
        var name: String = ""
        var description: String = ""
        var importance: ZPAndroidNotificationImportance = ANDROID_IMPORTANCE_DEFAULT
        var showBadge: Boolean = false
        var groupId: String = ""
        var deleted: Boolean = false
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields once the
        // loop ends, or the reader's nesting state is left open.
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 when the message's bytes are used up, which is the only way out of
          // this loop.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> description = ProtoAdapter.STRING.decode(reader)
            4 ->
              try {
                // If the number has no matching enum constant, importance keeps its earlier value.
                // The raw number is stored under tag 4 as a varint unknown field, so re-encoding
                // still emits it.
                importance = ZPAndroidNotificationImportance.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unrecognized enum values are kept as unknown fields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            // Tags 5 and 7 are bools, and in proto3 a missing one stays false.
            5 -> showBadge = ProtoAdapter.BOOL.decode(reader)
            6 -> groupId = ProtoAdapter.STRING.decode(reader)
            // Tag 7 sets deleted, which uses the same default-to-false rule.
            7 -> deleted = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The buffered unknown tags come back as one ByteString here, and they are stored on the
        // new message.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ZPAndroidNotificationChannel(
          id = id,
          name = name,
          description = description,
          importance = importance,
          showBadge = showBadge,
          groupId = groupId,
          deleted = deleted,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so redaction only clears unknownFields and keeps all
      // seven known values.
      public override fun redact(value: ZPAndroidNotificationChannel): ZPAndroidNotificationChannel  =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // This is a fixed serialization version for the adapter's companion.
    private const val serialVersionUID: Long = 0L
  }
}
