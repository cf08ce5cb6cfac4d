/*
 * Converts ZPBottomBarFABGroupView values to and from the protobuf wire format. The message has
 * one repeated field, tag 1, which holds ZPBottomBarFABGroup entries. Decoding collects every
 * tag-1 entry in arrival order and keeps any other tag as unknown bytes. Both encode paths write
 * the list and those bytes back, and encodedSize adds up the same two parts. Redact returns a copy
 * with each entry redacted and the unknown bytes dropped.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroup
import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroupView
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

/**
 * The adapter is typed to Any, so each method casts its argument to ZPBottomBarFABGroupView, and a
 * value of another type fails with ClassCastException.
 */
class BottomBarFABGroupViewAdapter(
    fieldEncoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: Any?, sourceFile: String?
) : ProtoAdapter<Any>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun decode(reader: ProtoReader): Any {
        var fabGroupList: MutableList<ZPBottomBarFABGroup> = mutableListOf()
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            // nextTag gives -1 once the message ends, and this is the only exit from the loop.
            if (tag == -1) break
            when (tag) {
                // Each occurrence appends, so two tag-1 records decode to a list of two in the
                // order they were read.
                1 -> fabGroupList.add(ZPBottomBarFABGroup.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        // This must come after the loop, because it closes the message opened by beginMessage and
        // returns the fields that readUnknownField skipped.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ZPBottomBarFABGroupView(fabGroupList, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: Any) {
        val view = value as ZPBottomBarFABGroupView
        ZPBottomBarFABGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, view.fabGroupList)
        // Unknown bytes follow the list, so a decoded value is written back with its unrecognised
        // tags at the end.
        writer.writeBytes(view.unknownFields)
    }

    override fun encodedSize(value: Any): Int {
        val view = value as ZPBottomBarFABGroupView
        var size = view.unknownFields.size
        size += ZPBottomBarFABGroup.ADAPTER.asRepeated().encodedSizeWithTag(1, view.fabGroupList)
        return size
    }

    override fun redact(value: Any): Any {
        val view = value as ZPBottomBarFABGroupView
        val fabGroupList: List<ZPBottomBarFABGroup> = view.fabGroupList.redactElements(ZPBottomBarFABGroup.ADAPTER)
        return view.copy(fabGroupList = fabGroupList, unknownFields = ByteString.EMPTY)
    }

    override fun encode(writer: ReverseProtoWriter, value: Any) {
        val view = value as ZPBottomBarFABGroupView
        writer.writeBytes(view.unknownFields)
        ZPBottomBarFABGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, view.fabGroupList)
    }
}
