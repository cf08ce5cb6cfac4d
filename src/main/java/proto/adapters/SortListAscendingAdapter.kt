/*
 * Encodes and decodes SortListAscending messages: list under tag 1 as a ZPInputParam and selector
 * under tag 2 as a ZPMethodAction, each passed to that type's ADAPTER. Unrecognised tags are
 * preserved as unknown-field bytes. The forward encode, reverse encode and encodedSize must agree
 * byte for byte, because a nested message is sized before it is written.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.SortListAscending
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class SortListAscendingAdapter(fieldEncoding: FieldEncoding, type: KClass< * >?, typeUrl: String?, syntax: Syntax, identity: Any?, sourceFile: String?) : ProtoAdapter<SortListAscending>(fieldEncoding, type, typeUrl, syntax, identity as SortListAscending?, sourceFile) {
    override fun decode(reader: ProtoReader): SortListAscending {
        var list: ZPInputParam? = null
        var selector: ZPMethodAction? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            when (tag) {
                -1 -> break
                1 -> list = ZPInputParam.ADAPTER.decode(reader)
                // A second tag 2 replaces the earlier selector rather than merging with it.
                2 -> selector = ZPMethodAction.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return SortListAscending(list, selector, reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(writer: ProtoWriter, value: SortListAscending) {
        // list is skipped when null, so a null list also counts as 0 bytes in encodedSize.
        if (value.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
        ZPMethodAction.ADAPTER.encodeWithTag(writer, 2, value.selector)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: SortListAscending): Int {
        return value.unknownFields.size + (if (value.list != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.list) else 0) + ZPMethodAction.ADAPTER.encodedSizeWithTag(2, value.selector)
    }

    override fun redact(value: SortListAscending): SortListAscending {
        // Both nested values are redacted recursively. A null stays null, and unknown fields
        // become empty.
        return value.copy(list = if (value.list != null) ZPInputParam.ADAPTER.redact(value.list!!) else null, selector = if (value.selector != null) ZPMethodAction.ADAPTER.redact(value.selector!!) else null, unknownFields = ByteString.EMPTY)
    }

    /**
     * ReverseProtoWriter builds its output from the end, so the steps run opposite to the forward
     * encode: unknown fields, tag 2, then tag 1.
     */
    override fun encode(writer: ReverseProtoWriter, value: SortListAscending) {
        writer.writeBytes(value.unknownFields)
        ZPMethodAction.ADAPTER.encodeWithTag(writer, 2, value.selector)
        if (value.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
    }
}
