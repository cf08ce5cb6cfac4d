package app.action3

import kotlinx.serialization.Serializable

@Serializable
data class APIActionLog(
    val statusCode: Int?,
    val entityName: String,
    val hasAppLog: Boolean,
    val type: String,
    val qThreadId: String,
    val remoteIp: String,
    val params: List<Pair<String, String>>,
    val isApiReq: Boolean,
    val method: String,
    val timeStamp: Long,
    val module: String,
    val requestUrl: String,
    val timeTaken: Long,
    val zuid: String,
    val accessId: String,
    val status: String,
    val parentAccessId: String
) : LogEntry {
    /**
     * Shortcut for action access logs. It fixes hasAppLog and isApiReq to true, type "access",
     * module "action", status "success", an empty zuid and a constant remoteIp; callers pass only
     * the per-request values.
     */
    constructor(
        statusCode: Int?,
        entityName: String,
        qThreadId: String,
        params: ArrayList<Pair<String, String>>,
        method: String,
        timeStamp: Long,
        requestUrl: String,
        timeTaken: Long,
        accessId: String,
        parentAccessId: String
    ) : this(
        statusCode,
        entityName,
        true,
        "access",
        qThreadId,
        "10.61.232.18",
        params,
        true,
        method,
        timeStamp,
        "action",
        requestUrl,
        timeTaken,
        "",
        accessId,
        "success",
        parentAccessId
    )
}
