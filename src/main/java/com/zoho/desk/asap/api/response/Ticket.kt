package com.zoho.desk.asap.api.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class Ticket {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("ticketNumber")
    var ticketNumber: String? = null

    @SerializedName("subject")
    var subject: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("statusType")
    var statusType: String? = null

    @SerializedName("priority")
    var priority: String? = null

    @SerializedName("channel")
    var channel: String? = null

    @SerializedName("classification")
    var classification: String? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("subCategory")
    var subCategory: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("departmentId")
    var departmentId: String? = null

    @SerializedName("layoutId")
    var layoutId: String? = null

    @SerializedName("productId")
    var productId: String? = null

    @SerializedName("language")
    var language: String? = null

    @SerializedName("dueDate")
    var dueDate: String? = null

    @SerializedName("createdTime")
    var createdTime: String? = null

    @SerializedName("modifiedTime")
    var modifiedTime: String? = null

    @SerializedName("resolution")
    var resolution: String? = null

    @SerializedName("commentCount")
    var commentCount: String? = null

    @SerializedName("threadCount")
    var threadCount: String? = null

    @SerializedName("webUrl")
    var webUrl: String? = null

    @SerializedName("account")
    var account: JsonObject? = null

    @SerializedName("assignee")
    var assignee: ASAPUser? = null

    @SerializedName("product")
    var product: Product? = null

    @SerializedName("contact")
    var contact: JsonObject? = null

    @SerializedName("customFields")
    var customFields: HashMap<String, Any?>? = null

    @SerializedName("layoutDetails")
    var layoutDetails: JsonObject? = null

    @SerializedName("secondaryContacts")
    var secondaryContacts: ArrayList<String>? = null

    @SerializedName("hasBluePrint")
    var hasBluePrint: Boolean = false
}
