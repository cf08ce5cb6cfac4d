/*
 * Represents a request for the locale as a proto3 message with no fields, only the unrecognised
 * bytes kept by the Wire Message base class. The companion ADAPTER encodes and decodes it, so its
 * identity rests entirely on those retained bytes.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.GetLocaleAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetLocale(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetLocale, Nothing>(ADAPTER, unknownFields) {

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        @Suppress("ClassName")
        val ADAPTER: ProtoAdapter<GetLocale> = GetLocaleAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            GetLocale::class,
            "type.googleapis.com/GetLocale",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )
    }

    /**
     * The only thing to carry over is the unknown bytes, so copy() gives a new instance equal to
     * this one.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): GetLocale = GetLocale(unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetLocale) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is not cached here, since it just forwards the hash of the unknown bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The output is always the same, because unknown bytes are never printed.
     */
    override fun toString(): String = "GetLocale{}"

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see " +
                "https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * This always throws, and the ERROR-level deprecation stops Kotlin callers from compiling a
     * call.
     */
    override fun newBuilder(): Nothing = throw
    AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square" +
        ".github.io/wire/wire_compiler/#kotlin")

}
