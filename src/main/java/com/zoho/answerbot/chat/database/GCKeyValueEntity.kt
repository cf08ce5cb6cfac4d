/*
 * Declares an empty class with no fields, members or annotations.
 */
package com.zoho.answerbot.chat.database

class GCKeyValueEntity
