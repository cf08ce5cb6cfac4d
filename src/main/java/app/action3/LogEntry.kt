package app.action3

import kotlinx.serialization.Serializable

/**
 * One entry of ActionLogger.logEntries.
 */
@Serializable
sealed interface LogEntry
