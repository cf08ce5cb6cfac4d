package com.zoho.platform.appstart.notification

import com.zoho.desk.platform.proto.notification.ZPNotificationActionGroup
import com.zoho.desk.platform.proto.notification.ZPNotificationMessage
import com.zoho.desk.platform.proto.notification.ZPNotificationSystem
import com.zoho.desk.platform.proto.notification.ZPNotificationValue
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Resolves a server [ZPNotificationSystem] template against an incoming notification payload.
 *
 * JSON paths are dot-separated; a segment wrapped in braces is taken literally, and `[n]`
 * selects an array index: `{content}.[0].mixedContent.[2].media.src`. Root tokens `$message`
 * and `$data` select the message vs the [data] envelope.
 *
 * When message types use `methodId`, resolution goes through the optional `methodCaller` on
 * [resolveMessageTypeKey].
 */
object ZPNotificationMapper {

    const val MESSAGE_ROOT = "\$message"
    const val DATA_ROOT = "\$data"

    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * Coerces [element] to a [JsonArray] if it already is one, or if it's a [JsonPrimitive] whose
     * content parses to [JsonArray]. Returns `null` otherwise.
     */
    private fun asJsonArrayOrNull(element: JsonElement): JsonArray? {
        if (element is JsonArray) return element
        if (element is JsonPrimitive) {
            val parsed = parseStringAsJsonElement(element)
            if (parsed is JsonArray) return parsed
        }
        return null
    }

    /**
     * Coerces [element] to a [JsonObject] if it already is one, or if it's a [JsonPrimitive]
     * whose content parses to [JsonObject]. Returns `null` otherwise.
     */
    private fun asJsonObjectOrNull(element: JsonElement): JsonObject? {
        if (element is JsonObject) return element
        if (element is JsonPrimitive) {
            val parsed = parseStringAsJsonElement(element)
            if (parsed is JsonObject) return parsed
        }
        return null
    }

    /**
     * Tries to re-parse [element] as a JSON string. Returns the parsed [JsonElement], or `null`
     * if [element] is not a string [JsonPrimitive], is blank, or fails to parse.
     */
    private fun parseStringAsJsonElement(element: JsonElement?): JsonElement? {
        val primitive = element as? JsonPrimitive ?: return null
        if (!primitive.isString) return null
        val text = primitive.contentOrNull?.takeIf { it.isNotBlank() } ?: return null
        return try {
            json.parseToJsonElement(text)
        } catch (e: Exception) {
            // Malformed input is treated as plain text.
            null
        }
    }

    /**
     * Reads [element]'s content if it is a [JsonPrimitive]; `null` otherwise.
     */
    private fun primitiveString(element: JsonElement?): String? {
        val primitive = element as? JsonPrimitive ?: return null
        return primitive.contentOrNull
    }

    private fun resolveActions(
        group: ZPNotificationActionGroup,
        @Suppress("UNUSED_PARAMETER") message: JsonObject,
        @Suppress("UNUSED_PARAMETER") data: JsonObject?
    ): List<ResolvedNotificationAction> = group.actions.map { action ->
        ResolvedNotificationAction(
            actionId = action.actionId,
            title = action.title,
            methodId = action.methodId.takeIf { it.isNotBlank() },
            replyParameterName = action.replyParameterName.takeIf { it.isNotBlank() }
        )
    }

    /**
     * Walks [segments] down [start], coercing stringified-JSON values to structured ones at each
     * level so a [JsonArray] stored as a string (or a [JsonObject] stored as `"{...}"`) is
     * walkable with the same `[idx]` / key syntax as a native JSON structure.
     *
     * Returns null when the path is missing or ends at a JSON null.
     */
    private fun walk(start: JsonElement, segments: List<String>): JsonElement? {
        var current: JsonElement? = start
        for (seg in segments) {
            if (current == null) return null
            current = if (seg.startsWith("[") && seg.endsWith("]")) {
                val idx = seg.substring(1, seg.length - 1).toIntOrNull() ?: return null
                asJsonArrayOrNull(current)?.getOrNull(idx)
            } else {
                asJsonObjectOrNull(current)?.get(seg)
            }
        }
        return current?.takeIf { it !is JsonNull }
    }

