/*
 * Converts a ZPUIState to and from the protobuf wire format: a list of ZPInputParam under tag 1,
 * an optional ZPItem under tag 2 and a list of ZPUIMethod under tag 3. Lists are written one
 * tagged element at a time through asRepeated. encodedSize, the forward encode and the reverse
 * encode must therefore walk the same three fields with the same null check on uiState. decode
 * appends list elements in the order read, and redact applies each nested adapter's redact.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPUIMethod
import com.zoho.desk.platform.proto.ui.ZPUIState
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlin.reflect.KClass
import okio.ByteString

class UIStateAdapter(encoding: FieldEncoding, kClass: KClass<*>?, typeUrl: String?, syntax: Syntax, identity: ZPUIState?, sourceFile: String?) : ProtoAdapter<ZPUIState>(encoding, kClass, typeUrl, syntax, identity, sourceFile) {
    override fun encodedSize(value: ZPUIState): Int {
        var size = value.unknownFields.size
        // An empty inputParams list adds no bytes; each element costs a tag, a length prefix and
        // its own size.
        size += ZPInputParam.ADAPTER.asRepeated().encodedSizeWithTag(1, value.inputParams)
        if(value.uiState != null) {
            size += ZPItem.ADAPTER.encodedSizeWithTag(2, value.uiState)
        }
        size += ZPUIMethod.ADAPTER.asRepeated().encodedSizeWithTag(3, value.methods)
        return size
    }

    override fun encode(writer: ProtoWriter, value: ZPUIState) {
        ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.inputParams)
        if(value.uiState != null) {
            ZPItem.ADAPTER.encodeWithTag(writer, 2, value.uiState)
        }
        ZPUIMethod.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.methods)
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer takes the fields from last to first.
    override fun encode(writer: ReverseProtoWriter, value: ZPUIState) {
        // The reverse writer gets unknownFields, then tag 3, 2 and 1, so the output order matches
        // the forward encode.
        writer.writeBytes(value.unknownFields)
        ZPUIMethod.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.methods)
        if(value.uiState != null) {
            ZPItem.ADAPTER.encodeWithTag(writer, 2, value.uiState)
        }
        ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.inputParams)
    }

    override fun decode(reader: ProtoReader): ZPUIState {
        val inputParams: MutableList<ZPInputParam> = mutableListOf()
        var uiState: ZPItem? = null
        val methods: MutableList<ZPUIMethod> = mutableListOf()
        val unknownFields = reader.beginMessage()
        while(true) {
            val tag = reader.nextTag()
            when(tag) {
                -1 -> break
                // Tags 1 and 3 may interleave in the input; each list keeps the relative order of
                // its own elements.
                1 -> inputParams.add(ZPInputParam.ADAPTER.decode(reader))
                2 -> uiState = ZPItem.ADAPTER.decode(reader)
                3 -> methods.add(ZPUIMethod.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPUIState(inputParams,uiState,methods,reader.endMessageAndGetUnknownFields(unknownFields))
    }

    /**
     * redactElements runs each list element through the given adapter; uiState is redacted only
     * when present.
     */
    override fun redact(value: ZPUIState): ZPUIState = value.copy(inputParams = value.inputParams.redactElements(ZPInputParam.ADAPTER), uiState = value.uiState?.let { ZPItem.ADAPTER.redact(it) }, methods = value.methods.redactElements(ZPUIMethod.ADAPTER), unknownFields = ByteString.EMPTY)
}
