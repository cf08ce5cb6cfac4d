/*
 * Transaction is a proto3 message whose oneof holds either a cud string or a ReadTransaction,
 * never both, and the constructor enforces that rule. The copy, equals, hashCode and toString
 * methods work on those two fields plus unknownFields. Serialization goes through the ADAPTER
 * built in the companion object, which the Message base receives at construction.
 */
package com.zoho.desk.platform.proto.database

import proto.adapters.TransactionAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize

class Transaction(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        oneofName = "transaction",
        schemaIndex = 0,
    )
    val cud: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.database.ReadTransaction#ADAPTER",
        oneofName = "transaction",
        schemaIndex = 1,
    )
    val read: ReadTransaction? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Transaction, Nothing>(ADAPTER, unknownFields) {

    /**
     * Leaving both fields null is allowed. Passing both, for example calling copy(read = r) on a
     * value whose cud is set, throws IllegalArgumentException.
     */
    init {
        // cud and read belong to the same oneof
        require(countNonNull(cud, read) <= 1) {
            "At most one of cud, read may be non-null"
        }
    }

    fun copy(
        cud: String? = this.cud,
        read: ReadTransaction? = this.read,
        unknownFields: ByteString = this.unknownFields
    ): Transaction = Transaction(cud, read, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Transaction) return false
        if (unknownFields != other.unknownFields) return false
        if (cud != other.cud) return false
        if (read != other.read) return false
        return true
    }

    /**
     * The hash is cached in the base class, and 0 means it has not been computed yet, so a result
     * of exactly 0 is recomputed on each call. A null field adds 0 at its step.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + cud.hashCode()
            result = result * 37 + read.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so an empty Transaction() prints as Transaction{}.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (cud != null) result += """cud=${sanitize(cud)}"""
        if (read != null) result += """read=$read"""
        return result.joinToString(prefix = "Transaction{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR
    )
    /**
     * The ERROR deprecation level stops Kotlin callers from compiling a call, and anything that
     * still reaches this method gets an AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Transaction> = TransactionAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Transaction::class,
            "type.googleapis.com/Transaction",
            Syntax.PROTO_3,
            null,
            "Database.proto"
        )
    }
}
