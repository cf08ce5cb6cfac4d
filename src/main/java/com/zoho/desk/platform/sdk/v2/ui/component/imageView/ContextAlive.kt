package com.zoho.desk.platform.sdk.v2.ui.component.imageView

import android.app.Activity
import android.content.Context

/**
 * False for an activity that is finishing or destroyed (Glide.with throws for one); true for any
 * other context.
 */
internal val Context.isAlive: Boolean
    get() = (this as? Activity)?.let { !it.isFinishing && !it.isDestroyed } ?: true
