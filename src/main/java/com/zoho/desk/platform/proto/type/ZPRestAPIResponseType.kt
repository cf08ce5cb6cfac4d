/*
 * Maps each of the five REST response kinds to its proto3 wire number, 0 to 4, and back, for use
 * by Wire's enum adapter and by Java callers.
 */
package com.zoho.desk.platform.proto.type

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ZPRestAPIResponseType(override val value: Int) : WireEnum {
    json(0),
    jsonArray(1),
    empty(2),
    stream(3),
    string(4);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPRestAPIResponseType> = object : EnumAdapter<ZPRestAPIResponseType>(
            ZPRestAPIResponseType::class,
            Syntax.PROTO_3,
            json
        ) {
            // Delegates to the companion fromValue so the adapter and callers share one mapping;
            // json is passed above as the identity value for number 0.
            override fun fromValue(value: Int): ZPRestAPIResponseType? = ZPRestAPIResponseType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ZPRestAPIResponseType? = when (value) {
            0 -> json
            1 -> jsonArray
            2 -> empty
            3 -> stream
            4 -> string
            else -> null
        }
    }
}
