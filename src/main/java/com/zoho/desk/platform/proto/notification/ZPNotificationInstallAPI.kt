/*
 * Defines an immutable proto3 message with a method string, a repeated paths list, a
 * string-to-string query map and an instanceIdDotPath string, serialized only through the
 * companion ADAPTER. Instances come from the constructor, copy or decode, and are compared and
 * hashed on all four fields plus the unknown-field bytes. encodedSize and both encode overloads
 * must skip and write exactly the same fields, since the computed size has to equal the bytes
 * actually written.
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
 * OMIT_IDENTITY means an empty string counts as unset and is never written; unknownFields holds
 * the bytes of tags this class does not know, so they survive a decode and re-encode.
 */
public class ZPNotificationInstallAPI(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val method: String = "",
  paths: List<String> = emptyList(),
  query: Map<String, String> = emptyMap(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val instanceIdDotPath: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPNotificationInstallAPI, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Passed through Wire's immutableCopyOf, so the property is read-only even if the caller hands
   * in a mutable list.
   */
  public val paths: List<String> = immutableCopyOf("paths", paths)

  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  public val query: Map<String, String> = immutableCopyOf("query", query)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin; a Java caller always gets AssertionError, so copy is the way to derive a
   * changed message.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality also needs identical unknownFields bytes, so a decoded message with an extra unknown
   * tag differs from one built with the same four values.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPNotificationInstallAPI) return false
    if (unknownFields != other.unknownFields) return false
    if (method != other.method) return false
    if (paths != other.paths) return false
    if (query != other.query) return false
    if (instanceIdDotPath != other.instanceIdDotPath) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a total
    // that comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + method.hashCode()
      result = result * 37 + paths.hashCode()
      result = result * 37 + query.hashCode()
      result = result * 37 + instanceIdDotPath.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * method and instanceIdDotPath are always printed, even when empty, while paths and query appear
   * only when non-empty; the query map is not passed through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """method=${sanitize(method)}"""
    if (paths.isNotEmpty()) result += """paths=${sanitize(paths)}"""
    if (query.isNotEmpty()) result += """query=$query"""
    result += """instanceIdDotPath=${sanitize(instanceIdDotPath)}"""
    return result.joinToString(prefix = "ZPNotificationInstallAPI{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the constructor, so paths and query are wrapped again by immutableCopyOf.
   */
  public fun copy(
    method: String = this.method,
    paths: List<String> = this.paths,
    query: Map<String, String> = this.query,
    instanceIdDotPath: String = this.instanceIdDotPath,
    unknownFields: ByteString = this.unknownFields,
  ): ZPNotificationInstallAPI = ZPNotificationInstallAPI(method, paths, query, instanceIdDotPath, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPNotificationInstallAPI> = object : ProtoAdapter<ZPNotificationInstallAPI>(
      FieldEncoding.LENGTH_DELIMITED,
      ZPNotificationInstallAPI::class,
      "type.googleapis.com/ZPNotificationInstallAPI",
      PROTO_3,
      null,
      "Notification.proto"
    ) {
      override fun encodedSize(`value`: ZPNotificationInstallAPI): Int {
        // Each present field costs a tag, a length prefix and its payload: method = "GET" alone
        // gives 1 + 1 + 3 = 5 bytes. Empty strings and empty collections add 0, matching what
        // encode skips.
        var size = value.unknownFields.size
        if (value.method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.method)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.paths)
        size += queryAdapter.encodedSizeWithTag(3, value.query)
        if (value.instanceIdDotPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.instanceIdDotPath)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ZPNotificationInstallAPI) {
        if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.method)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.paths)
        queryAdapter.encodeWithTag(writer, 3, value.query)
        if (value.instanceIdDotPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.instanceIdDotPath)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ZPNotificationInstallAPI) {
        // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the
        // forward encode and the output bytes end up in the same order.
        writer.writeBytes(value.unknownFields)
        if (value.instanceIdDotPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.instanceIdDotPath)
        queryAdapter.encodeWithTag(writer, 3, value.query)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.paths)
        if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.method)
      }

      override fun decode(reader: ProtoReader): ZPNotificationInstallAPI {
        var method: String = ""
        val paths = mutableListOf<String>()
        val query = mutableMapOf<String, String>()
        var instanceIdDotPath: String = ""
        // forEachTag runs the block once per field and returns the bytes gathered by
        // readUnknownField; a tag absent from the input leaves the defaults set above.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For tags 1 and 4 the last occurrence wins; each tag 2 occurrence appends one
            // element, keeping order and duplicates.
            1 -> method = ProtoAdapter.STRING.decode(reader)
            2 -> paths.add(ProtoAdapter.STRING.decode(reader))
            // Each tag 3 occurrence is one entry decoded as a one-entry map, so putAll keeps the
            // last value for a repeated key.
            3 -> query.putAll(queryAdapter.decode(reader))
            4 -> instanceIdDotPath = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPNotificationInstallAPI(
          method = method,
          paths = paths,
          query = query,
          instanceIdDotPath = instanceIdDotPath,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only unknownFields is dropped and all four values are
      // kept.
      override fun redact(`value`: ZPNotificationInstallAPI): ZPNotificationInstallAPI = value.copy(
        unknownFields = ByteString.EMPTY
      )

      // Built on first use and shared by encodedSize, both encode overloads and decode.
      private val queryAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
