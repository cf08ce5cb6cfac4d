/*
 * Describes which home screen features are on and what branding text and icon to show. Instances
 * come only from the nested Builder. Its chained setters change private copies of each field, and
 * build passes them in one positional call. Every flag defaults to true, and the icon and messages
 * default to null.
 */
package com.zoho.desk.asap

/**
 * The constructor is private, so no caller can skip the Builder defaults.
 */
class ZDPHomeConfiguration private constructor(
    val isKBEnabled: Boolean = true,
    val isCommunityEnabled: Boolean = true,
    val isSubmitTicketEnabled: Boolean = true,
    val isAddTopicEnabled: Boolean = true,
    val isMyTicketsEnabled: Boolean = true,
    val isLiveChatEnabled: Boolean = true,
    val isChatBotEnabled: Boolean = true,
    val isAnswerBotEnabled: Boolean = true,
    val isBMEnabled: Boolean = true,
    val brandIcon: Int? = null,
    val introMessage: String? = null,
    val greetMessage: String? = null,
    val isBrandLogoClickEnabled: Boolean = true,
    val isHeaderLogoEnabled: Boolean = true
) {

    /**
     * A fresh Builder yields all features on. For example, Builder().isKBEnabled(false).build()
     * gives isKBEnabled false, all other flags true, and null icon and messages.
     */
    class Builder {
        private var isKBEnabled: Boolean = true
        private var isCommunityEnabled: Boolean = true
        private var isSubmitTicketEnabled: Boolean = true
        private var isAddTopicEnabled: Boolean = true
        private var isMyTicketsEnabled: Boolean = true
        private var isLiveChatEnabled: Boolean = true
        private var isChatBotEnabled: Boolean = true
        private var isAnswerBotEnabled: Boolean = true
        private var isBMEnabled: Boolean = true
        private var brandIcon: Int? = null
        private var introMessage: String? = null
        private var greetMessage: String? = null
        private var isBrandLogoClickEnabled: Boolean = true
        private var isHeaderLogoEnabled: Boolean = true

        /**
         * Each setter returns this same Builder through apply, so calls can chain, and a later
         * call for the same field wins.
         */
        fun isKBEnabled(isEnabled: Boolean) = apply { isKBEnabled = isEnabled }
        fun isCommunityEnabled(isEnabled: Boolean) = apply { isCommunityEnabled = isEnabled }
        fun isSubmitTicketEnabled(isEnabled: Boolean) = apply { isSubmitTicketEnabled = isEnabled }
        fun isAddTopicEnabled(isEnabled: Boolean) = apply { isAddTopicEnabled = isEnabled }
        fun isMyTicketsEnabled(isEnabled: Boolean) = apply { isMyTicketsEnabled = isEnabled }
        fun isLiveChatEnabled(isEnabled: Boolean) = apply { isLiveChatEnabled = isEnabled }
        fun isChatBotEnabled(isEnabled: Boolean) = apply { isChatBotEnabled = isEnabled }
        fun isAnswerBotEnabled(isEnabled: Boolean) = apply { isAnswerBotEnabled = isEnabled }
        fun isBMEnabled(isEnabled: Boolean) = apply { isBMEnabled = isEnabled }
        fun isBrandLogoClickEnabled(isEnabled: Boolean) =
            apply { isBrandLogoClickEnabled = isEnabled }

        fun isHeaderLogoEnabled(isEnabled: Boolean) = apply { isHeaderLogoEnabled = isEnabled }
        /**
         * brandIcon, introMessage and greetMessage stay null unless their setter is called, since
         * these setters take non-null values only.
         */
        fun setBrandIcon(icon: Int) = apply { brandIcon = icon }
        fun setIntroMessage(message: String) = apply { introMessage = message }
        fun setGreetMessage(message: String) = apply { greetMessage = message }

        /**
         * Arguments go in constructor order. Because many of them are Booleans, swapping two still
         * compiles but silently maps one setting onto another.
         */
        fun build() =
            ZDPHomeConfiguration(
                isKBEnabled,
                isCommunityEnabled,
                isSubmitTicketEnabled,
                isAddTopicEnabled,
                isMyTicketsEnabled,
                isLiveChatEnabled,
                isChatBotEnabled,
                isAnswerBotEnabled,
                isBMEnabled,
                brandIcon,
                introMessage,
                greetMessage,
                isBrandLogoClickEnabled,
                isHeaderLogoEnabled
            )

    }


}
