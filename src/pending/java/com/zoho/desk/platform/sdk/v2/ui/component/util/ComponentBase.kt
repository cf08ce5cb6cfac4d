package com.zoho.desk.platform.sdk.v2.ui.component.util

import com.zoho.desk.platform.sdk.provider.AppDataHolder

/**
 * Shared component dependencies; fragment and lifecycle owner may be null.
 */
internal abstract class ComponentBase(
    open val appDataProvider: AppDataHolder,
    open val fragment: androidx.fragment.app.i0_2?,
    open val lifecycleOwner: androidx.lifecycle.t?
)
