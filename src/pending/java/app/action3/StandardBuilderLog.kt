package app.action3

import kotlinx.serialization.Serializable

/**
 * Defaults fill in absent keys when decoding, so a missing timeStamp becomes the time of decoding,
 * not the time of the logged event.
 */
@Serializable
data class StandardBuilderLog(
    val qthreadId: String,
    val timeStamp: Long = System.currentTimeMillis(),
    val entityName: String,
    val module: String?,
    val hasAppLog: Boolean = false,
    val accessId: String?,
    val type: String = "mobile",
    val parentAccessId: String,
    val timeTaken: Long = 16111L,
    val status: String = "success",
    val action: String,
    val appId: String?,
    val zuid: String = "",
    var data: Map<String, String?> = emptyMap(),
    val os: String = "android",
) : BuilderLog
