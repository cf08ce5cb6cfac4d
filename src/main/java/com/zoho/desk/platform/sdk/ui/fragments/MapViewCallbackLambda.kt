/*
 * Stores the received view on the fragment as its MapContainerView, using an unchecked cast.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.mapview.MapContainerView

class MapViewCallbackLambda(val fragment: BaseScreenFragment):(Any?)->Unit {
    override fun invoke(p1: Any?) {
        fragment.mapView = p1 as MapContainerView
    }
}
