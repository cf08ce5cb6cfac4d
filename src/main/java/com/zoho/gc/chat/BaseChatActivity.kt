package com.zoho.gc.chat

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zoho.gc.GcChatFragment
import com.zoho.gc.gc_base.BaseActivity

abstract class BaseChatActivity : BaseActivity() {

    fun loadChatFragment(bundle: Bundle?) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Nothing happens when no fragment is tagged "chat". Otherwise the old fragment and a new
        // GcChatFragment carrying the bundle go into one transaction under the same tag.
        if (supportFragmentManager.findFragmentByTag("chat") != null) {
            val chatFragment = supportFragmentManager.findFragmentByTag("chat") as Fragment
            transaction.remove(chatFragment)
            val fragment = GcChatFragment::class.java.newInstance() as Fragment
            fragment.arguments = bundle
            transaction.add(R.id.placeholder, fragment, "chat")
            transaction.commit()
        }
    }

}
