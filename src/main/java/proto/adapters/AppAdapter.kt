/*
 * Converts a ZPApp message to and from Wire's protobuf encoding, field by field across tags 1 to
 * 15. decode walks the tags of one message, collects repeated screens, merges entries into the
 * apis, uiPatterns and uiStates maps, and keeps any tag it doesn't recognise as an unknown field.
 * Both encode methods and encodedSize skip the same empty strings and null messages, so the
 * reported size matches the bytes written. The three map adapters are built lazily once per
 * adapter instance and shared by every method. redact rebuilds the message with each nested
 * message run through its own adapter's redact.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.api.ZPRestAPI
import com.zoho.desk.platform.proto.app.LogDetails
import com.zoho.desk.platform.proto.app.UIPattern
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.app.ZPAppConfiguration
import com.zoho.desk.platform.proto.appStart.ZPAppStart
import com.zoho.desk.platform.proto.businessLogic.Methods
import com.zoho.desk.platform.proto.database.ZPDatabase
import com.zoho.desk.platform.proto.navigation.ZPNavigationGraph
import com.zoho.desk.platform.proto.notification.ZPNotification
import com.zoho.desk.platform.proto.screen.ZPScreen
import com.zoho.desk.platform.proto.type.ZPResource
import com.zoho.desk.platform.proto.ui.ZPUIState
import okio.ByteString
import kotlin.reflect.KClass
import com.squareup.wire.internal.redactElements

/**
 * The type URL and source file are fixed here, so only the field encoding, KClass and syntax come
 * from the caller; the type URL is the name a ZPApp carries when it is packed into a protobuf Any.
 */
