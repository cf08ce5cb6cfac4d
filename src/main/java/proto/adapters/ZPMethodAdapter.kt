/*
 * Converts ZPMethod messages to and from protobuf bytes with Wire. The message has a name string
 * at tag 1, a repeated ZPInputParam list at tag 2, a firstAction string at tag 3, and a map from
 * string to ZPMethodAction at tag 4. The map is read and written through the shared lazy
 * actionAdapter, with one tag-4 record per entry. decode accumulates list items and map entries
 * across repeated tags. The two encoders emit fields in ascending tag order and then any unknown
 * bytes. redact keeps both strings but redacts every list element and map value.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

/**
 * The type URL and source file name are fixed here and the identity is null. Only the field
 * encoding, type and syntax come from the caller.
 */
class ZPMethodAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, syntax: Syntax) :
    ProtoAdapter<ZPMethod>(fieldEncoding, type, "type.googleapis.com/ZPMethod", syntax, null, "BusinessLogic.proto") {

    // Map adapter for the "action" field, keyed by action name.
    val actionAdapter: ProtoAdapter<Map<String, ZPMethodAction>> by lazy {
        // The map adapter is created once, on first access, and reused by decode, encodedSize and
        // both encoders. Each entry is written as its own tag-4 record holding the key and the
        // value.
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPMethodAction.ADAPTER)
    }

    override fun decode(reader: ProtoReader): ZPMethod {
        var name = ""
        // Fresh list to collect the repeated input params.
        var inputParams: MutableList<ZPInputParam> = mutableListOf()
        // Entries are added to this map one tag-4 record at a time.
        var action: MutableMap<String, ZPMethodAction> = mutableMapOf()
        var firstAction: String = ""
        val token = reader.beginMessage()
        loop@ while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break@loop
                1 -> name = ProtoAdapter.STRING.decode(reader)
                // Each tag-2 record appends one parameter, so the list keeps the order in which
                // the records appeared on the wire.
                2 -> inputParams.add(ZPInputParam.ADAPTER.decode(reader))
                3 -> firstAction = ProtoAdapter.STRING.decode(reader)
                // Each tag-4 record decodes to a single-entry map. putAll merges it in, so a key
                // that appears twice keeps its later value.
                4 -> action.putAll(actionAdapter.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ZPMethod(
            name,
            inputParams,
            firstAction,
            action,
            unknownFields
        )
    }

    override fun encodedSize(value: ZPMethod):Int {
        var size = value.unknownFields.size
        if (value.name != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        // asRepeated sizes every element with its own tag and length prefix. An empty list adds 0.
        size += ZPInputParam.ADAPTER.asRepeated().encodedSizeWithTag(2, value.inputParams)
        if (value.firstAction != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.firstAction)
        // An empty map adds 0. Otherwise each entry is counted as a separate tag-4 record.
        size += actionAdapter.encodedSizeWithTag(4, value.action)
        return size
    }

    override fun encode(writer: ProtoWriter, value: ZPMethod) {
        if (value.name != "")
            // The unqualified STRING here is the same adapter as ProtoAdapter.STRING.
            STRING.encodeWithTag(writer, 1, value.name)
        ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.inputParams)
        if (value.firstAction != "")
            STRING.encodeWithTag(writer, 3, value.firstAction)
        actionAdapter.encodeWithTag(writer, 4, value.action)
        writer.writeBytes(value.unknownFields)
    }

    override fun redact(value: ZPMethod): ZPMethod {
        // redactElements redacts each list element and each map value. The map keys, name and
        // firstAction are kept as they are.
        return value.copy(
            inputParams = value.inputParams.redactElements(ZPInputParam.ADAPTER),
            action = value.action.redactElements(ZPMethodAction.ADAPTER),
            unknownFields = ByteString.EMPTY
        )
    }

    // The reverse writer needs the fields in descending tag order.
    override fun encode(writer: ReverseProtoWriter, message: ZPMethod) {
        // The unknown bytes are written first so that, after the earlier tags are prepended, they
        // end up last, as in the forward encode.
        writer.writeBytes(message.unknownFields)
        actionAdapter.encodeWithTag(writer, 4, message.action)
        if (message.firstAction != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 3, message.firstAction)
        ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 2, message.inputParams)
        if (message.name != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 1, message.name)
    }
}
