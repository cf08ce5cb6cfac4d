package com.zoho.gc.chat.util

import M8.G_2
import com.google.android.gms.internal.location.b_2
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.gc.gc_base.ZDChatCallback

// Coroutine block that removes the locally stored data of the given app
object ClearChatDataLambda {
    /**
     * Only builds the block; nothing is deleted until it runs. onSuccess fires before the selected
     * language is deleted.
     */
    operator fun invoke(
        dataStore: NewChatDataStoreInterface,
        appId: String,
        localStore: ZDChatLocalDataStore,
        sessionStore: b_2,
        clearCallback: ZDChatCallback.ZDClearDataCallback
    ): suspend G_2.() -> Unit = {
        dataStore.deleteApp(appId)
        localStore.delete(appId)
        sessionStore.j(appId)
        sessionStore.i(appId)
        clearCallback.onSuccess()
        dataStore.deleteSelectedLanguage(appId)
    }
}
