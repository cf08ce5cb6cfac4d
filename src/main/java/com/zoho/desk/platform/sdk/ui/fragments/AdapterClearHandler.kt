/*
 * Empties the list adapter's data and redraws it, whatever the Boolean value is; a null adapter
 * means nothing happens.
 */
package com.zoho.desk.platform.sdk.ui.fragments

internal class AdapterClearHandler(private val listFragment: ScreenFragment) : (Boolean) -> Unit {
    override fun invoke(event: Boolean) {
        listFragment.listAdapter?.apply {
            dataList.clear()
            notifyDataSetChanged()
        }
    }
}
