package com.zoho.desk.platform.sdk.data

import M8.G_2
import P8.W_2
import P8.Y_2
import P8.b0_2

data class ListViewData(
    @JvmField public val viewModelScope: G_2,
    @JvmField public val mNotifierType: W_2
) {
    @JvmField public val notifier: b0_2 = Y_2(mNotifierType)
    @JvmField public val handler: ListHandler

    init {
        // Runs after notifier is assigned, and the handler receives this object before
        // construction finishes.
        this.handler = ListHandler(this)
    }

    public override fun toString(): String {
        return "ZPListViewData(viewModelScope=" + this.viewModelScope + ", mNotifierType=" + this.mNotifierType + ")"
    }
}
