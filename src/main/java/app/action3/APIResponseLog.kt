/*
 * Serializable application log message record implementing LogEntry, with snake_case keys set by
 * SerialName.
 */
package app.action3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.platform.logger.APIResponseLog")
data class APIResponseLog(
    @SerialName("access_id") val accessId: String,
    @SerialName("qthread_id") val qthreadId: String,
    @SerialName("module") val module: String,
    @SerialName("_zl_timestamp") val timeStamp: Long,
    @SerialName("message") val message: String,
    @SerialName("level") val level: String,
    @SerialName("type") val type: String
) : LogEntry {

    /**
     * timeStamp comes first here but fourth in the primary constructor; module is fixed to
     * "action", level to "INFO" and type to "application".
     */
    constructor(
        timeStamp: Long, accessId: String, qthreadId: String,
        message: String
    ) : this(
        accessId,
        qthreadId,
        "action",
        timeStamp, message,
        "INFO",
        "application"
    )
}
