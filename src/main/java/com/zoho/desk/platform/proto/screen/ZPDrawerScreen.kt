/*
 * Holds one drawer screen definition as an immutable protobuf message: a layout, an initial method
 * id, actions, a method table keyed by string, screen variables, drawer properties, a start
 * destination, navigation paths, default variables and a screen configuration. Encoding and
 * decoding go through the companion ADAPTER, which the Message base class receives in its
 * constructor together with any retained unknown bytes. Singular fields are stored as passed,
 * while list and map fields go through immutableCopyOf during construction, so both copy and
 * direct construction end on that same path. equals, hashCode and toString cover all ten schema
 * fields plus unknownFields, and hashCode caches its result in the base class.
 */
package com.zoho.desk.platform.proto.screen

import proto.adapters.ZPDrawerScreenAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPResourceData
import com.zoho.desk.platform.proto.ui.ZPLayout
import okio.ByteString

/**
 * Constructor parameters run in tag order 1 to 10, so positional calls such as the one in copy
 * must keep this order when fields are added. Fields labelled OMIT_IDENTITY follow proto3 identity
 * rules, where null messages and empty strings count as unset. property_ maps to the schema name
 * property through declaredName.
 */
class ZPDrawerScreen(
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
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.screen.ZPDrawerProperty#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "property",
        schemaIndex = 5,
    )
    val property_: ZPDrawerProperty? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val startDestination: String = "",
    paths: List<NavigationPath> = emptyList(),
    defaultScreenVariable: Map<String, ZPInputParam> = emptyMap(),
    @field:WireField(
        tag = 10,
        adapter = "com.zoho.desk.platform.proto.screen.ZPScreenConfig#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    val screenConfiguration: ZPScreenConfig? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPDrawerScreen, Nothing>(ADAPTER, unknownFields) {
    // The annotation sits on the body property, not the constructor parameter, because the
    // parameter only feeds immutableCopyOf.
    @WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.screen.ZPScreenAction#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
    )
    // Repeated tag 3 keeps the order of the list it is given. The string argument is the field
    // name that immutableCopyOf uses as the label for this collection.
    val actions: List<ZPScreenAction> = immutableCopyOf("actions", actions)

    @WireField(
        tag = 4,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMethod#ADAPTER",
        schemaIndex = 3,
    )
    // Methods are keyed by string. For a map field each entry is a key and value pair, with keys
    // using the STRING adapter and values using ZPMethod's adapter.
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
        tag = 8,
        adapter = "com.zoho.desk.platform.proto.navigation.NavigationPath#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 7,
    )
    // Navigation paths stay in the order supplied.
    val paths: List<NavigationPath> = immutableCopyOf("paths", paths)

    @WireField(
        tag = 9,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 8,
    )
    // Tag 9 has schema index 8, one less than the tag, as for every field here.
    val defaultScreenVariable: Map<String, ZPInputParam> = immutableCopyOf(
        "defaultScreenVariable",
        defaultScreenVariable,
    )

    // Each argument defaults to the current value, so copy(startDestination = "x") changes one
    // field and passes the others through. Lists and maps run through immutableCopyOf again in the
    // constructor.
    fun copy(
        layout: ZPLayout? = this.layout,
        initialMethodId: String = this.initialMethodId,
        actions: List<ZPScreenAction> = this.actions,
        method: Map<String, ZPMethod> = this.method,
        screenVariable: Map<String, ZPResourceData> = this.screenVariable,
        property_: ZPDrawerProperty? = this.property_,
        startDestination: String = this.startDestination,
        paths: List<NavigationPath> = this.paths,
        defaultScreenVariable: Map<String, ZPInputParam> = this.defaultScreenVariable,
        screenConfiguration: ZPScreenConfig? = this.screenConfiguration,
        unknownFields: ByteString = this.unknownFields,
    ): ZPDrawerScreen = ZPDrawerScreen(layout, initialMethodId, actions, method, screenVariable,
            property_, startDestination, paths, defaultScreenVariable, screenConfiguration,
            unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPDrawerScreen) return false
        // unknownFields is compared first, so two screens with identical known fields but
        // different retained unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (layout != other.layout) return false
        if (initialMethodId != other.initialMethodId) return false
        if (actions != other.actions) return false
        if (method != other.method) return false
        if (screenVariable != other.screenVariable) return false
        if (property_ != other.property_) return false
        if (startDestination != other.startDestination) return false
        // Lists compare element by element in order; maps compare by entries regardless of order.
        if (paths != other.paths) return false
        if (defaultScreenVariable != other.defaultScreenVariable) return false
        if (screenConfiguration != other.screenConfiguration) return false
        return true
    }

    override fun hashCode(): Int {
        // The base-class hashCode slot holds 0 until the first computation, and 0 is read as "not
        // yet computed". If the real hash is 0, it is recomputed on every call, but the result is
        // still correct.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null contributing 0.
            // For example, if unknownFields hashes to 1 and layout is null, the result here is 1 *
            // 37 + 0 = 37. Overflow wraps silently in Int arithmetic.
            result = result * 37 + (layout?.hashCode() ?: 0)
            result = result * 37 + initialMethodId.hashCode()
            result = result * 37 + actions.hashCode()
            result = result * 37 + method.hashCode()
            result = result * 37 + screenVariable.hashCode()
            result = result * 37 + (property_?.hashCode() ?: 0)
            result = result * 37 + startDestination.hashCode()
            result = result * 37 + paths.hashCode()
            result = result * 37 + defaultScreenVariable.hashCode()
            result = result * 37 + (screenConfiguration?.hashCode() ?: 0)
            // Caching is only valid because every field is immutable after construction.
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (layout != null) result += """layout=$layout"""
        // The two string fields are always printed, even when empty, while null messages and empty
        // collections are skipped.
        result += """initialMethodId=${sanitize(initialMethodId)}"""
        if (actions.isNotEmpty()) result += """actions=$actions"""
        if (method.isNotEmpty()) result += """method=$method"""
        if (screenVariable.isNotEmpty()) result += """screenVariable=$screenVariable"""
        if (property_ != null) result += """property_=$property_"""
        result += """startDestination=${sanitize(startDestination)}"""
        if (paths.isNotEmpty()) result += """paths=$paths"""
        if (defaultScreenVariable.isNotEmpty()) result += """defaultScreenVariable=$defaultScreenVariable"""
        if (screenConfiguration != null) result += """screenConfiguration=$screenConfiguration"""
        // A screen with only strings set prints as ZPDrawerScreen{initialMethodId=...,
        // startDestination=...}.
        return result.joinToString(prefix = "ZPDrawerScreen{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Hidden from Kotlin callers; any Java call reaches this and throws AssertionError.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        // JvmField exposes ADAPTER as a static field, and the base constructor takes it before the
        // instance fields are set. The adapter is set up for length-delimited proto3 encoding.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPDrawerScreen> = ZPDrawerScreenAdapter(FieldEncoding.LENGTH_DELIMITED,
                ZPDrawerScreen::class, Syntax.PROTO_3)

        // Fixed version id for Java serialization of this message.
        private const val serialVersionUID: Long = 0L
    }
}
