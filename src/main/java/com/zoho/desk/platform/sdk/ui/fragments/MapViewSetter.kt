/*
 * Records the received map container view on the owning fragment, replacing any earlier one.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.mapview.MapContainerView

internal class MapViewSetter(private val owner: BaseScreenFragment) :
    Function1<MapContainerView, Unit> {
    override fun invoke(v: MapContainerView) {
        owner.mapView = v
    }
}
