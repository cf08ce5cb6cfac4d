/*
 * Converts ZPContainerFABGroup messages to and from protobuf bytes for Wire: a string key at tag
 * 1, a repeated ZPFloatingActionButton list at tag 2 and an optional ZPContainerFABGroupProperty
 * at tag 3. Both encoders produce the same bytes, one in ascending tag order and the other back to
 * front, and encodedSize must count exactly those bytes. Decode accepts tags in any order and
 * keeps unrecognised ones as raw bytes, which the encoders append after the known fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import com.zoho.desk.platform.proto.ui.ZPContainerFABGroup
import com.zoho.desk.platform.proto.ui.ZPContainerFABGroupProperty
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButton
import okio.ByteString
import kotlin.reflect.KClass

class ContainerFabGroupAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: ZPContainerFABGroup?, sourceLocation: String?) : ProtoAdapter<ZPContainerFABGroup>(fieldEncoding, type, typeUrl, syntax, identity, sourceLocation) {

    override fun encode(writer: ProtoWriter, value: ZPContainerFABGroup) {
        // An empty key is not written, and decode starts key at the same empty default, so a round
        // trip agrees; a key "ab" costs one tag byte, one length byte and two data bytes, four in
        // all.
        if (value.key != "") STRING.encodeWithTag(writer, 1, value.key)
        // Each element becomes its own tag-2 record, so an empty list writes nothing.
        ZPFloatingActionButton.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.fabList)
        value.property_?.let { ZPContainerFABGroupProperty.ADAPTER.encodeWithTag(writer, 3, it) }
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer fills the buffer back to front, so fields go in descending tag order.
    override fun encode(writer: ReverseProtoWriter, value: ZPContainerFABGroup) {
        writer.writeBytes(value.unknownFields)
        value.property_?.let { ZPContainerFABGroupProperty.ADAPTER.encodeWithTag(writer, 3, it) }
        ZPFloatingActionButton.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.fabList)
        if (value.key != "") STRING.encodeWithTag(writer, 1, value.key)
    }

    override fun encodedSize(value: ZPContainerFABGroup): Int {
        var size = value.unknownFields.size
        if (value.key != "") size += STRING.encodedSizeWithTag(1, value.key)
        size += ZPFloatingActionButton.ADAPTER.asRepeated().encodedSizeWithTag(2, value.fabList)
        // This sum must match what encode writes, because a parent message's length prefix is
        // taken from it.
        if (value.property_ != null) size += ZPContainerFABGroupProperty.ADAPTER.encodedSizeWithTag(3, value.property_)
        return size
    }

    override fun decode(reader: ProtoReader): ZPContainerFABGroup {
        var key: String = ""
        val fabList: MutableList<ZPFloatingActionButton> = mutableListOf<ZPFloatingActionButton>()
        var property_: ZPContainerFABGroupProperty? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> key = STRING.decode(reader)
                // Every tag-2 record appends, keeping wire order; a repeated tag 1 or 3 overwrites
                // the earlier value instead.
                2 -> fabList.add(ZPFloatingActionButton.ADAPTER.decode(reader))
                3 -> property_ = ZPContainerFABGroupProperty.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPContainerFABGroup(
            key = key,
            fabList = fabList,
            property_ = property_,
            unknownFields = unknownFields
        )
    }

    override fun redact(value: ZPContainerFABGroup): ZPContainerFABGroup = value.copy(
        fabList = value.fabList.redactElements(ZPFloatingActionButton.ADAPTER),
        property_ = value.property_?.let { ZPContainerFABGroupProperty.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
    )

}
