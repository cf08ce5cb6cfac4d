/*
 * Provides Wire encoding for ZPContainerFABGroupView, a message whose only field is a list of
 * ZPContainerFABGroup entries under repeated tag 1. The list is sized and written through
 * ZPContainerFABGroup.ADAPTER.asRepeated(), which emits one tagged entry per element. Decoding
 * appends one element for each tag-1 record, in stream order.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.ZPContainerFABGroup
import com.zoho.desk.platform.proto.ui.ZPContainerFABGroupView
import okio.ByteString
import kotlin.reflect.KClass

class ZPContainerFABGroupViewAdapter(
    encoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String?,
    syntax: Syntax,
    identity: ZPContainerFABGroupView?,
    sourceFile: String?
) : ProtoAdapter<ZPContainerFABGroupView>(encoding, type, typeUrl, syntax, identity, sourceFile) {

    override fun encodedSize(value: ZPContainerFABGroupView): Int {
        var size = value.unknownFields.size
        // An empty list adds nothing, so an empty view with no unknown fields has size 0. There is
        // no null check because fabGroupList is a non-null list.
        size += ZPContainerFABGroup.ADAPTER.asRepeated().encodedSizeWithTag(1, value.fabGroupList)
        return size
    }

    /**
     * Each group is redacted individually, and the list keeps its order and length.
     */
    override fun redact(value: ZPContainerFABGroupView) = value.copy(
        fabGroupList = value.fabGroupList.map(ZPContainerFABGroup.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )
    
    override fun decode(reader: ProtoReader): ZPContainerFABGroupView {
        // Mutable list, so repeated tag-1 entries accumulate in the order they arrive, duplicates
        // included.
        val fabGroupList = ArrayList<ZPContainerFABGroup>()
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> fabGroupList.add(ZPContainerFABGroup.ADAPTER.decode(reader))
                
                else -> reader.readUnknownField(tag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ZPContainerFABGroupView(
            fabGroupList = fabGroupList,
            unknownFields = unknownFields
        )
    }
    
    override fun encode(writer: ProtoWriter, value: ZPContainerFABGroupView) {
        // Writes each list element as its own tag-1 record, then the unknown bytes.
        ZPContainerFABGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.fabGroupList)
        writer.writeBytes(value.unknownFields)
    }
    
    override fun encode(writer: ReverseProtoWriter, value: ZPContainerFABGroupView) {
        writer.writeBytes(value.unknownFields)
        // Called after the unknown bytes because the reverse writer prepends, which keeps the list
        // ahead of the unknown bytes in the output.
        ZPContainerFABGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.fabGroupList)
    }
}
