/*
 * Serializable LogEntry record in which any argument left out takes the default shown, with
 * timeStamp read from the clock when each instance is built.
 */
package app.action3

import kotlinx.serialization.Serializable

/**
 * data is the only var, so its map can be replaced after construction.
 */
@Serializable
data class StandardBuilderLog(
    val timeStamp: Long = System.currentTimeMillis(),
    val name: String,
    val orgId: String,
    val hasAppLog: Boolean = false,
    val accessId: String?,
    val type: String = "mobile",
    val entityId: String,
    val timeTaken: Long = 16111L,
    val status: String = "success",
    val entityLabel: String,
    val appId: String?,
    val zuid: String = "",
    var data: Map<String, String?> = emptyMap(),
    val os: String = "android",
) : LogEntry
