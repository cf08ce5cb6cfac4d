/*
 * Click listener that opens a date picker for a TextView. It serves two callers through one class.
 * Each public constructor fixes a mode and stores its own argument types in untyped fields. On a
 * click, onClick casts those fields back and calls the matching showDatePicker: the classic one in
 * this package, or the v2 component one.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.View
import android.widget.TextView
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPInputType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.v2.ui.component.util.DateActionDispatcher
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

// mode 0 serves the classic views, mode 1 the v2 components
internal class ViewClickListener private constructor(
    private val mode: Int,
    private val view: TextView,
    private val data: Any?,
    private val item: ZPItem,
    private val listener: Any?,
    private val inputType: ZPInputType,
    private val callback: Any
) : View.OnClickListener {

    /**
     * Classic entry point, which sets mode 0. The data and listener may be null, and the picker
     * reports the chosen value through a TextChangeNotifier.
     */
    constructor(
        view: TextView,
        data: ZPlatformViewData?,
        item: ZPItem,
        listener: ScreenViewModel?,
        inputType: ZPInputType,
        callback: TextChangeNotifier,
    ) : this(0, view, data, item, listener, inputType, callback)

    /**
     * V2 entry point, which sets mode 1. It needs a non-null ScreenComponent and reports through a
     * DateActionDispatcher.
     */
    constructor(
        data: ComponentDataItem?,
        view: TextView,
        item: ZPItem,
        listener: ScreenComponent,
        inputType: ZPInputType,
        callback: DateActionDispatcher,
    ) : this(1, view, data, item, listener, inputType, callback)

    /**
     * The casts match because each constructor pairs its mode with its own argument types. Any
     * mode other than 0 takes the v2 branch. Both branches also receive the clicked View v along
     * with the stored TextView.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> showDatePicker(
                view, data as ZPlatformViewData?, item,
                listener as ScreenViewModel?, inputType, callback as TextChangeNotifier, v
            )

            else -> com.zoho.desk.platform.sdk.v2.ui.component.util.showDatePicker(
                data as ComponentDataItem?, view, item,
                listener as ScreenComponent, inputType, callback as DateActionDispatcher, v
            )
        }
    }
}
