package com.zoho.platform.appstart.notification

/** A notification template resolved against its payload (ZPNotificationMapper.mapMessage). */
data class ResolvedNotificationMessage(
    val id: String,
    val title: String,
    val content: String,
    val imageUrl: String?,
    val groupKey: String?,
    val channelId: String,
    val categoryId: String?,
    val isSilent: Boolean,
    val isBackgroundUpdate: Boolean,
    val bindingMethodId: String?,
    val actions: List<ResolvedNotificationAction>
)

/** One action of a resolved notification: the method it calls and the reply key it reads. */
data class ResolvedNotificationAction(
    val actionId: String,
    val title: String,
    val methodId: String?,
    val replyParameterName: String?
)
