/*
 * Wires the map screen's place search. It finds the autocomplete fragment in the activity's layout
 * and asks it for only a picked place's coordinates and name. When a place is picked, it moves the
 * selected location to that place's coordinates. It also styles the fragment's search input with
 * theme colours.
 */
package com.zoho.desk.conversation.map

import android.view.View
import android.widget.EditText
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.zoho.desk.conversation.R
import com.zoho.gc.gc_base.ZDThemeUtil

/**
 * The place search of ZDMapActivity.onCreate, cut out of it: the served Places SDK (6.0.2) has no
 * AutocompleteSupportFragment. It waits here until a Places SDK that has it is served.
 */
internal fun ZDMapActivity.bindPlaceSearch() {
        // The non-null cast throws if the layout has no fragment under this id or the fragment is
        // of another type.
        val autocompleteFragment = supportFragmentManager
            .findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment

        autocompleteFragment.setPlaceFields(listOf(Place.Field.LAT_LNG, Place.Field.NAME))
        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                // A place without coordinates is skipped, leaving the selected location as it was.
                place.latLng?.let { updateSelectedLocation(it) }
            }

            override fun onError(status: Status) {
            }
        })

        // requireView throws when the fragment has no view yet.
        val searchBar=autocompleteFragment.requireView().findViewById<View>(com.google.android.libraries.places.R.id.places_autocomplete_search_input) as EditText
        searchBar.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        searchBar.setHint("Search")
        searchBar.setHintTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY))
}
