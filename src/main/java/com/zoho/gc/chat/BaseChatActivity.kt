package com.zoho.gc.chat

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zoho.gc.GcChatFragment
import com.zoho.gc.gc_base.BaseActivity

abstract class BaseChatActivity : BaseActivity() {

    fun loadChatFragment(bundle: Bundle?) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The old fragment tagged "chat", if any, is removed, and a new GcChatFragment carrying the
        // bundle is added under the same tag, in one transaction.
        if (supportFragmentManager.findFragmentByTag("chat") != null) {
            val chatFragment = supportFragmentManager.findFragmentByTag("chat") as Fragment
            transaction.remove(chatFragment)
        }
        val fragment = GcChatFragment::class.java.newInstance() as Fragment
        fragment.arguments = bundle
        transaction.add(R.id.placeholder, fragment, "chat")
        transaction.commit()
    }

}
