/*
 * Carries a schema change from version from to version to as an ordered list of query strings.
 * Both version numbers default to 0 and are marked OMIT_IDENTITY, so a 0 is left out of the
 * encoded form, while queries is a repeated string field. The message is immutable, and copy,
 * equals and hashCode all cover the three fields plus unknownFields. MigrationAdapter in ADAPTER
 * handles encoding.
 */
package com.zoho.desk.platform.proto.database

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import proto.adapters.MigrationAdapter
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

/**
 * Queries to run when migrating from one version to another.
 *
 * @param from version migrated from
 * @param to version migrated to
 * @param queries queries to execute
 */
public class Migration(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val from: Int = 0,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val to: Int = 0,
    queries: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Migration, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
    )
    /**
     * Stored via immutableCopyOf under the name "queries", keeping the order the caller gave.
     */
    public val queries: List<String> = immutableCopyOf("queries", queries)

    public fun copy(
        from: Int = this.from,
        to: Int = this.to,
        queries: List<String> = this.queries,
        unknownFields: ByteString = this.unknownFields,
    ): Migration = Migration(
        from = from,
        to = to,
        queries = queries,
        unknownFields = unknownFields,
    )

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Migration) return false
        return unknownFields == other.unknownFields
            && from == other.from
            && to == other.to
            && queries == other.queries
    }

    /**
     * Starting from unknownFields' hash u, from, to and queries are each added after multiplying
     * by 37; for from = 1, to = 2 and a queries hash q this gives ((u * 37 + 1) * 37 + 2) * 37 +
     * q, cached in super.hashCode unless the sum is 0.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + from.hashCode()
            result = result * 37 + to.hashCode()
            result = result * 37 + queries.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // from and to are printed even at their default 0, while an empty queries list is left
        // out; queries pass through sanitize before printing.
        result += "from=$from"
        result += "to=$to"
        if (queries.isNotEmpty()) result += "queries=${sanitize(queries)}"
        return result.joinToString(prefix = "Migration{", separator = ", ", postfix = "}")
    }

    @Deprecated(message = "Builders are not available")
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        private const val serialVersionUID: Long = 0L

        // Besides the class and proto3 syntax, the adapter receives a type URL and the schema file
        // name Database.proto.
        @JvmField
        public val ADAPTER: ProtoAdapter<Migration> = MigrationAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Migration::class,
            "type.googleapis.com/Migration",
            Syntax.PROTO_3,
            null,
            "Database.proto",
        )
    }
}
