/*
 * Converts ClientPortalAuth values to and from the protobuf wire format through Wire's
 * ProtoAdapter hooks. decode reads tags until the reader reports the end, fills six string fields
 * and keeps unrecognised tags as unknown fields. Both encode overloads and encodedSize visit the
 * same fields and skip any singular string equal to the empty default that decode starts from, so
 * the bytes written and the size reported stay in step. redact rebuilds the value with only the
 * unknown fields cleared.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.appStart.ClientPortalAuth
import okio.ByteString
import kotlin.reflect.KClass

/**
 * Adapter for ClientPortalAuth. Tags 1 to 6 are all strings, and tag 4 (scope) is repeated.
 */
class AuthConfigAdapter(
    encoding: FieldEncoding,
    kc: KClass<*>,
    typeUrl: String?,
    syntax: Syntax,
    identity: ClientPortalAuth?,
    sourceFile: String?
) : ProtoAdapter<ClientPortalAuth>(encoding, kc, typeUrl, syntax, identity, sourceFile) {
    /**
     * Fields missing from the input keep their empty defaults. If a singular tag appears twice,
     * the later value wins, while each occurrence of tag 4 appends one more scope entry.
     */
    override fun decode(reader: ProtoReader): ClientPortalAuth {
        var clientId: String = ""
        var clientSecret: String = ""
        var portalID: String = ""
        val scope = mutableListOf<String>()
        var urlScheme: String = ""
        var accountsPortalURL: String = ""
        // The token must be handed back to endMessageAndGetUnknownFields once nextTag returns -1;
        // that call closes the message and returns the bytes of every tag passed to
        // readUnknownField.
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> clientId = STRING.decode(reader)
                2 -> clientSecret = STRING.decode(reader)
                3 -> portalID = STRING.decode(reader)
                4 -> scope.add(STRING.decode(reader))
                5 -> urlScheme = STRING.decode(reader)
                6 -> accountsPortalURL = STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ClientPortalAuth(clientId, clientSecret, portalID, scope, urlScheme, accountsPortalURL, reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(writer: ProtoWriter, value: ClientPortalAuth) {
        if (value.clientId != "")
            STRING.encodeWithTag(writer, 1, value.clientId)
        if (value.clientSecret != "")
            STRING.encodeWithTag(writer, 2, value.clientSecret)
        if (value.portalID != "")
            STRING.encodeWithTag(writer, 3, value.portalID)
        // Repeated strings are not packed, so each scope entry gets its own tag; an empty list
        // writes nothing.
        STRING.asRepeated().encodeWithTag(writer, 4, value.scope)
        if (value.urlScheme != "")
            STRING.encodeWithTag(writer, 5, value.urlScheme)
        if (value.accountsPortalURL != "")
            STRING.encodeWithTag(writer, 6, value.accountsPortalURL)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Must count exactly the bytes encode emits. Example: clientId "abc" adds 5 (one key byte for
     * tag 1, one length byte, three data bytes), and scope ["a", "bc"] adds 3 + 4 = 7.
     */
    override fun encodedSize(value: ClientPortalAuth): Int {
        var size = value.unknownFields.size
        if (value.clientId != "")
            size += STRING.encodedSizeWithTag(1, value.clientId)
        if (value.clientSecret != "")
            size += STRING.encodedSizeWithTag(2, value.clientSecret)
        if (value.portalID != "")
            size += STRING.encodedSizeWithTag(3, value.portalID)
        size += STRING.asRepeated().encodedSizeWithTag(4, value.scope)
        if (value.urlScheme != "")
            size += STRING.encodedSizeWithTag(5, value.urlScheme)
        if (value.accountsPortalURL != "")
            size += STRING.encodedSizeWithTag(6, value.accountsPortalURL)
        return size
    }

    override fun redact(value: ClientPortalAuth): ClientPortalAuth {
        return ClientPortalAuth(
            clientId = value.clientId,
            clientSecret = value.clientSecret,
            portalID = value.portalID,
            scope = value.scope,
            urlScheme = value.urlScheme,
            accountsPortalURL = value.accountsPortalURL,
            unknownFields = ByteString.EMPTY
        )
    }

    // The reverse writer takes the fields in descending tag order.
    override fun encode(writer: ReverseProtoWriter, value: ClientPortalAuth) {
        // Unknown fields are written first so that, once the reverse writer's output is read front
        // to back, they land after all known fields, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.accountsPortalURL != "")
            STRING.encodeWithTag(writer, 6, value.accountsPortalURL)
        if (value.urlScheme != "")
            STRING.encodeWithTag(writer, 5, value.urlScheme)
        STRING.asRepeated().encodeWithTag(writer, 4, value.scope)
        if (value.portalID != "")
            STRING.encodeWithTag(writer, 3, value.portalID)
        if (value.clientSecret != "")
            STRING.encodeWithTag(writer, 2, value.clientSecret)
        if (value.clientId != "")
            STRING.encodeWithTag(writer, 1, value.clientId)
    }
}
