/*
 * Converts a GetValuesFromObject message to and from protobuf bytes; its only field is an optional
 * nested ZPInputParam under tag 1. decode rebuilds the value from a reader, the two encode methods
 * write it forward or in reverse, encodedSize predicts the forward byte count, and redact returns
 * a copy with the nested input redacted and the unknown fields dropped.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.GetValuesFromObject
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class GetValuesFromObjectAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String,
    syntax: Syntax,
    identity: GetValuesFromObject?,
    sourceFile: String
) : ProtoAdapter<GetValuesFromObject>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
    /**
     * Reads tags until nextTag returns -1 at the end of the message. Any tag other than 1 is kept
     * as an unknown field, and if tag 1 appears twice, the later value replaces the earlier one.
     */
    override fun decode(reader: ProtoReader): GetValuesFromObject {
        var input: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) {
                break
            }
            when (tag) {
                1 -> input = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return GetValuesFromObject(input, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: GetValuesFromObject) {
        value.input?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Must count exactly the bytes that encode writes: the raw unknown-field bytes, plus tag 1
     * only when input is non-null.
     */
    override fun encodedSize(value: GetValuesFromObject): Int {
        var size = value.unknownFields.size
        value.input?.let { size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, it) }
        return size
    }

    override fun redact(value: GetValuesFromObject): GetValuesFromObject = value.copy(
        input = value.input?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )

    override fun encode(writer: ReverseProtoWriter, value: GetValuesFromObject) {
        writer.writeBytes(value.unknownFields);
        value.input?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    }
}
