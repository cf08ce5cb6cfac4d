package com.zoho.desk.platform.sdk.ui.classic.screens

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListLayoutType
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.AdapterData
import com.zoho.desk.platform.sdk.ui.fragments.BottomSheetFragment

/** Creates the appropriate [LinearLayoutManager] based on [ZPListLayoutType] */
internal fun AdapterData.createLayoutManager(context: Context, bundle: Bundle?): LinearLayoutManager {
    // Null when there is no bundle or nothing is saved under this key.
    val recyclerViewState = bundle?.getParcelable<Parcelable>("RECYCLER_VIEW_STATE")
    val style = listStyle
    return if (style != null && style.layoutType == ZPListLayoutType.grid) {
        // Non-positive counts fall back to one column, and fractions truncate to no fewer than one
        // column, e.g. 2.5f gives 2 columns.
        val columns = style.gridColumnCount.takeIf { it > 0f } ?: 1f
        GridLayoutManager(context, columns.toInt().coerceAtLeast(1)).apply {
            onRestoreInstanceState(recyclerViewState)
        }
    } else {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false).apply {
            onRestoreInstanceState(recyclerViewState)
        }
    }
}

/** Reads the sheet state from the fragment's state bundle and applies it to the sheet */
internal fun BottomSheetFragment.getBottomSheetState(): Int? {
    // A missing key reads as -1 and a null bundle as null. Those, and 0, all give null, leaving
    // the sheet state unchanged.
    return viewStateBundle?.getInt("Z_PLATFORM_BOTTOM_SHEET_STATE", -1).let { state ->
        if ((state ?: 0) > 0) state
        else null
    }?.apply {
        // The state is applied to the sheet as a side effect before it is returned.
        changeSheetState(this)
    }
}
