/*
 * Reads and writes StandardDeviation as a list of ZPInputParam messages under field 1, with any
 * other fields kept as raw unknown bytes. decode gathers the elements, and both encode methods and
 * encodedSize cover the same two parts. redact hands each element to ZPInputParam.ADAPTER.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass
import com.squareup.wire.internal.redactElements

class InputParamListAdapter3 : ProtoAdapter<StandardDeviation> {
    constructor(
        fieldEncoding: FieldEncoding,
        type: KClass<StandardDeviation>,
        typeUrl: String?,
        syntax: Syntax,
        identity: StandardDeviation?,
        sourceFile: String?
    ) : super(fieldEncoding, type, typeUrl, syntax, identity, sourceFile)

    override fun decode(reader: ProtoReader): StandardDeviation {
        val items: MutableList<ZPInputParam> = mutableListOf()
        // Each occurrence of field 1 appends one element in arrival order, so repeats are kept;
        // other field numbers go into unknownFields.
        val unknownFields = reader.forEachTag { fieldNumber ->
            if (fieldNumber == 1) {
                items.add(ZPInputParam.ADAPTER.decode(reader))
            } else {
                reader.readUnknownField(fieldNumber)
            }
        }
        return StandardDeviation(items, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: StandardDeviation) {
        // Each element is written with its own tag and length prefix. For example, two elements
        // that each encode to 5 bytes take 1 + 1 + 5 = 7 bytes apiece, 14 in total.
        ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.numbers)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: StandardDeviation): Int {
        var size = value.unknownFields.size
        // This must match what encode writes, because the length prefix of an enclosing message is
        // taken from it.
        size += ZPInputParam.ADAPTER.asRepeated().encodedSizeWithTag(1, value.numbers)
        return size
    }

    override fun redact(value: StandardDeviation): StandardDeviation {
        // Each element is redacted by its own adapter, and the unknown bytes are dropped.
        return StandardDeviation(
            numbers = value.numbers.redactElements(ZPInputParam.ADAPTER),
            unknownFields = ByteString.EMPTY
        )
    }

    override fun encode(writer: ReverseProtoWriter, value: StandardDeviation) {
        // The reverse writer builds output from the end backwards, so writing the unknown bytes
        // first places them after field 1, the same layout the forward encode produces.
        writer.writeBytes(value.unknownFields)
        ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.numbers)
    }
}
