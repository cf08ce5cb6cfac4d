/*
 * Holds one immutable bottom-bar screen description: an optional bar view and configuration, two
 * id strings, lists of actions and navigation paths, and three string-keyed maps of methods and
 * variables. Each field carries a WireField tag from 1 to 9. ADAPTER is handed to the Message base
 * constructor as the ProtoAdapter for this type. Lists and maps are stored as read-only copies, so
 * copy() is the way to get a changed instance. equals, hashCode and toString work over every
 * field, with equals and hashCode also covering unknownFields.
 */
package com.zoho.desk.platform.proto.screen

import proto.adapters.ZPBottomBarScreenAdapter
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
import okio.ByteString

/**
 * The strings and nullable messages are constructor properties. The four list and map parameters
 * are plain parameters that the body stores through immutableCopyOf. unknownFields goes to Message
 * and is kept by copy, equals and hashCode.
 */
class ZPBottomBarScreen(
    @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.screen.ZPBottomBarView#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val bottomBar: ZPBottomBarView? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val initialMethodId: String = "",
    actions: List<ZPScreenAction> = emptyList(),
    method: Map<String, ZPMethod> = emptyMap(),
    screenVariable: Map<String, ZPResourceData> = emptyMap(),
    paths: List<NavigationPath> = emptyList(),
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val startDestination: String = "",
    defaultScreenVariable: Map<String, ZPInputParam> = emptyMap(),
    @field:WireField(tag = 9, adapter = "com.zoho.desk.platform.proto.screen.ZPScreenConfig#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
    val screenConfiguration: ZPScreenConfig? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPBottomBarScreen, Nothing>(ADAPTER, unknownFields) {
    /**
     * This is a body property rather than a constructor val, so it holds the copy made by
     * immutableCopyOf; changing the passed list later does not alter this message.
     */
    @field:WireField(tag = 3, label = WireField.Label.REPEATED, adapter = "com.zoho.desk.platform.proto.screen.ZPScreenAction#ADAPTER", schemaIndex = 2)
    val actions: List<ZPScreenAction> = immutableCopyOf("actions", actions)

    /**
     * Map fields use a string keyAdapter and no REPEATED label. A Map holds each key once, so
     * there is only one ZPMethod per key.
     */
    @field:WireField(tag = 4, adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMethod#ADAPTER", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3)
    val method: Map<String, ZPMethod> = immutableCopyOf("method", method)

    @field:WireField(tag = 5, adapter = "com.zoho.desk.platform.proto.type.ZPResourceData#ADAPTER", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 4)
    val screenVariable: Map<String, ZPResourceData> = immutableCopyOf("screenVariable", screenVariable)

    @field:WireField(tag = 6, label = WireField.Label.REPEATED, adapter = "com.zoho.desk.platform.proto.navigation.NavigationPath#ADAPTER", schemaIndex = 5)
    val paths: List<NavigationPath> = immutableCopyOf("paths", paths)

    @field:WireField(tag = 8, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 7)
    val defaultScreenVariable: Map<String, ZPInputParam> = immutableCopyOf("defaultScreenVariable", defaultScreenVariable)

    /**
     * This always throws AssertionError, so Kotlin callers build changed instances with copy().
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value, so copy(startDestination = "home") keeps the
     * other fields and unknownFields. The result goes back through the constructor, so lists and
     * maps are copied again.
     */
    fun copy(
        bottomBar: ZPBottomBarView? = this.bottomBar,
        initialMethodId: String = this.initialMethodId,
        actions: List<ZPScreenAction> = this.actions,
        method: Map<String, ZPMethod> = this.method,
        screenVariable: Map<String, ZPResourceData> = this.screenVariable,
        paths: List<NavigationPath> = this.paths,
        startDestination: String = this.startDestination,
        defaultScreenVariable: Map<String, ZPInputParam> = this.defaultScreenVariable,
        screenConfiguration: ZPScreenConfig? = this.screenConfiguration,
        unknownFields: ByteString = this.unknownFields
    ): ZPBottomBarScreen = ZPBottomBarScreen(bottomBar, initialMethodId, actions, method, screenVariable, paths, startDestination, defaultScreenVariable, screenConfiguration, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPBottomBarScreen) return false
        // unknownFields is checked first, so two screens with equal declared fields but different
        // unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (bottomBar != other.bottomBar) return false
        if (initialMethodId != other.initialMethodId) return false
        if (actions != other.actions) return false
        if (method != other.method) return false
        if (screenVariable != other.screenVariable) return false
        if (paths != other.paths) return false
        if (startDestination != other.startDestination) return false
        if (defaultScreenVariable != other.defaultScreenVariable) return false
        if (screenConfiguration != other.screenConfiguration) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means not computed yet. A hash that comes out as
        // 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null message adds 0, so with bottomBar null the value here is
            // unknownFields.hashCode() * 37.
            result = result * 37 + (bottomBar?.hashCode() ?: 0)
            result = result * 37 + initialMethodId.hashCode()
            result = result * 37 + actions.hashCode()
            result = result * 37 + method.hashCode()
            result = result * 37 + screenVariable.hashCode()
            result = result * 37 + paths.hashCode()
            result = result * 37 + startDestination.hashCode()
            result = result * 37 + defaultScreenVariable.hashCode()
            result = result * 37 + (screenConfiguration?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Strings always print through sanitize, lists and maps only when non-empty, and nullable
        // messages only when present. For example, with only initialMethodId "init" and
        // startDestination "home" set, this prints ZPBottomBarScreen{initialMethodId=init,
        // startDestination=home}.
        bottomBar?.let { result += """bottomBar=$it""" }
        result += """initialMethodId=${sanitize(initialMethodId)}"""
        if (actions.isNotEmpty()) result += """actions=$actions"""
        if (method.isNotEmpty()) result += """method=$method"""
        if (screenVariable.isNotEmpty()) result += """screenVariable=$screenVariable"""
        if (paths.isNotEmpty()) result += """paths=$paths"""
        result += """startDestination=${sanitize(startDestination)}"""
        if (defaultScreenVariable.isNotEmpty()) result += """defaultScreenVariable=$defaultScreenVariable"""
        screenConfiguration?.let { result += """screenConfiguration=$it""" }
        return result.joinToString(prefix = "ZPBottomBarScreen{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPBottomBarScreen> = ZPBottomBarScreenAdapter(FieldEncoding.LENGTH_DELIMITED, ZPBottomBarScreen::class, Syntax.PROTO_3)

        private const val serialVersionUID: Long = 0L
    }
}
