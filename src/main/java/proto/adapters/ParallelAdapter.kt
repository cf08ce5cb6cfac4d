/*
 * Converts a ZPParallel message, a repeated list of ZPMethodAction entries under tag 1, between
 * protobuf bytes and its value. decode appends each tag 1 entry and keeps any other tag as unknown
 * bytes. The encoders and encodedSize pass the whole list to the repeated form of the action
 * adapter, and redact redacts each element.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPParallel
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class ParallelAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String?,
    syntax: Syntax,
    identity: Any?,
	sourceFileName: String?
) : ProtoAdapter<ZPParallel>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity as ZPParallel?,
	sourceFileName
) {

    override fun decode(reader: ProtoReader): ZPParallel {
        var actions: MutableList<ZPMethodAction> = mutableListOf()
        val token = reader.beginMessage()

        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break

            when (tag) {
				// Each occurrence adds one action, so list order follows wire order, and no tag 1
				// gives an empty list.
				1 -> actions.add(ZPMethodAction.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }

        val unknownFields = reader.endMessageAndGetUnknownFields(token)

        return ZPParallel(
            actions = actions,
            unknownFields = unknownFields
        )
    }

    override fun encode(writer: ProtoWriter, value: ZPParallel) {
        // The repeated adapter writes one tag 1 record per action, and an empty list writes
        // nothing.
        ZPMethodAction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.actions)
		writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: ZPParallel): Int {
        var result = 0

        result += value.unknownFields.size
		result += ZPMethodAction.ADAPTER.asRepeated().encodedSizeWithTag(1, value.actions)

        return result
    }

    /**
     * Every action is redacted through its adapter, list order is kept, and the unknown bytes are
     * dropped.
     */
    override fun redact(value: ZPParallel): ZPParallel {
        return value.copy(
            actions = value.actions.redactElements(ZPMethodAction.ADAPTER),
			unknownFields = ByteString.EMPTY
        )
    }

	/**
	 * Unknown bytes are written before the list because the reverse writer prepends, so the output
	 * matches the forward layout of actions then unknown bytes.
	 */
	override fun encode(writer: ReverseProtoWriter, value: ZPParallel) {
		writer.writeBytes(value.unknownFields)
		ZPMethodAction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.actions)
	}
}
