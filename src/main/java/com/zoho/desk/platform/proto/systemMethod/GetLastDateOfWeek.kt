/*
 * Holds the inputs for finding the last date of a week as an immutable proto3 message: an optional
 * date input, an optional output format and a non-null week start day. The companion ADAPTER
 * handles the encoding and is handed to the Wire Message base class with any unrecognised bytes.
 * Equality and the cached hash take in the unknown bytes and all three fields. Printing skips the
 * null ones.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * weekStartDay can never be null and defaults to SUNDAY, so a message built with no arguments
 * still carries a definite start day.
 */
public class GetLastDateOfWeek(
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
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.systemMethod.ZPDateInput${'$'}WeekDay#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val weekStartDay: ZPDateInput.WeekDay = ZPDateInput.WeekDay.SUNDAY,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetLastDateOfWeek, Nothing>(ADAPTER, unknownFields) {

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Unlike the sibling messages, this adapter is built from only the encoding, the class and
         * proto3 syntax, with no type URL or schema file name.
         */
        @JvmField
        @Suppress("ClassName")
        val ADAPTER: ProtoAdapter<GetLastDateOfWeek> = GetLastDateOfWeekAdapter(FieldEncoding.LENGTH_DELIMITED, GetLastDateOfWeek::class, Syntax.PROTO_3)
    }

    /**
     * Every field defaults to its current value. For example, copy(weekStartDay = x) keeps date,
     * outputFormat and the unknown bytes.
     */
    fun copy(
        date: ZPDateInput? = this.date,
        outputFormat: ZPInputParam? = this.outputFormat,
        weekStartDay: ZPDateInput.WeekDay = this.weekStartDay,
        unknownFields: ByteString = this.unknownFields
    ): GetLastDateOfWeek = GetLastDateOfWeek(date, outputFormat, weekStartDay, unknownFields)

    /**
     * The unknown bytes are compared before the three fields, and any single mismatch makes the
     * messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetLastDateOfWeek) return false
        if (unknownFields != other.unknownFields) return false
        if (date != other.date) return false
        if (outputFormat != other.outputFormat) return false
        if (weekStartDay != other.weekStartDay) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed once and cached in the base class field. Each step multiplies the
        // running value by 37 and adds the next field's hash, with 0 for a null date or output
        // format. The order of the steps fixes the result.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + date.hashCode()
            result = result * 37 + outputFormat.hashCode()
            result = result * 37 + weekStartDay.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (date != null) result += """date=$date"""
        if (outputFormat != null) result += """outputFormat=$outputFormat"""
        // weekStartDay is printed even when it holds its default, because it is never null. A
        // default instance therefore still shows its start day.
        result += """weekStartDay=$weekStartDay"""
        return result.joinToString(prefix = "GetLastDateOfWeek{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see " +
                "https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * This always throws an AssertionError, and the ERROR-level deprecation blocks Kotlin calls at
     * compile time.
     */
    override fun newBuilder(): Nothing = throw
    AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square" +
        ".github.io/wire/wire_compiler/#kotlin")

}
