/*
 * Encodes and decodes ZPBottomBarView, which holds a list of bottom bar items under tag 1 and an
 * optional property message under tag 2, and hands each nested message to its own adapter. decode
 * collects items in the order they arrive. encodedSize counts exactly what the forward encode
 * writes, and the reverse encode emits the same fields backwards.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.screen.ZPBottomBarItem
import com.zoho.desk.platform.proto.screen.ZPBottomBarProperty
import com.zoho.desk.platform.proto.screen.ZPBottomBarView
import okio.ByteString
import kotlin.reflect.KClass
import com.squareup.wire.internal.redactElements

class BottomBarViewAdapter(
    encoding: FieldEncoding,
    kc: KClass<*>,
    typeUrl: String?,
    syntax: Syntax,
    identity: ZPBottomBarView?,
    sourceFile: String?
) : ProtoAdapter<ZPBottomBarView>(encoding, kc, typeUrl, syntax, identity, sourceFile) {
    /**
     * Each tag 1 occurrence appends one item, so the list keeps wire order, and a second tag 2
     * replaces the earlier property.
     */
    override fun decode(reader: ProtoReader): ZPBottomBarView {
        val items = mutableListOf<ZPBottomBarItem>()
        var property: ZPBottomBarProperty? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> items.add(ZPBottomBarItem.ADAPTER.decode(reader))
                2 -> property = ZPBottomBarProperty.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPBottomBarView(items, property, reader.endMessageAndGetUnknownFields(token))

    }

    override fun encode(writer: ProtoWriter, view: ZPBottomBarView) {
        // Each item is written as its own length-delimited tag 1 entry; an empty list writes
        // nothing.
        ZPBottomBarItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, view.items)
        if (view.property_ != null)
            ZPBottomBarProperty.ADAPTER.encodeWithTag(writer, 2, view.property_)
        writer.writeBytes(view.unknownFields)
    }

    /**
     * Example: two items that each encode to 6 bytes add 2 × (1 key byte + 1 length byte + 6) =
     * 16.
     */
    override fun encodedSize(view: ZPBottomBarView): Int {
        var size = view.unknownFields.size
        size += ZPBottomBarItem.ADAPTER.asRepeated().encodedSizeWithTag(1, view.items)
        if (view.property_ != null)
            size += ZPBottomBarProperty.ADAPTER.encodedSizeWithTag(2, view.property_)
        return size
    }

    /**
     * Items are handed, together with the item adapter, to redactElements. A present
     * property goes through its own adapter, and unknown fields are dropped.
     */
    override fun redact(view: ZPBottomBarView): ZPBottomBarView {
        return view.copy(
            items = view.items.redactElements(ZPBottomBarItem.ADAPTER),
            property_ = view.property_?.let { ZPBottomBarProperty.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
        )
    }

    // The reverse writer takes the fields in descending tag order.
    override fun encode(writer: ReverseProtoWriter, view: ZPBottomBarView) {
        // The property is written before the items here so that, read front to back, the output
        // holds the items, then the property, then the unknown fields.
        writer.writeBytes(view.unknownFields)
        if (view.property_ != null)
            ZPBottomBarProperty.ADAPTER.encodeWithTag(writer, 2, view.property_)
        ZPBottomBarItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, view.items)
    }
}
