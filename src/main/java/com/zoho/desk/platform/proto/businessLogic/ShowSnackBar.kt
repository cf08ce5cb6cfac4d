/*
 * Immutable protobuf message, built on Wire, that carries a snack bar request: an input parameter
 * for the UI key, a duration, a position and an optional dismiss action. The companion ADAPTER
 * encodes and decodes it, and is handed to the Message base class together with any unknown field
 * bytes kept from decoding. equals, hashCode, toString and copy all read the same four fields plus
 * unknownFields, so a new field has to be added to each of them. copy is the way to derive a
 * changed instance, since the builder path throws.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPAction
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Fields labelled OMIT_IDENTITY are left out of the encoding when they hold their identity value
 * (null, Short or top_snack); onDismiss carries no such label.
 */
class ShowSnackBar(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val uiKey: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ShowSnackBar${'$'}ZPSnackBarDuration#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val duration: ZPSnackBarDuration = ZPSnackBarDuration.Short,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPSnackBarPosition#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val position: ZPSnackBarPosition = ZPSnackBarPosition.top_snack,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        schemaIndex = 3,
    )
    val onDismiss: ZPAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShowSnackBar, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Error-level deprecation makes Kotlin calls fail to compile; any call that still reaches it
     * at runtime, for instance from Java, throws AssertionError, hence the Nothing return type.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShowSnackBar) return false
        // Unknown fields are compared first, so two messages with equal known fields still differ
        // if they kept different unrecognized bytes.
        if (unknownFields != other.unknownFields) return false
        if (uiKey != other.uiKey) return false
        if (duration != other.duration) return false
        if (position != other.position) return false
        if (onDismiss != other.onDismiss) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result; 0 means it has not been computed yet.
        var result = hashCode
        // The 37 multiplier folds the fields in declaration order; a combined value that happens
        // to be 0 looks the same as not computed, so it is simply recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (uiKey?.hashCode() ?: 0)
            result = result * 37 + duration.hashCode()
            result = result * 37 + position.hashCode()
            result = result * 37 + (onDismiss?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null message fields are skipped while the enums always print, so a default instance renders
     * as ShowSnackBar{duration=Short, position=top_snack}; unknownFields never appear.
     */
    override fun toString(): String = ArrayList<String>().apply {
        if (uiKey != null) add("""uiKey=$uiKey""")
        add("duration=$duration")
        add("position=$position")
        if (onDismiss != null) add("""onDismiss=$onDismiss""")
    }.joinToString(prefix = "ShowSnackBar{", separator = ", ", postfix = "}")

    /**
     * Each parameter defaults to the current value, so copy(duration = ZPSnackBarDuration.Long)
     * keeps uiKey, position, onDismiss and unknownFields as they are.
     */
    fun copy(
        uiKey: ZPInputParam? = this.uiKey,
        duration: ZPSnackBarDuration = this.duration,
        position: ZPSnackBarPosition = this.position,
        onDismiss: ZPAction? = this.onDismiss,
        unknownFields: ByteString = this.unknownFields,
    ): ShowSnackBar = ShowSnackBar(uiKey, duration, position, onDismiss, unknownFields)

    enum class ZPSnackBarDuration(
        override val value: Int,
    ) : WireEnum {
        Short(0),
        Long(1),
        Indefinite(2),
        ;

        companion object {
            /**
             * Short is passed as the identity, the 0 value that proto3 treats as the default.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ZPSnackBarDuration> = object : EnumAdapter<ZPSnackBarDuration>(
                ZPSnackBarDuration::class,
                Syntax.PROTO_3,
                ZPSnackBarDuration.Short
            ) {
                // Delegates to the companion fromValue so the adapter and direct lookups share one
                // mapping.
                override fun fromValue(value: Int): ZPSnackBarDuration? = ZPSnackBarDuration.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): ZPSnackBarDuration? = when (value) {
                // Any number outside 0 to 2, for example 3 or -1, yields null rather than
                // throwing.
                0 -> Short
                1 -> Long
                2 -> Indefinite
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ShowSnackBar> = ShowSnackBarAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ShowSnackBar::class,
            Syntax.PROTO_3
        )

        private const val serialVersionUID: Long = 0L
    }
}
