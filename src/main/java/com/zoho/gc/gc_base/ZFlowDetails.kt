package com.zoho.gc.gc_base

/**
 * Shared mutable store for the loaded flows, welcome text, bot name and load flag.
 */
internal object ZFlowDetails {
    var flows:List<ZFlow> = arrayListOf()
    var welcomeMessage: String = ""
    var botName: String = ""
    var isCustomFlowLoaded = false
}
