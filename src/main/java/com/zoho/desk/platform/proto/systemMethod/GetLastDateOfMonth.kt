/*
 * Holds the inputs for finding the last date of a month as an immutable proto3 message with an
 * optional date input and an optional output format. The companion ADAPTER encodes and decodes it.
 * The constructor passes that adapter to the Wire Message base class, along with any bytes it did
 * not recognise. Equality and hashing cover those retained bytes plus both fields, and copy is the
 * way to get a changed instance.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.GetLastDateOfMonthAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

public class GetLastDateOfMonth(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.systemMethod.ZPDateInput#ADAPTER",
        schemaIndex = 0,
    )
    val date: ZPDateInput? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val outputFormat: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetLastDateOfMonth, Nothing>(ADAPTER, unknownFields) {

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * The adapter is created once, when the class loads. Its literal arguments give
         * length-delimited encoding, the type URL, proto3 syntax and the schema file name.
         */
        @JvmField
        @Suppress("ClassName")
        val ADAPTER: ProtoAdapter<GetLastDateOfMonth> = GetLastDateOfMonthAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            GetLastDateOfMonth::class,
            "type.googleapis.com/GetLastDateOfMonth",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )
    }

    /**
     * Each parameter defaults to the current value, so copy(date = d) keeps outputFormat and the
     * unknown bytes and returns a new instance.
     */
    fun copy(
        date: ZPDateInput? = this.date,
        outputFormat: ZPInputParam? = this.outputFormat,
        unknownFields: ByteString = this.unknownFields
    ): GetLastDateOfMonth = GetLastDateOfMonth(date, outputFormat, unknownFields)

    /**
     * Identity is checked first, then the retained unknown bytes, then each field. Two messages
     * with equal fields but different unknown bytes are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetLastDateOfMonth) return false
        if (unknownFields != other.unknownFields) return false
        if (date != other.date) return false
        if (outputFormat != other.outputFormat) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class keeps a cached hash, and 0 means it has not been computed yet. With empty
        // unknown bytes and both fields null, the result is hash(EMPTY) * 37 * 37, because a null
        // field hashes to 0 in Kotlin.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + date.hashCode()
            result = result * 37 + outputFormat.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with nothing set prints GetLastDateOfMonth{}.
        if (date != null) result += """date=$date"""
        if (outputFormat != null) result += """outputFormat=$outputFormat"""
        return result.joinToString(prefix = "GetLastDateOfMonth{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see " +
                "https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * This always throws. The ERROR-level deprecation already stops Kotlin callers from compiling
     * a call, so changed messages come from copy.
     */
    override fun newBuilder(): Nothing = throw
    AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square" +
        ".github.io/wire/wire_compiler/#kotlin")

}
