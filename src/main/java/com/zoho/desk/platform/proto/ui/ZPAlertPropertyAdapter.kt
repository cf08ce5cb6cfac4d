/*
 * Converts ZPAlertDialog.ZPAlertProperty to and from protobuf bytes. Its three fields are each a
 * ZPInputParam, encoded by that type's adapter under tags 1 to 3. The forward encoder writes tags
 * 1, 2 and 3 and then the unknown bytes. The reverse encoder writes the same items in the opposite
 * order, so both produce identical bytes. decode accepts fields in any order and keeps the ones it
 * does not recognise.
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

class ZPAlertPropertyAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<ZPAlertDialog.ZPAlertProperty>(fieldEncoding, type,
    "type.googleapis.com/ZPAlertDialog.ZPAlertProperty", syntax, null, "UIBuilder.proto") {
  /**
   * This result must match exactly what encode writes, because the writer uses it as the length
   * prefix when this message is nested. A null field adds 0.
   */
  override fun encodedSize(value: ZPAlertDialog.ZPAlertProperty): Int {
    var size = value.unknownFields.size
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.cornerRadius)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.dismissOnClickOutside)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.dismissOnBackPress)
    return size
  }

  override fun encode(writer: ProtoWriter, value: ZPAlertDialog.ZPAlertProperty) {
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.cornerRadius)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.dismissOnClickOutside)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.dismissOnBackPress)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The fields go in reverse order so that tag 1 comes out first and the unknown bytes come out
   * last.
   */
  override fun encode(writer: ReverseProtoWriter, value: ZPAlertDialog.ZPAlertProperty) {
    writer.writeBytes(value.unknownFields)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.dismissOnBackPress)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.dismissOnClickOutside)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.cornerRadius)
  }

  override fun decode(reader: ProtoReader): ZPAlertDialog.ZPAlertProperty {
    var cornerRadius: ZPInputParam? = null
    var dismissOnClickOutside: ZPInputParam? = null
    var dismissOnBackPress: ZPInputParam? = null
    // Each field starts as null, so a tag missing from the input stays null in the result. If a
    // tag is repeated, the last value wins.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> cornerRadius = ZPInputParam.ADAPTER.decode(reader)
        2 -> dismissOnClickOutside = ZPInputParam.ADAPTER.decode(reader)
        3 -> dismissOnBackPress = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPAlertDialog.ZPAlertProperty(
      cornerRadius = cornerRadius,
      dismissOnClickOutside = dismissOnClickOutside,
      dismissOnBackPress = dismissOnBackPress,
      unknownFields = unknownFields
    )
  }

  /**
   * Each present ZPInputParam is redacted by its own adapter, null fields stay null, and the
   * unknown bytes are dropped.
   */
  override fun redact(value: ZPAlertDialog.ZPAlertProperty): ZPAlertDialog.ZPAlertProperty =
      value.copy(
    cornerRadius = value.cornerRadius?.let(ZPInputParam.ADAPTER::redact),
    dismissOnClickOutside = value.dismissOnClickOutside?.let(ZPInputParam.ADAPTER::redact),
    dismissOnBackPress = value.dismissOnBackPress?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
