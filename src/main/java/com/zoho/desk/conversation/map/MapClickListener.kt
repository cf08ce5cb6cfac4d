/*
 * Click handler with three behaviours chosen by actionType. 0 toggles the map between normal and
 * satellite. 1 writes the selected point into the chat's input layouts, sends them and closes the
 * activity. Any other value recentres on the device's last known location through
 * ZDMapActivity.updateSelectedLocation.
 */
package com.zoho.desk.conversation.map

import android.view.View

import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Locale

class MapClickListener(private val activity: ZDMapActivity,private val actionType: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        activity.run {
            when(actionType){
                // Toggles between the normal and the satellite map type
                0-> if(googleMap?.mapType==GoogleMap.MAP_TYPE_NORMAL){
                    googleMap?.setMapType( GoogleMap.MAP_TYPE_SATELLITE)
                }else{
                    googleMap?.setMapType( GoogleMap.MAP_TYPE_NORMAL)

                }
                1-> {
                    // The return exits onClick, because run is inline. With no point selected,
                    // nothing is sent and the activity stays open.
                    val latLng = viewModel.selectedLatLng ?: return
                    val messages=viewModel.dataUpdates.value
                    // chatLayouts is indexed in step with layouts: each INPUT layout gets the same
                    // "lat,lng" value.
                    messages?.layouts?.forEachIndexed { index,it ->

                        if(it.type=="INPUT"){
                            messages.chatLayouts.get(index).setValue("${String.format(Locale.US, "%.5f",latLng.latitude).toDouble()},${String.format(Locale.US, "%.5f",latLng.longitude).toDouble()}")
                        }
                    }
                    messages?.let {
                        val chatLayouts = it.chatLayouts
                        // The send runs on Dispatchers.IO in the ViewModel's scope rather than on
                        // the UI thread.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.sendMessage(chatLayouts)
                        }
                    }
                    finish()
                }
                else -> {
                    // A null last location, meaning no cached fix, is ignored and the selection
                    // stays as it is.
                    fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
                        location?.let { updateSelectedLocation(LatLng(it.latitude, it.longitude)) }
                    }
                }
            }
        }

    }
}
