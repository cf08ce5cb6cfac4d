/*
 * Holds a whole app definition as an immutable protobuf message built on the Wire runtime: its id
 * and version strings, start setup, screens, navigation graph, database, keyed API, UI pattern and
 * UI state maps, resources, methods, configuration, notification and log settings. Each
 * constructor argument is stored in a read-only property tagged with its field number, and lists
 * and maps are copied into immutable collections so later changes to the caller's collections do
 * not reach the message. Encoding and decoding go through the companion ADAPTER, which the Message
 * base receives together with any unknown field bytes. copy, equals, hashCode and toString each
 * cover the same fifteen fields plus unknownFields, so a new field has to be added to the
 * constructor and to all four of them.
 */
package com.zoho.desk.platform.proto.app

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import com.zoho.desk.platform.proto.api.ZPRestAPI
import com.zoho.desk.platform.proto.appStart.ZPAppStart
import com.zoho.desk.platform.proto.businessLogic.Methods
import com.zoho.desk.platform.proto.database.ZPDatabase
import com.zoho.desk.platform.proto.navigation.ZPNavigationGraph
import com.zoho.desk.platform.proto.notification.ZPNotification
import com.zoho.desk.platform.proto.screen.ZPScreen
import com.zoho.desk.platform.proto.type.ZPResource
import com.zoho.desk.platform.proto.ui.ZPUIState
import proto.adapters.AppAdapter
import okio.ByteString

/**
 * ZPApp contains all the app details including screens, database, resource.
 * */
