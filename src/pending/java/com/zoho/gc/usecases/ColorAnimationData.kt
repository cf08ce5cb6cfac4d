/*
 * Behaves in one of two ways, chosen by mode. In mode 0 the caller first stores a message list in
 * argument. invokeSuspend then reads the meta JSON of one message from that list. On a
 * GC_CONVERSATION_ENDED marker whose value is true, it sets ChatPreferences.isReinitEnabled and
 * posts END or DELETE to params.uploadLiveData. In other modes argument must hold a G_2, which is
 * passed to K_2.e together with a ChatTaskLambda.
 */
package com.zoho.gc.usecases

import M8.G_2
import M8.K_2
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.chat.util.ChatPreferences
import com.zoho.gc.chat.util.ZDGCEndChat
import app.ui.components.ChatTaskLambda

class ColorAnimationData(private val params: CarouselParams, private val mode: Int) {
    // Message list in mode 0, coroutine scope otherwise
    var argument: Any? = null

    fun invokeSuspend() {
        when (mode) {
            0 -> {
                val messages = this.argument as List<*>

                // Once the flag is true, later lists are ignored, so the end signal is not posted
                // again until the flag is cleared.
                if (ChatPreferences.isReinitEnabled.not()){
                    val message = messages.R0() as Message?
                    if (message != null) {
                        val metaArray = message.chat.meta.let { ZDUtil.safeParseJsonArray(it) }
                        val metaObject = metaArray?.let { metaArray.optJSONObject(0) }
                        val metaObjectName = metaObject?.get("name")
                        // toString() turns a missing name into "null", so a message without this
                        // marker skips the branch.
                        if(metaObjectName.toString() == "GC_CONVERSATION_ENDED"){
                            val metaObjectValue = (metaObject?.get("value"))
                            // Only a Boolean true matches here; a value such as the string "true"
                            // does not.
                            if (metaObjectValue == true){
                                ChatPreferences.isReinitEnabled = true
                                val chatState = this.params.chatStateLiveData.d()
                                if(chatState != null) {
                                    // Any action other than the two below posts nothing, but the
                                    // flag set above stays true.
                                    when (chatState.properties.endOptions.action) {
                                        "endConversation" -> {
                                            this.params.uploadLiveData.k(ZDGCEndChat.END)
                                        }
                                        "deleteConversation" -> {
                                            this.params.uploadLiveData.k(ZDGCEndChat.DELETE)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else ->
                K_2.e(this.argument as G_2, null, ChatTaskLambda(params, null, 26), 3)
        }
    }

}
