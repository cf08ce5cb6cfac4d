package com.zoho.desk.asap.chatkit.util

/**
 * The host's overrides of the chat kit's functions (ZohoDeskPortalChatKit.overrideFunctions).
 */
class ZDCustomFunctionsBuilder private constructor() {

    class Builder {
        fun build(): ZDCustomFunctionsBuilder = ZDCustomFunctionsBuilder()
    }
}
