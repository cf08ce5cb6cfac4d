/*
 * Turns an article's author and tag list into JSON strings with Gson and back again, with null
 * mapping to null in every direction.
 */
package com.zoho.desk.asap.kb.entities

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.response.ASAPUser

class DataConverter {
    var gson: Gson = Gson()

    fun fromAuthor(user: ASAPUser?): String? {
        return user?.let { gson.toJson(it) }
    }

    fun fromTags(tags: MutableList<String>?): String? {
        return tags?.let { gson.toJson(it) }
    }

    fun toAuthor(authorString: String?): ASAPUser? {
        return authorString?.let {
            gson.fromJson(
                it,
                object : TypeToken<ASAPUser>() {}.type
            )
        }
    }

    fun toTags(tagsList: String?): MutableList<String>? {
        return tagsList?.let {
            // The TypeToken keeps the generic element type, which a plain class literal would lose
            // to erasure.
            gson.fromJson(
                it,
                object : TypeToken<MutableList<String>>() {}.type
            )
        }
    }
}
