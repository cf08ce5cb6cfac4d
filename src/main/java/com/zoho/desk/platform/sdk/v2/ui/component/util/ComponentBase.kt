package com.zoho.desk.platform.sdk.v2.ui.component.util

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.zoho.desk.platform.sdk.provider.AppDataHolder

/**
 * Shared component dependencies; fragment manager and lifecycle may be null.
 */
abstract class ComponentBase(
    open val appDataProvider: AppDataHolder,
    open val fragmentManager: FragmentManager?,
    open val lifecycle: Lifecycle?
)
