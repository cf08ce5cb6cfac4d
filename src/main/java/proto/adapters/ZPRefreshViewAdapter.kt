/*
 * Reads and writes ZPRefreshView, whose single known field is an optional ZPInputParam list view
 * key under tag 1, through the Wire adapter contract. decode keeps any other tags as unknown
 * fields. Both encode overrides produce the key followed by those fields, and encodedSize counts
 * exactly those bytes. redact redacts the key and discards unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPRefreshView
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

internal class ZPRefreshViewAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<ZPRefreshView>,
    typeUrl: String,
    syntax: Syntax,
    identity: ZPRefreshView?,
    sourceLocation: String) :
    ProtoAdapter<ZPRefreshView>(fieldEncoding, type, typeUrl, syntax,
        identity, sourceLocation
    )
{
    override
    fun decode(reader: ProtoReader): ZPRefreshView
    {
        // The key stays null when tag 1 is absent, and encode then skips it.
        var listViewKey: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                // If tag 1 repeats, the last key read replaces the earlier ones.
                1 -> listViewKey = ZPInputParam.ADAPTER.decode(reader)
                else -> { reader.readUnknownField(tag) }
            }
        }
        return ZPRefreshView(
            listViewKey = listViewKey,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }
    override
    fun encode(writer: ProtoWriter, value: ZPRefreshView)
    {
        value.listViewKey?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
        // Unknown fields are appended so that data from unrecognized tags survives a round trip.
        writer.writeBytes(value.unknownFields)
    }
    override
    fun encodedSize(value: ZPRefreshView): Int
    {
        var size = value.unknownFields.size
        // A key whose payload is 4 bytes adds 1 key byte + 1 length byte + 4 = 6.
        if (value.listViewKey != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.listViewKey)
        return size
    }
    override
    fun redact(value: ZPRefreshView): ZPRefreshView
            = value.copy(listViewKey = value.listViewKey?.let { ZPInputParam.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY)
    override
    fun encode(writer: ReverseProtoWriter, value: ZPRefreshView)
    {
        // The reverse writer prepends, so the unknown fields written here end up after the tag-1
        // key.
        writer.writeBytes(value.unknownFields)
        value.listViewKey?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    }
}
