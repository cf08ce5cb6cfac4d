/*
 * Describes one logged method run for JSON transport: the screen and method it ran in, its
 * parameters, the trigger that started it, the per-action logs it produced, and snapshots of
 * global and screen variables. The serial name and the short keys below fix the JSON shape, so
 * renaming any of them changes what existing JSON maps to. The constructor fills every field
 * except the two variable snapshots, which start empty and are replaced later through their var
 * setters. equals, hashCode and toString are written out by hand and cover all nine fields,
 * including the local-only logId.
 */
package app.action3

import app.action3.TriggerModel.TriggerSource
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement

@Serializable
@SerialName("com.zoho.platform.logger.MethodLogV2")
class MethodLog {
    /**
     * Transient, so it is never written to or read from JSON, and a decoded log holds null here
     * until code assigns it. equals and hashCode still compare it, so two logs that are equal
     * before an id is set stop being equal once only one of them gets one.
     */
    @Transient
    var logId: Long? = null
    val screenId: String
    @SerialName("ts")
    val timestamp: Long
    @SerialName("mID")
    val methodId: String
    @SerialName("p")
    val params: Map<String, JsonElement?>
    /**
     * Contextual: the Json instance must have a serializer for TriggerSource registered in its
     * serializers module, or encoding and decoding fail at runtime.
     */
    @Contextual
    @SerialName("tA")
    val triggeredAction: TriggerSource
    @SerialName("mAL")
    val methodActionLogs: ArrayList<MethodActionLogV2>
    @SerialName("gV")
    var globalVariables: Map<String, JsonElement?>
    @SerialName("sV")
    var screenVariables: Map<String, JsonElement?>


    /**
     * params and methodActionLogs keep the references passed in, so later changes made by the
     * caller show through in this log and in its hashCode.
     */
    constructor(logId: Long?, screenId: String, timestamp: Long, methodId: String, params: LinkedHashMap<String, JsonElement?>, triggeredAction: TriggerSource, methodActionLogs: ArrayList<MethodActionLogV2>) {
        this.logId = logId
        this.screenId = screenId
        this.timestamp = timestamp
        this.methodId = methodId
        this.params = params
        this.triggeredAction = triggeredAction
        this.methodActionLogs = methodActionLogs
        this.globalVariables = emptyMap()
        this.screenVariables = emptyMap()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MethodLog) return false
        if (logId != other.logId) return false
        if (screenId != other.screenId) return false
        if (timestamp != other.timestamp) return false
        if (methodId != other.methodId) return false
        if (params != other.params) return false
        if (triggeredAction != other.triggeredAction) return false
        if (methodActionLogs != other.methodActionLogs) return false
        if (globalVariables != other.globalVariables) return false
        if (screenVariables != other.screenVariables) return false
        return true
    }

    override fun hashCode(): Int {
        // A null logId counts as 0, and each later field is folded in as 31 * result + its hash,
        // so reordering these lines changes every hash value.
        var result = logId?.hashCode() ?: 0
        result = 31 * result + screenId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + methodId.hashCode()
        result = 31 * result + params.hashCode()
        result = 31 * result + triggeredAction.hashCode()
        result = 31 * result + methodActionLogs.hashCode()
        result = 31 * result + globalVariables.hashCode()
        result = 31 * result + screenVariables.hashCode()
        return result
    }

    override fun toString(): String =
        "MethodLogV2(logId=$logId, screenId=$screenId, timestamp=$timestamp, methodId=$methodId, params=$params, triggeredAction=$triggeredAction, methodActionLogs=$methodActionLogs, globalVariables=$globalVariables, screenVariables=$screenVariables)"

}
