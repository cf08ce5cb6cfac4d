package app.action3

import android.util.Log
import com.zoho.desk.platform.proto.type.TypedValue
import app.action3.TriggerModel.CustomAction
import app.engine.EngineListener
import app.logic.ExpressionResult
import app.logic.ParamBinding
import app.action3.TriggerModel.TriggerSource
import app.action3.TriggerModel.TriggeredActionType
import app.action3.TriggerModel.UserInteractionAction
import kotlinx.serialization.json.Json
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

/**
 * Collects method execution, action and navigation logs.
 * New method flows are only started while [enabled] is set.
 */
object ActionLogger : EngineListener {

    /**
     * Shared by all flows, so sortOrder gives one global creation order for actions, which
     * insertSorted relies on.
     */
    val actionIdCounter = AtomicLong(0)
    val unusedMap = LinkedHashMap<Any?, Any?>()
    /**
     * Keyed by the id that logMethodStart returns. The flowId parameters of the other functions
     * are this same id.
     */
    val methodLogs = mutableMapOf<Long, MethodLog>()
    val methodLogsByName = mutableMapOf<String, MutableList<MethodLog>>()

    /**
     * Holds pending actions per method log id, keyed by action id. An action leaves this map once
     * it is completed.
     */
    val actionsByFlow = mutableMapOf<Long, MutableMap<Long, MethodActionLogV2>>()
    val listenersByFlow = mutableMapOf<Long, MutableList<MethodActionLogV2>>()
    val keyIdMap = mutableMapOf<Long, MutableMap<String, Long>>()

    val screenFlowIds = mutableMapOf<String, String>()
    val methodFlowIds = mutableMapOf<String, String>()
    // Written by parallel and fire-and-forget branches while others read it.
    val logEntries: MutableList<LogEntry> = java.util.concurrent.CopyOnWriteArrayList()

    var enabled = false
    var eventCount = 0
    var appName: String? = null
    var orgId: String? = null
    var appId: String? = null

    val flowIdentifiers = mutableMapOf<Long, Pair<String, String>>() // method log id -> (screen entry id, method entry id)
    val actionIds = mutableMapOf<Long, String>() // actionId -> entryId

    val json = Json {
        encodeDefaults = true
        serializersModule = ValueConverters.serializersModule
    }

    /**
     * Inserts a log [item] into the [MutableList] using the given [Comparable] [key].
     */
    fun <T, R : Comparable<R>> MutableList<T>.insertSorted(item: T, key: (T) -> R?) {
        val itemKey = key(item)
        // Precondition: the list is already sorted by key. binarySearchBy may return any one of
        // several equal entries, hence the forward walk below.
        val index = this.binarySearchBy(itemKey) { key(it) }

        // Example: with keys [1, 3, 3, 5], a new 3 may hit index 1 or 2, the walk stops at 3, and
        // the item lands after both 3s. A new 4 gives -4 and goes in at index 3.
        if (index >= 0) {
            // Move to the end of the "equal" group to maintain stable order for same keys
            var nextIndex = index
            while (nextIndex < this.size && key(this[nextIndex]) == itemKey) {
                nextIndex++
            }
            this.add(nextIndex, item)
        } else {
            // no conflict
            this.add(-index - 1, item)
        }
    }

    /**
     * Extracts the [String] name of the [TriggerSource].
     */
    private fun triggerName(source: TriggerSource): String =
        when (source) {
            is UserInteractionAction -> source.interactionType.name
            is CustomAction -> "CUSTOM_ACTION"
            TriggeredActionType.AppStart -> "APP_START"
            TriggeredActionType.ScreenLoad -> "SCREEN_LOAD"
            TriggeredActionType.MethodToMethodCall -> "METHOD_TO_METHOD_CALL"
            TriggeredActionType.ListViewLoadMore -> "LIST_VIEW_LOAD_MORE_METHOD"
            TriggeredActionType.OnSubscribeActionResult -> "SUBSCRIBE_ACTION_METHOD"
            TriggeredActionType.ListBinderMethod -> "LIST_BINDER_METHOD"
            TriggeredActionType.PageBinderBinding -> "PAGE_BINDER_BINDING"
            TriggeredActionType.TabViewBinderBinding -> "TABVIEW_BINDER"
            TriggeredActionType.Unknown -> "UNKNOWN"
        }

