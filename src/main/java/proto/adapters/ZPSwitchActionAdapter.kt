/*
 * Translates ZPSwitchAction messages to and from protobuf bytes with the Wire library. The message
 * has repeated condition cases at tag 1, an optional default action key string at tag 2, and
 * unknown fields. Cases are appended in the order they appear on the wire, and both encoders write
 * them back in that list order.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPSwitchAction
import com.zoho.desk.platform.proto.businessLogic.ZPSwitchConditionAction
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class ZPSwitchActionAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String,
    syntax: Syntax,
    identity: ZPSwitchAction?,
    sourceFile: String,
) : ProtoAdapter<ZPSwitchAction>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile
) {
    override fun decode(reader: ProtoReader): ZPSwitchAction {
        val cases: MutableList<ZPSwitchConditionAction> = mutableListOf()
        var defaultCaseActionKey: String? = null
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> cases.add(ZPSwitchConditionAction.ADAPTER.decode(reader))
                // A repeated tag 2 leaves only the last string, and a missing tag 2 leaves the key
                // null.
                2 -> defaultCaseActionKey = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPSwitchAction(
            cases,
            defaultCaseActionKey,
            reader.endMessageAndGetUnknownFields(token)
        )
    }

    override fun encode(writer: ProtoWriter, value: ZPSwitchAction) {
        ZPSwitchConditionAction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cases)
        // A null key is passed straight in, because Wire's encodeWithTag writes nothing for a null
        // value.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.defaultCaseActionKey)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: ZPSwitchAction): Int {
        var size = value.unknownFields.size
        size += ZPSwitchConditionAction.ADAPTER.asRepeated().encodedSizeWithTag(1, value.cases)
        // This likewise counts 0 bytes for a null key, keeping the size in step with encode.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.defaultCaseActionKey)
        return size
    }

    /**
     * Only the nested cases are redacted; defaultCaseActionKey is kept unchanged and unknown
     * fields are dropped.
     */
    override fun redact(value: ZPSwitchAction) = value.copy(
        cases = value.cases.redactElements(ZPSwitchConditionAction.ADAPTER),
        unknownFields = ByteString.EMPTY
    )

    /**
     * The order is the reverse of the forward encoder because the reverse writer prepends. The
     * bytes still come out as cases, then key, then unknown fields.
     */
    override fun encode(writer: ReverseProtoWriter, value: ZPSwitchAction) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.defaultCaseActionKey)
        ZPSwitchConditionAction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cases)
    }
}
