/*
 * Holds read-only switches for community topic and reply actions, such as editing, deleting,
 * replying, searching, liking and commenting. The constructor is private, so instances come from
 * the nested Builder. The Builder starts from the same defaults as the constructor and lets
 * callers change individual switches through chained calls. build() passes all ten values to the
 * constructor by position.
 */
package com.zoho.desk.asap.asap_community.utils

/**
 * The only caller shown, build(), passes every argument, so these parameter defaults are not used
 * by the shown code.
 */
class ZDPCommunityConfiguration private constructor(
    val isTopicEditAllowed: Boolean = true,
    val isTopicDeleteAllowed: Boolean = true,

    val isReplyAllowed: Boolean = true,
    val isReplyEditAllowed: Boolean = true,
    val isReplyDeleteAllowed: Boolean = true,
    val isTopicDetailSearchAllowed: Boolean = true,
    val disableTextReader: Boolean = true,
    val disableKeySearcher: Boolean = true,
    val disableTopicLike: Boolean = false,
    val disableTopicComment: Boolean = false
) {
    /**
     * Calling build() on a fresh Builder with no setters gives the same values as the constructor
     * defaults.
     */
    class Builder{

        private var isTopicEditAllowed = true
        private var isTopicDeleteAllowed = true

        private var isReplyAllowed = true
        private var isReplyEditAllowed = true
        private var isReplyDeleteAllowed = true
        private var isTopicDetailSearchAllowed = true
        private var disableTextReader = true
        private var disableKeySearcher = true
        private var disableTopicLike = false
        private var disableTopicComment = false


        /**
         * Each setter returns the same Builder so calls can be chained. If one setter is called
         * twice, the later value wins.
         */
        fun isTopicEditAllowed(isEnabled : Boolean) : Builder{
            this.isTopicEditAllowed = isEnabled
            return this
        }

        fun isTopicDeleteAllowed(isEnabled : Boolean) : Builder{
            this.isTopicDeleteAllowed = isEnabled
            return this
        }

        fun isReplyAllowed(isEnabled : Boolean) : Builder{
            this.isReplyAllowed = isEnabled
            return this
        }

        fun isReplyEditAllowed(isEnabled : Boolean) : Builder{
            this.isReplyEditAllowed = isEnabled
            return this
        }

        fun isReplyDeleteAllowed(isEnabled : Boolean) : Builder{
            this.isReplyDeleteAllowed = isEnabled
            return this
        }

        fun isTopicDetailSearchAllowed(isEnabled : Boolean) : Builder{
            this.isTopicDetailSearchAllowed = isEnabled
            return this
        }

        fun disableTextReader(disable: Boolean):Builder{
            this.disableTextReader = !disable
            return this
        }

        fun disableKeySearcher(disable: Boolean):Builder{
            this.disableKeySearcher = !disable
            return this
        }

        /**
         * These two flags default to false and are stored exactly as passed.
         */
        fun disableTopicLike(disable: Boolean):Builder{
            this.disableTopicLike = disable
            return this
        }

        fun disableTopicComment(disable: Boolean):Builder{
            this.disableTopicComment = disable
            return this
        }

        fun build() : ZDPCommunityConfiguration{
            // The arguments are all Boolean and are matched by position, so swapping two of them
            // would still compile but would assign the wrong switch.
            return ZDPCommunityConfiguration(isTopicEditAllowed, isTopicDeleteAllowed, isReplyAllowed, isReplyEditAllowed, isReplyDeleteAllowed, isTopicDetailSearchAllowed,
            disableTextReader,disableKeySearcher,disableTopicLike,disableTopicComment)
        }
    }
}
