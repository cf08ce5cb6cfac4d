/*
 * Keeps contact details for each bot id in process memory. setContactInfo stores fixed fields plus
 * a free-form map, and getContactInfo merges both into one flat map.
 */
package com.zoho.bm.util

object ZDContactInfoUtil {

    private val contactInfoMap = HashMap<String, ZDContactInfo>()
    private val additionalInfoMap = HashMap<String, HashMap<String, String?>>()

    /**
     * The additional entries go in first, so a non-null name, phone or email overwrites any same
     * key among them. An unknown botId returns an empty map.
     */
    fun getContactInfo(botId:String):HashMap<String,String?>{
        val contactInfo = contactInfoMap[botId]
        val additionalInfo = additionalInfoMap[botId]

        val contactInfoMap = HashMap<String,String?>()
        additionalInfo?.let { contactInfoMap.putAll(it) }

        contactInfo?.name?.let {
            contactInfoMap["name"] = it
        }
        contactInfo?.phone?.let {
            contactInfoMap["phone"] = it
        }
        contactInfo?.email?.let {
            contactInfoMap["email"] = it
        }

       return contactInfoMap
    }

    fun setContactInfo(botId:String,name:String,phone:String,email:String,additionalInfo:HashMap<String, String?>){
        contactInfoMap[botId] = ZDContactInfo(name,phone,email)
        additionalInfoMap[botId] = additionalInfo

    }
}
