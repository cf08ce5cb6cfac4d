/*
 * Decodes and encodes ZPAppStart field by field: tag 1 holds an optional ZPAuth, tag 2 a string
 * id, and tag 3 a string-to-ZPMethod map. Decode fills proto3 defaults first, then overwrites them
 * as tags arrive. Both encode paths and encodedSize skip the same default values under identical
 * tests, so the computed size matches the bytes written.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.appStart.ZPAppStart
import com.zoho.desk.platform.proto.appStart.ZPAuth
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

internal class ZPAppStartAdapter(fieldEncoding: FieldEncoding, kotlinType: KClass<ZPAppStart>, syntax: Syntax) : ProtoAdapter<ZPAppStart>(fieldEncoding, kotlinType, "type.googleapis.com/ZPAppStart", syntax, null, "AppStart.proto") {
  /**
   * Created on first use. Each map entry is a tag-3 record with a string key and a ZPMethod value.
   */
  val mapAdapter: ProtoAdapter<Map<String, ZPMethod>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPMethod.ADAPTER) }


  override fun decode(reader: ProtoReader): ZPAppStart {
    var onStartMethod: MutableMap<String, ZPMethod> = mutableMapOf()
    var auth: ZPAuth? = null
    var onStartMethodId = ""
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> auth = ZPAuth.ADAPTER.decode(reader)
        2 -> onStartMethodId = ProtoAdapter.STRING.decode(reader)
        // Tag 3 may appear many times, one entry each, so entries are merged and a repeated key
        // keeps the later value.
        3 -> onStartMethod.putAll(mapAdapter.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPAppStart(
      auth = auth,
      onStartMethodId = onStartMethodId,
      onStartMethod = onStartMethod,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: ZPAppStart) {
    if (value.auth != null) ZPAuth.ADAPTER.encodeWithTag(writer, 1, value.auth)
    if (value.onStartMethodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.onStartMethodId)
    // The map is handed to its adapter with no emptiness check, unlike tags 1 and 2.
    mapAdapter.encodeWithTag(writer, 3, value.onStartMethod)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: ZPAppStart) {
    // The reverse writer fills its buffer from the end, so steps run in reverse tag order. The
    // output then reads tags 1, 2, 3 and then the unknown bytes.
    writer.writeBytes(value.unknownFields)
    mapAdapter.encodeWithTag(writer, 3, value.onStartMethod)
    if (value.onStartMethodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.onStartMethodId)
    if (value.auth != null) ZPAuth.ADAPTER.encodeWithTag(writer, 1, value.auth)
  }

  override fun encodedSize(`value`: ZPAppStart): Int {
    var size = value.unknownFields.size
    if (value.auth != null) size += ZPAuth.ADAPTER.encodedSizeWithTag(1, value.auth)
    if (value.onStartMethodId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.onStartMethodId)
    size += mapAdapter.encodedSizeWithTag(3, value.onStartMethod)
    return size
  }

  /**
   * Clears the unknown bytes and redacts auth and each map value, while onStartMethodId is kept as
   * is.
   */
  override fun redact(`value`: ZPAppStart): ZPAppStart = value.copy(
    auth = value.auth?.let(ZPAuth.ADAPTER::redact),
    onStartMethod = value.onStartMethod.redactElements(ZPMethod.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
