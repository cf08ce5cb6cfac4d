/*
 * Reverse-geocoding callback used from API 33 on: it switches to the UI thread and shows the first
 * address line of the first result in the activity's address view, leaving the view unchanged when
 * nothing is found.
 */
package com.zoho.desk.conversation.map

import android.location.Address
import android.location.Geocoder

class AddressGeocodeListener(private val activity: ZDMapActivity) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        activity.runOnUiThread { activity.run {
            if (addresses.isNotEmpty()) {
               addresses[0].getAddressLine(0)?.let { a->
                    addressView?.let {aV->

                        aV.text=a
                    }
                }
            }
        }}}
}
