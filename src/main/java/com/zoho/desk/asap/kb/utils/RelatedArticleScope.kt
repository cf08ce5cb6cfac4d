/*
 * Choices for ZDPKBConfiguration's related-article preference; null there leaves it unset.
 */
package com.zoho.desk.asap.kb.utils

enum class RelatedArticleScope {
    HIDDEN,
    CATEGORY,
    SECTION
}
