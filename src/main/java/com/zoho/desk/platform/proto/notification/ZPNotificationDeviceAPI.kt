/*
 * Models a protobuf message for a device-side API request, with a method string, an ordered list
 * of path strings and a string-to-string query map, and converts it to and from the proto3 wire
 * format. The constructor stores paths and query through immutableCopyOf. The companion ADAPTER
 * writes the list as one tag-2 record per element and the map as one tag-3 entry record per pair,
 * using a lazily built map adapter. Decoding gathers these records into fresh mutable containers,
 * which the constructor then wraps. An empty method counts as unset, and tags not declared here
 * survive as unknownFields.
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

public class ZPNotificationDeviceAPI(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val method: String = "",
  paths: List<String> = emptyList(),
  query: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPNotificationDeviceAPI, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Declared in the body so the constructor argument can go through immutableCopyOf, together with
   * its field name, before being stored.
   */
  public val paths: List<String> = immutableCopyOf("paths", paths)

  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  /**
   * As with paths, the map goes through immutableCopyOf first; equality and hashing then follow
   * Map rules, so entry order does not matter.
   */
  public val query: Map<String, String> = immutableCopyOf("query", query)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so instances are built with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPNotificationDeviceAPI) return false
    if (unknownFields != other.unknownFields) return false
    if (method != other.method) return false
    if (paths != other.paths) return false
    if (query != other.query) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited hashCode property, where 0 means not yet computed; the fields are
    // combined with a multiplier of 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + method.hashCode()
      result = result * 37 + paths.hashCode()
      result = result * 37 + query.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """method=${sanitize(method)}"""
    // method is always printed, even when empty, while paths and query appear only when non-empty;
    // query is printed without sanitize.
    if (paths.isNotEmpty()) result += """paths=${sanitize(paths)}"""
    if (query.isNotEmpty()) result += """query=$query"""
    return result.joinToString(prefix = "ZPNotificationDeviceAPI{", separator = ", ", postfix = "}")
  }

  public fun copy(
    method: String = this.method,
    paths: List<String> = this.paths,
    query: Map<String, String> = this.query,
    unknownFields: ByteString = this.unknownFields,
  ): ZPNotificationDeviceAPI = ZPNotificationDeviceAPI(method, paths, query, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPNotificationDeviceAPI> = object : ProtoAdapter<ZPNotificationDeviceAPI>(
      FieldEncoding.LENGTH_DELIMITED,
      ZPNotificationDeviceAPI::class,
      "type.googleapis.com/ZPNotificationDeviceAPI",
      PROTO_3,
      null,
      "Notification.proto"
    ) {
      override fun encodedSize(`value`: ZPNotificationDeviceAPI): Int {
        var size = value.unknownFields.size
        if (value.method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.method)
        // Each element becomes its own tag-2 record; worked size: paths ["a", "bc"] cost 3 and 4
        // bytes, one key byte, one length byte and the data each, so 7 in all, and an empty list
        // adds 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.paths)
        // Each pair becomes a nested entry with the key as field 1 and the value as field 2; for
        // "k" to "v" the entry body is 6 bytes, so the whole record is 8.
        size += queryAdapter.encodedSizeWithTag(3, value.query)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ZPNotificationDeviceAPI) {
        if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.method)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.paths)
        queryAdapter.encodeWithTag(writer, 3, value.query)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ZPNotificationDeviceAPI) {
        // This reverses the forward order because the reverse writer prepends: unknown bytes, then
        // query, paths and method, which puts method first in the output.
        writer.writeBytes(value.unknownFields)
        queryAdapter.encodeWithTag(writer, 3, value.query)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.paths)
        if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.method)
      }

      override fun decode(reader: ProtoReader): ZPNotificationDeviceAPI {
        var method: String = ""
        val paths = mutableListOf<String>()
        val query = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> method = ProtoAdapter.STRING.decode(reader)
            // Each tag-2 record appends one element, keeping the order of the input.
            2 -> paths.add(ProtoAdapter.STRING.decode(reader))
            // queryAdapter.decode reads a single entry record; putAll means a key seen again later
            // overwrites the earlier value.
            3 -> query.putAll(queryAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPNotificationDeviceAPI(
          method = method,
          paths = paths,
          query = query,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only unknownFields is cleared.
      override fun redact(`value`: ZPNotificationDeviceAPI): ZPNotificationDeviceAPI = value.copy(
        unknownFields = ByteString.EMPTY
      )

      // Built on first use, then shared by every size, encode and decode call.
      private val queryAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
