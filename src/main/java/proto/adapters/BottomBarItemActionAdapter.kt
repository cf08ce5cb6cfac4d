/*
 * Converts ZPBottomBarItemAction messages to and from protobuf bytes. Their one known field is a
 * nested ZPAction under tag 4, and ZPAction.ADAPTER handles its decoding, encoding, sizing and
 * redaction. Fields with other tags are kept as raw unknown-field bytes on decode and written back
 * after tag 4 on encode, so a round trip keeps them.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.screen.ZPBottomBarItemAction
import com.zoho.desk.platform.proto.ui.item.ZPAction
import kotlin.reflect.KClass
import okio.ByteString

class BottomBarItemActionAdapter(encoding: FieldEncoding, type: KClass<*>?, typeUrl: String?,
                                          syntax: Syntax, emptyValue: Any?, name: String?) :
    ProtoAdapter<ZPBottomBarItemAction>(encoding, type, typeUrl, syntax, emptyValue as ZPBottomBarItemAction?, name) {
    override fun decode(reader: ProtoReader): ZPBottomBarItemAction {  var onTap: ZPAction? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              // ZPAction.ADAPTER reads the nested message. A repeated tag 4 replaces the earlier
              // value, so the last one wins.
              4 -> onTap = ZPAction.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
        }
        return ZPBottomBarItemAction(onTap = onTap, unknownFields = reader.endMessageAndGetUnknownFields(token))
    }
    override fun encode(writer: ProtoWriter, value: ZPBottomBarItemAction) {
        // A null onTap is skipped, so an empty action encodes to just its unknown fields.
        // encodedSize makes the same null check, so its count matches.
        if (value.onTap != null) ZPAction.ADAPTER.encodeWithTag(writer, 4, value.onTap)
        writer.writeBytes(value.unknownFields)
    }
    override fun encodedSize(value: ZPBottomBarItemAction): Int {
        var size = value.unknownFields.size
        if (value.onTap != null) size += ZPAction.ADAPTER.encodedSizeWithTag(4, value.onTap)
        return size
    }
    override fun redact(value: ZPBottomBarItemAction): ZPBottomBarItemAction {
        // Redaction also passes onTap through ZPAction.ADAPTER; a null onTap stays null.
        return value.copy(
          onTap = value.onTap?.let(ZPAction.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
    }
    /**
     * Writing the unknown fields first on the reverse writer puts them after tag 4 in the final
     * bytes.
     */
    override fun encode(writer: ReverseProtoWriter, value: ZPBottomBarItemAction) {
        writer.writeBytes(value.unknownFields)
        if (value.onTap != null) ZPAction.ADAPTER.encodeWithTag(writer, 4, value.onTap)
    }
}
