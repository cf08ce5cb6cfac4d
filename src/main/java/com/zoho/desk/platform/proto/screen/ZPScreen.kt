/*
 * Holds one screen definition: an id, a name, and at most one of three screen variants grouped
 * under the oneof "screen". The init block enforces the oneof on every construction, including
 * through copy. equals, hashCode and toString each read all five fields plus unknownFields.
 * Encoding and decoding are delegated to ZPScreenAdapter, which is exposed as ADAPTER and also
 * passed to the Message base class.
 */
package com.zoho.desk.platform.proto.screen

import proto.adapters.ZPScreenAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize

/**
 * screenId and name use OMIT_IDENTITY, so an empty string is not written on encode. Their tags are
 * 1 and 5 even though they are declared first and second. normalScreen, drawerScreen and
 * bottomBarScreen use tags 2, 3 and 4 and share one oneof slot.
 */
class ZPScreen(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val screenId: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val name: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.screen.ZPNormalScreen#ADAPTER",
        oneofName = "screen",
        schemaIndex = 2,
    )
    val normalScreen: ZPNormalScreen? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.screen.ZPDrawerScreen#ADAPTER",
        oneofName = "screen",
        schemaIndex = 3,
    )
    val drawerScreen: ZPDrawerScreen? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.screen.ZPBottomBarScreen#ADAPTER",
        oneofName = "screen",
        schemaIndex = 4,
    )
    val bottomBarScreen: ZPBottomBarScreen? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPScreen, Nothing>(ADAPTER, unknownFields) {
    init {
        // require throws IllegalArgumentException when two or more variants are set. All three
        // null is allowed.
        require(countNonNull(normalScreen, drawerScreen, bottomBarScreen) <= 1) {
            "At most one of normalScreen, drawerScreen, bottomBarScreen may be non-null"
        }
    }

    /**
     * Building through the constructor reruns the oneof check. For example, calling
     * copy(drawerScreen = d) on a screen that already has normalScreen throws, so the old variant
     * must be nulled in the same call.
     */
    fun copy(
        screenId: String = this.screenId,
        name: String = this.name,
        normalScreen: ZPNormalScreen? = this.normalScreen,
        drawerScreen: ZPDrawerScreen? = this.drawerScreen,
        bottomBarScreen: ZPBottomBarScreen? = this.bottomBarScreen,
        unknownFields: ByteString = this.unknownFields,
    ): ZPScreen = ZPScreen(
        screenId,
        name,
        normalScreen,
        drawerScreen,
        bottomBarScreen,
        unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPScreen) return false
        // Messages with identical known fields but different unknown bytes compare as unequal.
        if (unknownFields != other.unknownFields) return false
        if (screenId != other.screenId) return false
        if (name != other.name) return false
        if (normalScreen != other.normalScreen) return false
        if (drawerScreen != other.drawerScreen) return false
        if (bottomBarScreen != other.bottomBarScreen) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the base class field, and 0 means not yet computed. A message
        // whose hash really is 0 is therefore recomputed on every call. Nulls contribute 0 before
        // each multiplication by 37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + screenId.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + (normalScreen?.hashCode() ?: 0)
            result = result * 37 + (drawerScreen?.hashCode() ?: 0)
            result = result * 37 + (bottomBarScreen?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * The two strings pass through sanitize. A variant appears only when non-null, giving for
     * example ZPScreen{screenId=…, name=…, drawerScreen=…}.
     */
    override fun toString(): String = mutableListOf<String>().apply {
        add("""screenId=${sanitize(screenId)}""")
        add("""name=${sanitize(name)}""")
        if (normalScreen != null) add("normalScreen=$normalScreen")
        if (drawerScreen != null) add("drawerScreen=$drawerScreen")
        if (bottomBarScreen != null) add("bottomBarScreen=$bottomBarScreen")
    }.joinToString(prefix = "ZPScreen{", separator = ", ", postfix = "}")

    /**
     * This always throws AssertionError, so callers must use copy instead.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    companion object {
        /**
         * The unchecked cast trusts that ZPScreenAdapter handles ZPScreen values.
         */
        @JvmField
        @Suppress("LABEL_NAME_CLASH")
        val ADAPTER: ProtoAdapter<ZPScreen> = ZPScreenAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPScreen::class,
            "type.googleapis.com/ZPScreen",
            Syntax.PROTO_3,
            null,
            "Screen.proto"
        ) as ProtoAdapter<ZPScreen>

        private const val serialVersionUID: Long = 0L
    }
}
