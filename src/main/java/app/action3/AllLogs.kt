/*
 * Serializable container: a lookup map of JSON values, per-key lists of nullable log entries, and
 * a last-update time.
 */
package app.action3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@SerialName("com.zoho.platform.logger.AllLogs")
data class AllLogs(
    val lookup: MutableMap<String, JsonElement>,
    val logs: MutableMap<String, MutableList<LogEntry?>>,
    val lastUpdatedTime: Long
)
