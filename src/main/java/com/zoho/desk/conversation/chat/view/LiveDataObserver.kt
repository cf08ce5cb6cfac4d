/*
 * Adapts a LiveData observer to ChatFragment's init-flag handling by casting the untyped
 * constructor values back according to kind. Only kind 0 is handled: each emitted value is
 * forwarded to onInitStatusChanged. Any other kind ignores changes.
 */
package com.zoho.desk.conversation.chat.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.ArrayList

// kind 0: (fragment, app ids, live data) of ChatFragment
class LiveDataObserver(
    private val receiver: Any,
    private val extra: Any,
    private val source: Any,
    private val kind : Int
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(isCompleted: Any?) {
        when(kind)
        {
            0 -> {
                // The casts assume the values ChatFragment passed in for kind 0.
                ChatFragment.onInitStatusChanged(
                    receiver as ChatFragment,
                    extra as ArrayList<String>,
                    source as LiveData<Boolean>,
                    isCompleted as Boolean?
                )
            }

        }
    }
}
