/*
 * Base activity whose onCreate passes the root content view to ZDUtil.setLayoutAndTextDirection
 * after the superclass has run.
 */
package com.zoho.gc.gc_base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ZDUtil.setLayoutAndTextDirection(findViewById(android.R.id.content))
    }
}
