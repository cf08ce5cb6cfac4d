/*
 * Describes one API call step. It holds either a predefined or a dynamic API (a proto3 oneof),
 * plus an optional ZPAPIOutput, success and error action strings, and an optional ZPInputParam
 * named fileName. The companion adapter sizes, writes, reads and redacts instances field by field
 * in tag order, delegating nested messages to their own adapters. Strings default to "" and are
 * left off the wire when empty, so an empty string and a missing field decode to the same value.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class ApiAction(
    @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.businessLogic.PreDefinedApi#ADAPTER", oneofName = "api", schemaIndex = 0)
    val preDefinedApi: PreDefinedApi? = null,
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.businessLogic.DynamicApi#ADAPTER", oneofName = "api", schemaIndex = 1)
    val dynamicApi: DynamicApi? = null,
    @field:WireField(tag = 3, adapter = "com.zoho.desk.platform.proto.businessLogic.ZPAPIOutput#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val returnValue: ZPAPIOutput? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val successAction: String = "",
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val errorAction: String = "",
    @field:WireField(tag = 6, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", schemaIndex = 5)
    val fileName: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiAction, Nothing>(ADAPTER, unknownFields) {
    init {
        // Setting both preDefinedApi and dynamicApi throws IllegalArgumentException, while leaving
        // both null is allowed. decode builds through this constructor, so input carrying tags 1
        // and 2 together fails here.
        require(countNonNull(preDefinedApi, dynamicApi) <= 1) {
            "At most one of preDefinedApi, dynamicApi may be non-null"
        }
    }

    @Deprecated(message = "Builders are not supported", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value, and the result goes through the constructor, so
     * the oneof check runs again. Passing a dynamicApi while the receiver already has a
     * preDefinedApi throws unless preDefinedApi is also set to null.
     */
    fun copy(
        preDefinedApi: PreDefinedApi? = this.preDefinedApi,
        dynamicApi: DynamicApi? = this.dynamicApi,
        returnValue: ZPAPIOutput? = this.returnValue,
        successAction: String = this.successAction,
        errorAction: String = this.errorAction,
        fileName: ZPInputParam? = this.fileName,
        unknownFields: ByteString = this.unknownFields,
    ): ApiAction = ApiAction(preDefinedApi, dynamicApi, returnValue, successAction, errorAction, fileName, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ApiAction) return false
        // The unknown bytes take part in equality. Messages that differ only in fields this class
        // does not know are therefore unequal.
        if (unknownFields != other.unknownFields) return false
        if (preDefinedApi != other.preDefinedApi) return false
        if (dynamicApi != other.dynamicApi) return false
        if (returnValue != other.returnValue) return false
        if (successAction != other.successAction) return false
        if (errorAction != other.errorAction) return false
        if (fileName != other.fileName) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the inherited field, with 0 meaning not computed. The value is built as
        // result*37 plus each field's hash in declaration order, and null adds 0. The String hash
        // of "" is 0, so empty action strings add nothing beyond the multiply.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (preDefinedApi?.hashCode() ?: 0)
            result = result * 37 + (dynamicApi?.hashCode() ?: 0)
            result = result * 37 + (returnValue?.hashCode() ?: 0)
            result = result * 37 + successAction.hashCode()
            result = result * 37 + errorAction.hashCode()
            result = result * 37 + (fileName?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * The two action strings are always printed, even when empty, while null nested messages are
     * left out. For example, an action with only successAction "ok" prints
     * "ApiAction{successAction=ok, errorAction=}".
     */
    override fun toString(): String = buildList {
        if (preDefinedApi != null) add("preDefinedApi=$preDefinedApi")
        if (dynamicApi != null) add("dynamicApi=$dynamicApi")
        if (returnValue != null) add("returnValue=$returnValue")
        add("successAction=$successAction")
        add("errorAction=$errorAction")
        if (fileName != null) add("fileName=$fileName")
    }.joinToString(prefix = "ApiAction{", separator = ", ", postfix = "}")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ApiAction> = object : ProtoAdapter<ApiAction>(
            FieldEncoding.LENGTH_DELIMITED, 
            ApiAction::class, 
            "type.googleapis.com/ApiAction", 
            Syntax.PROTO_3, 
            null, 
            "BusinessLogic.proto"
        ) {
            // Null nested fields add 0, and the "" checks match those in encode, so the size
            // agrees with the bytes written. Worked example: successAction "ok" adds one key byte
            // for tag 4, one length byte and 2 content bytes, for 4 in total.
            override fun encodedSize(value: ApiAction): Int {
                var size = value.unknownFields.size
                size += PreDefinedApi.ADAPTER.encodedSizeWithTag(1, value.preDefinedApi)
                size += DynamicApi.ADAPTER.encodedSizeWithTag(2, value.dynamicApi)
                size += ZPAPIOutput.ADAPTER.encodedSizeWithTag(3, value.returnValue)
                // This check applies the OMIT_IDENTITY rule on field 4. Removing it here but not
                // in encode, or the reverse, would make the reported size differ from the output.
                if (value.successAction != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.successAction)
                if (value.errorAction != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.errorAction)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.fileName)
                return size
            }

            // Writes fields in ascending tag order and puts the unrecognised bytes last. An empty
            // string is skipped entirely.
            override fun encode(writer: ProtoWriter, value: ApiAction) {
                PreDefinedApi.ADAPTER.encodeWithTag(writer, 1, value.preDefinedApi)
                DynamicApi.ADAPTER.encodeWithTag(writer, 2, value.dynamicApi)
                ZPAPIOutput.ADAPTER.encodeWithTag(writer, 3, value.returnValue)
                if (value.successAction != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.successAction)
                if (value.errorAction != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.errorAction)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.fileName)
                writer.writeBytes(value.unknownFields)
            }

            // Runs the forward steps in reverse, because a reverse writer prepends. Both writers
            // then yield identical bytes.
            override fun encode(writer: ReverseProtoWriter, value: ApiAction) {
                writer.writeBytes(value.unknownFields)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.fileName)
                if (value.errorAction != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.errorAction)
                if (value.successAction != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.successAction)
                ZPAPIOutput.ADAPTER.encodeWithTag(writer, 3, value.returnValue)
                DynamicApi.ADAPTER.encodeWithTag(writer, 2, value.dynamicApi)
                PreDefinedApi.ADAPTER.encodeWithTag(writer, 1, value.preDefinedApi)
            }

            // Local defaults match the constructor defaults, so any field absent from the input
            // ends up as null or "".
            override fun decode(reader: ProtoReader): ApiAction {
                var preDefinedApi: PreDefinedApi? = null
                var dynamicApi: DynamicApi? = null
                var returnValue: ZPAPIOutput? = null
                var successAction: String = ""
                var errorAction: String = ""
                var fileName: ZPInputParam? = null
                // forEachTag hands each field tag to this block and returns the bytes gathered by
                // readUnknownField for tags outside 1 to 6. If a tag repeats, the later value
                // overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> preDefinedApi = PreDefinedApi.ADAPTER.decode(reader)
                        2 -> dynamicApi = DynamicApi.ADAPTER.decode(reader)
                        3 -> returnValue = ZPAPIOutput.ADAPTER.decode(reader)
                        4 -> successAction = ProtoAdapter.STRING.decode(reader)
                        5 -> errorAction = ProtoAdapter.STRING.decode(reader)
                        6 -> fileName = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ApiAction(
                    preDefinedApi = preDefinedApi,
                    dynamicApi = dynamicApi,
                    returnValue = returnValue,
                    successAction = successAction,
                    errorAction = errorAction,
                    fileName = fileName,
                    unknownFields = unknownFields
                )
            }

            // Only nested messages are redacted, and unknown bytes are dropped. successAction and
            // errorAction are kept unchanged because copy is not given new values for them.
            override fun redact(value: ApiAction): ApiAction = value.copy(
                preDefinedApi = value.preDefinedApi?.let(PreDefinedApi.ADAPTER::redact),
                dynamicApi = value.dynamicApi?.let(DynamicApi.ADAPTER::redact),
                returnValue = value.returnValue?.let(ZPAPIOutput.ADAPTER::redact),
                fileName = value.fileName?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
