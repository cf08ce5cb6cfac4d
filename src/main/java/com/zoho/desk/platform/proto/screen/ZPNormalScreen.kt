/*
 * Holds one ordinary screen definition as an immutable protobuf message with a layout, an initial
 * method id, actions, a string-keyed method table, screen variables, default variables and a
 * screen configuration. It has the same shape as ZPDrawerScreen without the drawer properties,
 * start destination and paths. Because of that, defaultScreenVariable and screenConfiguration use
 * tags 6 and 7 here instead of 9 and 10. Serialization goes through the companion ADAPTER, and
 * list and map arguments pass through immutableCopyOf whenever an instance is built.
 */
package com.zoho.desk.platform.proto.screen

import proto.adapters.ZPNormalScreenAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPResourceData
import com.zoho.desk.platform.proto.ui.ZPLayout
import okio.ByteString

/**
 * Parameters run in tag order 1 to 7, and copy relies on that positional order. OMIT_IDENTITY
 * fields treat null and an empty string as unset under proto3 rules.
 */
class ZPNormalScreen(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.ZPLayout#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val layout: ZPLayout? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val initialMethodId: String = "",
    actions: List<ZPScreenAction> = emptyList(),
    method: Map<String, ZPMethod> = emptyMap(),
    screenVariable: Map<String, ZPResourceData> = emptyMap(),
    defaultScreenVariable: Map<String, ZPInputParam> = emptyMap(),
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.screen.ZPScreenConfig#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val screenConfiguration: ZPScreenConfig? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPNormalScreen, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.screen.ZPScreenAction#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
    )
    /**
     * Repeated tag 3 keeps the supplied order, and its annotation lives on this body property
     * rather than the constructor parameter.
     */
    val actions: List<ZPScreenAction> = immutableCopyOf("actions", actions)

    @WireField(
        tag = 4,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMethod#ADAPTER",
        schemaIndex = 3,
    )
    /**
     * Keys use the STRING adapter, and values use ZPMethod's adapter.
     */
    val method: Map<String, ZPMethod> = immutableCopyOf("method", method)

    @WireField(
        tag = 5,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.zoho.desk.platform.proto.type.ZPResourceData#ADAPTER",
        schemaIndex = 4,
    )
    val screenVariable: Map<String, ZPResourceData> = immutableCopyOf(
        "screenVariable",
        screenVariable,
    )

    @WireField(
        tag = 6,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 5,
    )
    /**
     * Tag 6 here corresponds to tag 9 in ZPDrawerScreen, so the two messages are not
     * byte-compatible for this field.
     */
    val defaultScreenVariable: Map<String, ZPInputParam> = immutableCopyOf(
        "defaultScreenVariable",
        defaultScreenVariable,
    )

    /**
     * Defaults keep current values, so only the named arguments change, and collections are copied
     * again through the constructor.
     */
    fun copy(
        layout: ZPLayout? = this.layout,
        initialMethodId: String = this.initialMethodId,
        actions: List<ZPScreenAction> = this.actions,
        method: Map<String, ZPMethod> = this.method,
        screenVariable: Map<String, ZPResourceData> = this.screenVariable,
        defaultScreenVariable: Map<String, ZPInputParam> = this.defaultScreenVariable,
        screenConfiguration: ZPScreenConfig? = this.screenConfiguration,
        unknownFields: ByteString = this.unknownFields,
    ): ZPNormalScreen = ZPNormalScreen(layout, initialMethodId, actions, method, screenVariable,
            defaultScreenVariable, screenConfiguration, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPNormalScreen) return false
        // Differing unknown bytes alone make two screens unequal.
        if (unknownFields != other.unknownFields) return false
        if (layout != other.layout) return false
        if (initialMethodId != other.initialMethodId) return false
        if (actions != other.actions) return false
        if (method != other.method) return false
        if (screenVariable != other.screenVariable) return false
        // Map equality ignores entry order, and list equality above respects it.
        if (defaultScreenVariable != other.defaultScreenVariable) return false
        if (screenConfiguration != other.screenConfiguration) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means not yet computed, so a true hash of 0 is simply recomputed on
        // each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step is the previous result times 37 plus the field hash, with null adding 0.
            // For example, with unknownFields hashing to 2 and layout null, this gives 74.
            result = result * 37 + (layout?.hashCode() ?: 0)
            result = result * 37 + initialMethodId.hashCode()
            result = result * 37 + actions.hashCode()
            result = result * 37 + method.hashCode()
            result = result * 37 + screenVariable.hashCode()
            result = result * 37 + defaultScreenVariable.hashCode()
            result = result * 37 + (screenConfiguration?.hashCode() ?: 0)
            // Caching holds only because no field can change after construction.
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (layout != null) result += """layout=$layout"""
        // initialMethodId is always printed, even when empty, unlike null messages and empty
        // collections.
        result += """initialMethodId=${sanitize(initialMethodId)}"""
        if (actions.isNotEmpty()) result += """actions=$actions"""
        if (method.isNotEmpty()) result += """method=$method"""
        if (screenVariable.isNotEmpty()) result += """screenVariable=$screenVariable"""
        if (defaultScreenVariable.isNotEmpty()) result += """defaultScreenVariable=$defaultScreenVariable"""
        if (screenConfiguration != null) result += """screenConfiguration=$screenConfiguration"""
        // The output has the form ZPNormalScreen{field=value, ...}, listing fields in tag order.
        return result.joinToString(prefix = "ZPNormalScreen{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin, so only Java callers can reach it, and they always get AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        // JvmField makes ADAPTER a static field. The base constructor reads it, and it is built
        // for length-delimited proto3.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPNormalScreen> = ZPNormalScreenAdapter(FieldEncoding.LENGTH_DELIMITED,
                ZPNormalScreen::class, Syntax.PROTO_3)

        // Fixed Java serialization version id for this message.
        private const val serialVersionUID: Long = 0L
    }
}
