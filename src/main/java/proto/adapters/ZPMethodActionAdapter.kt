/*
 * Maps ZPMethodAction to and from protobuf bytes with Wire. The message has a name under field 21
 * and optional actions under fields 1 through 20, skipping 6, plus unknown fields kept as raw
 * bytes. encodedSize, both encode methods and decode must agree on these numbers and on the order:
 * field 21 first, then fields 1 to 20 ascending, then the unknown bytes. Field 19 holds another
 * ZPMethodAction, so sizing, encoding, decoding and redaction recurse through this same adapter as
 * deep as the value nests.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ApiAction
import com.zoho.desk.platform.proto.businessLogic.DatabaseAction
import com.zoho.desk.platform.proto.businessLogic.InvokeMethodCall
import com.zoho.desk.platform.proto.businessLogic.LoggerAction
import com.zoho.desk.platform.proto.businessLogic.NavigationAction
import com.zoho.desk.platform.proto.businessLogic.PersistentStorageAction
import com.zoho.desk.platform.proto.businessLogic.ZPConditionAction
import com.zoho.desk.platform.proto.businessLogic.ZPCustomMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPNativeMethod
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction
import com.zoho.desk.platform.proto.businessLogic.ZPParallel
import com.zoho.desk.platform.proto.businessLogic.ZPResult
import com.zoho.desk.platform.proto.businessLogic.ZPSubscriberAction
import com.zoho.desk.platform.proto.businessLogic.ZPSwitchAction
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.businessLogic.ZPUIAction
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ZPMethodActionAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<ZPMethodAction>,
    typeUrl: String?,
    syntax: Syntax,
    identity: ZPMethodAction?,
    sourceFileName: String?
) : ProtoAdapter<ZPMethodAction>(fieldEncoding, type, typeUrl, syntax, identity, sourceFileName) {

    override fun encodedSize(value: ZPMethodAction) = run {
        // The total must equal exactly what either encoder writes, because Wire uses it as the
        // length prefix when this message is nested inside another, including inside field 19 of a
        // parent action.
        var result = value.unknownFields.size
        // The name is skipped when it equals its default, mirroring both encoders. decode restores
        // that default when tag 21 is absent, so a round trip gives back the same value.
        if (value.name != "") {
            // Example: a five-character name costs 2 key bytes (field 21 is above 15, so its
            // varint key needs two bytes), plus 1 length byte, plus 5 content bytes, giving 8.
            result += ProtoAdapter.STRING.encodedSizeWithTag(21, value.name)
        }
        // The rest are added without a null check because Wire's encodedSizeWithTag returns 0 for
        // a null value, so each absent action costs nothing.
        result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.nextAction)
        result += ZPSystemMethod.ADAPTER.encodedSizeWithTag(2, value.systemAction)
        result += ZPCustomMethod.ADAPTER.encodedSizeWithTag(3, value.customAction)
        result += NavigationAction.ADAPTER.encodedSizeWithTag(4, value.navigationAction)
        result += ZPConditionAction.ADAPTER.encodedSizeWithTag(5, value.conditionAction)
        result += ApiAction.ADAPTER.encodedSizeWithTag(7, value.apiAction)
        result += ZPResult.ADAPTER.encodedSizeWithTag(8, value.setResultAction)
        result += ZPSubscriberAction.ADAPTER.encodedSizeWithTag(9, value.subscribeAction)
        result += ZPNativeMethod.ADAPTER.encodedSizeWithTag(10, value.nativeMethod)
        result += ZPInputParam.ADAPTER.encodedSizeWithTag(11, value.returnAction)
        result += ZPSwitchAction.ADAPTER.encodedSizeWithTag(12, value.switchAction)
        result += ZPParallel.ADAPTER.encodedSizeWithTag(13, value.parallelAction)
        result += ZPUIAction.ADAPTER.encodedSizeWithTag(14, value.uiAction)
        result += DatabaseAction.ADAPTER.encodedSizeWithTag(15, value.databaseAction)
        result += InvokeMethodCall.ADAPTER.encodedSizeWithTag(16, value.invokeMethodCall)
        result += PersistentStorageAction.ADAPTER.encodedSizeWithTag(17, value.persistentStorageAction)
        result += LoggerAction.ADAPTER.encodedSizeWithTag(18, value.logAction)
        // This call recurses into the nested action with this same adapter and stops where that
        // action's field 19 is null.
        result += ZPMethodAction.ADAPTER.encodedSizeWithTag(19, value.fireAndForgetAction)
        result += ZPOsAction.ADAPTER.encodedSizeWithTag(20, value.osAction)
        // Example: an action with only nextAction "go" set and no unknown bytes sizes to 1 key
        // byte, plus 1 length byte, plus 2 content bytes, giving 4.
        return@run result
    }

    // The reverse writer takes the fields last to first.
    override fun encode(writer: ReverseProtoWriter, value: ZPMethodAction) {
        // The unknown bytes go in first so that they end up last in the output, after field 1.
        writer.writeBytes(value.unknownFields)
        ZPOsAction.ADAPTER.encodeWithTag(writer, 20, value.osAction)
        // The nested action is itself written back to front by this adapter before its own length
        // prefix is prepended.
        ZPMethodAction.ADAPTER.encodeWithTag(writer, 19, value.fireAndForgetAction)
        LoggerAction.ADAPTER.encodeWithTag(writer, 18, value.logAction)
        PersistentStorageAction.ADAPTER.encodeWithTag(writer, 17, value.persistentStorageAction)
        InvokeMethodCall.ADAPTER.encodeWithTag(writer, 16, value.invokeMethodCall)
        DatabaseAction.ADAPTER.encodeWithTag(writer, 15, value.databaseAction)
        ZPUIAction.ADAPTER.encodeWithTag(writer, 14, value.uiAction)
        ZPParallel.ADAPTER.encodeWithTag(writer, 13, value.parallelAction)
        ZPSwitchAction.ADAPTER.encodeWithTag(writer, 12, value.switchAction)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 11, value.returnAction)
        ZPNativeMethod.ADAPTER.encodeWithTag(writer, 10, value.nativeMethod)
        ZPSubscriberAction.ADAPTER.encodeWithTag(writer, 9, value.subscribeAction)
        ZPResult.ADAPTER.encodeWithTag(writer, 8, value.setResultAction)
        ApiAction.ADAPTER.encodeWithTag(writer, 7, value.apiAction)
        ZPConditionAction.ADAPTER.encodeWithTag(writer, 5, value.conditionAction)
        NavigationAction.ADAPTER.encodeWithTag(writer, 4, value.navigationAction)
        ZPCustomMethod.ADAPTER.encodeWithTag(writer, 3, value.customAction)
        ZPSystemMethod.ADAPTER.encodeWithTag(writer, 2, value.systemAction)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.nextAction)
        // The name is written last here so that it comes out first, ahead of field 1, matching the
        // forward encoder byte for byte.
        if (value.name != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 21, value.name)
        }
    }

    override fun encode(writer: ProtoWriter, value: ZPMethodAction) {
        // Forward order is the name, then fields 1 to 20, then the unknown bytes. Any reordering
        // here must be mirrored in reverse in the other encoder, or the two outputs will differ.
        if (value.name != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 21, value.name)
        }
        // Null fields emit nothing, so only the actions that are present reach the output.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.nextAction)
        ZPSystemMethod.ADAPTER.encodeWithTag(writer, 2, value.systemAction)
        ZPCustomMethod.ADAPTER.encodeWithTag(writer, 3, value.customAction)
        NavigationAction.ADAPTER.encodeWithTag(writer, 4, value.navigationAction)
        ZPConditionAction.ADAPTER.encodeWithTag(writer, 5, value.conditionAction)
        ApiAction.ADAPTER.encodeWithTag(writer, 7, value.apiAction)
        ZPResult.ADAPTER.encodeWithTag(writer, 8, value.setResultAction)
        ZPSubscriberAction.ADAPTER.encodeWithTag(writer, 9, value.subscribeAction)
        ZPNativeMethod.ADAPTER.encodeWithTag(writer, 10, value.nativeMethod)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 11, value.returnAction)
        ZPSwitchAction.ADAPTER.encodeWithTag(writer, 12, value.switchAction)
        ZPParallel.ADAPTER.encodeWithTag(writer, 13, value.parallelAction)
        ZPUIAction.ADAPTER.encodeWithTag(writer, 14, value.uiAction)
        DatabaseAction.ADAPTER.encodeWithTag(writer, 15, value.databaseAction)
        InvokeMethodCall.ADAPTER.encodeWithTag(writer, 16, value.invokeMethodCall)
        PersistentStorageAction.ADAPTER.encodeWithTag(writer, 17, value.persistentStorageAction)
        LoggerAction.ADAPTER.encodeWithTag(writer, 18, value.logAction)
        ZPMethodAction.ADAPTER.encodeWithTag(writer, 19, value.fireAndForgetAction)
        ZPOsAction.ADAPTER.encodeWithTag(writer, 20, value.osAction)
        writer.writeBytes(value.unknownFields)
    }

    override fun decode(reader: ProtoReader): ZPMethodAction {
        // The name starts at its default rather than null, so a message without tag 21 decodes to
        // the value the encoders would have skipped. Every other field stays null when its tag is
        // absent.
        var name: String = ""
        var nextAction: String? = null
        var systemAction: ZPSystemMethod? = null
        var customAction: ZPCustomMethod? = null
        var navigationAction: NavigationAction? = null
        var conditionAction: ZPConditionAction? = null
        var apiAction: ApiAction? = null
        var setResultAction: ZPResult? = null
        var subscribeAction: ZPSubscriberAction? = null
        var nativeMethod: ZPNativeMethod? = null
        var returnAction: ZPInputParam? = null
        var switchAction: ZPSwitchAction? = null
        var parallelAction: ZPParallel? = null
        var uiAction: ZPUIAction? = null
        var databaseAction: DatabaseAction? = null
        var invokeMethodCall: InvokeMethodCall? = null
        var persistentStorageAction: PersistentStorageAction? = null
        var logAction: LoggerAction? = null
        var fireAndForgetAction: ZPMethodAction? = null
        var osAction: ZPOsAction? = null
        // forEachTag runs the block once per field and returns the bytes gathered by
        // readUnknownField. Tags not listed, including 6, therefore survive a decode and re-encode
        // unchanged.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // If a tag repeats, the later value overwrites the earlier one, and nested
                // messages are not merged.
                21 -> name = ProtoAdapter.STRING.decode(reader)
                1 -> nextAction = ProtoAdapter.STRING.decode(reader)
                2 -> systemAction = ZPSystemMethod.ADAPTER.decode(reader)
                3 -> customAction = ZPCustomMethod.ADAPTER.decode(reader)
                4 -> navigationAction = NavigationAction.ADAPTER.decode(reader)
                5 -> conditionAction = ZPConditionAction.ADAPTER.decode(reader)
                7 -> apiAction = ApiAction.ADAPTER.decode(reader)
                8 -> setResultAction = ZPResult.ADAPTER.decode(reader)
                9 -> subscribeAction = ZPSubscriberAction.ADAPTER.decode(reader)
                10 -> nativeMethod = ZPNativeMethod.ADAPTER.decode(reader)
                11 -> returnAction = ZPInputParam.ADAPTER.decode(reader)
                12 -> switchAction = ZPSwitchAction.ADAPTER.decode(reader)
                13 -> parallelAction = ZPParallel.ADAPTER.decode(reader)
                14 -> uiAction = ZPUIAction.ADAPTER.decode(reader)
                15 -> databaseAction = DatabaseAction.ADAPTER.decode(reader)
                16 -> invokeMethodCall = InvokeMethodCall.ADAPTER.decode(reader)
                17 -> persistentStorageAction = PersistentStorageAction.ADAPTER.decode(reader)
                18 -> logAction = LoggerAction.ADAPTER.decode(reader)
                // This decodes the nested action recursively with this same adapter, reading only
                // the bytes inside that field's length prefix.
                19 -> fireAndForgetAction = ZPMethodAction.ADAPTER.decode(reader)
                20 -> osAction = ZPOsAction.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // All fields and the unknown bytes are passed by name. A new field needs a variable above,
        // a branch in the when, and matching lines in encodedSize, both encoders and redact.
        return ZPMethodAction(
            name = name,
            nextAction = nextAction,
            systemAction = systemAction,
            customAction = customAction,
            navigationAction = navigationAction,
            conditionAction = conditionAction,
            apiAction = apiAction,
            setResultAction = setResultAction,
            subscribeAction = subscribeAction,
            nativeMethod = nativeMethod,
            returnAction = returnAction,
            switchAction = switchAction,
            parallelAction = parallelAction,
            uiAction = uiAction,
            databaseAction = databaseAction,
            invokeMethodCall = invokeMethodCall,
            persistentStorageAction = persistentStorageAction,
            logAction = logAction,
            fireAndForgetAction = fireAndForgetAction,
            osAction = osAction,
            unknownFields = unknownFields
        )
    }

    /**
     * Each present nested action goes through its own adapter's redact, and a null stays null
     * through the safe call. The fireAndForgetAction field recurses through this adapter. name and
     * nextAction are plain strings and are copied unchanged, while the unknown bytes are dropped.
     */
    override fun redact(value: ZPMethodAction) = value.copy(
        systemAction = value.systemAction?.let(ZPSystemMethod.ADAPTER::redact),
        customAction = value.customAction?.let(ZPCustomMethod.ADAPTER::redact),
        navigationAction = value.navigationAction?.let(NavigationAction.ADAPTER::redact),
        conditionAction = value.conditionAction?.let(ZPConditionAction.ADAPTER::redact),
        apiAction = value.apiAction?.let(ApiAction.ADAPTER::redact),
        setResultAction = value.setResultAction?.let(ZPResult.ADAPTER::redact),
        subscribeAction = value.subscribeAction?.let(ZPSubscriberAction.ADAPTER::redact),
        nativeMethod = value.nativeMethod?.let(ZPNativeMethod.ADAPTER::redact),
        returnAction = value.returnAction?.let(ZPInputParam.ADAPTER::redact),
        switchAction = value.switchAction?.let(ZPSwitchAction.ADAPTER::redact),
        parallelAction = value.parallelAction?.let(ZPParallel.ADAPTER::redact),
        uiAction = value.uiAction?.let(ZPUIAction.ADAPTER::redact),
        databaseAction = value.databaseAction?.let(DatabaseAction.ADAPTER::redact),
        invokeMethodCall = value.invokeMethodCall?.let(InvokeMethodCall.ADAPTER::redact),
        persistentStorageAction = value.persistentStorageAction?.let(PersistentStorageAction.ADAPTER::redact),
        logAction = value.logAction?.let(LoggerAction.ADAPTER::redact),
        fireAndForgetAction = value.fireAndForgetAction?.let(ZPMethodAction.ADAPTER::redact),
        osAction = value.osAction?.let(ZPOsAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )
}
