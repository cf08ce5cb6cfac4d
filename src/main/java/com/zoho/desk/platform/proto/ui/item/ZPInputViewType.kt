/*
 * Defines an immutable protobuf message that carries exactly one of two alternatives, a method id
 * string or a ZPInputParam, in a oneof named Input. The companion ADAPTER turns it into wire bytes
 * and back and produces redacted copies; decode goes through the constructor, so its init check
 * applies to parsed data as well. Unrecognised tags are kept as unknownFields, which encoding
 * writes back out. Equality and hashing cover both fields plus those unknown bytes.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.jvm.JvmField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize

/**
 * The oneof leaves both properties nullable. Callers tell which branch is set by checking which
 * one is non-null, and both may be null when nothing was chosen.
 */
class ZPInputViewType(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        oneofName = "Input",
        schemaIndex = 0,
    )
    val methodId: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        oneofName = "Input",
        schemaIndex = 1,
    )
    val inputType: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPInputViewType, Nothing>(ADAPTER, unknownFields) {

    /**
     * Every construction path runs this check, including copy and decode, so the oneof rule holds
     * for every instance.
     */
    init {
        // Passing both methodId and inputType throws IllegalArgumentException with the message
        // below; passing one of them or neither is accepted.
        require(countNonNull(methodId, inputType) <= 1) {
            "At most one of methodId, inputType may be non-null"
        }
    }

    companion object {
        /**
         * Single shared adapter for this type, exposed to Java as a static field and also handed
         * to the Message superclass.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ZPInputViewType> = object : ProtoAdapter<ZPInputViewType>(
          FieldEncoding.LENGTH_DELIMITED, 
          ZPInputViewType::class, 
          "type.googleapis.com/ZPInputViewType",
          Syntax.PROTO_3,
          null,
          "UIItem.proto"
        ) {
            // A null field adds nothing. For example, methodId "abc" with no unknown fields gives
            // 1 key byte + 1 length byte + 3 bytes = 5.
            override fun encodedSize(value: ZPInputViewType): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.methodId)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.inputType)
                return size
            }

            // Fields go out in ascending tag order, followed by the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: ZPInputViewType) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.methodId)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.inputType)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so steps run in the opposite order
            // to the forward encode to produce the same bytes.
            override fun encode(writer: ReverseProtoWriter, value: ZPInputViewType) {
                writer.writeBytes(value.unknownFields)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.inputType)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.methodId)
            }

            // If the same tag appears more than once, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): ZPInputViewType {
                var methodId: String? = null
                var inputType: ZPInputParam? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> methodId = ProtoAdapter.STRING.decode(reader)
                        2 -> inputType = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPInputViewType(
                    methodId = methodId,
                    inputType = inputType,
                    unknownFields = unknownFields,
                )
            }

            // methodId is left as it is, only the nested message is redacted, and unknown bytes
            // are dropped.
            override fun redact(value: ZPInputViewType): ZPInputViewType = value.copy(
                inputType = value.inputType?.let { ZPInputParam.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY,
            )
        }
    }

    @Deprecated(message = "Builders are not available in this build")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Builds a new instance rather than mutating this one, so the oneof check runs again on the
     * new combination.
     */
    fun copy(
        methodId: String? = this.methodId,
        inputType: ZPInputParam? = this.inputType,
        unknownFields: ByteString = this.unknownFields,
    ): ZPInputViewType = ZPInputViewType(methodId, inputType, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPInputViewType) return false
        if (unknownFields != other.unknownFields) return false
        if (methodId != other.methodId) return false
        if (inputType != other.inputType) return false
        return true
    }

    /**
     * The result is cached in the superclass field, with 0 meaning not yet computed. A hash that
     * really equals 0 is therefore recomputed on every call, and a null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + methodId.hashCode()
            result = result * 37 + inputType.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, and methodId passes through sanitize before it is printed.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (methodId != null) result += """methodId=${sanitize(methodId)}"""
        if (inputType != null) result += """inputType=$inputType"""
        return result.joinToString(prefix = "ZPInputViewType{", separator = ", ", postfix = "}")
    }
}
