/*
 * Describes a screen's system-bar setup as a set of nested protobuf messages on the Wire runtime,
 * choosing either an edge-to-edge layout or a safe-drawing layout but never both. ZPScreenConfig
 * holds that choice in a oneof named property, and each branch holds optional status-bar and
 * bottom-system-bar settings whose leaf values are ZPInputParam messages. Each class has a
 * companion ADAPTER, and the WireField annotations name each field's adapter by a string path to
 * that field. All four nested classes and the outer class follow one pattern: copy goes through
 * the constructor, equals and hashCode cover unknownFields plus every field, hashCode caches its
 * value in the Message base, and toString lists only the fields that are not null.
 */
package com.zoho.desk.platform.proto.screen

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import com.squareup.wire.internal.countNonNull

/**
 * Both fields default to null, so ZPScreenConfig() is a valid empty config. Fields from other
 * schema versions that this class does not model are kept in unknownFields.
 */
class ZPScreenConfig(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.screen.ZPScreenConfig${'$'}ZPEdgeToEdge#ADAPTER",
        oneofName = "property",
        schemaIndex = 0
    )
    val edgeToEdge: ZPEdgeToEdge? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.screen.ZPScreenConfig${'$'}ZPSafeDrawing#ADAPTER",
        oneofName = "property",
        schemaIndex = 1
    )
    val safeDrawing: ZPSafeDrawing? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPScreenConfig, Nothing>(ADAPTER, unknownFields) {

    /**
     * This check runs for every construction path, including copy, so no instance can exist with
     * both branches of the oneof set.
     */
    init {
        // edgeToEdge and safeDrawing share the "property" oneof
        require(countNonNull(edgeToEdge, safeDrawing) <= 1) {
            "At most one of edgeToEdge, safeDrawing may be non-null"
        }
    }

    /**
     * This is the edge-to-edge branch of the property oneof. Each bar gets its own
     * ZPEdgeToEdgeProperty, and either bar may be null when it has no setting. The OMIT_IDENTITY
     * label on these fields marks them as ordinary proto3 singular fields, for which the identity
     * value of a message-typed field is null.
     */
    class ZPEdgeToEdge(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.screen.ZPScreenConfig\$ZPEdgeToEdgeProperty#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val statusBar: ZPEdgeToEdgeProperty? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.zoho.desk.platform.proto.screen.ZPScreenConfig\$ZPEdgeToEdgeProperty#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        val bottomSystemBar: ZPEdgeToEdgeProperty? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPEdgeToEdge, Nothing>(ADAPTER, unknownFields) {
        companion object {
            private const val serialVersionUID: Long = 0L
            /**
             * Each field's WireField annotation points to this field by the path
             * ZPScreenConfig$ZPEdgeToEdge#ADAPTER. Renaming or moving it breaks that lookup, even
             * though the code still compiles.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ZPEdgeToEdge> =
                EdgeToEdgeAdapter(FieldEncoding.LENGTH_DELIMITED, ZPEdgeToEdge::class, Syntax.PROTO_3)
        }

        /**
         * Any argument left out keeps the current value. Because the result goes through the
         * constructor, unknownFields carries over unless it is replaced.
         */
        fun copy(
            statusBar: ZPEdgeToEdgeProperty? = this.statusBar,
            bottomSystemBar: ZPEdgeToEdgeProperty? = this.bottomSystemBar,
            unknownFields: ByteString = this.unknownFields
        ): ZPEdgeToEdge = ZPEdgeToEdge(statusBar, bottomSystemBar, unknownFields)

        /**
         * The check order is identity, then type, then unknownFields, then each field. Two
         * instances with the same statusBar and bottomSystemBar are still unequal if their
         * preserved unknown bytes differ.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPEdgeToEdge) return false
            if (unknownFields != other.unknownFields) return false
            if (statusBar != other.statusBar) return false
            if (bottomSystemBar != other.bottomSystemBar) return false
            return true
        }

        /**
         * The hash is mixed field by field with a multiplier of 37. With an unknownFields hash U,
         * a null statusBar and a bottomSystemBar hash B, the result is (U*37 + 0)*37 + B.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            // Zero in the inherited hashCode field means "not computed yet". If the mixed result
            // itself happens to be 0, it is recomputed on every call, which is still correct.
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (statusBar?.hashCode() ?: 0)
                result = result * 37 + (bottomSystemBar?.hashCode() ?: 0)
                // The hash is stored in the Message base so later calls skip the mixing. This is
                // sound only because every field is a val.
                super.hashCode = result
            }
            return result
        }

        /**
         * Only non-null fields are listed. An instance with no fields set prints ZPEdgeToEdge{},
         * and one with only bottomSystemBar set prints ZPEdgeToEdge{bottomSystemBar=...}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (statusBar != null) result += """statusBar=$statusBar"""
            if (bottomSystemBar != null) result += """bottomSystemBar=$bottomSystemBar"""
            return result.joinToString(
                prefix = "ZPEdgeToEdge{",
                separator = ", ",
                postfix = "}"
            )
        }

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        /**
         * This is hidden from Kotlin callers and throws AssertionError when reached, for example
         * from Java. Use copy to derive changed instances.
         */
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Holds the settings for one bar in edge-to-edge mode. It has two ZPInputParam values, both
     * optional, and it is shared by the statusBar and bottomSystemBar fields of ZPEdgeToEdge.
     */
    class ZPEdgeToEdgeProperty(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val preferSystemBarHidden: ZPInputParam? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        val isLightAppearance: ZPInputParam? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPEdgeToEdgeProperty, Nothing>(ADAPTER, unknownFields) {
        companion object {
            private const val serialVersionUID: Long = 0L
            /**
             * Both fields of ZPEdgeToEdge name this field by its string path, so its name and
             * location must stay as they are.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ZPEdgeToEdgeProperty> =
                EdgeToEdgePropertyAdapter(FieldEncoding.LENGTH_DELIMITED, ZPEdgeToEdgeProperty::class, Syntax.PROTO_3)
        }

        /**
         * As with the other copy methods, a parameter that is not passed keeps the current value,
         * so copy(isLightAppearance = p) replaces only that field.
         */
        fun copy(
            preferSystemBarHidden: ZPInputParam? = this.preferSystemBarHidden,
            isLightAppearance: ZPInputParam? = this.isLightAppearance,
            unknownFields: ByteString = this.unknownFields
        ): ZPEdgeToEdgeProperty =
            ZPEdgeToEdgeProperty(preferSystemBarHidden, isLightAppearance, unknownFields)

        /**
         * unknownFields takes part in equality here as well, so a decoded instance carrying extra
         * bytes does not equal a freshly built one with the same fields.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPEdgeToEdgeProperty) return false
            if (unknownFields != other.unknownFields) return false
            if (preferSystemBarHidden != other.preferSystemBarHidden) return false
            if (isLightAppearance != other.isLightAppearance) return false
            return true
        }

        /**
         * The mixing order is unknownFields, then preferSystemBarHidden, then isLightAppearance.
         * Reordering these lines changes the hash values but not whether the hash is consistent
         * with equals.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (preferSystemBarHidden?.hashCode() ?: 0)
                result = result * 37 + (isLightAppearance?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Any null field is skipped, so the output reflects only the settings that are present.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (preferSystemBarHidden != null) result += """preferSystemBarHidden=$preferSystemBarHidden"""
            if (isLightAppearance != null) result += """isLightAppearance=$isLightAppearance"""
            return result.joinToString(
                prefix = "ZPEdgeToEdgeProperty{",
                separator = ", ",
                postfix = "}"
            )
        }

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * This is the safe-drawing branch of the property oneof. It mirrors ZPEdgeToEdge in shape, but
     * each bar's setting is a ZPSafeDrawingProperty, which adds color and visibility.
     */
    class ZPSafeDrawing(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.screen.ZPScreenConfig\$ZPSafeDrawingProperty#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val statusBar: ZPSafeDrawingProperty? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.zoho.desk.platform.proto.screen.ZPScreenConfig\$ZPSafeDrawingProperty#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        val bottomSystemBar: ZPSafeDrawingProperty? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPSafeDrawing, Nothing>(ADAPTER, unknownFields) {
        companion object {
            private const val serialVersionUID: Long = 0L
            /**
             * ZPScreenConfig's safeDrawing annotation names this field by its string path, so its
             * name and location must stay as they are.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ZPSafeDrawing> =
                ZPSafeDrawingAdapter(FieldEncoding.LENGTH_DELIMITED, ZPSafeDrawing::class, Syntax.PROTO_3)
        }

        /**
         * Because this copy replaces a whole bar setting, changing one value inside a bar means
         * copying the ZPSafeDrawingProperty first and passing the result here.
         */
        fun copy(
            statusBar: ZPSafeDrawingProperty? = this.statusBar,
            bottomSystemBar: ZPSafeDrawingProperty? = this.bottomSystemBar,
            unknownFields: ByteString = this.unknownFields
        ): ZPSafeDrawing = ZPSafeDrawing(statusBar, bottomSystemBar, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPSafeDrawing) return false
            if (unknownFields != other.unknownFields) return false
            if (statusBar != other.statusBar) return false
            if (bottomSystemBar != other.bottomSystemBar) return false
            return true
        }

        /**
         * This works the same way as the other cached hashes: the value is computed once from
         * unknownFields and the two bar settings, then kept in the base field.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (statusBar?.hashCode() ?: 0)
                result = result * 37 + (bottomSystemBar?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (statusBar != null) result += """statusBar=$statusBar"""
            if (bottomSystemBar != null) result += """bottomSystemBar=$bottomSystemBar"""
            return result.joinToString(
                prefix = "ZPSafeDrawing{",
                separator = ", ",
                postfix = "}"
            )
        }

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Holds the settings for one bar in safe-drawing mode. It has four optional ZPInputParam
     * values at tags 1 to 4, and schemaIndex follows the same order as the tags.
     */
    class ZPSafeDrawingProperty(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val preferSystemBarHidden: ZPInputParam? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        val isLightAppearance: ZPInputParam? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
        )
        val color: ZPInputParam? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3
        )
        val visibility: ZPInputParam? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPSafeDrawingProperty, Nothing>(ADAPTER, unknownFields) {
        companion object {
            private const val serialVersionUID: Long = 0L
            /**
             * The statusBar and bottomSystemBar fields of ZPSafeDrawing find this adapter through
             * its string path.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ZPSafeDrawingProperty> =
                ZPSafeDrawingPropertyAdapter(FieldEncoding.LENGTH_DELIMITED, ZPSafeDrawingProperty::class, Syntax.PROTO_3)
        }

        /**
         * The parameter order matches the constructor order. Passing the arguments by position
         * must follow preferSystemBarHidden, isLightAppearance, color, visibility.
         */
        fun copy(
            preferSystemBarHidden: ZPInputParam? = this.preferSystemBarHidden,
            isLightAppearance: ZPInputParam? = this.isLightAppearance,
            color: ZPInputParam? = this.color,
            visibility: ZPInputParam? = this.visibility,
            unknownFields: ByteString = this.unknownFields
        ): ZPSafeDrawingProperty =
            ZPSafeDrawingProperty(
                preferSystemBarHidden,
                isLightAppearance,
                color,
                visibility,
                unknownFields
            )

        /**
         * All four fields and unknownFields must match for two instances to be equal. Any field
         * that is null on one side and set on the other makes them unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPSafeDrawingProperty) return false
            if (unknownFields != other.unknownFields) return false
            if (preferSystemBarHidden != other.preferSystemBarHidden) return false
            if (isLightAppearance != other.isLightAppearance) return false
            if (color != other.color) return false
            if (visibility != other.visibility) return false
            return true
        }

        /**
         * With four fields the nesting goes one level deeper than in the other classes. For
         * example, with U the unknownFields hash and only color set with hash C, the result is
         * ((U*37 + 0)*37 + C)*37 + 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (preferSystemBarHidden?.hashCode() ?: 0)
                result = result * 37 + (isLightAppearance?.hashCode() ?: 0)
                result = result * 37 + (color?.hashCode() ?: 0)
                result = result * 37 + (visibility?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * This prints the four fields in declaration order and skips any that are null.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (preferSystemBarHidden != null) result += """preferSystemBarHidden=$preferSystemBarHidden"""
            if (isLightAppearance != null) result += """isLightAppearance=$isLightAppearance"""
            if (color != null) result += """color=$color"""
            if (visibility != null) result += """visibility=$visibility"""
            return result.joinToString(
                prefix = "ZPSafeDrawingProperty{",
                separator = ", ",
                postfix = "}"
            )
        }

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    companion object {
        private const val serialVersionUID: Long = 0L
        /**
         * This adapter is passed to the Message constructor of every ZPScreenConfig, and it is the
         * entry point for encoding or decoding a whole screen config.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ZPScreenConfig> =
            ScreenConfigAdapter(FieldEncoding.LENGTH_DELIMITED, ZPScreenConfig::class, Syntax.PROTO_3)
    }

    /**
     * The result goes back through the constructor, so the oneof check runs again. Calling
     * copy(safeDrawing = s) on an instance whose edgeToEdge is set throws IllegalArgumentException
     * unless edgeToEdge = null is also passed.
     */
    fun copy(
        edgeToEdge: ZPEdgeToEdge? = this.edgeToEdge,
        safeDrawing: ZPSafeDrawing? = this.safeDrawing,
        unknownFields: ByteString = this.unknownFields
    ): ZPScreenConfig = ZPScreenConfig(edgeToEdge, safeDrawing, unknownFields)

    /**
     * Since the init check keeps at most one branch set, two configs can only be equal if they
     * chose the same branch or neither, and that branch's contents are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPScreenConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (edgeToEdge != other.edgeToEdge) return false
        if (safeDrawing != other.safeDrawing) return false
        return true
    }

    /**
     * For a valid instance at least one of the two branch terms is 0. For example, with only
     * safeDrawing set, the result is (U*37 + 0)*37 + S.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (edgeToEdge?.hashCode() ?: 0)
            result = result * 37 + (safeDrawing?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * A config with no branch set prints ZPScreenConfig{}. A valid config never shows both
     * entries.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (edgeToEdge != null) result += """edgeToEdge=$edgeToEdge"""
        if (safeDrawing != null) result += """safeDrawing=$safeDrawing"""
        return result.joinToString(
            prefix = "ZPScreenConfig{",
            separator = ", ",
            postfix = "}"
        )
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This is hidden from Kotlin and always throws AssertionError, so changed configs must be made
     * with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
}
