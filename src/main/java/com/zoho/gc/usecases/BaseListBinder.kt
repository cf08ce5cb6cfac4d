/*
 * Returns whatever loader.fetchLabels() yields, suspending until that call finishes.
 */
package com.zoho.gc.usecases

class BaseListBinder(private val loader: ChatConfigLoader) {
    suspend fun invokeSuspend(): Any? {
        return this.loader.fetchLabels()
    }
}
