/*
 * Runs one REST call described by an ApiAction and turns its result into flow outputs, shared log
 * entries and the next step. ApiResultHandler is given request parts that are built elsewhere.
 * Several of them are wrapped in Ref.ObjectRef, so their current element is read only when handle
 * runs. handle calls the API and passes the response, code, headers and error message through
 * handler.applyOutput. Then, holding the ActionLogger lock, it rewrites and extends the shared log
 * state. Last, it stores in outputRef either the raw response or the result of the success or
 * error action.
 */
package app.action

import app.logic.OutputSink
import app.logic.ParamBinding
import app.action3.APIActionLog
import app.action3.APIResponseLog
import app.action3.ActionLogger
import app.action3.ActionLogger.insertSorted
import app.action3.APIActionDetails
import com.zoho.desk.platform.proto.type.File
import app.action3.StandardBuilderLog
import app.action3.ValueConverters
import app.action2.typedValueAsString
import com.zoho.desk.platform.proto.businessLogic.ApiAction
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPRequestBodyType
import com.zoho.desk.platform.proto.type.ZPRestAPIResponseType
import kotlin.jvm.internal.Ref
import app.platform.session.FileLambda

class ApiResultHandler(
    private val owner: MethodEngine,
    private val dynamicApi: Ref.ObjectRef<String>,
    private val apiMethod: Ref.ObjectRef<String>,
    private val pathSegments: ArrayList<String>,
    private val queryParams: HashMap<String, String>,
    private val bodyParams: HashMap<String, TypedValue?>,
    private val requestBody: Ref.ObjectRef<TypedValue?>,
    private val bodyType: Ref.ObjectRef<ZPRequestBodyType?>,
    private val responseType: Ref.ObjectRef<ZPRestAPIResponseType>,
    private val headerMap: HashMap<String, String>,
    private val handler: ActionExecutor,
    private val outputs: MutableMap<String, TypedValue?>,
    private val action: ApiAction,
    private val apiId: Long?,
    private val parentId: Long?,
    private val pathParams: List<ParamBinding>,
    private val requestParams: List<ParamBinding>,
    private val headerParams: List<ParamBinding>,
    private val formParams: List<ParamBinding>,
    private val outputRef: Ref.ObjectRef<TypedValue?>,
    private val apiName: String?,
) {

    suspend fun handle() {
        // The response stream goes to a file written by CacheFileWriter, which uses apiName as the
        // file name whenever apiName is non-null.
        val result = owner.logicHandler.callApi(
            name = dynamicApi.element,
            methodType = apiMethod.element,
            paths = pathSegments,
            queries = queryParams,
            formData = bodyParams,
            body = requestBody.element,
            bodyType = bodyType.element,
            responseType = responseType.element,
            headers = headerMap,
            fileLambda = FileLambda(owner, 1),
            streamFun = CacheFileWriter(owner, apiName)::write
        )
        val responseOut = OutputSink("response")
        // Response headers become a JSON-object TypedValue whose entries all hold string values.
        val headers = result.headers.entries.associate { it.key to TypedValue(stringValue = it.value) }
            .let { TypedValue(jsonObject = Struct(it)) }
        handler.applyOutput(
            outputs,
            action.returnValue?.response, result.response, responseOut
        )
        val codeOut = OutputSink("responseCode")
        // The response code is passed as an int, or as null when the result has no code.
        handler.applyOutput(
            outputs,
            action.returnValue?.responseCode,
            result.responseCode?.let { TypedValue(intValue = it.toInt()) }, codeOut
        )
        val headerOut = OutputSink("headers")
        handler.applyOutput(outputs, action.returnValue?.headers, headers, headerOut)
        val errorOut = OutputSink("errorMessage")
        // The error message is always wrapped in a TypedValue, even when it is null, unlike the
        // response code.
        handler.applyOutput(
            outputs,
            action.returnValue?.errorMessage,
            TypedValue(stringValue = result.errorMessage), errorOut
        )
        // Logging runs only when a flow id, an api id and a listener all exist. Locking on the
        // ActionLogger object keeps handlers that lock the same object from interleaving edits to
        // its shared lists and maps.
        if (handler.flowId != null && apiId != null && owner.listener != null) synchronized(ActionLogger) {
            val apiId = apiId
            val action = action
            val response = result.response
            val code = result.responseCode
            val header = result.headers
            val error = result.errorMessage
            // The logged name is the dynamic API name only when the action declares one. Otherwise
            // it is the path segments joined by slashes, so [users, 42] gives users/42.
            val apiName = dynamicApi.element?.takeIf { action.dynamicApi != null }
                ?: pathSegments.joinToString("/")
            val entryId = ActionLogger.actionIds[apiId]
            val parentLog = ActionLogger.logEntries.find {
                it is StandardBuilderLog && it.entityId == entryId
            } as? StandardBuilderLog
            // This uses the same predicate as the find above, so idx is the position of parentLog
            // whenever parentLog is non-null.
            val idx = ActionLogger.logEntries.indexOfFirst {
                it is StandardBuilderLog && it.entityId == entryId
            }
            // A binding with no label is logged as an empty string, and one with no value is
            // logged as the text null.
            val requests = ArrayList(requestParams.map { (it.label ?: "") to (it.value?.typedValueAsString() ?: "null") })

            parentLog?.let {
                // The builder entry is replaced at the same index and keeps its name, id,
                // timestamp and access id. Its duration runs from that timestamp to now.
                ActionLogger.logEntries[idx] = APIActionLog(
                    code,
                    it.name,
                    it.entityId,
                    requests,
                    apiMethod.element,
                    it.timeStamp,
                    apiName,
                    System.currentTimeMillis() - it.timeStamp,
                    it.entityId,
                    it.accessId ?: ""
                )
            }
            // A response entry is appended only when apiId has a recorded entry id. It carries the
            // text of the value written to the response sink.
            entryId?.let {

                ActionLogger.logEntries.add(
                    APIResponseLog(
                        System.currentTimeMillis(), entryId, parentLog?.entityId ?: "", responseOut.value?.typedValueAsString() ?: ""
                    )
                )
            }
            // Gathers the request bindings, the four output assignments and the raw result into
            // one record, which is attached to the pending action log below.
            val apiDetails = APIActionDetails(
                apiId = apiName,
                pathSegments = pathParams.map { ValueConverters.toOutput(it) },
                queryParams = requestParams.map { ValueConverters.toOutput(it) },
                headerParams = headerParams.map { ValueConverters.toOutput(it) },
                requestBody = null,
                dataJsonValues = formParams.map { ValueConverters.toOutput(it) },
                responseAssignment = ValueConverters.toAssignment(responseOut),
                responseCodeAssignment = ValueConverters.toAssignment(codeOut),
                headersAssignment = ValueConverters.toAssignment(headerOut),
                errorMessageAssignment = ValueConverters.toAssignment(errorOut),
                response = response?.let { ValueConverters.toValue(it) },
                responseCode = code,
                headers = header,
                errorMessage = error,
                successAction = action.successAction,
                errorAction = action.errorAction
            )

            // Only an action already registered under this flow id and api id receives the
            // details.
            ActionLogger.actionsByFlow[handler.flowId]?.get(apiId)?.let { log ->
                log.methodActionDetails = apiDetails

                // Child actions are grouped under parentId and inserted by sortOrder. A child is
                // skipped if an entry with the same id is already in the list, and the first child
                // creates the list.
                if (parentId != null) {
                    val list = ActionLogger.listenersByFlow[parentId]
                    if (list != null) {
                        if (list.none { it.id == apiId }) {
                            list.insertSorted(log) { it.sortOrder }
                        }
                    } else {
                        ActionLogger.listenersByFlow[parentId] = mutableListOf(log)
                    }
                } else {
                    // A top-level action is inserted by sortOrder into the flow's method log, if
                    // that log exists.
                    ActionLogger.methodLogs[handler.flowId]?.let {
                        it.methodActionLogs?.insertSorted(log) { it.sortOrder }
                    }
                    // Top-level actions are dropped from the pending map once attached to the method log
                    ActionLogger.actionsByFlow[handler.flowId]?.remove(apiId)
                }
            }
        }

        // A code from 200 to 299 picks successAction, and anything else picks errorAction,
        // including a missing code. For example, 204 picks successAction and 304 picks
        // errorAction.
        outputRef.element = when {
            result.responseCode?.toInt() in 200 until 300 -> {
                action.successAction
            }

            else -> action.errorAction
        }.let {

            // An empty action name means there is no follow-up, so the raw response becomes the
            // output. Otherwise the output is whatever runAction returns.
            when (it) {
                "" -> result.response
                else -> handler.runAction(it)
            }
        }
    }


}
