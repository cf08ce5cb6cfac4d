/*
 * Converts a bottom navigation bar message to and from the protobuf wire format with Wire. It
 * holds an optional segment under field 1 and an optional FAB group view under field 2.
 * encodedSize must agree byte for byte with both encode overloads, because that size is used as
 * the length prefix when this message is nested. Decode accepts tags in any order and keeps
 * unrecognised ones as raw bytes, which both encoders write back; redact is the one path that
 * drops them.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroupView
import com.zoho.desk.platform.proto.ui.ZPBottomNavigationBar
import com.zoho.desk.platform.proto.ui.ZPSegment
import kotlin.reflect.KClass
import okio.ByteString

class ZPBottomNavigationBarAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: ZPBottomNavigationBar?,
    sourceFile: String?
) : ProtoAdapter<ZPBottomNavigationBar>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile
) {
    /**
     * Adds the tagged size of each present field to the preserved unknown bytes. For example, a
     * segment whose body is 10 bytes costs 1 key byte plus 1 length byte plus 10, so 12. A null
     * field adds nothing, matching encode.
     */
    override fun encodedSize(value: ZPBottomNavigationBar): Int {
        var size = value.unknownFields.size
        if (value.bottomNavigationSegment != null) {
            size += ZPSegment.ADAPTER.encodedSizeWithTag(1, value.bottomNavigationSegment)
        }
        if (value.fabGroupView != null) {
            size += ZPBottomBarFABGroupView.ADAPTER.encodedSizeWithTag(2, value.fabGroupView)
        }
        return size
    }

    override fun encode(writer: ProtoWriter, value: ZPBottomNavigationBar) {
        if (value.bottomNavigationSegment != null) {
            ZPSegment.ADAPTER.encodeWithTag(writer, 1, value.bottomNavigationSegment)
        }
        if (value.fabGroupView != null) {
            ZPBottomBarFABGroupView.ADAPTER.encodeWithTag(writer, 2, value.fabGroupView)
        }
        // Unknown bytes follow the known fields, so the output is field 1, then field 2, then the
        // preserved data.
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: ZPBottomNavigationBar) {
        // The reverse writer fills its buffer from the end, so fields go in descending order with
        // the unknown bytes first. The finished bytes come out in the same order as the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.fabGroupView != null) {
            ZPBottomBarFABGroupView.ADAPTER.encodeWithTag(writer, 2, value.fabGroupView)
        }
        if (value.bottomNavigationSegment != null) {
            ZPSegment.ADAPTER.encodeWithTag(writer, 1, value.bottomNavigationSegment)
        }
    }

    override fun decode(reader: ProtoReader): ZPBottomNavigationBar {
        var bottomNavigationSegment: ZPSegment? = null
        var fabGroupView: ZPBottomBarFABGroupView? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // If a tag appears more than once, the later value replaces the earlier one.
                1 -> bottomNavigationSegment = ZPSegment.ADAPTER.decode(reader)
                2 -> fabGroupView = ZPBottomBarFABGroupView.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPBottomNavigationBar(
            bottomNavigationSegment = bottomNavigationSegment,
            fabGroupView = fabGroupView,
            unknownFields = unknownFields
        )
    }

    /**
     * Redacts nested messages and clears the unknown bytes; a null field stays null.
     */
    override fun redact(value: ZPBottomNavigationBar): ZPBottomNavigationBar = value.copy(
        bottomNavigationSegment = value.bottomNavigationSegment?.let(ZPSegment.ADAPTER::redact),
        fabGroupView = value.fabGroupView?.let(ZPBottomBarFABGroupView.ADAPTER::redact),
        unknownFields = okio.ByteString.EMPTY
    )
}
