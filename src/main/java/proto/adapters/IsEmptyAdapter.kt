/*
 * Converts an IsEmpty message, which holds one optional nested ZPInputParam under tag 1, between
 * protobuf bytes and its value. decode keeps any other tag as unknown bytes, and encode,
 * encodedSize and the reverse encode all skip a null input so their results agree.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.IsEmpty
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class IsEmptyAdapter(
	fieldEncoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String?,
    syntax: Syntax,
    identity: Any?,
	sourceFileName: String?
) : ProtoAdapter<IsEmpty>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity as IsEmpty?,
	sourceFileName
) {

    override fun decode(reader: ProtoReader): IsEmpty {

        var input: ZPInputParam? = null
        val token = reader.beginMessage()

        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break

            when (tag) {
				// A repeated tag 1 replaces the earlier input, and a missing tag leaves it null.
				1 -> input = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }

        val unknownFields = reader.endMessageAndGetUnknownFields(token)

        return IsEmpty(
            input = input,
            unknownFields = unknownFields
        )
    }

    /**
     * With a null input only the unknown bytes are written, so a default value may encode to zero
     * bytes.
     */
    override fun encode(writer: ProtoWriter, value: IsEmpty) {
        if (value.input != null) {
			ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
		}
		writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: IsEmpty): Int {
        var result = 0

        result += value.unknownFields.size
		if (value.input != null) {
			result += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.input)
		}

        return result
    }

    /**
     * The nested input is redacted through its own adapter, and the unknown bytes are cleared.
     */
    override fun redact(value: IsEmpty): IsEmpty {
        return value.copy(
            input = value.input?.let { ZPInputParam.ADAPTER.redact(it) },
			unknownFields = ByteString.EMPTY
        )
    }

	/**
	 * The unknown bytes go first because the reverse writer prepends, so they end up after tag 1
	 * as in the forward encode.
	 */
	override fun encode(writer: ReverseProtoWriter, value: IsEmpty) {
		writer.writeBytes(value.unknownFields)
		if (value.input != null) {
			ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
		}
	}
}
