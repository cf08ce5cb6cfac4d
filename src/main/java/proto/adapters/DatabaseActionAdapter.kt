/*
 * Converts a DatabaseAction message to and from Wire's protobuf encoding: a transaction name,
 * repeated arguments, an input parameter, an output and a flowable flag under tags 1 to 5. decode
 * gathers the fields along with any tags it doesn't recognise. The two encode methods and
 * encodedSize apply the same per-field skip rules, and redact passes the nested messages through
 * their own adapters.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.DatabaseAction
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPOutput
import okio.ByteString
import kotlin.reflect.KClass
import com.squareup.wire.internal.redactElements

/**
 * Every adapter setting, including identity and type URL, comes from the caller.
 */
class DatabaseActionAdapter(
    encoding: FieldEncoding,
    kc: KClass<DatabaseAction>,
    typeUrl: String?,
    syntax: Syntax,
    identity: DatabaseAction?,
    sourceFile: String?
) : ProtoAdapter<DatabaseAction>(
    fieldEncoding = encoding,
    type = kc,
    syntax = syntax,
    identity = identity,
    sourceFile = sourceFile,
    typeUrl = typeUrl
) {
    /**
     * Loops until nextTag gives -1. Arguments accumulate one per tag-2 record, while a repeated
     * tag 1, 3, 4 or 5 keeps the last value. isFlowable stays null when tag 5 is absent, so an
     * absent flag and an explicit false can still be told apart.
     */
    override fun decode(reader: ProtoReader): DatabaseAction {
        val arguments = mutableListOf<ZPArgument>()
        val token = reader.beginMessage()
        var transactionName: String = ""
        var list: ZPInputParam? = null
        var returnValue: ZPOutput? = null
        var isFlowable: Boolean? = null
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> transactionName = ProtoAdapter.STRING.decode(reader)
                2 -> arguments.add(ZPArgument.ADAPTER.decode(reader))
                3 -> list = ZPInputParam.ADAPTER.decode(reader)
                4 -> returnValue = ZPOutput.ADAPTER.decode(reader)
                5 -> isFlowable = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return DatabaseAction(
            transactionName,
            arguments,
            list,
            returnValue,
            isFlowable,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    /**
     * list and isFlowable go to encodeWithTag without a null check. Wire's encodeWithTag writes
     * nothing for a null value, so they behave like the explicit check on returnValue, while a
     * non-null false is still written.
     */
    override fun encode(writer: ProtoWriter, value: DatabaseAction) {
        if (value.transactionName != "") ProtoAdapter.STRING.encodeWithTag(
            writer,
            1,
            value.transactionName
        )
        ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.arguments)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.list)
        if (value.returnValue != null) ZPOutput.ADAPTER.encodeWithTag(writer, 4, value.returnValue)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isFlowable)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Mirrors encode field for field. encodedSizeWithTag returns 0 for null, so an absent list or
     * isFlowable adds nothing.
     */
    override fun encodedSize(value: DatabaseAction): Int {
        var size = value.unknownFields.size
        if (value.transactionName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
            1,
            value.transactionName
        )
        size += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(2, value.arguments)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.list)
        if (value.returnValue != null) size += ZPOutput.ADAPTER.encodedSizeWithTag(
            4,
            value.returnValue
        )
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.isFlowable)
        return size
    }

    /**
     * transactionName and isFlowable are kept as they are; only nested messages are redacted, and
     * unknown fields are cleared.
     */
    override fun redact(value: DatabaseAction): DatabaseAction {
        return value.copy(
            arguments = value.arguments.redactElements(ZPArgument.ADAPTER),
            list = value.list?.let { ZPInputParam.ADAPTER.redact(it) },
            returnValue = value.returnValue?.let { ZPOutput.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
        )
    }

    /**
     * Writes in descending tag order with unknown fields first, because the reverse writer
     * prepends. The result matches the forward encode byte for byte.
     */
    override fun encode(writer: ReverseProtoWriter, value: DatabaseAction) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isFlowable)
        if (value.returnValue != null) ZPOutput.ADAPTER.encodeWithTag(writer, 4, value.returnValue)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.list)
        ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.arguments)
        if (value.transactionName != "") ProtoAdapter.STRING.encodeWithTag(
            writer,
            1,
            value.transactionName
        )
    }
}
