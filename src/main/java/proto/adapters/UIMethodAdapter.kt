/*
 * Converts a ZPUIMethod message between protobuf bytes and its value, with the method id under tag
 * 1 and repeated arguments under tag 2. decode fills locals and keeps any other tag as unknown
 * bytes. The encoders and encodedSize skip an empty id and write one tag 2 record per argument, so
 * size and output agree. redact recurses into the arguments only.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPUIMethod
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class UIMethodAdapter(
	fieldEncoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String?,
    syntax: Syntax,
    identity: Any?,
	sourceFileName: String?
) : ProtoAdapter<ZPUIMethod>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity as ZPUIMethod?,
	sourceFileName
) {

    override fun decode(reader: ProtoReader): ZPUIMethod {
        // An absent tag 1 leaves the id empty, which matches encode omitting an empty id, so a
        // round trip keeps "" unchanged.
        var methodId = ""
        var arguments: MutableList<ZPArgument> = mutableListOf()
        val token = reader.beginMessage()

        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break

            when (tag) {
				1 -> methodId = ProtoAdapter.STRING.decode(reader)
				2 -> arguments.add(ZPArgument.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }

        val unknownFields = reader.endMessageAndGetUnknownFields(token)

        return ZPUIMethod(
            methodId = methodId,
            arguments = arguments,
            unknownFields = unknownFields
        )
    }

    /**
     * An empty id and an empty argument list write nothing, leaving just the unknown bytes.
     */
    override fun encode(writer: ProtoWriter, value: ZPUIMethod) {
        if (value.methodId != "") {
			ProtoAdapter.STRING.encodeWithTag(writer, 1, value.methodId)
		}
		ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.arguments)
		writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: ZPUIMethod): Int {
        var result = 0

        result += value.unknownFields.size
		if (value.methodId != "") {
			result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.methodId)
		}
		result += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(2, value.arguments)

        return result
    }

    /**
     * methodId is copied unchanged; only the arguments are redacted and the unknown bytes cleared.
     */
    override fun redact(value: ZPUIMethod): ZPUIMethod {
        return value.copy(
            arguments = value.arguments.redactElements(ZPArgument.ADAPTER),
			unknownFields = ByteString.EMPTY
        )
    }

	/**
	 * The steps run in reverse tag order because the reverse writer prepends, so the final bytes
	 * read tag 1, then the tag 2 arguments, then the unknown bytes.
	 */
	override fun encode(writer: ReverseProtoWriter, value: ZPUIMethod) {
		writer.writeBytes(value.unknownFields)
		ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.arguments)
		if (value.methodId != "") {
			ProtoAdapter.STRING.encodeWithTag(writer, 1, value.methodId)
		}
	}
}
