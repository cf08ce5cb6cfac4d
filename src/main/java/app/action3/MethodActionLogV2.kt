/*
 * Log entry for one action, encoded with the short keys aId, at and mad; id and sortOrder are
 * @Transient, so they are never encoded and decode as 0.
 */
package app.action3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.zoho.platform.logger.MethodActionLogV2")
data class MethodActionLogV2(
    @Transient val id: Long = 0L,
    @SerialName("aId") val actionKey: String,
    @SerialName("at") val actionType: String?,
    @SerialName("mad") var methodActionDetails: Action? = null,
    @Transient val sortOrder: Long = 0L,
)
