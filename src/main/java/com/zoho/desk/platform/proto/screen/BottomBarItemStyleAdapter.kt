/*
 * Converts ZPBottomBarItemStyle messages to and from protobuf bytes. The message has four optional
 * nested fields under tags 1 to 4. decode hands each field's bytes to the adapter of its type.
 * encode, encodedSize and the reverse encode visit the same four fields and skip any that are
 * null. Tags this adapter does not know are kept as raw bytes and written back out, so they
 * survive a decode and re-encode. encodedSize must count exactly the bytes encode writes, since an
 * enclosing message uses it as this message's length prefix.
 */
package com.zoho.desk.platform.proto.screen

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPIconProperty
import com.zoho.desk.platform.proto.ui.item.ZPStateTextProperty
import kotlin.reflect.KClass
import okio.ByteString

/**
 * The type URL names the message when it is packed into a protobuf Any, the null means the message
 * has no identity value, and Screen.proto is recorded as its source file.
 */
public class BottomBarItemStyleAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPBottomBarProperty.ZPBottomBarItemStyle>(
  fieldEncoding,
  messageType,
  "type.googleapis.com/ZPBottomBarProperty.ZPBottomBarItemStyle",
  syntax,
  null,
  "Screen.proto"
) {
  public override fun decode(reader: ProtoReader): ZPBottomBarProperty.ZPBottomBarItemStyle {
    var textProperty: ZPStateTextProperty? = null
    var badgeColor: ZPInputParam? = null
    var iconProperty: ZPIconProperty? = null
    var badgeTextProperty: ZPStateTextProperty? = null
    // forEachTag reads until the message ends and returns the bytes of every tag sent to
    // readUnknownField. A field never seen stays null. If a tag appears twice, the later value
    // replaces the earlier one.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> textProperty = ZPStateTextProperty.ADAPTER.decode(reader)
        2 -> badgeColor = ZPInputParam.ADAPTER.decode(reader)
        3 -> iconProperty = ZPIconProperty.ADAPTER.decode(reader)
        // Tags 1 and 4 share ZPStateTextProperty's adapter, so only the tag number tells the item
        // text apart from the badge text.
        4 -> badgeTextProperty = ZPStateTextProperty.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPBottomBarProperty.ZPBottomBarItemStyle(
      textProperty = textProperty,
      badgeColor = badgeColor,
      iconProperty = iconProperty,
      badgeTextProperty = badgeTextProperty,
      unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: ZPBottomBarProperty.ZPBottomBarItemStyle) {
    if (value.textProperty != null) ZPStateTextProperty.ADAPTER.encodeWithTag(writer, 1, value.textProperty)
    if (value.badgeColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.badgeColor)
    if (value.iconProperty != null) ZPIconProperty.ADAPTER.encodeWithTag(writer, 3, value.iconProperty)
    if (value.badgeTextProperty != null) ZPStateTextProperty.ADAPTER.encodeWithTag(writer, 4,
        value.badgeTextProperty)
    // Unknown bytes go after the known fields, which is the same byte order the reverse encode
    // below produces.
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: ZPBottomBarProperty.ZPBottomBarItemStyle): Int {
    var size = value.unknownFields.size
    if (value.textProperty != null) size += ZPStateTextProperty.ADAPTER.encodedSizeWithTag(1,
        value.textProperty)
    if (value.badgeColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2,
        value.badgeColor)
    if (value.iconProperty != null) size += ZPIconProperty.ADAPTER.encodedSizeWithTag(3,
        value.iconProperty)
    if (value.badgeTextProperty != null) size += ZPStateTextProperty.ADAPTER.encodedSizeWithTag(4,
        value.badgeTextProperty)
    return size
  }

  /**
   * Each nested value is redacted by its own adapter, and the unknown bytes are dropped because
   * their contents cannot be inspected.
   */
  public override fun redact(`value`: ZPBottomBarProperty.ZPBottomBarItemStyle):
      ZPBottomBarProperty.ZPBottomBarItemStyle = value.copy(
    textProperty = value.textProperty?.let(ZPStateTextProperty.ADAPTER::redact),
    badgeColor = value.badgeColor?.let(ZPInputParam.ADAPTER::redact),
    iconProperty = value.iconProperty?.let(ZPIconProperty.ADAPTER::redact),
    badgeTextProperty = value.badgeTextProperty?.let(ZPStateTextProperty.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  public override fun encode(writer: ReverseProtoWriter,
      `value`: ZPBottomBarProperty.ZPBottomBarItemStyle) {
    // ReverseProtoWriter fills its buffer from the end, so the calls run backwards: unknown bytes
    // first, then tag 4 down to tag 1. The finished bytes read tag 1 to 4 and then the unknown
    // bytes, like the forward encode.
    writer.writeBytes(value.unknownFields)
    if (value.badgeTextProperty != null) ZPStateTextProperty.ADAPTER.encodeWithTag(writer, 4,
        value.badgeTextProperty)
    if (value.iconProperty != null) ZPIconProperty.ADAPTER.encodeWithTag(writer, 3,
        value.iconProperty)
    if (value.badgeColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.badgeColor)
    if (value.textProperty != null) ZPStateTextProperty.ADAPTER.encodeWithTag(writer, 1,
        value.textProperty)
  }
}
