/*
 * Handles the wire form of InterpolateString: a repeated list of ZPArgument under tag 1 and an
 * optional ZPInputParam input string under tag 2. decode gathers the arguments in arrival order.
 * The encode overrides emit the list through a repeated adapter, which writes one tagged record
 * per element. encodedSize mirrors that layout, and redact redacts each argument and the input
 * string and clears unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.InterpolateString
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

internal class InterpolateStringAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<InterpolateString>,
    typeUrl: String,
    syntax: Syntax,
    identity: InterpolateString?,
    sourceLocation: String
) : ProtoAdapter<InterpolateString>(fieldEncoding, type, typeUrl, syntax,
        identity, sourceLocation
    )
{
    override
    fun decode(reader: ProtoReader): InterpolateString
    {
        // Each tag-1 record appends one element, so three records decode to a three-item list in
        // wire order; with no tag 1 the list stays empty.
        var arguments = mutableListOf<ZPArgument>()
        var inputString: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 ->
                    arguments.add(ZPArgument.ADAPTER.decode(reader))
                2 -> inputString = ZPInputParam.ADAPTER.decode(reader)
                else -> { reader.readUnknownField(tag) }
            }
        }
        return InterpolateString(
            arguments = arguments,
            inputString = inputString,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }
    override
    fun encode(writer: ProtoWriter, value: InterpolateString)
    {
        // An empty arguments list writes nothing for tag 1.
        ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.arguments)
        value.inputString?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
        writer.writeBytes(value.unknownFields)
    }
    override
    fun encodedSize(value: InterpolateString): Int
    {
        var size = value.unknownFields.size
        // Sums the size of every argument record, each with its own key and length; an empty list
        // adds zero.
        size += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(1, value.arguments)
        if (value.inputString != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.inputString)
        return size
    }
    override
    fun redact(value: InterpolateString): InterpolateString
            = value.copy(arguments = value.arguments.redactElements(ZPArgument.ADAPTER),
                inputString = value.inputString?.let { ZPInputParam.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY)
    override
    fun encode(writer: ReverseProtoWriter, value: InterpolateString)
    {
        // This is the reverse of the forward encode: unknown fields, then tag 2, then the tag-1
        // list, so the final bytes match the forward output.
        writer.writeBytes(value.unknownFields)
        value.inputString?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
        ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.arguments)
    }
}
