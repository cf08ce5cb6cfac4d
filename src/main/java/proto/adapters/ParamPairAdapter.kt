/*
 * Converts an AssertEqual between Kotlin and protobuf bytes with Wire, holding an expected
 * ZPInputParam on tag 1 and an actual ZPInputParam on tag 2. The adapter is typed on AssertEqual
 * rather than Any, so passing the wrong type is rejected at compile time. Each method copies the
 * nullable properties into locals before testing them, which lets the compiler smart-cast them to
 * non-null for the nested ADAPTER calls. Unknown tags are kept through decode and encode and
 * dropped by redact.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ParamPairAdapter(
    encoding: FieldEncoding,
    kc: KClass<*>,
    typeUrl: String,
    syntax: Syntax,
    identity: AssertEqual?,
    name: String
) : ProtoAdapter<AssertEqual>(encoding, kc, typeUrl, syntax, identity, name) {

    override fun decode(reader: ProtoReader): AssertEqual {
        val token: Long = reader.beginMessage()
        var expected: ZPInputParam? = null
        var actual: ZPInputParam? = null
        // A missing tag leaves expected or actual null, and a repeated tag replaces the earlier
        // value.
        loop@while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break@loop
                1 -> expected = ZPInputParam.ADAPTER.decode(reader)
                2 -> actual = ZPInputParam.ADAPTER.decode(reader)

                else -> {
                    reader.readUnknownField(tag)
                }
            }
        }
        val unknownFields: ByteString = reader.endMessageAndGetUnknownFields(token)
        return AssertEqual(expected, actual, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: AssertEqual) {
        value as AssertEqual
        val expected = value.expected
        if (expected != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, (expected))
        }
        val actual = value.actual
        if (actual != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 2, (actual))
        }
        // Unknown bytes go after tags 1 and 2, the same place the reverse encode leaves them.
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: AssertEqual): Int {
        value as AssertEqual
        var size = value.unknownFields.size
        val expected = value.expected
        if (expected != null) {
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, expected)
        }
        val actual = value.actual
        if (actual != null) {
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, actual)
        }
        return size
    }

    /**
     * Builds a new AssertEqual rather than copying, with both parameters redacted and the unknown
     * fields emptied.
     */
    override fun redact(value: AssertEqual): AssertEqual {
        value as AssertEqual
        return AssertEqual(
            value.expected?.let { ZPInputParam.ADAPTER.redact(it) },
            value.actual?.let { ZPInputParam.ADAPTER.redact(it) },
            ByteString.EMPTY
        )
    }

    override fun encode(writer: ReverseProtoWriter, value: AssertEqual) {
        value as AssertEqual
        // ReverseProtoWriter fills from the end, so writing the unknown fields, then actual, then
        // expected puts expected first in the output.
        writer.writeBytes(value.unknownFields)
        val actual = value.actual
        if (actual != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 2, actual)
        }
        val expected = value.expected
        if (expected != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, expected)
        }
    }

}
