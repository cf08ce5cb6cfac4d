/*
 * Serializes a ToLowerCase message whose only field is an optional ZPInputParam, inputString,
 * under tag 1, and keeps unrecognized tags as raw unknownFields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ToLowerCase
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ToLowerCaseAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String,
    syntax: Syntax,
    identity: ToLowerCase?,
    sourceFile: String
) : ProtoAdapter<ToLowerCase>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
    /**
     * Loops until nextTag yields -1. Tag 1 is decoded into inputString, with a later occurrence
     * replacing an earlier one, and every other tag is stored through readUnknownField.
     */
    override fun decode(reader: ProtoReader): ToLowerCase {
        var inputString: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) {
                break

            }
            when (tag) {
                1 -> inputString = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ToLowerCase(inputString, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: ToLowerCase) {
        value.inputString?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Sums the same parts that encode writes, the unknown bytes plus tag 1 only when inputString
     * is set, so the two methods must change together.
     */
    override fun encodedSize(value: ToLowerCase): Int {
        var size = value.unknownFields.size
        value.inputString?.let { size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, it) }
        return size
    }

    override fun redact(value: ToLowerCase): ToLowerCase = value.copy(
        inputString = value.inputString?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )

    /**
     * Unknown fields go first here because this writer fills from the end. That places them after
     * tag 1 in the output, the same byte order the forward encode produces.
     */
    override fun encode(writer: ReverseProtoWriter, value: ToLowerCase) {
        writer.writeBytes(value.unknownFields);
        value.inputString?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    }
}
