package com.zoho.desk.platform.sdk.ui.classic.mapview

import com.zoho.desk.platform.sdk.ui.classic.mapview.adapter.MapPatternBinder

/**
 * A view that hosts a map and the binder that renders patterns onto it; null until the map is
 * built.
 */
interface MapComponent {
    val adapter: MapPatternBinder?
}
