/*
 * Translates UIPattern messages between Wire objects and protobuf bytes. The message has a
 * repeated input-parameter list at tag 1, an optional item at tag 2, and unknown fields. Each
 * tag-1 record on the wire is decoded and appended in arrival order. The encoders emit one tag-1
 * record per list element, followed by the item.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.app.UIPattern
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class UIPatternAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String,
    syntax: Syntax,
    identity: UIPattern?,
    sourceFile: String,
) : ProtoAdapter<UIPattern>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile
) {
    override fun decode(reader: ProtoReader): UIPattern {
        // The list collected here is handed straight to the UIPattern constructor. Input with no
        // tag 1 yields an empty list, not null.
        var inputParams: MutableList<ZPInputParam> = mutableListOf()
        var item: ZPItem? = null
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> inputParams.add(ZPInputParam.ADAPTER.decode(reader))
                2 -> item = ZPItem.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return UIPattern(
            inputParams,
            item,
            reader.endMessageAndGetUnknownFields(token)
        )
    }

    override fun encode(writer: ProtoWriter, value: UIPattern) {
        // An empty list writes nothing. For example, three params produce three separate
        // length-delimited tag-1 records.
        ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.inputParams)
        if(value.item != null)
            ZPItem.ADAPTER.encodeWithTag(writer, 2, value.item)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: UIPattern): Int {
        var size = value.unknownFields.size
        size += ZPInputParam.ADAPTER.asRepeated().encodedSizeWithTag(1, value.inputParams)
        if(value.item != null)
            size += ZPItem.ADAPTER.encodedSizeWithTag(2, value.item)
        return size
    }

    /**
     * Each param is redacted individually through redactElements, and item is redacted only when
     * present. Unknown fields are dropped.
     */
    override fun redact(value: UIPattern) = value.copy(
        inputParams = value.inputParams.redactElements(ZPInputParam.ADAPTER),
        item = value.item?.let(ZPItem.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )

    /**
     * The item is written before the list because the reverse writer prepends. The final bytes
     * have tag-1 records, then tag 2, then unknown fields.
     */
    override fun encode(writer: ReverseProtoWriter, value: UIPattern) {
        writer.writeBytes(value.unknownFields)
        if(value.item != null)
            ZPItem.ADAPTER.encodeWithTag(writer, 2, value.item)
        ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.inputParams)
    }
}
