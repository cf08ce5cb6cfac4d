/*
 * Converts ApiAction messages between objects and protobuf bytes. The fields are two API
 * descriptions (tags 1 and 2), an optional output (tag 3), success and error action names (tags 4
 * and 5) and a file name parameter (tag 6). Size, forward encode and reverse encode walk the same
 * fields under the same conditions, so the computed size matches the bytes written. Both writers
 * emit tags in the order 3, 4, 5, 6, 1, 2, followed by unknown fields. decode collects fields by
 * tag into locals and builds the message once the reader reports the end.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ApiAction
import com.zoho.desk.platform.proto.businessLogic.DynamicApi
import com.zoho.desk.platform.proto.businessLogic.PreDefinedApi
import com.zoho.desk.platform.proto.businessLogic.ZPAPIOutput
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

public class ApiActionAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: Any?,
  sourceFile: String?,
) : ProtoAdapter<Any>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile,
) {
  override fun encodedSize(`value`: Any): Int {
    `value` as ApiAction
    var size = value.unknownFields.size
    // Tags 1, 2 and 6 are counted without a null check, matching the unconditional calls in both
    // encode methods.
    size += PreDefinedApi.ADAPTER.encodedSizeWithTag(1, value.preDefinedApi)
    size += DynamicApi.ADAPTER.encodedSizeWithTag(2, value.dynamicApi)
    if (value.returnValue != null) size += ZPAPIOutput.ADAPTER.encodedSizeWithTag(3, value.returnValue)
    // Empty strings are skipped. For example, successAction "ok" adds 4 bytes: key byte 34 (tag 4
    // shifted left by 3, or wire type 2), a length byte of 2 and two data bytes.
    if (value.successAction != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.successAction)
    if (value.errorAction != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.errorAction)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.fileName)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: Any) {
    `value` as ApiAction
    if (value.returnValue != null) ZPAPIOutput.ADAPTER.encodeWithTag(writer, 3, value.returnValue)
    if (value.successAction != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.successAction)
    if (value.errorAction != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.errorAction)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.fileName)
    // Here tags 1 and 2 come after tag 6, and the reverse overload writes them before tag 6, so
    // both writers yield the same byte sequence.
    PreDefinedApi.ADAPTER.encodeWithTag(writer, 1, value.preDefinedApi)
    DynamicApi.ADAPTER.encodeWithTag(writer, 2, value.dynamicApi)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: Any) {
    `value` as ApiAction
    writer.writeBytes(value.unknownFields)
    DynamicApi.ADAPTER.encodeWithTag(writer, 2, value.dynamicApi)
    PreDefinedApi.ADAPTER.encodeWithTag(writer, 1, value.preDefinedApi)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.fileName)
    if (value.errorAction != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.errorAction)
    if (value.successAction != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.successAction)
    if (value.returnValue != null) ZPAPIOutput.ADAPTER.encodeWithTag(writer, 3, value.returnValue)
  }

  override fun decode(reader: ProtoReader): Any {
    var preDefinedApi: PreDefinedApi? = null
    var dynamicApi: DynamicApi? = null
    var returnValue: ZPAPIOutput? = null
    var successAction = ""
    var errorAction = ""
    var fileName: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> preDefinedApi = PreDefinedApi.ADAPTER.decode(reader)
        2 -> dynamicApi = DynamicApi.ADAPTER.decode(reader)
        3 -> returnValue = ZPAPIOutput.ADAPTER.decode(reader)
        // An absent tag 4 or 5 leaves the string empty, the same value encode omits, so an empty
        // name and a missing one decode alike.
        4 -> successAction = ProtoAdapter.STRING.decode(reader)
        5 -> errorAction = ProtoAdapter.STRING.decode(reader)
        6 -> fileName = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ApiAction(
      preDefinedApi = preDefinedApi,
      dynamicApi = dynamicApi,
      returnValue = returnValue,
      successAction = successAction,
      errorAction = errorAction,
      fileName = fileName,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * Only the nested messages are redacted; successAction and errorAction are copied unchanged, and
   * unknown fields are cleared.
   */
  override fun redact(`value`: Any): Any = (`value` as ApiAction).copy(
    preDefinedApi = value.preDefinedApi?.let(PreDefinedApi.ADAPTER::redact),
    dynamicApi = value.dynamicApi?.let(DynamicApi.ADAPTER::redact),
    returnValue = value.returnValue?.let(ZPAPIOutput.ADAPTER::redact),
    fileName = value.fileName?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
