/*
 * Serializes a Trim message: an optional inputString under tag 1 and a repeated list of
 * ZPInputParam characters under tag 2. decode collects each tag-2 occurrence into a list in
 * arrival order. encode, encodedSize and the reverse encode write or count that list as one tag-2
 * entry per element.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Trim
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class TrimAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String,
    syntax: Syntax,
    identity: Trim?,
    sourceFile: String
) : ProtoAdapter<Trim>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun decode(reader: ProtoReader): Trim {
        var inputString: ZPInputParam? = null
        // Starts empty and grows by one per tag-2 field, so a message without tag 2 decodes with
        // an empty characters list.
        val characters = mutableListOf<ZPInputParam>()
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) {
                break

            }
            when (tag) {
                1 -> inputString = ZPInputParam.ADAPTER.decode(reader)
                2 -> characters += ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return Trim(inputString, characters, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: Trim) {
        value.inputString?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
        ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.characters)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Adds the unknown bytes, the optional tag 1 and the repeated tag-2 size, mirroring the
     * forward encode field by field.
     */
    override fun encodedSize(value: Trim):Int {
        var size = value.unknownFields.size
        value.inputString?.let { size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, it) }
        size += ZPInputParam.ADAPTER.asRepeated().encodedSizeWithTag(2, value.characters)
        return size
    }

    /**
     * Redacts each element of characters with the ZPInputParam adapter, redacts inputString when
     * present, and drops the unknown fields.
     */
    override fun redact(value: Trim): Trim = value.copy(
        inputString = value.inputString?.let(ZPInputParam.ADAPTER::redact),
        characters = value.characters.redactElements(ZPInputParam.ADAPTER),
        unknownFields = ByteString.EMPTY
    )

    // The reverse writer takes fields from the last tag to the first.
    override fun encode(writer: ReverseProtoWriter, value: Trim) {
        // Unknown bytes are written before the repeated field so that they land at the end of the
        // output.
        writer.writeBytes(value.unknownFields);
        ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.characters);
        value.inputString?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    }
}
