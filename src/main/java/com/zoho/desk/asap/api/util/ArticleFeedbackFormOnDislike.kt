/*
 * Maps each constant to the lowercase key string it is written as.
 */
package com.zoho.desk.asap.api.util

enum class ArticleFeedbackFormOnDislike(val key: String) {
    HIDE("hide"),
    SHOW("show"),
    ANONYMOUS("anonymous"),
}
