/*
 * Converts ZPResult messages to and from protobuf bytes, with the string resultKey under tag 1 and
 * a repeated ZPArgument list under tag 2. decode starts resultKey at the empty string and appends
 * one argument per tag-2 record, keeping other tags as unknown bytes. Both encode paths and
 * encodedSize write the arguments through the repeated adapter and agree on when resultKey is
 * written.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPResult
import com.zoho.desk.platform.proto.type.ZPArgument
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class ZPResultAdapter(encoding: FieldEncoding?, kClass: KClass<ZPResult>?, typeUrl: String?, syntax: Syntax?, identity: ZPResult?, sourceFile: String?) : ProtoAdapter<ZPResult>(encoding!!, kClass!!, typeUrl, syntax!!, identity, sourceFile)  {

    override fun decode(reader: ProtoReader): ZPResult {
        var resultKey: String = ""
        val argument = mutableListOf<ZPArgument>()
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> resultKey = ProtoAdapter.STRING.decode(reader)
                // Arguments accumulate rather than replace, so three tag-2 records give a
                // three-element list in the order they were read.
                2 -> argument.add(ZPArgument.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPResult(resultKey, argument, reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(
        writer: ProtoWriter,
        value: ZPResult,
    ) {
        // An empty resultKey is left off the wire, which is the proto3 default, and decode
        // restores it as the empty string when tag 1 is absent.
        if (value.resultKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.resultKey)
        ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.argument)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(
        value: ZPResult,
    ): Int {
        var size = value.unknownFields.size
        if (value.resultKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.resultKey)
        size += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(2, value.argument)
        return size
    }

    override fun redact(
        value: ZPResult,
    ): ZPResult = value.copy(
        resultKey = value.resultKey,
        argument = value.argument.redactElements(ZPArgument.ADAPTER),
        unknownFields = ByteString.EMPTY
    )

    override fun encode(
        writer: ReverseProtoWriter,
        value: ZPResult,
    ) {
        // The reverse writer takes fields last to first.
        writer.writeBytes(value.unknownFields)
        // Arguments are written before resultKey so the finished bytes put tag 1 ahead of tag 2,
        // as the forward encode does.
        ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.argument)
        if (value.resultKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.resultKey)
    }

}
