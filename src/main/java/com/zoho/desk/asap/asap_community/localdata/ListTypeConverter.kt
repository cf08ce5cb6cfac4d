/*
 * Turns lists and objects into JSON strings and back with Gson, so that tags, attachments, ticket
 * meta, user and permissions can be stored as text. save writes any value, and each restore method
 * reads one type.
 */
package com.zoho.desk.asap.asap_community.localdata

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.CommunityTopicTag
import com.zoho.desk.asap.api.response.CommunityTopicTicketMeta

class ListTypeConverter {
    companion object {
        /**
         * Gson returns null for null or empty JSON, so these restore methods can yield null. A new
         * Gson is built on every call.
         */
        @JvmStatic
        fun restoreTags(json: String?): List<CommunityTopicTag>? =
            Gson().fromJson(json, object : TypeToken<List<CommunityTopicTag>>() {}.type)

        @JvmStatic
        fun restoreAttachments(json: String?): List<ASAPAttachment>? =
            Gson().fromJson(json, object : TypeToken<List<ASAPAttachment>>() {}.type)

        @JvmStatic
        fun restoreTicket(json: String?): CommunityTopicTicketMeta? =
            Gson().fromJson(json, object : TypeToken<CommunityTopicTicketMeta>() {}.type)

        @JvmStatic
        fun restoreUser(json: String?): ASAPUser? = Gson().fromJson(json, ASAPUser::class.java)

        @JvmStatic
        fun restorePermissions(json: String?): List<String>? =
            Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)

        @JvmStatic
        fun save(value: Any?): String? = if (value == null) null else Gson().toJson(value)
    }
}
