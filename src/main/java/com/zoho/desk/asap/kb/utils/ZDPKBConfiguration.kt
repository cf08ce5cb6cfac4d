/*
 * Immutable knowledge-base options that can only be created through Builder. Its setters chain via
 * apply, and build passes every field to the private constructor. Options that are never set keep
 * the builder defaults, and relatedArticlePreference stays null.
 */
package com.zoho.desk.asap.kb.utils

class ZDPKBConfiguration private constructor(val isArticleDetailSearchAllowed: Boolean = true,
                         val disableArticleLike: Boolean = false,
                         val disableArticleDislike: Boolean = false,
                         val disableTextReader: Boolean = true,
                         val disableKeySearcher: Boolean = true,
                         val relatedArticlePreference: RelatedArticleScope? = null) {



    class Builder() {
        var isArticleDetailSearchAllowed = true
        var disableTextReader = true
        var disableKeySearcher = true
        var disableArticleLike = false
        var disableArticleDislike = false
        var relatedArticlePreference : RelatedArticleScope? = null

        fun isArticleDetailSearchAllowed(isEnabled:Boolean) = apply{
            isArticleDetailSearchAllowed = isEnabled
        }

        fun disableArticleDislike(disable:Boolean) = apply{
            disableArticleDislike = disable
        }

        fun disableTextReader(disable:Boolean) = apply{
            // The argument is stored negated: disableTextReader(true) sets the field to false, and
            // the default stays true.
            disableTextReader = !disable
        }

        fun disableKeySearcher(disable:Boolean) = apply{
            // Negated like disableTextReader: disableKeySearcher(false) stores true.
            disableKeySearcher = !disable
        }

        fun disableArticleLike(disable:Boolean) = apply{
            // Stored as given, unlike the text reader and key searcher setters.
            disableArticleLike = disable
        }

        fun relatedArticlePreference(relatedArticleScope: RelatedArticleScope) = apply{
            relatedArticlePreference = relatedArticleScope
        }

        fun build() = ZDPKBConfiguration(isArticleDetailSearchAllowed,disableArticleLike,disableArticleDislike,disableTextReader,disableKeySearcher,relatedArticlePreference)
    }
}
