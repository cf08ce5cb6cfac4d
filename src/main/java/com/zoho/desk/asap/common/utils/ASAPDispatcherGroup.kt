/*
 * Counts pending tasks under the instance lock and calls a stored callback at zero.
 */
package com.zoho.desk.asap.common.utils

// Runs the registered callback once every entered task has left.
internal class ASAPDispatcherGroup {
    private var count = 0
    private var runnable: (() -> Unit)? = null

    private fun notifyGroup(){
        if(count<=0){
            runnable?.invoke()
        }
    }

    @Synchronized
    fun enter(){
        count++
    }

    @Synchronized
    fun leave(){
        count--
        notifyGroup()
    }

    @Synchronized
    fun notify(r: () -> Unit) {
        this.runnable = r
        notifyGroup()
    }
}
