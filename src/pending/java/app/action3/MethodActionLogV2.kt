package app.action3

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class MethodActionLogV2(
    @Transient val id: Long = 0L,
    val actionKey: String,
    val actionType: String?,
    var methodActionDetails: Action? = null,
    @Transient val sortOrder: Long = 0L,
)
