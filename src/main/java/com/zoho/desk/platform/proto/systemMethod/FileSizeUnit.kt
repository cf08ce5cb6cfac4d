package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Each constant's value is its wire number. BYTES is 0 and is also the adapter's default.
 */
public enum class FileSizeUnit(
    override val `value`: Int,
) : WireEnum {
    /**
     * Indicates file size should be measured in bytes.
     */
    BYTES(0),

    /**
     * Indicates file size should be measured in kilobytes (KB).
     */
    KB(1),

    /**
     * Indicates file size should be measured in megabytes (MB).
     */
    MB(2),

    /**
     * Indicates file size should be measured in gigabytes (GB).
     */
    GB(3),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<FileSizeUnit> = object : EnumAdapter<FileSizeUnit>(
            FileSizeUnit::class,
            Syntax.PROTO_3,
            FileSizeUnit.BYTES,
        ) {
            override fun fromValue(value: Int): FileSizeUnit? = FileSizeUnit.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): FileSizeUnit? = when (value) {
            0 -> BYTES
            1 -> KB
            2 -> MB
            3 -> GB
            else -> null
        }
    }
}
