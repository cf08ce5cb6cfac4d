/*
 * Serialises ZPEvaluateJs. Fields 1 and 2 are ZPInputParam values, and field 3 is a repeated list
 * of ZPArgument messages; each is handled by its own type's adapter. Decoding builds the list in
 * arrival order and keeps unknown tags. The forward and reverse encoders, encodedSize and redact
 * must agree on tag numbers and on skipping null singular fields.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.redactElements
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

public class ZPEvaluateJsAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<ZPWebViewUIAction.ZPEvaluateJs>(
  fieldEncoding,
  type,
  "type.googleapis.com/ZPWebViewUIAction.ZPEvaluateJs",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  public override fun decode(reader: ProtoReader): ZPWebViewUIAction.ZPEvaluateJs {
    var webViewKey: ZPInputParam? = null
    var script: ZPInputParam? = null
    // Each tag 3 occurrence appends one element, so the list follows wire order and an absent
    // field gives an empty list.
    val argument = mutableListOf<ZPArgument>()
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // A repeated tag 1 or 2 replaces the earlier value rather than merging with it.
        1 -> webViewKey = ZPInputParam.ADAPTER.decode(reader)
        2 -> script = ZPInputParam.ADAPTER.decode(reader)
        3 -> argument.add(ZPArgument.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPWebViewUIAction.ZPEvaluateJs(
      webViewKey = webViewKey,
      script = script,
      argument = argument,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: ZPWebViewUIAction.ZPEvaluateJs): Unit {
    if (value.webViewKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1,
        value.webViewKey)
    if (value.script != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.script)
    // asRepeated writes one tagged record per element, so an empty list writes nothing and needs
    // no guard.
    ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.argument)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: ZPWebViewUIAction.ZPEvaluateJs): Int {
    var size = value.unknownFields.size
    if (value.webViewKey != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1,
        value.webViewKey)
    if (value.script != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.script)
    // For example, two arguments of 3 bytes each add 2 × (1 key byte + 1 length byte + 3) = 10
    // bytes.
    size += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(3, value.argument)
    return size
  }

  /**
   * Redacts each nested message, including every list element via redactElements, keeps nulls as
   * null and drops unknown fields.
   */
  public override fun redact(`value`: ZPWebViewUIAction.ZPEvaluateJs):
      ZPWebViewUIAction.ZPEvaluateJs = value.copy(
    webViewKey = value.webViewKey?.let(ZPInputParam.ADAPTER::redact),
    script = value.script?.let(ZPInputParam.ADAPTER::redact),
    argument = value.argument.redactElements(ZPArgument.ADAPTER),
    unknownFields = ByteString.EMPTY
  )

  public override fun encode(writer: ReverseProtoWriter, `value`: ZPWebViewUIAction.ZPEvaluateJs):
      Unit {
    writer.writeBytes(value.unknownFields)
    // The order here is unknown fields, then tags 3, 2 and 1, because the reverse writer prepends;
    // read forward, the bytes match the ProtoWriter output.
    ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.argument)
    if (value.script != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.script)
    if (value.webViewKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1,
        value.webViewKey)
  }
}
