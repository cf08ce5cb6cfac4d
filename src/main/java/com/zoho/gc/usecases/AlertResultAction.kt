/*
 * Returns whatever loader.refreshGcInfo() yields, suspending until that call finishes.
 */
package com.zoho.gc.usecases

class AlertResultAction(private val loader: ChatConfigLoader) {
    suspend fun invokeSuspend(): Any? {
        return this.loader.refreshGcInfo()
    }
}
