/*
 * Reads and writes the Methods message in protobuf wire format. Its one known field is a map from
 * string to ZPMethod at tag 1, and any other tag is kept as raw unknown-field bytes so a decode
 * and re-encode does not lose it. encode and encodedSize must agree byte for byte, and the
 * reverse-writer encode emits the same fields in the opposite order.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import com.zoho.desk.platform.proto.businessLogic.Methods
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import kotlin.reflect.KClass
import okio.ByteString

internal class MethodsAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<Methods>(fieldEncoding, type, "type.googleapis.com/Methods", syntax, null, "BusinessLogic.proto") {
  /**
   * Built lazily on first use, and shared by decode, both encodes and encodedSize so every map
   * entry uses the same key/value layout.
   */
  private val methodMapAdapter: ProtoAdapter<Map<String, ZPMethod>> by lazy {
    ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPMethod.ADAPTER)
  }

  public override fun decode(reader: ProtoReader): Methods {
    val method: MutableMap<String, ZPMethod> = mutableMapOf<String, ZPMethod>()
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // Each map entry arrives as its own tag-1 record, so one pass through this branch adds one
        // entry. If a key repeats, putAll keeps the later value.
        1 -> method.putAll(methodMapAdapter.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return Methods(
      method = method,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: Methods) {
    methodMapAdapter.encodeWithTag(writer, 1, value.method)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: Methods): Int {
    // The size starts with the preserved unknown bytes, because both encode paths write them
    // verbatim after or before field 1.
    var size = value.unknownFields.size
    size += methodMapAdapter.encodedSizeWithTag(1, value.method)
    return size
  }

  /**
   * Each ZPMethod value is redacted through its own adapter and unknown fields are cleared, while
   * the map keys stay unchanged.
   */
  public override fun redact(`value`: Methods): Methods = value.copy(
    method = value.method.redactElements(ZPMethod.ADAPTER),
    unknownFields = ByteString.EMPTY
  )

  /**
   * A reverse writer builds the output back to front, so writing unknown fields first puts them
   * after field 1 in the final bytes, as the forward encode does.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: Methods) {
    writer.writeBytes(value.unknownFields)
    methodMapAdapter.encodeWithTag(writer, 1, value.method)
  }
}
