/*
 * Converts ZPOsAction.OpenMessager to and from protobuf bytes. Field 1 is the phone number and
 * field 2 is the content; both are ZPInputParam messages handled by ZPInputParam.ADAPTER. The
 * forward and reverse encoders must produce identical bytes, and encodedSize must count exactly
 * what they write.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class OpenMessagerAdapter(encoding: FieldEncoding, kc: KClass<*>, syntax: Syntax) :
    ProtoAdapter<ZPOsAction.OpenMessager>(
        encoding,
        kc,
        "type.googleapis.com/ZPOsAction.OpenMessager",
        syntax,
        null,
        "BusinessLogic.proto"
    ) {
    override fun decode(reader: ProtoReader): ZPOsAction.OpenMessager {
        var phoneNumber: ZPInputParam? = null
        var content: ZPInputParam? = null
        // This token must be passed back to endMessageAndGetUnknownFields, which closes the
        // message and returns the bytes of every tag skipped in the loop.
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                // If tag 1 repeats, each occurrence overwrites the last, so the final one wins.
                1 -> phoneNumber = ZPInputParam.ADAPTER.decode(reader)
                2 -> content = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPOsAction.OpenMessager(
            phoneNumber = phoneNumber,
            content = content,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    override fun encode(writer: ProtoWriter, value: ZPOsAction.OpenMessager) {
        value.phoneNumber?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
        // A null content writes nothing here, because encodeWithTag skips null values.
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.content)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * When this message is nested, the result serves as its length prefix, so it must match encode
     * byte for byte.
     */
    override fun encodedSize(value: ZPOsAction.OpenMessager): Int {
        var sizeval = value.unknownFields.size
        value.phoneNumber?.let {
            sizeval += ZPInputParam.ADAPTER.encodedSizeWithTag(1, it)
        }
        sizeval += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.content)
        return sizeval
    }

    /**
     * Both nested params are redacted recursively. The unknown fields that were read are not
     * carried over; they become ByteString.EMPTY.
     */
    override fun redact(value: ZPOsAction.OpenMessager): ZPOsAction.OpenMessager {
        return value.copy(
            phoneNumber = value.phoneNumber?.let { ZPInputParam.ADAPTER.redact(it) },
            content = value.content?.let { ZPInputParam.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
        )
    }

    /**
     * The reverse writer prepends each write, so unknown fields go first and tag 1 goes last. The
     * final order is tag 1, tag 2, then unknown fields, the same as the forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: ZPOsAction.OpenMessager) {
        writer.writeBytes(value.unknownFields)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.content)
        value.phoneNumber?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    }

}
