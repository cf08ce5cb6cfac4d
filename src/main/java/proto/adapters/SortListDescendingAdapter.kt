/*
 * Handles the wire form of SortListDescending, which has two optional fields: a list input at tag
 * 1 and a selector action at tag 2. decode reads both in any order and keeps other tags as unknown
 * fields. The forward encode writes tag 1, then tag 2, then the unknown bytes, and the reverse
 * encode emits the same sequence back to front.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.SortListDescending
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

internal class SortListDescendingAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: SortListDescending?,
  sourceFile: String?,
) : ProtoAdapter<SortListDescending>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  public override fun decode(reader: ProtoReader): SortListDescending {
    var list: ZPInputParam? = null
    var selector: ZPMethodAction? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // For either known tag, a repeat overwrites the earlier value.
        1 -> list = ZPInputParam.ADAPTER.decode(reader)
        2 -> selector = ZPMethodAction.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return SortListDescending(
      list = list,
      selector = selector,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: SortListDescending) {
    if (value.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
    // Unlike list, selector is passed without a null check; this encodeWithTag takes a nullable
    // value and writes nothing when it is null.
    ZPMethodAction.ADAPTER.encodeWithTag(writer, 2, value.selector)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: SortListDescending): Int {
    var size = value.unknownFields.size
    if (value.list != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.list)
    // In the same way, encodedSizeWithTag counts a null selector as zero, so the size stays in
    // line with encode.
    size += ZPMethodAction.ADAPTER.encodedSizeWithTag(2, value.selector)
    return size
  }

  /**
   * Both nested messages are redacted by their own adapters, null values stay null, and the
   * unknown bytes are dropped.
   */
  public override fun redact(`value`: SortListDescending): SortListDescending = value.copy(
    list = value.list?.let(ZPInputParam.ADAPTER::redact),
    selector = value.selector?.let(ZPMethodAction.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  public override fun encode(writer: ReverseProtoWriter, `value`: SortListDescending) {
    writer.writeBytes(value.unknownFields)
    // Writing tag 2 before tag 1 here makes the final bytes read 1, 2, then unknown fields.
    ZPMethodAction.ADAPTER.encodeWithTag(writer, 2, value.selector)
    if (value.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
  }
}
