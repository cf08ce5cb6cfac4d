/*
 * Defines a serializable access-log record that implements LogEntry. Each property is mapped to a
 * snake_case key through SerialName, so the encoded form uses those keys instead of the Kotlin
 * names.
 */
package app.action3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName replaces the Kotlin class name in the descriptor, and that name is
 * what polymorphic encoding through LogEntry writes as the type tag.
 */
@Serializable
@SerialName("com.zoho.platform.logger.APIActionLog")
data class APIActionLog(
    @SerialName("status_code") val statusCode: Int?,
    @SerialName("entity_name") val entityName: String,
    @SerialName("has_applog") val hasAppLog: Boolean,
    @SerialName("type") val type: String,
    @SerialName("qthread_id") val qThreadId: String,
    @SerialName("remote_ip") val remoteIp: String,
    @SerialName("param") val params: List<Pair<String, String>>,
    @SerialName("is_api_req") val isApiReq: Boolean,
    @SerialName("method") val method: String,
    @SerialName("_zl_timestamp") val timeStamp: Long,
    @SerialName("module") val module: String,
    @SerialName("request_url") val requestUrl: String,
    @SerialName("time_taken") val timeTaken: Long,
    @SerialName("zuid") val zuid: String,
    @SerialName("access_id") val accessId: String,
    @SerialName("status") val status: String,
    @SerialName("parent_access_id") val parentAccessId: String
) : LogEntry {
    /**
     * Callers supply only the ten varying values, and the rest are fixed: hasAppLog and isApiReq
     * are true, type is "access", module is "action", status is "success" whatever statusCode
     * holds, zuid is empty, and remoteIp is a constant.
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
