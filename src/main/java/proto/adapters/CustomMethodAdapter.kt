/*
 * Converts a custom-method message between protobuf bytes and a ZPCustomMethod value through
 * Wire's ProtoAdapter hooks. decode gathers tags 1 to 3 into locals, builds the value once the
 * message ends, and keeps any other tag as unknown-field bytes. Both encode overloads and
 * encodedSize skip the same default values, so the reported size matches the bytes written.
 * Arguments and the output go through their own types' adapters, and redact recurses into them
 * while dropping unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPCustomMethod
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPOutput
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

/**
 * The identity argument is cast to ZPCustomMethod?, so a non-null value of another type throws
 * ClassCastException when the adapter is built.
 */
class CustomMethodAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String?,
    syntax: Syntax,
    identity: Any?,
	sourceFileName: String?
) : ProtoAdapter<ZPCustomMethod>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity as ZPCustomMethod?,
	sourceFileName
) {

    override fun decode(reader: ProtoReader): ZPCustomMethod {
        // These starting values are what an absent tag yields: an empty id, no arguments, no
        // output.
        var methodId = ""
        var argument: MutableList<ZPArgument> = mutableListOf()
        var returnValue: ZPOutput? = null
        val token = reader.beginMessage()

        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break

            when (tag) {
				// A repeated tag 1 or 3 replaces the earlier value, while each tag 2 appends one
				// argument in wire order.
				1 -> methodId = ProtoAdapter.STRING.decode(reader)
				2 -> argument.add(ZPArgument.ADAPTER.decode(reader))
				3 -> returnValue = ZPOutput.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }

        val unknownFields = reader.endMessageAndGetUnknownFields(token)

        return ZPCustomMethod(
            methodId = methodId,
            argument = argument,
            returnValue = returnValue,
            unknownFields = unknownFields
        )
    }

    override fun encode(writer: ProtoWriter, value: ZPCustomMethod) {
        if (value.methodId != "") {
			ProtoAdapter.STRING.encodeWithTag(writer, 1, value.methodId)
		}
		ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.argument)
		if (value.returnValue != null) {
			ZPOutput.ADAPTER.encodeWithTag(writer, 3, value.returnValue)
		}
		writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: ZPCustomMethod): Int {
        var result = 0

        result += value.unknownFields.size
		if (value.methodId != "") {
			result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.methodId)
		}
		result += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(2, value.argument)
		if (value.returnValue != null) {
			result += ZPOutput.ADAPTER.encodedSizeWithTag(3, value.returnValue)
		}

        return result
    }

    override fun redact(value: ZPCustomMethod): ZPCustomMethod {
        return value.copy(
            argument = value.argument.redactElements(ZPArgument.ADAPTER),
			returnValue = value.returnValue?.let { ZPOutput.ADAPTER.redact(it) },
			unknownFields = ByteString.EMPTY
        )
    }

	/**
	 * The reverse writer fills its buffer back to front, so steps run in descending tag order with
	 * unknown bytes first; the result has the same layout as the forward encode.
	 */
	override fun encode(writer: ReverseProtoWriter, value: ZPCustomMethod) {
		writer.writeBytes(value.unknownFields)
		if (value.returnValue != null) {
			ZPOutput.ADAPTER.encodeWithTag(writer, 3, value.returnValue)
		}
		ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.argument)
		if (value.methodId != "") {
			ProtoAdapter.STRING.encodeWithTag(writer, 1, value.methodId)
		}
	}
}
