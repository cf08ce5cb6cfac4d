/*
 * Converts EndsWith messages to and from protobuf bytes. The message has three optional
 * ZPInputParam fields: inputString (tag 1), suffix (tag 2) and ignoreCase (tag 3). Each field's
 * bytes come from ZPInputParam.ADAPTER, and a null field is left out of both the size and the
 * output. Tags other than these three are kept as raw unknownFields and written back after the
 * known fields. The two encode methods mirror each other so that both produce tags 1, 2, 3
 * followed by the unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.EndsWith
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class EndsWithAdapter : ProtoAdapter<EndsWith> {
  public constructor(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: EndsWith?,
    sourceFile: String?,
  ) : super(fieldEncoding, type, typeUrl, syntax, identity, sourceFile)

  public override fun encodedSize(`value`: EndsWith): Int {
    // Example: with no unknown bytes and only suffix set to a parameter that encodes to 5 bytes,
    // the size is 1 key byte plus 1 length byte plus 5, which is 7.
    var size = value.unknownFields.size
    if (value.inputString != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1,
        value.inputString)
    if (value.suffix != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.suffix)
    if (value.ignoreCase != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3,
        value.ignoreCase)
    return size
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: EndsWith): Unit {
    // The reverse writer prepends, so fields go in descending tag order and the unknown bytes go
    // first; the finished bytes then read 1, 2, 3, then the unknown bytes.
    writer.writeBytes(value.unknownFields)
    value.ignoreCase?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 3, it) }
    value.suffix?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
    value.inputString?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
  }

  public override fun encode(writer: ProtoWriter, `value`: EndsWith): Unit {
    value.inputString?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    value.suffix?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
    value.ignoreCase?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 3, it) }
    writer.writeBytes(value.unknownFields)
  }

  public override fun decode(reader: ProtoReader): EndsWith {
    var inputString: ZPInputParam? = null
    var suffix: ZPInputParam? = null
    var ignoreCase: ZPInputParam? = null
    // Fields may arrive in any order. A repeated tag replaces the earlier value, and an absent tag
    // leaves its field null.
    val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> inputString = ZPInputParam.ADAPTER.decode(reader)
          2 -> suffix = ZPInputParam.ADAPTER.decode(reader)
          3 -> ignoreCase = ZPInputParam.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        }
    }
    return EndsWith(
      inputString = inputString,
      suffix = suffix,
      ignoreCase = ignoreCase,
      unknownFields = unknownFields
    )
  }

  /**
   * Keeps each present field but passes it through ZPInputParam's redact, and empties
   * unknownFields so no uninspected bytes survive.
   */
  public override fun redact(`value`: EndsWith): EndsWith = value.copy(
    inputString = value.inputString?.let(ZPInputParam.ADAPTER::redact),
    suffix = value.suffix?.let(ZPInputParam.ADAPTER::redact),
    ignoreCase = value.ignoreCase?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