    /**
     * Records a new [Action] entry for a specific [flowId].
     *
     * This function initializes a [MethodActionLogV2] instance with a randomly generated ID
     * and keeps it as a pending action of the flow in [actionsByFlow].
     *
     * Returns: the generated [Long] action ID, which is required to update this
     *      specific action later via functions like [logNavigation] or [attachQuery].
     */
    @Synchronized override fun recordAction(flowId: Long, actionKey: String, actionType: String, actionName: String): Long? {
        // Id of the action's log entry. It is kept in actionIds even when no entry is written.
        val aId = UUID.randomUUID().toString()
        val identifiers = flowIdentifiers[flowId]
        // An entry is written only for a known flow with a non-blank actionKey. The pending action
        // below is recorded either way.
        if (identifiers != null) {
            // Known flow - add an action entry under the method's entry
            if (actionKey.isNotBlank() && actionKey.isNotEmpty()) {
                logEntries.add(
                    StandardBuilderLog(
                        appId = appId ?: "",
                        orgId = orgId ?: "",
                        name = actionName,
                        type = "action",
                        entityId = aId,
                        accessId = identifiers.second,
                        entityLabel = "",
                    )
                )
            }
        }
        // Masking the sign bit keeps ids in the range 0..Long.MAX_VALUE.
        val actionLogId = SecureRandom().nextLong() and Long.MAX_VALUE
        val actionStruct = MethodActionLogV2(
            id = actionLogId,
            actionKey = actionKey,
            actionType = actionType,
            sortOrder = actionIdCounter.getAndIncrement()
        )
        val actions =  actionsByFlow[flowId]
        if(actions != null)
            actions[actionLogId] = actionStruct
        else
            actionsByFlow[flowId] = mutableMapOf(actionLogId to actionStruct)
        actionIds[actionLogId] = aId
        // This path always returns an id, never null.
        return actionLogId
    }

    /**
     * Attaches a [DatabaseActionDetails] payload to a pending action.
     *
     * Locates the [MethodActionLogV2] ([actionStruct]) using the [actionId] from [actionsByFlow].
     * - If found, assigns the details to `actionStruct.methodActionDetails`.
     * - Appends the now-complete [actionStruct] to the [MethodLog] of the flow
     * using [insertSorted] for chronological integrity.
     * - Removes the action from [actionsByFlow]
     */
    @Synchronized override fun attachQuery(flowId: Long?, actionId: Long?, query: String) {
        val details = DatabaseActionDetails(query)
        // An unknown flow or action id changes nothing, so completing the same action a second
        // time does nothing.
        val actionStruct = actionsByFlow[flowId]?.get(actionId)
        if (actionStruct != null) {
            actionStruct.methodActionDetails = details
            val methodLog = methodLogs[flowId]
            // If the method log is already archived, the action is still removed from the pending
            // map and is lost.
            if(methodLog != null){
                methodLog.methodActionLogs.insertSorted(actionStruct){ it.sortOrder }
            }
            actionsByFlow[flowId]?.remove(actionId)
        }
    }

    /**
     * Finalizes the execution tracking of a method flow.
     *
     * This function moves the [MethodLog] from the active [methodLogs] map to the
     * long-term [methodLogsByName] archive, grouped by the associated `screenId`.
     */
    @Synchronized override fun archiveMethod(flowId: Long?) {
        // A null or unknown id does nothing. Logs are grouped by screenId, not by method name.
        methodLogs.remove(flowId)?.let { methodLog ->
            methodLogsByName.getOrPut(methodLog.screenId) { mutableListOf() }.add(methodLog)
        }
    }

    /**
     * Initializes a new execution trace for a method-based action flow.
     *
     * On the first method of a screen, a "screen" entry (and, when no entries exist yet,
     * an "app" entry) is added to [logEntries]. Every call adds an "actionflow" entry and
     * registers a new [MethodLog] in the [methodLogs] map.
     *
     * @param methodId The unique identifier for the method being executed.
     * @param screenId The unique identifier of the screen where this action originated.
     * @param params Parameters passed to the method.
     * @param triggeredBy Definition of the event/interaction that initiated this method.
     * @param methodName The human-readable name used for [LogEntry] identification.
     * @return The unique [Long] ID assigned to this [MethodLog], or `null` if logging is disabled.
     */
    @Synchronized override fun logMethodStart(
        methodId: String,
        screenId: String,
        params: Map<String, TypedValue?>,
        triggeredBy: TriggerSource,
        methodName: String
    ): Long? {
        // This runs before the enabled check, so every call reaches Logcat even while logging is
        // disabled.
        Log.d(">>>",  "logMethodStart called for methodId: $methodId and screeId: $screenId")
        if (!enabled) return null
        val apiAccessId = UUID.randomUUID().toString()
        val flowId: String

        // A screen gets its "screen" entry only when its first method starts. Later methods reuse
        // its flow id as their parent.
        if(screenFlowIds.keys.contains(screenId)) {
            flowId = screenFlowIds[screenId] ?: ""
            logEntries.add(
                StandardBuilderLog(
                    appId = appId ?: "",
                    orgId = orgId ?: "",
                    name = methodName,
                    type = "actionflow",
                    entityId = apiAccessId,
                    accessId = flowId,
                    entityLabel = triggerName(triggeredBy)
                )
            )
            // A repeated methodId overwrites the stored entry id, so only the latest run is kept.
            methodFlowIds[methodId] = apiAccessId
        }
        else {
            flowId = UUID.randomUUID().toString()
            // appId is generated only while no entries exist, and it replaces any value set
            // before.
            if(logEntries.isEmpty()) {
                appId = UUID.randomUUID().toString()
                logEntries.add(
                    StandardBuilderLog(
                        appId = appId ?: "",
                        orgId = orgId ?: "",
                        name = appName ?: "",
                        type = "app",
                        entityId = appId ?: "",
                        accessId = "",
                        entityLabel = "default"
                    )
                )
            }
            logEntries.add(
                StandardBuilderLog(
                    appId = appId ?: "",
                    orgId = orgId ?: "",
                    name = screenId,
                    type = "screen",
                    entityId = flowId,
                    accessId = appId ?: "",
                    entityLabel = "",
                )
            )
            screenFlowIds[screenId] = flowId
            logEntries.add(
                StandardBuilderLog(
                    appId = appId ?: "",
                    orgId = orgId ?: "",
                    name = methodName,
                    type = "actionflow",
                    entityId = apiAccessId,
                    accessId = flowId,
                    entityLabel = triggerName(triggeredBy),
                )
            )
            methodFlowIds[methodId] = apiAccessId
        }

        val logId = SecureRandom().nextLong() and Long.MAX_VALUE

        val mappedParams = params.mapValues {
            // Null parameter values stay null and are not converted.
            it.value?.let { tv -> ValueConverters.toValue(tv) }
        }

        val methodLog = MethodLog(
            logId = logId,
            timestamp = System.currentTimeMillis(),
            screenId = screenId,
            methodId = methodId,
            params = LinkedHashMap(mappedParams),
            triggeredAction = triggeredBy,
            methodActionLogs = ArrayList(),
        )
        methodLogs[logId] = methodLog

        // Links the method log id to its screen and method entry ids. recordAction reads this to
        // parent its action entries.
        flowIdentifiers[logId] = Pair(flowId, apiAccessId)
        return logId
    }

