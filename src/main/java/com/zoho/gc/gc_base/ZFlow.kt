package com.zoho.gc.gc_base

/**
 * Identifies a chat flow. Its session variables start empty and can be reassigned.
 */
data class ZFlow(val orgId:String,val flowId:String,val domain:String,val displayName:String,var sessionVariables:ArrayList<HashMap<String,Any>> = arrayListOf())
