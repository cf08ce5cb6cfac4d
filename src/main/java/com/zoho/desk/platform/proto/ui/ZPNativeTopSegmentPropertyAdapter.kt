/*
 * Converts ZPNativeTopSegmentProperty messages to and from the protobuf wire format, covering
 * three optional ZPInputParam fields under tags 1 to 3: color, prefersLargeTitles and
 * hidesSearchBarWhenScrolling. Each field is delegated to ZPInputParam.ADAPTER. Sizing, the
 * forward and reverse writers, and decoding must all agree on the same tag numbers, and any change
 * to one of them has to be mirrored in the others. Unrecognized tags are kept as raw bytes when
 * decoding and written back out when encoding.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Every constructor argument is passed unchanged to ProtoAdapter, so encoding style, type URL,
 * syntax, identity and source file are all chosen by the caller.
 */
class ZPNativeTopSegmentPropertyAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: ZPNativeTopSegmentProperty?,
  sourceFile: String?,
) : ProtoAdapter<ZPNativeTopSegmentProperty>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  /**
   * Starts from the raw unknown-field byte count and adds each field's tagged size; a null field
   * adds 0. The result has to match what encode writes, because writers rely on it when they
   * prefix lengths.
   */
  override fun encodedSize(`value`: ZPNativeTopSegmentProperty): Int {
    var size = value.unknownFields.size
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.color)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.prefersLargeTitles)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.hidesSearchBarWhenScrolling)
    return size
  }

  /**
   * Writes tags 1, 2 and 3 in order, skipping null fields, then appends the unknown bytes last.
   */
  override fun encode(writer: ProtoWriter, `value`: ZPNativeTopSegmentProperty) {
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.prefersLargeTitles)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.hidesSearchBarWhenScrolling)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * A reverse writer prepends, so the steps run backwards from the forward encode; the finished
   * bytes are still tags 1, 2, 3 followed by the unknown bytes.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ZPNativeTopSegmentProperty) {
    writer.writeBytes(value.unknownFields)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.hidesSearchBarWhenScrolling)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.prefersLargeTitles)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
  }

  /**
   * Fields start as null, and a tag absent from the input stays null. When a tag repeats, the
   * later value overwrites the earlier one.
   */
  override fun decode(reader: ProtoReader): ZPNativeTopSegmentProperty {
    var color: ZPInputParam? = null
    var prefersLargeTitles: ZPInputParam? = null
    var hidesSearchBarWhenScrolling: ZPInputParam? = null
    // Unrecognized tags are captured by readUnknownField and returned here as bytes, so they
    // survive a decode and re-encode round trip.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> color = ZPInputParam.ADAPTER.decode(reader)
        2 -> prefersLargeTitles = ZPInputParam.ADAPTER.decode(reader)
        3 -> hidesSearchBarWhenScrolling = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPNativeTopSegmentProperty(
      color = color,
      prefersLargeTitles = prefersLargeTitles,
      hidesSearchBarWhenScrolling = hidesSearchBarWhenScrolling,
      unknownFields = unknownFields
    )
  }

  /**
   * Redacts each non-null nested param through ZPInputParam.ADAPTER and always drops the unknown
   * bytes, so unrecognized data never appears in a redacted copy.
   */
  override fun redact(`value`: ZPNativeTopSegmentProperty): ZPNativeTopSegmentProperty = ZPNativeTopSegmentProperty(
    color = value.color?.let(ZPInputParam.ADAPTER::redact),
    prefersLargeTitles = value.prefersLargeTitles?.let(ZPInputParam.ADAPTER::redact),
    hidesSearchBarWhenScrolling = value.hidesSearchBarWhenScrolling?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