    /**
     * Resolves [template] against [message] and [data]; actions come from the [system] category
     * matching the template's category id.
     */
    fun mapMessage(
        system: ZPNotificationSystem?,
        template: ZPNotificationMessage?,
        message: JsonObject,
        data: JsonObject? = null,
        fallbackChannelId: String
    ): ResolvedNotificationMessage {
        val resolvedId = resolveValue(
            value = template?.id,
            message = message,
            data = data
        ).orEmpty()

        val resolvedTitle = resolveValue(template?.title, message, data).orEmpty()
        val resolvedContent = resolveValue(template?.content, message, data).orEmpty()
        val resolvedImage = resolveValue(template?.imageUrl, message, data)?.takeIf { it.isNotBlank() }
        val resolvedGroup = resolveValue(template?.groupKey, message, data)?.takeIf { it.isNotBlank() }
        val resolvedChannel = resolveValue(template?.android?.channelId, message, data)
            ?.takeIf { it.isNotBlank() }
            ?: fallbackChannelId

        val categoryId = template?.options?.categoryId?.takeIf { it.isNotBlank() }
        val resolvedActions = categoryId
            ?.let { id -> system?.categories?.firstOrNull { it.id == id } }
            ?.let { group -> resolveActions(group, message, data) }
            .orEmpty()

        val options = template?.options
        return ResolvedNotificationMessage(
            id = resolvedId,
            title = resolvedTitle,
            content = resolvedContent,
            imageUrl = resolvedImage,
            groupKey = resolvedGroup,
            channelId = resolvedChannel,
            categoryId = categoryId,
            isSilent = options?.isSilent == true,
            isBackgroundUpdate = options?.isBackgroundUpdate == true,
            bindingMethodId = template?.bindingMethodId?.takeIf { it.isNotBlank() },
            actions = resolvedActions
        )
    }

    /**
     * Resolves the selector value used to choose the Notification System message "case".
     *
     * - If the message type's `methodId` is present and [methodCaller] is provided, invoke it with the incoming
     *   [message] and use the string result (blank results are treated as "no selector").
     * - Otherwise fall back to the message type's `value_` (blank results are treated as "no selector").
     */
    fun resolveMessageTypeKey(
        system: ZPNotificationSystem?,
        message: JsonObject,
        methodCaller: ((methodId: String, payload: JsonObject) -> String?)? = null
    ): String? {
        val messageType = system?.messageType ?: return null
        messageType.methodId?.takeIf { it.isNotBlank() }?.let { methodId ->
            methodCaller?.invoke(methodId, message)?.takeIf { it.isNotBlank() }?.let { return it }
        }
        return messageType.value_?.takeIf { it.isNotBlank() }
    }

    fun resolveValue(value: ZPNotificationValue?, message: JsonObject, data: JsonObject?): String? {
        if (value == null) return null
        val sourceBased = value.jsonDotPath
            .takeIf { it.isNotBlank() }
            ?.let { stringAtRootedPath(it, message, data) }
        return sourceBased ?: value.defaultValue.takeIf { it.isNotEmpty() }
    }

    // Braced segment {name} OR a dot-separated field (field cannot contain .)
    private val segmentRegex = Regex("""(?:\{([^}]+)\}|([^.]+))""")
    // Splits a field into names and [n] array indices
    private val arrayFieldRegex = Regex("""([^\[\]]+)|(\[\d+])""")

    /**
     * Parses a JSON path into segments.
     */
    fun splitPath(path: String): List<String> {
        val segments = mutableListOf<String>()
        
        segmentRegex.findAll(path).forEach { match ->
            val namedGroup = match.groups[1]?.value
            val slashGroup = match.groups[2]?.value
            
            when {
                namedGroup != null -> segments.add(namedGroup)
                slashGroup != null -> {
                    arrayFieldRegex.findAll(slashGroup).forEach { field ->
                        segments.add(field.value)
                    }
                }
            }
        }
        
        return segments
    }

    /**
     * Resolves [path] against [message], or against [data] when the path starts with [DATA_ROOT].
     * A leading [MESSAGE_ROOT] is skipped; a path without a root token is resolved against [message].
     */
    fun stringAtRootedPath(path: String, message: JsonObject, data: JsonObject?): String? {
        val segments = splitPath(path)
        if (segments.isEmpty()) return null
        val (start, rest) = when (segments.first()) {
            MESSAGE_ROOT -> message to segments.drop(1)
            DATA_ROOT -> (data ?: return null) to segments.drop(1)
            else -> message to segments
        }
        // `walk` is responsible for stringified-JSON coercion at every level, so a leaf holding a
        // stringified array walks the same way as a native `JsonArray`.
        val end = walk(start, rest) ?: return null
        return primitiveString(end)
    }
}
