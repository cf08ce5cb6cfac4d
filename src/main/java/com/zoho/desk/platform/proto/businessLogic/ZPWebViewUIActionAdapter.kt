/*
 * Serialises ZPWebViewUIAction, a wrapper whose only known field, tag 1, is a nested ZPEvaluateJs
 * message handled by that type's adapter. Any other tags are kept as unknown fields and written
 * back after it.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

public class ZPWebViewUIActionAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<ZPWebViewUIAction>(
  fieldEncoding,
  type,
  "type.googleapis.com/ZPWebViewUIAction",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  public override fun decode(reader: ProtoReader): ZPWebViewUIAction {
    var evaluateJs: ZPWebViewUIAction.ZPEvaluateJs? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // A second tag 1 replaces the first value instead of merging the two.
        1 -> evaluateJs = ZPWebViewUIAction.ZPEvaluateJs.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPWebViewUIAction(
      evaluateJs = evaluateJs,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: ZPWebViewUIAction): Unit {
    // A null evaluateJs is passed straight through, since encodeWithTag takes a nullable value and
    // writes nothing for null.
    ZPWebViewUIAction.ZPEvaluateJs.ADAPTER.encodeWithTag(writer, 1, value.evaluateJs)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: ZPWebViewUIAction): Int {
    var size = value.unknownFields.size
    // The nested size includes its key and length prefix, so a null field adds 0.
    size += ZPWebViewUIAction.ZPEvaluateJs.ADAPTER.encodedSizeWithTag(1, value.evaluateJs)
    return size
  }

  /**
   * Redaction recurses into the nested message when present and drops unknown fields.
   */
  public override fun redact(`value`: ZPWebViewUIAction): ZPWebViewUIAction = value.copy(
    evaluateJs = value.evaluateJs?.let(ZPWebViewUIAction.ZPEvaluateJs.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  public override fun encode(writer: ReverseProtoWriter, `value`: ZPWebViewUIAction): Unit {
    // Unknown fields are written first because the reverse writer prepends, which leaves them
    // after field 1 in the final bytes.
    writer.writeBytes(value.unknownFields)
    ZPWebViewUIAction.ZPEvaluateJs.ADAPTER.encodeWithTag(writer, 1, value.evaluateJs)
  }
}
