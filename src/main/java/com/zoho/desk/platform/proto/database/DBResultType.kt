/*
 * Describes the shape expected from a query result as a recursive oneof named kind. The kind is a
 * scalar BaseType, an array whose element shape is another DBResultType, or an object whose
 * DBResultStructType members are again DBResultType. The init block enforces that at most one
 * branch is set, and copy goes back through the constructor, so every derived value is checked
 * too. BaseType turns wire integers into constants through fromValue, and both companions expose
 * the adapters used for encoding.
 */
package com.zoho.desk.platform.proto.database

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString
import com.squareup.wire.internal.countNonNull

/**
 * Type of a query result: a base type, a JSON array or a JSON object.
 *
 * At most one of [type], [jsonArray], [jsonObject] may be non-null.
 *
 * @param type base type of the result
 * @param jsonArray type of the elements of an array result
 * @param jsonObject structure of an object result
 */
public class DBResultType(
    @WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.database.DBResultType\$BaseType#ADAPTER",
        oneofName = "kind",
        schemaIndex = 0,
    )
    public val type: BaseType? = null,
    @WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.database.DBResultType#ADAPTER",
        oneofName = "kind",
        schemaIndex = 1,
    )
    public val jsonArray: DBResultType? = null,
    @WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.database.DBResultStructType#ADAPTER",
        oneofName = "kind",
        schemaIndex = 2,
    )
    public val jsonObject: DBResultStructType? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DBResultType, Nothing>(ADAPTER, unknownFields) {
    /**
     * More than one branch throws IllegalArgumentException: type = intType together with a
     * non-null jsonArray counts 2 and fails, while all three null counts 0 and is accepted as a
     * value with no kind set.
     */
    init {
        require(countNonNull(type, jsonArray, jsonObject) <= 1) {
            "At most one of type, jsonArray, jsonObject may be non-null"
        }
    }

    /**
     * Because the init check reruns, copy(type = intType) on a value whose jsonArray is set throws
     * unless jsonArray = null is passed as well.
     */
    public fun copy(
        type: BaseType? = this.type,
        jsonArray: DBResultType? = this.jsonArray,
        jsonObject: DBResultStructType? = this.jsonObject,
        unknownFields: ByteString = this.unknownFields,
    ): DBResultType = DBResultType(
        type = type,
        jsonArray = jsonArray,
        jsonObject = jsonObject,
        unknownFields = unknownFields,
    )

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DBResultType) return false
        return unknownFields == other.unknownFields
            && type == other.type
            && jsonArray == other.jsonArray
            && jsonObject == other.jsonObject
    }

    /**
     * Folds unknownFields, then type, jsonArray and jsonObject, multiplying by 37 before each step
     * and counting a null branch as 0; the total is cached in super.hashCode, with 0 meaning not
     * yet computed.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (jsonArray?.hashCode() ?: 0)
            result = result * 37 + (jsonObject?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the set branch is printed, so an array of ints shows as
        // DBResultType{jsonArray=DBResultType{type=intType}}.
        if (type != null) result += "type=$type"
        if (jsonArray != null) result += "jsonArray=$jsonArray"
        if (jsonObject != null) result += "jsonObject=$jsonObject"
        return result.joinToString(prefix = "DBResultType{", separator = ", ", postfix = "}")
    }

    @Deprecated(message = "Builders are not available")
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Scalar result types, each carrying the integer written on the wire.
     */
    public enum class BaseType(
        public override val `value`: Int,
    ) : WireEnum {
        stringType(0),
        intType(1),
        booleanType(2),
        floatType(3),
        doubleType(4),
        longType(5),
        bytesType(6),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<BaseType> = BaseTypeAdapter(
                BaseType::class,
                Syntax.PROTO_3,
                stringType,
            ) as ProtoAdapter<DBResultType.BaseType>

            /**
             * Maps a wire integer back to its constant: 3 gives floatType, and any value outside 0
             * to 6 gives null rather than throwing.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): BaseType? = when (value) {
                0 -> stringType
                1 -> intType
                2 -> booleanType
                3 -> floatType
                4 -> doubleType
                5 -> longType
                6 -> bytesType
                else -> null
            }
        }
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<DBResultType> = DBResultTypeAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            DBResultType::class,
            Syntax.PROTO_3,
        )
    }
}
