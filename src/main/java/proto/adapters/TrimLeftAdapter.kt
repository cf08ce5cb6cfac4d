/*
 * Converts TrimLeft messages to and from protobuf wire format. inputString is a single
 * ZPInputParam under tag 1, and characters is a repeated ZPInputParam under tag 2. The list is
 * built up during decode and written with ZPInputParam.ADAPTER.asRepeated(), while tags the
 * adapter does not know are carried as unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.TrimLeft
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class TrimLeftAdapter(fieldEncoding: FieldEncoding, type: KClass< * >?, typeUrl: String?, syntax: Syntax, identity: Any?, sourceFile: String?) : ProtoAdapter<TrimLeft>(fieldEncoding, type, typeUrl, syntax, identity as TrimLeft?, sourceFile) {
    override fun decode(reader: ProtoReader): TrimLeft {
        val characters: MutableList<ZPInputParam> = mutableListOf()
        var inputString: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            when (tag) {
                -1 -> break
                1 -> inputString = ZPInputParam.ADAPTER.decode(reader)
                // Each tag-2 field adds one element, so characters keeps the input order. Tag-2
                // fields may be interleaved with tag 1.
                2 -> characters.add(ZPInputParam.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        // With no tag-2 fields, characters is an empty list, not null.
        return TrimLeft(inputString, characters, reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(writer: ProtoWriter, value: TrimLeft) {
        if (value.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
        // asRepeated writes each element as its own tag-2 field, and an empty list writes nothing.
        ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.characters)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: TrimLeft): Int {
        return value.unknownFields.size + (if (value.inputString != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.inputString) else 0) + ZPInputParam.ADAPTER.asRepeated().encodedSizeWithTag(2, value.characters)
    }

    override fun redact(value: TrimLeft): TrimLeft {
        // redactElements redacts every list element with the same adapter used for single values.
        return value.copy(inputString = if (value.inputString != null) ZPInputParam.ADAPTER.redact(value.inputString!!) else null, characters = value.characters.redactElements(ZPInputParam.ADAPTER), unknownFields = ByteString.EMPTY)
    }

    override fun encode(writer: ReverseProtoWriter, value: TrimLeft) {
        writer.writeBytes(value.unknownFields)
        // This runs in the reverse order of the forward encode: unknown fields, then the tag-2
        // elements, then tag 1.
        ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.characters)
        if (value.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
    }
}
