/*
 * Clears Glide's disk cache as a suspend function object. It ignores the passed scope and does not
 * switch dispatchers itself.
 */
package com.zoho.desk.platform.sdk

import android.content.Context
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope

class DiskCacheClearer(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Glide.get(context).clearDiskCache()
}
