/*
 * Reads and writes ZPViewAction for Wire; the message holds six optional nested UI action messages
 * under tags 1 to 6. decode fills one local per tag and builds the message once the reader reaches
 * the end, keeping unknown tags. Unlike the other adapters here, the two encode methods and
 * encodedSize pass each nullable field straight to the nested adapter without testing for null
 * first. An absent field is left to the nullable overloads of encodeWithTag and
 * encodedSizeWithTag. redact clears unknown fields and redacts each nested action that is present.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPEditViewUIAction
import com.zoho.desk.platform.proto.businessLogic.ZPListViewUIAction
import com.zoho.desk.platform.proto.businessLogic.ZPMapViewUIAction
import com.zoho.desk.platform.proto.businessLogic.ZPMediaPlayerUIAction
import com.zoho.desk.platform.proto.businessLogic.ZPScrollViewUIAction
import com.zoho.desk.platform.proto.businessLogic.ZPViewAction
import com.zoho.desk.platform.proto.businessLogic.ZPWebViewUIAction
import okio.ByteString
import kotlin.reflect.KClass

class ViewActionAdapter(encoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: ZPViewAction?, sourceFile: String?) : ProtoAdapter<ZPViewAction>(encoding, type, typeUrl, syntax, identity, sourceFile) {
    public override fun decode(reader: ProtoReader): ZPViewAction {
        val readerToken = reader.beginMessage()
        var webViewUIAction: ZPWebViewUIAction? = null
        var scrollViewUIAction: ZPScrollViewUIAction? = null
        var listViewUIAction: ZPListViewUIAction? = null
        var mapViewUIAction: ZPMapViewUIAction? = null
        var editViewUIAction: ZPEditViewUIAction? = null
        var mediaPlayerUIAction: ZPMediaPlayerUIAction? = null
        while (true) {
            val findTag = reader.nextTag()
            // nextTag returns -1 once the message's bytes are used up, and that is the only way
            // out of this loop.
            if (findTag == -1) break
            // Nothing stops several of the six fields from being set at once: each tag fills its
            // own local, and a repeated tag overwrites it.
            when (findTag) {
                1 -> webViewUIAction = ZPWebViewUIAction.ADAPTER.decode(reader)
                2 -> scrollViewUIAction = ZPScrollViewUIAction.ADAPTER.decode(reader)
                3 -> listViewUIAction = ZPListViewUIAction.ADAPTER.decode(reader)
                4 -> mapViewUIAction = ZPMapViewUIAction.ADAPTER.decode(reader)
                5 -> editViewUIAction = ZPEditViewUIAction.ADAPTER.decode(reader)
                6 -> mediaPlayerUIAction = ZPMediaPlayerUIAction.ADAPTER.decode(reader)
                else -> reader.readUnknownField(findTag)
            }
        }
        // Unknown tags passed to readUnknownField above come back here as raw bytes. They are
        // stored so encode can write them out again unchanged.
        val unknownFields = reader.endMessageAndGetUnknownFields(readerToken)
        return ZPViewAction(webViewUIAction, scrollViewUIAction, listViewUIAction, mapViewUIAction, editViewUIAction, mediaPlayerUIAction, unknownFields)
    }

    public override fun encode(writer: ProtoWriter, value: ZPViewAction) {
        // Fields go out in ascending tag order from 1 to 6, with unknown fields last; the reverse
        // encode below must produce this same layout.
        ZPWebViewUIAction.ADAPTER.encodeWithTag(writer, 1, value.webViewUIAction)
        ZPScrollViewUIAction.ADAPTER.encodeWithTag(writer, 2, value.scrollViewUIAction)
        ZPListViewUIAction.ADAPTER.encodeWithTag(writer, 3, value.listViewUIAction)
        ZPMapViewUIAction.ADAPTER.encodeWithTag(writer, 4, value.mapViewUIAction)
        ZPEditViewUIAction.ADAPTER.encodeWithTag(writer, 5, value.editViewUIAction)
        ZPMediaPlayerUIAction.ADAPTER.encodeWithTag(writer, 6, value.mediaPlayerUIAction)
        writer.writeBytes(value.unknownFields)
    }

    public override fun encodedSize(value: ZPViewAction): Int {
        // The sum starts from the unknown-field byte count because encode writes those bytes too.
        // Example: with no unknown fields and only tag 5 set to a 10-byte body, the absent fields
        // add nothing, so the total is 1 + 1 + 10 = 12.
        var size = value.unknownFields.size
        var fieldSize = ZPWebViewUIAction.ADAPTER.encodedSizeWithTag(1, value.webViewUIAction)
        size += fieldSize
        fieldSize = ZPScrollViewUIAction.ADAPTER.encodedSizeWithTag(2, value.scrollViewUIAction)
        size += fieldSize
        fieldSize = ZPListViewUIAction.ADAPTER.encodedSizeWithTag(3, value.listViewUIAction)
        size += fieldSize
        fieldSize = ZPMapViewUIAction.ADAPTER.encodedSizeWithTag(4, value.mapViewUIAction)
        size += fieldSize
        fieldSize = ZPEditViewUIAction.ADAPTER.encodedSizeWithTag(5, value.editViewUIAction)
        size += fieldSize
        fieldSize = ZPMediaPlayerUIAction.ADAPTER.encodedSizeWithTag(6, value.mediaPlayerUIAction)
        return size + fieldSize
    }

    // The reverse writer takes unknown fields first and then the fields from the last tag to the first.
    public override fun encode(writer: ReverseProtoWriter, value: ZPViewAction) {
        // The reverse writer fills its buffer from the end, so these unknown bytes land last and
        // tag 6, written next, lands just before them, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        ZPMediaPlayerUIAction.ADAPTER.encodeWithTag(writer, 6, value.mediaPlayerUIAction)
        ZPEditViewUIAction.ADAPTER.encodeWithTag(writer, 5, value.editViewUIAction)
        ZPMapViewUIAction.ADAPTER.encodeWithTag(writer, 4, value.mapViewUIAction)
        ZPListViewUIAction.ADAPTER.encodeWithTag(writer, 3, value.listViewUIAction)
        ZPScrollViewUIAction.ADAPTER.encodeWithTag(writer, 2, value.scrollViewUIAction)
        ZPWebViewUIAction.ADAPTER.encodeWithTag(writer, 1, value.webViewUIAction)
    }

    public override fun redact(value: ZPViewAction): ZPViewAction {
        // Absent actions stay null through ?.let, so redaction never creates a field that was not
        // set.
        return value.copy(
            value.webViewUIAction?.let { ZPWebViewUIAction.ADAPTER.redact(it) },
            value.scrollViewUIAction?.let { ZPScrollViewUIAction.ADAPTER.redact(it) },
            value.listViewUIAction?.let { ZPListViewUIAction.ADAPTER.redact(it) },
            value.mapViewUIAction?.let { ZPMapViewUIAction.ADAPTER.redact(it) },
            value.editViewUIAction?.let { ZPEditViewUIAction.ADAPTER.redact(it) },
            value.mediaPlayerUIAction?.let { ZPMediaPlayerUIAction.ADAPTER.redact(it) },
            ByteString.EMPTY
        )
    }
}
