/*
 * Defines an immutable proto3 message that carries notification settings and how to serialize it
 * with Wire. The message holds three strings (domain, notificationVersion, authenticationMethodId)
 * and six optional nested messages for installation, device register, deregister and reregister
 * calls, a notification system and an Android section. The companion ADAPTER does the binary work:
 * encodedSize and the two encode methods write only non-default fields, and decode rebuilds an
 * instance from any field order. Tags that decode does not recognise are kept in unknownFields, so
 * re-encoding a decoded message writes them back out. Code that needs a changed value calls copy,
 * because newBuilder always throws.
 */
package com.zoho.desk.platform.proto.notification

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Tag numbers are the wire identity of each field, and schemaIndex follows declaration order,
 * which is why reRegisterDeviceApi (tag 7) sits between tags 4 and 5. OMIT_IDENTITY means an empty
 * string or a null nested message is left off the wire entirely. Renumbering a tag breaks
 * compatibility with bytes that were already encoded.
 */
class ZPNotification(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val domain: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.notification.ZPNotificationInstallAPI#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val installationApi: ZPNotificationInstallAPI? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.notification.ZPNotificationDeviceAPI#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val registerDeviceApi: ZPNotificationDeviceAPI? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.notification.ZPNotificationDeviceAPI#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val deRegisterDeviceApi: ZPNotificationDeviceAPI? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.notification.ZPNotificationDeviceAPI#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val reRegisterDeviceApi: ZPNotificationDeviceAPI? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.notification.ZPNotificationSystem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val notificationSystem: ZPNotificationSystem? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.notification.ZPAndroidNotificationSystem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val android: ZPAndroidNotificationSystem? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val notificationVersion: String = "",
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val authenticationMethodId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPNotification, Nothing>(ADAPTER, unknownFields) {
    // Builds a new instance instead of changing this one. Any argument left out keeps its current
    // value, unknownFields included, so a copy re-encodes the same unrecognised bytes unless a
    // caller passes ByteString.EMPTY, as redact does.
    fun copy(
        domain: String = this.domain,
        installationApi: ZPNotificationInstallAPI? = this.installationApi,
        registerDeviceApi: ZPNotificationDeviceAPI? = this.registerDeviceApi,
        deRegisterDeviceApi: ZPNotificationDeviceAPI? = this.deRegisterDeviceApi,
        reRegisterDeviceApi: ZPNotificationDeviceAPI? = this.reRegisterDeviceApi,
        notificationSystem: ZPNotificationSystem? = this.notificationSystem,
        android: ZPAndroidNotificationSystem? = this.android,
        notificationVersion: String = this.notificationVersion,
        authenticationMethodId: String = this.authenticationMethodId,
        unknownFields: ByteString = this.unknownFields,
    ): ZPNotification = ZPNotification(domain, installationApi, registerDeviceApi,
        deRegisterDeviceApi, reRegisterDeviceApi, notificationSystem, android, notificationVersion,
        authenticationMethodId, unknownFields)

    // Compares unknownFields first and then each field in declaration order, with nested messages
    // compared through their own equals. Two messages that differ only in preserved unknown bytes
    // are therefore not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPNotification) return false
        if (unknownFields != other.unknownFields) return false
        if (domain != other.domain) return false
        if (installationApi != other.installationApi) return false
        if (registerDeviceApi != other.registerDeviceApi) return false
        if (deRegisterDeviceApi != other.deRegisterDeviceApi) return false
        if (reRegisterDeviceApi != other.reRegisterDeviceApi) return false
        if (notificationSystem != other.notificationSystem) return false
        if (android != other.android) return false
        if (notificationVersion != other.notificationVersion) return false
        if (authenticationMethodId != other.authenticationMethodId) return false
        return true
    }

    // The result is cached in the Message base field super.hashCode, where 0 means not yet
    // computed. A message whose real hash works out to 0 is simply recomputed on every call, which
    // is slower but still correct. Each field is folded in with a multiplier of 37, and a null
    // nested message adds 0. For example, with default fields and unknown hash u, the first step
    // gives u*37+0, since an empty domain hashes to 0.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + domain.hashCode()
        result = result * 37 + (installationApi?.hashCode() ?: 0)
        result = result * 37 + (registerDeviceApi?.hashCode() ?: 0)
        result = result * 37 + (deRegisterDeviceApi?.hashCode() ?: 0)
        result = result * 37 + (reRegisterDeviceApi?.hashCode() ?: 0)
        result = result * 37 + (notificationSystem?.hashCode() ?: 0)
        result = result * 37 + (android?.hashCode() ?: 0)
        result = result * 37 + notificationVersion.hashCode()
        result = result * 37 + authenticationMethodId.hashCode()
        super.hashCode = result
        return result
    }

    // The three string fields always appear, passed through sanitize, while nested messages are
    // listed only when non-null. Unknown fields are never printed. For example, a message with
    // only domain "d" set prints ZPNotification{domain=d, notificationVersion=,
    // authenticationMethodId=}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """domain=${sanitize(domain)}"""
        if (installationApi != null) result += """installationApi=$installationApi"""
        if (registerDeviceApi != null) result += """registerDeviceApi=$registerDeviceApi"""
        if (deRegisterDeviceApi != null) result += """deRegisterDeviceApi=$deRegisterDeviceApi"""
        if (reRegisterDeviceApi != null) result += """reRegisterDeviceApi=$reRegisterDeviceApi"""
        if (notificationSystem != null) result += """notificationSystem=$notificationSystem"""
        if (android != null) result += """android=$android"""
        result += """notificationVersion=${sanitize(notificationVersion)}"""
        result += """authenticationMethodId=${sanitize(authenticationMethodId)}"""
        return result.joinToString(prefix = "ZPNotification{", separator = ", ", postfix = "}")
    }

    // Always throws AssertionError, because this Kotlin message offers no builder. Callers should
    // use copy instead.
    @Deprecated(message = "Kotlin code should use copy() instead.")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        // Fixed serialization id for the Serializable support that Message provides.
        private const val serialVersionUID: Long = 0L

        // The single shared adapter, also passed to the Message constructor so that the base class
        // can encode through it. LENGTH_DELIMITED describes how this message is framed when it is
        // nested inside another. The type URL, PROTO_3 syntax and the Notification.proto source
        // name describe the schema this message belongs to.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPNotification> = object : ProtoAdapter<ZPNotification>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPNotification::class, 
            "type.googleapis.com/ZPNotification",
            Syntax.PROTO_3, 
            null, 
            "Notification.proto"
        ) {
            // Returns the exact byte count that encode will write: unknown bytes plus every field
            // that passes the same skip test used in encode. The two methods must skip the same
            // fields, or any length prefix an outer message writes from this size would be wrong.
            // For example, domain "abc" adds 1 tag byte, 1 length byte and 3 data bytes, for 5
            // bytes in total.
            override fun encodedSize(`value`: ZPNotification): Int {
                var size = value.unknownFields.size
                if (value.domain != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.domain)
                if (value.installationApi != null) size += ZPNotificationInstallAPI.ADAPTER.encodedSizeWithTag(2, value.installationApi)
                if (value.registerDeviceApi != null) size += ZPNotificationDeviceAPI.ADAPTER.encodedSizeWithTag(3, value.registerDeviceApi)
                if (value.deRegisterDeviceApi != null) size += ZPNotificationDeviceAPI.ADAPTER.encodedSizeWithTag(4, value.deRegisterDeviceApi)
                if (value.reRegisterDeviceApi != null) size += ZPNotificationDeviceAPI.ADAPTER.encodedSizeWithTag(7, value.reRegisterDeviceApi)
                if (value.notificationSystem != null) size += ZPNotificationSystem.ADAPTER.encodedSizeWithTag(5, value.notificationSystem)
                if (value.android != null) size += ZPAndroidNotificationSystem.ADAPTER.encodedSizeWithTag(6, value.android)
                if (value.notificationVersion != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.notificationVersion)
                if (value.authenticationMethodId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.authenticationMethodId)
                return size
            }

            // Writes the fields one by one in declaration order, so tag 7 comes out after tag 4
            // and before tag 5. Decode accepts any order, so this order does not matter to
            // readers. Unknown bytes go last, exactly as they were read.
            override fun encode(writer: ProtoWriter, `value`: ZPNotification) {
                if (value.domain != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.domain)
                if (value.installationApi != null) ZPNotificationInstallAPI.ADAPTER.encodeWithTag(writer, 2, value.installationApi)
                if (value.registerDeviceApi != null) ZPNotificationDeviceAPI.ADAPTER.encodeWithTag(writer, 3, value.registerDeviceApi)
                if (value.deRegisterDeviceApi != null) ZPNotificationDeviceAPI.ADAPTER.encodeWithTag(writer, 4, value.deRegisterDeviceApi)
                if (value.reRegisterDeviceApi != null) ZPNotificationDeviceAPI.ADAPTER.encodeWithTag(writer, 7, value.reRegisterDeviceApi)
                if (value.notificationSystem != null) ZPNotificationSystem.ADAPTER.encodeWithTag(writer, 5, value.notificationSystem)
                if (value.android != null) ZPAndroidNotificationSystem.ADAPTER.encodeWithTag(writer, 6, value.android)
                if (value.notificationVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.notificationVersion)
                if (value.authenticationMethodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.authenticationMethodId)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front, so the steps run
            // in the opposite order to the forward encode. Unknown fields are written first and
            // domain last. The finished bytes are laid out the same way as the forward encode
            // produces them.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPNotification) {
                writer.writeBytes(value.unknownFields)
                if (value.authenticationMethodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.authenticationMethodId)
                if (value.notificationVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.notificationVersion)
                if (value.android != null) ZPAndroidNotificationSystem.ADAPTER.encodeWithTag(writer, 6, value.android)
                if (value.notificationSystem != null) ZPNotificationSystem.ADAPTER.encodeWithTag(writer, 5, value.notificationSystem)
                if (value.reRegisterDeviceApi != null) ZPNotificationDeviceAPI.ADAPTER.encodeWithTag(writer, 7, value.reRegisterDeviceApi)
                if (value.deRegisterDeviceApi != null) ZPNotificationDeviceAPI.ADAPTER.encodeWithTag(writer, 4, value.deRegisterDeviceApi)
                if (value.registerDeviceApi != null) ZPNotificationDeviceAPI.ADAPTER.encodeWithTag(writer, 3, value.registerDeviceApi)
                if (value.installationApi != null) ZPNotificationInstallAPI.ADAPTER.encodeWithTag(writer, 2, value.installationApi)
                if (value.domain != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.domain)
            }

            // Each local starts at the same default as the constructor, so any field missing from
            // the input ends up as "" or null. A missing field and one that was encoded with its
            // default value therefore decode the same way.
            override fun decode(reader: ProtoReader): ZPNotification {
                var domain: String = ""
                var installationApi: ZPNotificationInstallAPI? = null
                var registerDeviceApi: ZPNotificationDeviceAPI? = null
                var deRegisterDeviceApi: ZPNotificationDeviceAPI? = null
                var reRegisterDeviceApi: ZPNotificationDeviceAPI? = null
                var notificationSystem: ZPNotificationSystem? = null
                var android: ZPAndroidNotificationSystem? = null
                var notificationVersion: String = ""
                var authenticationMethodId: String = ""
                // The token returned here must be handed back to endMessageAndGetUnknownFields
                // below, which closes this message's bounds within the reader.
                val token = reader.beginMessage()
                // nextTag returns -1 when this message's bytes are used up, which ends the loop.
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // Each case assigns its field, so if a tag appears more than once, the last
                    // occurrence replaces the earlier ones, nested messages included. Any other
                    // tag is kept as raw bytes by readUnknownField instead of failing.
                    when (tag) {
                        1 -> domain = ProtoAdapter.STRING.decode(reader)
                        2 -> installationApi = ZPNotificationInstallAPI.ADAPTER.decode(reader)
                        3 -> registerDeviceApi = ZPNotificationDeviceAPI.ADAPTER.decode(reader)
                        4 -> deRegisterDeviceApi = ZPNotificationDeviceAPI.ADAPTER.decode(reader)
                        7 -> reRegisterDeviceApi = ZPNotificationDeviceAPI.ADAPTER.decode(reader)
                        5 -> notificationSystem = ZPNotificationSystem.ADAPTER.decode(reader)
                        6 -> android = ZPAndroidNotificationSystem.ADAPTER.decode(reader)
                        8 -> notificationVersion = ProtoAdapter.STRING.decode(reader)
                        9 -> authenticationMethodId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Collects the bytes that readUnknownField kept during the loop, so that encode
                // can write them out again unchanged.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return ZPNotification(
                    domain = domain,
                    installationApi = installationApi,
                    registerDeviceApi = registerDeviceApi,
                    deRegisterDeviceApi = deRegisterDeviceApi,
                    reRegisterDeviceApi = reRegisterDeviceApi,
                    notificationSystem = notificationSystem,
                    android = android,
                    notificationVersion = notificationVersion,
                    authenticationMethodId = authenticationMethodId,
                    unknownFields = unknownFields
                )
            }

            // Runs each present nested message through its own adapter's redact and drops every
            // unknown field. The three strings are copied unchanged, because this adapter does not
            // treat any of them as redacted. Null nested messages stay null because of the
            // safe-call let.
            override fun redact(`value`: ZPNotification): ZPNotification = value.copy(
                installationApi = value.installationApi?.let(ZPNotificationInstallAPI.ADAPTER::redact),
                registerDeviceApi = value.registerDeviceApi?.let(ZPNotificationDeviceAPI.ADAPTER::redact),
                deRegisterDeviceApi = value.deRegisterDeviceApi?.let(ZPNotificationDeviceAPI.ADAPTER::redact),
                reRegisterDeviceApi = value.reRegisterDeviceApi?.let(ZPNotificationDeviceAPI.ADAPTER::redact),
                notificationSystem = value.notificationSystem?.let(ZPNotificationSystem.ADAPTER::redact),
                android = value.android?.let(ZPAndroidNotificationSystem.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