    /**
     * Transition logging: stores the navigation arguments on the action's entry and
     * completes the pending action with its navigation details.
     */
    @Synchronized override fun logNavigation(flowId: Long, actionId: Long, navigationId: String, list: ArrayList<ParamBinding>?, startDestination: String) {
        // With no list the stored text is "[]". Otherwise it is the text of the key-to-value map,
        // in the form "{key=value}".
        val params: Any = list?.associate { it.label to it.value } ?: emptyList<Any>()
        val data = mapOf("arguments" to params.toString())
        val aId = actionIds[actionId]
        // Only the first entry whose entityId equals the action's entry id gets the data. If none
        // matches, no entry changes.
        val standardLog = logEntries.find { it is StandardBuilderLog && it.entityId == aId } as? StandardBuilderLog
        standardLog?.data = data

        val operands = list?.map { paramBinding ->
            ValueConverters.toOutput(paramBinding)
        }

        val navigationAction = NavigationAction2(
            actionKey = navigationId,
            actionType = startDestination,
            operands = operands
        )
        val actionStruct = actionsByFlow[flowId]?.get(actionId)
        if (actionStruct != null) {
            actionStruct.methodActionDetails = navigationAction
            val methodLog = methodLogs[flowId]
            if(methodLog != null){
                methodLog.methodActionLogs.insertSorted(actionStruct){ it.sortOrder }
            }
            actionsByFlow[flowId]?.remove(actionId)
        }
    }

    @Synchronized override fun recordStorage(flowId: Long?, actionId: Long?, binding: ParamBinding?) {
        val result = if (binding != null) ValueConverters.toOutput(binding) else null

        val persistentAction = PersistentStorageActionDetails(result = result)

        val actionStruct = actionsByFlow[flowId]?.get(actionId)
        if (actionStruct != null) {
            actionStruct.methodActionDetails = persistentAction
            val methodLog = methodLogs[flowId]
            if(methodLog != null) {
                methodLog.methodActionLogs.insertSorted(actionStruct){ it.sortOrder }
            }
            actionsByFlow[flowId]?.remove(actionId)
        }
    }

    @Synchronized override fun recordSwitch(
        flowId: Long?,
        actionId: Long?,
        executedAction: String,
        defaultCaseActionKey: String?,
        results: HashMap<String, ExpressionResult>
    ) {
        // Unlike the other completion functions, a null actionId returns before any conversion.
        if(actionId == null)
            return

        val serializableResults = results.entries.associate { (key, value) ->
            key to ValueConverters.toExpression(value)
        }

        val switchAction = SwitchAction(
            evaluations = serializableResults,
            defaultCaseActionKey = defaultCaseActionKey,
            executedAction = executedAction
        )
        val actionStruct = actionsByFlow[flowId]?.get(actionId)
        if (actionStruct != null) {
            // Attach the operands recorded for each evaluated key
            serializableResults.forEach { (key, expressionResult) ->
                val id = keyIdMap[actionId]?.get(key)
                // A key with no recorded listener id gets an empty operand list.
                val data = id?.let { listenersByFlow[it] } ?: mutableListOf()
                expressionResult.operands = data
            }
            // The key map is cleared only when the action is found. Otherwise it is kept.
            keyIdMap.remove(actionId)
            actionStruct.methodActionDetails = switchAction
            val methodLog = methodLogs[flowId]
            if(methodLog != null) {
                methodLog.methodActionLogs.insertSorted(actionStruct){ it.sortOrder }
            }
            actionsByFlow[flowId]?.remove(actionId)
        }
    }
}
