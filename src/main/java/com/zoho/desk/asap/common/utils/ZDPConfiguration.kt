/*
 * An immutable set of eighteen feature switches. Every flag defaults to enabled except
 * module-based search.
 */
package com.zoho.desk.asap.common.utils

/**
 * Named arguments change single features: ZDPConfiguration(isKBEnabled = false) keeps the other
 * seventeen defaults.
 */
class ZDPConfiguration(
    val isCommunityEnabled: Boolean = true,
    val isKBEnabled: Boolean = true,
    val isVoiceToSearchEnabled: Boolean = true,
    val isAttachmentUploadEnabled: Boolean = true,
    val isAttachmentDownloadEnabled: Boolean = true,
    val isMyTicketsEnabled: Boolean = true,
    val isSubmitTicketEnabled: Boolean = true,
    val isAddTopicEnabled: Boolean = true,
    val isChatBotEnabled: Boolean = true,
    val isAnswerBotEnabled: Boolean = true,
    val isBusinessMessengerEnabled: Boolean = true,
    val isLangChooserEnabled: Boolean = true,
    val isSideMenuEnabled: Boolean = true,
    val isPoweredByFooterEnabled: Boolean = true,
    val isLiveChatEnabled: Boolean = true,
    val isModuleBasedSearchEnabled: Boolean = false,
    val isGlobalSearchEnabled: Boolean = true,
    val isShareEnabled: Boolean = true
)