class AppAdapter(encoding: FieldEncoding, kc: KClass<ZPApp>,syntax: Syntax):ProtoAdapter<ZPApp>(fieldEncoding = encoding, type = kc, syntax = syntax, identity = null, sourceFile = "App.proto", typeUrl = "type.googleapis.com/ZPApp") {
    @JvmField val apisAdapter=lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPRestAPI.ADAPTER) }
    @JvmField val uiPatternsAdapter=lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, UIPattern.ADAPTER) }
    @JvmField val uiStatesAdapter=lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPUIState.ADAPTER) }
    /**
     * Reads until nextTag returns -1 at the end of the message. A singular field seen twice keeps
     * the last value, because each hit just reassigns the local; for example, two tag-2 records
     * leave appStart holding the second. Missing strings stay "" and missing messages stay null,
     * matching what encode leaves out.
     */
    override fun decode(reader: ProtoReader): ZPApp {
        val screens = mutableListOf<ZPScreen>()
        val apis = mutableMapOf<String, ZPRestAPI>()
        val uiPatterns = mutableMapOf<String,UIPattern>()
        val uiStates = mutableMapOf<String, ZPUIState>()
        // The token must be handed back to endMessageAndGetUnknownFields after the loop; that call
        // closes this message and returns the skipped fields.
        val token = reader.beginMessage()
        var appId: String = ""
        var appStart: ZPAppStart? = null
        var navigationGraph: ZPNavigationGraph? = null
        var database: ZPDatabase? = null
        var resources: ZPResource? = null
        var methods: Methods? = null
        var appConfiguration: ZPAppConfiguration? = null
        var protoVersion: String = ""
        var jsonVersion: String = ""
        var notification: ZPNotification? = null
        var logDetails: LogDetails? = null
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> appId = STRING.decode(reader)
                2 -> appStart = ZPAppStart.ADAPTER.decode(reader)
                // Each tag-3 record holds one screen, so the list grows in wire order.
                3 -> screens.add(ZPScreen.ADAPTER.decode(reader))
                4 -> navigationGraph = ZPNavigationGraph.ADAPTER.decode(reader)
                5 -> database = ZPDatabase.ADAPTER.decode(reader)
                // The map adapter decodes one entry per record, and putAll merges it in. A
                // repeated key therefore keeps the later value: two entries keyed "a" leave only
                // the second.
                6 -> apis.putAll(apisAdapter.value.decode(reader))
                7 -> uiPatterns.putAll(uiPatternsAdapter.value.decode(reader))
                8 -> uiStates.putAll(uiStatesAdapter.value.decode(reader))
                9 -> resources = ZPResource.ADAPTER.decode(reader)
                10 -> methods = Methods.ADAPTER.decode(reader)
                11 -> appConfiguration = ZPAppConfiguration.ADAPTER.decode(reader)
                12 -> protoVersion = STRING.decode(reader)
                13 -> jsonVersion = STRING.decode(reader)
                14 -> notification = ZPNotification.ADAPTER.decode(reader)
                15 -> logDetails = LogDetails.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // unknownFields holds every tag the when skipped, so re-encoding this value writes them
        // back.
        return ZPApp(
                appId, appStart, screens, navigationGraph,
                database, apis, uiPatterns, uiStates,
                resources, methods, appConfiguration,
                protoVersion, jsonVersion, notification, logDetails,
                unknownFields = reader.endMessageAndGetUnknownFields(token))
    }
    /**
     * Writes fields in ascending tag order, with unknown fields last. Strings equal to "" and null
     * messages are skipped, so a default appId takes no bytes and decodes back to "". The repeated
     * and map adapters write nothing for an empty list or map.
     */
    override fun encode(writer: ProtoWriter, value: ZPApp) {
        if (value.appId != "") STRING.encodeWithTag(writer, 1, value.appId)
        if (value.appStart != null) ZPAppStart.ADAPTER.encodeWithTag(writer, 2, value.appStart)
        ZPScreen.ADAPTER.asRepeated().encodeWithTag(writer,3,value.screens)
        if (value.navigationGraph != null) ZPNavigationGraph.ADAPTER.encodeWithTag(writer,4,value.navigationGraph)
        if (value.database != null) ZPDatabase.ADAPTER.encodeWithTag(writer,5,value.database)
        apisAdapter.value.encodeWithTag(writer,6,value.apis)
        uiPatternsAdapter.value.encodeWithTag(writer,7,value.uiPatterns)
        uiStatesAdapter.value.encodeWithTag(writer,8,value.uiStates)
        if (value.resources != null) ZPResource.ADAPTER.encodeWithTag(writer,9,value.resources)
        if (value.methods != null) Methods.ADAPTER.encodeWithTag(writer, 10, value.methods)
        if (value.appConfiguration != null) ZPAppConfiguration.ADAPTER.encodeWithTag(writer,11,value.appConfiguration)
        if (value.protoVersion != "") STRING.encodeWithTag(writer,12,value.protoVersion)
        if (value.jsonVersion != "") STRING.encodeWithTag(writer,13,value.jsonVersion)
        if (value.notification != null) ZPNotification.ADAPTER.encodeWithTag(writer,14,value.notification)
        if (value.logDetails != null) LogDetails.ADAPTER.encodeWithTag(writer, 15, value.logDetails)
        writer.writeBytes(value.unknownFields)
    }
    /**
     * Must apply exactly the same skip conditions as encode. When a ZPApp is nested in another
     * message, Wire uses this number as its length prefix, so any mismatch would put the prefix
     * and the written bytes out of step.
     */
    override fun encodedSize(value: ZPApp): Int {
        // Unknown fields are counted as raw bytes, because they already carry their own tags.
        var size = value.unknownFields.size
        if (value.appId != "") size +=STRING.encodedSizeWithTag(1,value.appId)
        if (value.appStart != null) size +=ZPAppStart.ADAPTER.encodedSizeWithTag(2,value.appStart)
        size +=ZPScreen.ADAPTER.asRepeated().encodedSizeWithTag(3,value.screens)
        if (value.navigationGraph != null) size +=ZPNavigationGraph.ADAPTER.encodedSizeWithTag(4,value.navigationGraph)
        if (value.database != null) size +=ZPDatabase.ADAPTER.encodedSizeWithTag(5,value.database)
        size +=apisAdapter.value.encodedSizeWithTag(6,value.apis)
        size +=uiPatternsAdapter.value.encodedSizeWithTag(7,value.uiPatterns)
        size +=uiStatesAdapter.value.encodedSizeWithTag(8,value.uiStates)
        if (value.resources != null) size +=ZPResource.ADAPTER.encodedSizeWithTag(9,value.resources)
        if (value.methods != null) size +=Methods.ADAPTER.encodedSizeWithTag(10,value.methods)
        if (value.appConfiguration != null) size +=ZPAppConfiguration.ADAPTER.encodedSizeWithTag(11,value.appConfiguration)
        if (value.protoVersion != "") size +=STRING.encodedSizeWithTag(12,value.protoVersion)
        if (value.jsonVersion != "") size +=STRING.encodedSizeWithTag(13,value.jsonVersion)
        if (value.notification != null) size +=ZPNotification.ADAPTER.encodedSizeWithTag(14,value.notification)
        if (value.logDetails != null) size +=LogDetails.ADAPTER.encodedSizeWithTag(15,value.logDetails)
        return size
    }
    /**
     * Only nested messages, the screens list and the map values go through their adapters' redact.
     * appId and the two version strings are copied unchanged, and unknown fields are dropped
     * because no schema is available to redact them by.
     */
    override fun redact(value: ZPApp): ZPApp {
        return value.copy(appStart = value.appStart?.let { ZPAppStart.ADAPTER.redact(it) } , screens = value.screens.redactElements(ZPScreen.ADAPTER), navigationGraph = value.navigationGraph?.let { ZPNavigationGraph.ADAPTER.redact(it) }, database = value.database?.let { ZPDatabase.ADAPTER.redact(it) }, apis = value.apis.redactElements(ZPRestAPI.ADAPTER), uiPatterns = value.uiPatterns.redactElements(UIPattern.ADAPTER), uiStates = value.uiStates.redactElements(ZPUIState.ADAPTER), resources = value.resources?.let { ZPResource.ADAPTER.redact(it) }, methods = value.methods?.let { Methods.ADAPTER.redact(it) }, appConfiguration = value.appConfiguration?.let { ZPAppConfiguration.ADAPTER.redact(it) }, notification = value.notification?.let { ZPNotification.ADAPTER.redact(it) }, logDetails = value.logDetails?.let { LogDetails.ADAPTER.redact(it) }, unknownFields = ByteString.EMPTY)
    }
    /**
     * ReverseProtoWriter fills its buffer from the end toward the front. Fields are therefore
     * written in descending tag order with unknown fields first, and the finished bytes come out
     * in the same order the forward encode produces.
     */
    override fun encode(writer: ReverseProtoWriter, value: ZPApp) {
        writer.writeBytes(value.unknownFields)
        if (value.logDetails != null) LogDetails.ADAPTER.encodeWithTag(writer,15,value.logDetails)
        if (value.notification != null) ZPNotification.ADAPTER.encodeWithTag(writer, 14, value.notification)
        if (value.jsonVersion != "") STRING.encodeWithTag(writer, 13, value.jsonVersion)
        if (value.protoVersion != "") STRING.encodeWithTag(writer, 12, value.protoVersion)
        if (value.appConfiguration != null) ZPAppConfiguration.ADAPTER.encodeWithTag(writer,11,value.appConfiguration)
        if (value.methods != null) Methods.ADAPTER.encodeWithTag(writer,10,value.methods)
        if (value.resources != null) ZPResource.ADAPTER.encodeWithTag(writer,9,value.resources)
        uiStatesAdapter.value.encodeWithTag(writer,8,value.uiStates)
        uiPatternsAdapter.value.encodeWithTag(writer,7,value.uiPatterns)
        apisAdapter.value.encodeWithTag(writer,6,value.apis)
        if (value.database != null) ZPDatabase.ADAPTER.encodeWithTag(writer,5,value.database)
        if (value.navigationGraph != null) ZPNavigationGraph.ADAPTER.encodeWithTag(writer,4,value.navigationGraph)
        ZPScreen.ADAPTER.asRepeated().encodeWithTag(writer,3,value.screens)
        if (value.appStart != null) ZPAppStart.ADAPTER.encodeWithTag(writer,2,value.appStart)
        if (value.appId != "") STRING.encodeWithTag(writer,1,value.appId)
    }
}
