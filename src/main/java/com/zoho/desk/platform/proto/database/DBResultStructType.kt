/*
 * Describes an object-shaped query result as a map from field name to DBResultType. It is the
 * piece that lets DBResultType describe JSON objects whose members can be base types, arrays or
 * further objects. Instances are immutable: copy builds a new one, and equals and hashCode cover
 * the map plus any unknown wire fields. Encoding goes through the DBResultStructAdapter held in
 * ADAPTER.
 */
package com.zoho.desk.platform.proto.database

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import proto.adapters.DBResultStructAdapter
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf

/**
 * Structure of an object-shaped query result: field names mapped to their result types.
 *
 * @param fields result types keyed by field name
 */
public class DBResultStructType(
    fields: Map<String, DBResultType> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DBResultStructType, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.database.DBResultType#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    /**
     * Map field with tag 2 uses STRING for keys and DBResultType's adapter for values; the
     * constructor argument is stored via immutableCopyOf under the name "fields" rather than kept
     * as passed.
     */
    public val fields: Map<String, DBResultType> = immutableCopyOf("fields", fields)

    public fun copy(fields: Map<String, DBResultType> = this.fields,
                    unknownFields: ByteString = this.unknownFields): DBResultStructType = DBResultStructType(
        fields = fields, unknownFields = unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DBResultStructType) return false
        return unknownFields == other.unknownFields
            && fields == other.fields
    }

    /**
     * Wire's Message caches the hash in super.hashCode, where 0 means not yet computed; the result
     * is unknownFields' hash times 37 plus the map's hash, and a result that is itself 0 is
     * recomputed on each call.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + fields.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty map prints as DBResultStructType{}.
        if (fields.isNotEmpty()) result += """fields=$fields"""
        return result.joinToString(prefix = "DBResultStructType{", separator = ", ", postfix = "}")
    }

    /**
     * Always throws AssertionError, so instances are made through the constructor or copy.
     */
    @Deprecated(message = "Builders are not available")
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<DBResultStructType> = DBResultStructAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            DBResultStructType::class,
            Syntax.PROTO_3,
        )
    }
}
