/*
 * Lists the request body kinds as a proto3 Wire enum, pairing each entry with the integer it is
 * encoded as, while fromValue maps integers back to entries.
 */
package com.zoho.desk.platform.proto.type

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ZPRequestBodyType(
    override val value: Int,
) : WireEnum {
    none(0),

    form_data(1),

    x_www_form_urlencoded(3),

    raw_text(4),

    raw_json(5),

    binary(6),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPRequestBodyType> = object : EnumAdapter<ZPRequestBodyType>(
            ZPRequestBodyType::class,
            Syntax.PROTO_3,
            none
        ) {
            // Decoding relies on fromValue, and the none entry passed above serves as the enum's
            // proto3 default.
            override fun fromValue(value: Int): ZPRequestBodyType? = ZPRequestBodyType.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): ZPRequestBodyType? = when (value) {
            // Integer 2 has no entry, so fromValue(2) returns null just like any other unlisted
            // number.
            0 -> none
            1 -> form_data
            3 -> x_www_form_urlencoded
            4 -> raw_text
            5 -> raw_json
            6 -> binary
            else -> null
        }
    }
}
