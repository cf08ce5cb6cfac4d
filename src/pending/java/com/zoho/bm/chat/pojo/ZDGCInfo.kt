/*
 * Gathers a name, description, server address, styles and languages; the properties field carries
 * the annotation name styles.
 */
package com.zoho.bm.chat.pojo

import com.zoho.desk.conversation.pojo.ZDLanguage
import k5.b_2

class ZDGCInfo {

    @b_2("serverUrl")
    var serverUrl:String = ""

    @b_2("name")
    var name : String = ""

    @b_2("description")
    var description : String = ""

    @b_2("styles")
    var properties: ZDGCInfoProperties = ZDGCInfoProperties()

    @b_2("languages")
    var languages: List<ZDLanguage> = listOf()

    /**
     * Unlike the other fields it has no default, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @b_2("defaultLanguage")
    lateinit var defaultLanguage: ZDLanguage
}