class ZPApp(
        appId: String = "",
        appStart: ZPAppStart? = null,
        screens: List<ZPScreen> = emptyList(),
        navigationGraph: ZPNavigationGraph? = null,
        database: ZPDatabase? = null,
        apis: Map<String, ZPRestAPI> = emptyMap(),
        uiPatterns: Map<String, UIPattern> = emptyMap(),
        uiStates: Map<String, ZPUIState> = emptyMap(),
        resources: ZPResource? = null,
        methods: Methods? = null,
        appConfiguration: ZPAppConfiguration? = null,
        protoVersion: String = "",
        jsonVersion: String = "",
        notification: ZPNotification? = null,
        logDetails:LogDetails? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPApp, Nothing>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY follows proto3 rules: the value is not written when it equals the type's
     * identity value, so a reader cannot tell an unset id from one set to that value.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
    )
    val appId: String = appId

    /**
     * A nullable message field, where null means absent; with OMIT_IDENTITY a null value is simply
     * not written.
     */
    @WireField(
            tag = 2,
            adapter = "com.zoho.desk.platform.proto.appStart.ZPAppStart#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
    )
    val appStart: ZPAppStart? = appStart

    /**
     * REPEATED means each screen is written as its own tag-3 entry, and list order is kept.
     */
    @WireField(
            tag = 3,
            adapter = "com.zoho.desk.platform.proto.screen.ZPScreen#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 2
    )
    /**
     * The immutable copy keeps the message from changing when the caller later edits the list
     * passed in.
     */
    val screens: List<ZPScreen> = immutableCopyOf("screens", screens)

    @WireField(
            tag = 4,
            adapter = "com.zoho.desk.platform.proto.navigation.ZPNavigationGraph#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3
    )
    val navigationGraph: ZPNavigationGraph? = navigationGraph

    @WireField(
            tag = 5,
            adapter = "com.zoho.desk.platform.proto.database.ZPDatabase#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4
    )
    val database: ZPDatabase? = database

    /**
     * Map fields carry no label; each entry is keyed by a string, and because a Map holds at most
     * one value per key, duplicate names cannot coexist.
     */
    @WireField(
            tag = 6,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.zoho.desk.platform.proto.api.ZPRestAPI#ADAPTER",
            schemaIndex = 5
    )
    val apis: Map<String, ZPRestAPI> = immutableCopyOf("apis", apis)

    @WireField(
        tag = 7,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.zoho.desk.platform.proto.app.UIPattern#ADAPTER",
        schemaIndex = 6
    )
    /**
     * Copied into an immutable map for the same reason as screens.
     */
    val uiPatterns: Map<String, UIPattern> = immutableCopyOf("uiPatterns", uiPatterns)

    @WireField(
        tag = 8,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.zoho.desk.platform.proto.ui.ZPUIState#ADAPTER",
        schemaIndex = 7
    )
    val uiStates: Map<String, ZPUIState> = immutableCopyOf("uiStates", uiStates)

    @WireField(
            tag = 9,
            adapter = "com.zoho.desk.platform.proto.type.ZPResource#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 8
    )
    val resources: ZPResource? = resources

    @WireField(
            tag = 10,
            adapter = "com.zoho.desk.platform.proto.businessLogic.Methods#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 9
    )
    val methods: Methods? = methods

    @WireField(
            tag = 11,
            adapter = "com.zoho.desk.platform.proto.app.ZPAppConfiguration#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 10
    )
    val appConfiguration: ZPAppConfiguration? = appConfiguration

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 11
    )
    /**
     * protoVersion and jsonVersion are plain strings with the same omit-on-identity rule as appId.
     */
    val protoVersion: String = protoVersion

    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 12
    )
    val jsonVersion: String = jsonVersion

    @WireField(
            tag = 14,
            adapter = "com.zoho.desk.platform.proto.notification.ZPNotification#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 13
    )
    val notification: ZPNotification? = notification

    @WireField(
            tag = 15,
        adapter = "com.zoho.desk.platform.proto.app.LogDetails#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 14
    )
    /**
     * Added last with tag 15 and schemaIndex 14; tag numbers must stay unique, so a new field
     * needs tag 16 or higher.
     */
    val logDetails: LogDetails? = logDetails

    /**
     * Always throws an AssertionError, so code that needs a changed instance has to use copy
     * instead.
     */
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Every parameter defaults to the current value, so app.copy(jsonVersion = "2") keeps all
     * other fields, unknownFields included, and passes the collections through the constructor's
     * immutable copy again.
     */
    fun copy(
            appId: String = this.appId,
            appStart: ZPAppStart? = this.appStart,
            screens: List<ZPScreen> = this.screens,
            navigationGraph: ZPNavigationGraph? = this.navigationGraph,
            database: ZPDatabase? = this.database,
            apis: Map<String, ZPRestAPI> = this.apis,
            uiPatterns: Map<String, UIPattern> = this.uiPatterns,
            uiStates: Map<String, ZPUIState> = this.uiStates,
            resources: ZPResource? = this.resources,
            methods: Methods? = this.methods,
            appConfiguration: ZPAppConfiguration? = this.appConfiguration,
            protoVersion: String = this.protoVersion,
            jsonVersion: String = this.jsonVersion,
            notification: ZPNotification? = this.notification,
            logDetails:LogDetails? = this.logDetails,
            unknownFields: ByteString = this.unknownFields
    ): ZPApp = ZPApp(appId, appStart, screens, navigationGraph, database, apis, uiPatterns, uiStates,
            resources, methods, appConfiguration, protoVersion, jsonVersion, notification,logDetails, unknownFields)

    /**
     * Checks run from cheap to thorough: identity, then type, then unknownFields, then each field
     * in tag order, and the first mismatch returns false. Lists compare element by element in
     * order, while maps compare by entries regardless of order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPApp) return false
        // Two apps with identical known fields are still unequal if they carried different
        // unrecognised bytes.
        if (unknownFields != other.unknownFields) return false
        if (appId != other.appId) return false
        if (appStart != other.appStart) return false
        if (screens != other.screens) return false
        if (navigationGraph != other.navigationGraph) return false
        if (database != other.database) return false
        if (apis != other.apis) return false
        if (uiPatterns != other.uiPatterns) return false
        if (uiStates != other.uiStates) return false
        if (resources != other.resources) return false
        if (methods != other.methods) return false
        if (appConfiguration != other.appConfiguration) return false
        if (protoVersion != other.protoVersion) return false
        if (jsonVersion != other.jsonVersion) return false
        if (notification != other.notification) return false
        if (logDetails != other.logDetails) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is the cache field inherited from Message, where 0 means not yet computed.
        // If the real hash is 0, it is simply recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash. For
            // example, a running value of 1 and an appId hash of 2 give 1 * 37 + 2 = 39.
            result = result * 37 + appId.hashCode()
            // A null nested message contributes 0, which keeps null-versus-set differences
            // consistent with equals.
            result = result * 37 + (appStart?.hashCode() ?: 0)
            result = result * 37 + screens.hashCode()
            result = result * 37 + (navigationGraph?.hashCode() ?: 0)
            result = result * 37 + (database?.hashCode() ?: 0)
            result = result * 37 + apis.hashCode()
            result = result * 37 + uiPatterns.hashCode()
            result = result * 37 + uiStates.hashCode()
            result = result * 37 + (resources?.hashCode() ?: 0)
            result = result * 37 + (methods?.hashCode() ?: 0)
            result = result * 37 + (appConfiguration?.hashCode() ?: 0)
            result = result * 37 + protoVersion.hashCode()
            result = result * 37 + jsonVersion.hashCode()
            result = result * 37 + (notification?.hashCode() ?: 0)
            result = result * 37 + (logDetails?.hashCode() ?: 0)

            // Storing the result is only correct because every property is a read-only val, so the
            // hash cannot change afterwards.
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Collects "name=value" parts and joins them at the end, so skipped fields leave no stray
        // separators.
        val result = mutableListOf<String>()
        // appId, protoVersion and jsonVersion are always printed and passed through Wire's
        // sanitize to escape their text. The other fields appear only when they are non-null or
        // non-empty.
        result += """appId=${sanitize(appId)}"""
        // Nested messages print through their own toString, so the output nests recursively.
        if (appStart != null) result += """appStart=$appStart"""
        if (screens.isNotEmpty()) result += """screens=$screens"""
        if (navigationGraph != null) result += """navigationGraph=$navigationGraph"""
        if (database != null) result += """database=$database"""
        if (apis.isNotEmpty()) result += """apis=$apis"""
        if (uiPatterns.isNotEmpty()) result += """uiPatterns=$uiPatterns"""
        if (uiStates.isNotEmpty()) result += """uiStates=$uiStates"""
        if (resources != null) result += """resources=$resources"""
        if (methods != null) result += """methods=$methods"""
        if (appConfiguration != null) result += """appConfiguration=$appConfiguration"""
        result += """protoVersion=${sanitize(protoVersion)}"""
        result += """jsonVersion=${sanitize(jsonVersion)}"""
        if (notification != null) result += """notification=$notification"""
        if (logDetails != null) result += """logDetails=$logDetails"""
        // With only screens set, the output reads as ZPApp{appId=…, screens=[…], protoVersion=…,
        // jsonVersion=…}, and fields appear in tag order.
        return result.joinToString(prefix = "ZPApp{", separator = ", ", postfix = "}")
    }


    companion object {
        /**
         * Gives the Java serialization identifier a fixed value.
         */
        private const val serialVersionUID: Long = 0

        @JvmField
       val ADAPTER: ProtoAdapter<ZPApp> = AppAdapter(FieldEncoding.LENGTH_DELIMITED, ZPApp::class, Syntax.PROTO_3)
    }
}
