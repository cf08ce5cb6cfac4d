/*
 * Models a protobuf message for a notification channel group, with an id, a name, a description
 * and a deleted flag, and converts it to and from the proto3 wire format. The companion ADAPTER
 * does all sizing, encoding, decoding and redaction, while the class supplies value equality, a
 * cached hash, a readable string and copy. Empty strings and false count as unset: they are
 * skipped when encoding and are what decoding yields for absent fields. Tags the class does not
 * model are kept in unknownFields and written back out after the known fields.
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

/**
 * Immutable; every field defaults to its proto3 identity value, and unknownFields carries the
 * bytes of tags this class does not declare.
 */
public class ZPAndroidNotificationChannelGroup(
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
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val deleted: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPAndroidNotificationChannelGroup, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so instances are made with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPAndroidNotificationChannelGroup) return false
    // Unknown field bytes take part in equality, so two messages with the same four fields but
    // different preserved extra tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (description != other.description) return false
    if (deleted != other.deleted) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode property, where 0 means not yet computed; a
    // combination that happens to come out as 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are folded in with a multiplier of 37 in declaration order, covering the same
      // fields that equals compares.
      result = result * 37 + id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + deleted.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through Wire's sanitize before being joined, and deleted is printed as is;
    // every field is printed even when it holds its default.
    result += """id=${sanitize(id)}"""
    result += """name=${sanitize(name)}"""
    result += """description=${sanitize(description)}"""
    result += """deleted=$deleted"""
    return result.joinToString(prefix = "ZPAndroidNotificationChannelGroup{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance with any given fields replaced; unknownFields is carried over unless
   * overridden.
   */
  public fun copy(
    id: String = this.id,
    name: String = this.name,
    description: String = this.description,
    deleted: Boolean = this.deleted,
    unknownFields: ByteString = this.unknownFields,
  ): ZPAndroidNotificationChannelGroup = ZPAndroidNotificationChannelGroup(id, name, description, deleted, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPAndroidNotificationChannelGroup> = object : ProtoAdapter<ZPAndroidNotificationChannelGroup>(
      FieldEncoding.LENGTH_DELIMITED,
      ZPAndroidNotificationChannelGroup::class,
      "type.googleapis.com/ZPAndroidNotificationChannelGroup",
      PROTO_3,
      null,
      "Notification.proto"
    ) {
      // Worked size: id "abc" with the other fields at their defaults costs one key byte, one
      // length byte and three data bytes, so 5 plus the unknown-field bytes; deleted true adds a
      // key byte and a value byte, 2 more.
      override fun encodedSize(`value`: ZPAndroidNotificationChannelGroup): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
        if (value.deleted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.deleted)
        return size
      }

      // Writes fields in ascending tag order, skipping identity values, then appends the preserved
      // unknown bytes, matching what encodedSize counted.
      override fun encode(writer: ProtoWriter, `value`: ZPAndroidNotificationChannelGroup) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.deleted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.deleted)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ZPAndroidNotificationChannelGroup) {
        // ReverseProtoWriter builds output from the end backwards, so writing the unknown bytes
        // first and then tags 4 down to 1 yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.deleted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.deleted)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): ZPAndroidNotificationChannelGroup {
        // Locals start at identity values, so a field absent from the input keeps its default; if
        // a tag appears more than once, the last value read wins.
        var id: String = ""
        var name: String = ""
        var description: String = ""
        var deleted: Boolean = false
        // forEachTag loops over each tag in the input and returns the bytes of every tag handed to
        // readUnknownField, which become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> description = ProtoAdapter.STRING.decode(reader)
            4 -> deleted = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPAndroidNotificationChannelGroup(
          id = id,
          name = name,
          description = description,
          deleted = deleted,
          unknownFields = unknownFields
        )
      }

      // None of the fields is marked for redaction, so redacting only drops the unknown bytes.
      override fun redact(`value`: ZPAndroidNotificationChannelGroup): ZPAndroidNotificationChannelGroup = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
