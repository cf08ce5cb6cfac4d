/*
 * Converts MergeLists messages to and from protobuf bytes, with list1 under tag 1 and list2 under
 * tag 2, both ZPInputParam messages. decode fills the two slots and keeps unrecognized tags as
 * unknown bytes. Both encode methods and encodedSize skip null slots and add the unknown bytes, so
 * the size always matches what encode writes. redact clears the unknown bytes and redacts each
 * nested param.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.MergeLists
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Passing null for encoding, kClass or syntax throws NullPointerException from the !! checks as
 * soon as the adapter is built.
 */
class MergeListsAdapter(encoding: FieldEncoding?, kClass: KClass<MergeLists>?, typeUrl: String?, syntax: Syntax?, identity: MergeLists?, sourceFile: String?) : ProtoAdapter<MergeLists>(encoding!!, kClass!!, typeUrl, syntax!!, identity, sourceFile)  {

    override fun decode(reader: ProtoReader): MergeLists {
        var list1: ZPInputParam? = null
        var list2: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                // If a tag repeats, the later value replaces the earlier one.
                1 -> list1 = ZPInputParam.ADAPTER.decode(reader)
                2 -> list2 = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return MergeLists(list1, list2, reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(
        writer: ProtoWriter,
        value: MergeLists,
    ) {
        value.list1?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
        value.list2?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(
        value: MergeLists,
    ): Int {
        var size = value.unknownFields.size
        value.list1?.let { size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, it) }
        value.list2?.let { size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, it) }
        return size
    }

    override fun redact(
        value: MergeLists,
    ): MergeLists = value.copy(
        list1 = value.list1?.let { ZPInputParam.ADAPTER.redact(it) },
        list2 = value.list2?.let { ZPInputParam.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
    )

    override fun encode(
        writer: ReverseProtoWriter,
        value: MergeLists,
    ) {
        // The reverse writer takes fields last to first.
        writer.writeBytes(value.unknownFields)
        // Writing list2 before list1 makes the finished bytes read list1, list2, then the unknown
        // bytes, the same order the forward encode produces.
        value.list2?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
        value.list1?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    }

}
