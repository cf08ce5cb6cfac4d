/*
 * Serialises ZPNativeMethod for Wire: three strings at tags 1, 2 and 5, a repeated ZPArgument list
 * at tag 3 and an optional ZPOutput at tag 4. Forward and reverse encoding write identical bytes
 * in opposite directions, and encodedSize predicts their length. Decode fills local defaults from
 * whatever tags arrive before building one message. Unknown tags are carried through as raw bytes,
 * so a round trip keeps them.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import com.zoho.desk.platform.proto.businessLogic.ZPNativeMethod
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPOutput
import okio.ByteString
import kotlin.reflect.KClass

class NativeMethodAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: ZPNativeMethod?, sourceLocation: String?) : ProtoAdapter<ZPNativeMethod>(fieldEncoding, type, typeUrl, syntax, identity, sourceLocation) {
    override fun encode(writer: ProtoWriter, value: ZPNativeMethod) {
        // Each string is written only when non-empty; decode falls back to the same empty default,
        // so an absent string and an empty one read back alike.
        if (value.frameworkClassName != "") STRING.encodeWithTag(writer, 1, value.frameworkClassName)
        if (value.methodId != "") STRING.encodeWithTag(writer, 2, value.methodId)
        ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.argument)
        value.returnValue?.let { ZPOutput.ADAPTER.encodeWithTag(writer, 4, it) }
        if (value.frameworkName != "") STRING.encodeWithTag(writer, 5, value.frameworkName)
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer fills the buffer back to front, so fields go in descending tag order.
    override fun encode(writer: ReverseProtoWriter, value: ZPNativeMethod) {
        writer.writeBytes(value.unknownFields)
        if (value.frameworkName != "") STRING.encodeWithTag(writer, 5, value.frameworkName)
        value.returnValue?.let { ZPOutput.ADAPTER.encodeWithTag(writer, 4, it) }
        ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.argument)
        if (value.methodId != "") STRING.encodeWithTag(writer, 2, value.methodId)
        if (value.frameworkClassName != "") STRING.encodeWithTag(writer, 1, value.frameworkClassName)
    }

    override fun encodedSize(value: ZPNativeMethod): Int {
        var size = value.unknownFields.size
        if (value.frameworkClassName != "") size += STRING.encodedSizeWithTag(1, value.frameworkClassName)
        if (value.methodId != "") size += STRING.encodedSizeWithTag(2, value.methodId)
        size += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(3, value.argument)
        // Checks for null before sizing, matching the let guard in both encoders; a null
        // returnValue adds zero bytes.
        if (value.returnValue != null) size += ZPOutput.ADAPTER.encodedSizeWithTag(4, value.returnValue)
        if (value.frameworkName != "") size += STRING.encodedSizeWithTag(5, value.frameworkName)
        return size
    }

    override fun decode(reader: ProtoReader): ZPNativeMethod {
        var frameworkClassName: String = ""
        var methodId: String = ""
        val argument: MutableList<ZPArgument> = mutableListOf<ZPArgument>()
        var returnValue: ZPOutput? = null
        var frameworkName: String = ""
        // forEachTag loops until the message ends and returns the bytes that readUnknownField
        // collected for tags other than 1 to 5.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> frameworkClassName = STRING.decode(reader)
                2 -> methodId = STRING.decode(reader)
                // Each tag-3 record adds one argument, so list order follows wire order; tags 1,
                // 2, 4 and 5 keep only the last value seen.
                3 -> argument.add(ZPArgument.ADAPTER.decode(reader))
                4 -> returnValue = ZPOutput.ADAPTER.decode(reader)
                5 -> frameworkName = STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPNativeMethod(
            frameworkClassName = frameworkClassName,
            methodId = methodId,
            argument = argument,
            returnValue = returnValue,
            frameworkName = frameworkName,
            unknownFields = unknownFields
        )
    }

    /**
     * Redaction recurses into each argument and the return value, drops unknown fields, and copies
     * the three strings unchanged.
     */
    override fun redact(value: ZPNativeMethod): ZPNativeMethod = value.copy(
        argument = value.argument.redactElements(ZPArgument.ADAPTER),
        returnValue = value.returnValue?.let { ZPOutput.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
    )
}
