/*
 * Serializes ZPExecuteMethod messages with Wire. A message holds a repeated ZPArgument list under
 * field 1, and unknown fields are kept as raw bytes. Both encoders produce the same byte order:
 * the arguments first, then the unknown bytes. decode collects every tag-1 occurrence in arrival
 * order.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import com.zoho.desk.platform.proto.businessLogic.ZPExecuteMethod
import com.zoho.desk.platform.proto.type.ZPArgument
import kotlin.reflect.KClass
import okio.ByteString

class ZPExecuteMethodAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<ZPExecuteMethod>,
    typeUrl: String?,
    syntax: Syntax,
    identity: ZPExecuteMethod?,
    sourceFileName: String?
) : ProtoAdapter<ZPExecuteMethod>(fieldEncoding, type, typeUrl, syntax, identity, sourceFileName) {

    override fun encodedSize(value: ZPExecuteMethod) =
        ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(1, value.argument) +
            value.unknownFields.size

    override fun encode(writer: ReverseProtoWriter, value: ZPExecuteMethod) {
        // These bytes are written first because the reverse writer prepends, so they land after
        // all the arguments in the output.
        writer.writeBytes(value.unknownFields)
        ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.argument)
    }

    override fun encode(writer: ProtoWriter, value: ZPExecuteMethod) {
        ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.argument)
        writer.writeBytes(value.unknownFields)
    }

    override fun decode(reader: ProtoReader): ZPExecuteMethod {
        // Each tag 1 appends an element, so the list keeps wire order even when other tags are
        // interleaved between occurrences.
        val argument = mutableListOf<ZPArgument>()
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> argument.add(ZPArgument.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPExecuteMethod(
            argument = argument,
            unknownFields = unknownFields
        )
    }

    /**
     * Every argument goes through ZPArgument redaction and the unknown bytes are dropped, while
     * the list keeps its length and order.
     */
    override fun redact(value: ZPExecuteMethod) = value.copy(
        argument = value.argument.redactElements(ZPArgument.ADAPTER),
        unknownFields = ByteString.EMPTY
    )
}
