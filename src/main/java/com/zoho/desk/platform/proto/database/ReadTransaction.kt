/*
 * Pairs one query string with the DBResultType that describes the result it is expected to
 * produce, for use in a read transaction. Both fields are OMIT_IDENTITY, so an empty query or a
 * null resultType is not written when encoded. Like the other messages it is immutable, and copy
 * creates a new instance. ReadTransactionAdapter in ADAPTER does the encoding.
 */
package com.zoho.desk.platform.proto.database

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import proto.adapters.ReadTransactionAdapter
import okio.ByteString
import com.squareup.wire.internal.sanitize

/**
 * A query run in a read transaction.
 *
 * @param query query to execute
 * @param resultType type of the expected query result
 */
public class ReadTransaction(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val query: String = "",
    @WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.database.DBResultType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val resultType: DBResultType? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReadTransaction, Nothing>(ADAPTER, unknownFields) {
    public fun copy(
        query: String = this.query,
        resultType: DBResultType? = this.resultType,
        unknownFields: ByteString = this.unknownFields,
    ): ReadTransaction = ReadTransaction(
        query = query,
        resultType = resultType,
        unknownFields = unknownFields,
    )

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReadTransaction) return false
        return unknownFields == other.unknownFields
            && query == other.query
            && resultType == other.resultType
    }

    /**
     * (u * 37 + query hash) * 37 + resultType hash is the same value the step-by-step folding in
     * the other messages produces, with a null resultType counting as 0; the super.hashCode cache
     * follows the same rule that 0 means unset.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = (unknownFields.hashCode() * 37 + query.hashCode()) * 37
            result = result + (resultType?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The query is always printed, even when empty, after passing through sanitize; resultType
        // is printed only when set.
        result += """query=${sanitize(query)}"""
        if (resultType != null) result += "resultType=$resultType"
        return result.joinToString(prefix = "ReadTransaction{", separator = ", ", postfix = "}")
    }

    @Deprecated(message = "Builders are not available")
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<ReadTransaction> = ReadTransactionAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ReadTransaction::class,
            "type.googleapis.com/ReadTransaction",
            Syntax.PROTO_3,
            null,
            "Database.proto",
        )
    }
}
