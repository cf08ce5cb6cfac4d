/*
 * ZPDatabase is a proto3 message that describes a database by name and version, with a list of
 * table names, a map from string keys to Transaction messages and a list of Migration messages.
 * The constructor stores immutable copies of the three collections. The copy, equals, hashCode and
 * toString methods cover every field plus unknownFields. Serialization goes through the ADAPTER
 * held in the companion object, which the Message base receives at construction.
 */
package com.zoho.desk.platform.proto.database

import proto.adapters.DatabaseAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

/**
 * name and version default to the empty string and 0, the proto3 identity values that
 * OMIT_IDENTITY labels. The collection parameters are plain arguments and become properties only
 * after the copies made below.
 */
class ZPDatabase(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val name: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val version: Int = 0,
    tables: List<String> = listOf(),
    transactions: Map<String, Transaction> = mapOf(),
    migrations: List<Migration> = listOf(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPDatabase, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
    )
    /**
     * The stored lists and map are what immutableCopyOf and immutableCopyOf return for the arguments, not the
     * arguments themselves. Tags 3 and 5 are repeated and tag 4 is a string-keyed map.
     */
    val tables: List<String> = immutableCopyOf("tables", tables)

    @field:WireField(
        tag = 4,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.zoho.desk.platform.proto.database.Transaction#ADAPTER",
        schemaIndex = 3,
    )
    /**
     * Each value is a whole Transaction, so it carries at most one of cud or read.
     */
    val transactions: Map<String, Transaction> = immutableCopyOf("transactions", transactions)

    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.database.Migration#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 4,
    )
    val migrations: List<Migration> = immutableCopyOf("migrations", migrations)

    /**
     * copy goes back through the constructor, so the collections pass through immutableCopyOf again.
     */
    fun copy(
        name: String = this.name,
        version: Int = this.version,
        tables: List<String> = this.tables,
        transactions: Map<String, Transaction> = this.transactions,
        migrations: List<Migration> = this.migrations,
        unknownFields: ByteString = this.unknownFields
    ): ZPDatabase = ZPDatabase(name, version, tables, transactions, migrations, unknownFields)

    /**
     * unknownFields is compared first, then each field in declaration order. Lists compare element
     * by element, so tables [a, b] and [b, a] are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPDatabase) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (version != other.version) return false
        if (tables != other.tables) return false
        // Map equality ignores entry order, so two maps that hold the same pairs in a different
        // order compare equal.
        if (transactions != other.transactions) return false
        if (migrations != other.migrations) return false
        return true
    }

    /**
     * 0 marks a hash that has not been computed yet. Each field folds in as result * 37 plus that
     * field's hash, and Int arithmetic wraps on overflow, so large products still give a usable
     * hash value.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + version.hashCode()
            result = result * 37 + tables.hashCode()
            result = result * 37 + transactions.hashCode()
            result = result * 37 + migrations.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * name and version always appear, even at their defaults, while each collection is listed only
     * when it is non-empty. tables passes through sanitize, while transactions and migrations
     * print through their own toString.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        result += """name=${sanitize(name)}"""
        result += """version=$version"""
        if (tables.isNotEmpty()) result += """tables=${sanitize(tables)}"""
        if (transactions.isNotEmpty()) result += """transactions=$transactions"""
        if (migrations.isNotEmpty()) result += """migrations=$migrations"""
        return result.joinToString(prefix = "ZPDatabase{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR
    )
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    companion object {
        private const val serialVersionUID: Long = 0L

        // This adapter gets only the encoding, the class and the syntax, whereas Transaction's
        // adapter also receives a type URL and the Database.proto path.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPDatabase> = DatabaseAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPDatabase::class,
            Syntax.PROTO_3
        )
    }
}
