/*
 * Serializes ZPMenuFloatingActionButton for Wire with two optional icon messages under tags 1 and
 * 2, a repeated list of menu items under tag 3 and an optional property message under tag 4.
 * decode gathers fields into locals until the reader reports the end, then builds the message with
 * the unknown fields it kept. The forward encode, reverse encode and encodedSize visit the same
 * fields with the same null checks, so a field added to one must be added to all three. redact
 * returns a copy with each nested message redacted and unknown fields emptied.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonIcon
import com.zoho.desk.platform.proto.ui.ZPMenuFloatingActionButton
import com.zoho.desk.platform.proto.ui.ZPMenuFloatingActionButtonProperty
import com.zoho.desk.platform.proto.ui.ZPMenuItem
import okio.ByteString
import kotlin.reflect.KClass

class MenuFloatingActionButtonAdapter(encoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: ZPMenuFloatingActionButton?, sourceFile: String?) : ProtoAdapter<ZPMenuFloatingActionButton>(encoding, type, typeUrl, syntax, identity, sourceFile) {
    public override fun decode(reader: ProtoReader): ZPMenuFloatingActionButton {
        var iconContent: ZPFloatingActionButtonIcon? = null
        var openIconContent: ZPFloatingActionButtonIcon? = null
        // Each tag-3 record is appended, so menu order follows wire order, and a message without
        // tag 3 yields an empty list rather than null.
        val menu = mutableListOf<ZPMenuItem>()
        var property: ZPMenuFloatingActionButtonProperty? = null
        val readerToken = reader.beginMessage()
        while (true) {
            val findTag = reader.nextTag()
            if (findTag == -1) break
            // For tags 1, 2 and 4, a repeated occurrence overwrites the earlier value;
            // unrecognised tags go to readUnknownField so they survive a decode and re-encode.
            when (findTag) {
                1 -> iconContent = ZPFloatingActionButtonIcon.ADAPTER.decode(reader)
                2 -> openIconContent = ZPFloatingActionButtonIcon.ADAPTER.decode(reader)
                3 -> menu.add(ZPMenuItem.ADAPTER.decode(reader))
                4 -> property = ZPMenuFloatingActionButtonProperty.ADAPTER.decode(reader)
                else -> reader.readUnknownField(findTag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(readerToken)
        return ZPMenuFloatingActionButton(iconContent, openIconContent, menu, property, unknownFields)
    }

    public override fun encode(writer: ProtoWriter, value: ZPMenuFloatingActionButton) {
        if (value.iconContent != null) {
            ZPFloatingActionButtonIcon.ADAPTER.encodeWithTag(writer, 1, value.iconContent)
        }
        if (value.openIconContent != null) {
            ZPFloatingActionButtonIcon.ADAPTER.encodeWithTag(writer, 2, value.openIconContent)
        }
        // No null check is needed because menu is a list; asRepeated writes one tag-3 record per
        // item, so an empty list writes none.
        ZPMenuItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.menu)
        if (value.property_ != null) {
            ZPMenuFloatingActionButtonProperty.ADAPTER.encodeWithTag(writer, 4, value.property_)
        }
        writer.writeBytes(value.unknownFields)
    }

    public override fun encodedSize(value: ZPMenuFloatingActionButton): Int {
        var size = value.unknownFields.size
        if (value.iconContent != null) {
            val fieldSize = ZPFloatingActionButtonIcon.ADAPTER.encodedSizeWithTag(1, value.iconContent)
            size += fieldSize
        }
        if (value.openIconContent != null) {
            val fieldSize = ZPFloatingActionButtonIcon.ADAPTER.encodedSizeWithTag(2, value.openIconContent)
            size += fieldSize
        }
        // Example: two menu items with bodies of 3 and 130 bytes add (1 + 1 + 3) + (1 + 2 + 130) =
        // 138. The tag-3 key takes one byte, and a length of 130 needs a two-byte varint.
        val repeatedSize = ZPMenuItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.menu)
        size += repeatedSize
        if (value.property_ != null) {
            val fieldSize = ZPMenuFloatingActionButtonProperty.ADAPTER.encodedSizeWithTag(4, value.property_)
            size += fieldSize
        }
        return size
    }

    // The reverse writer takes unknown fields first and then the fields from the last tag to the first.
    public override fun encode(writer: ReverseProtoWriter, value: ZPMenuFloatingActionButton) {
        writer.writeBytes(value.unknownFields)
        // Writing tag 4 first here places it last in the finished output. The result has the same
        // ascending-tag bytes as the forward encode.
        if (value.property_ != null) {
            ZPMenuFloatingActionButtonProperty.ADAPTER.encodeWithTag(writer, 4, value.property_)
        }
        ZPMenuItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.menu)
        if (value.openIconContent != null) {
            ZPFloatingActionButtonIcon.ADAPTER.encodeWithTag(writer, 2, value.openIconContent)
        }
        if (value.iconContent != null) {
            ZPFloatingActionButtonIcon.ADAPTER.encodeWithTag(writer, 1, value.iconContent)
        }
    }

    public override fun redact(value: ZPMenuFloatingActionButton): ZPMenuFloatingActionButton {
        // Null icons and a null property stay null through ?.let. The menu list is rebuilt with
        // redactElements, which runs ZPMenuItem's redact on each entry, and unknown fields become
        // an empty ByteString.
        return value.copy(
            value.iconContent?.let { ZPFloatingActionButtonIcon.ADAPTER.redact(it) },
            value.openIconContent?.let { ZPFloatingActionButtonIcon.ADAPTER.redact(it) },
            value.menu.redactElements(ZPMenuItem.ADAPTER),
            value.property_?.let { ZPMenuFloatingActionButtonProperty.ADAPTER.redact(it) },
            ByteString.EMPTY
        )
    }
}
