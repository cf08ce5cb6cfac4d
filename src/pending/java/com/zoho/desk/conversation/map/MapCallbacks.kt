/*
 * Routes map-screen callbacks back into ZDMapActivity. The insets callback sizes and colours a
 * view. A map click hands the tapped point to updateSelectedLocation. Task completion moves the
 * camera. The constructor's kind value picks which branch onComplete takes, and both branches read
 * and write the activity's googleMap and lastLocation.
 */
package com.zoho.desk.conversation.map

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import app.shared.CommonHelpers
import app.screen.compose.WindowInsetsCompat
import app.screen.compose.WindowInsetsListener
import maps.listeners.MapClickListener
import tasks.TaskCompleteListener

/** Map click, window insets and task completion callbacks for [ZDMapActivity], selected by [kind]. */
class MapCallbacks(
    private val activity: ZDMapActivity,
    private val kind: Int,
) : MapClickListener,
    WindowInsetsListener,
    TaskCompleteListener {
    /**
     * Sets v's height to the top inset and paints it with the theme's primary-dark colour, then
     * returns CONSUMED instead of the incoming insets.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val a = activity
        // 135: system bars together with the display cutout
        val statusBarSize = insets.impl.getInsets(135).top
        v.layoutParams.height = statusBarSize
        v.setBackgroundColor(a.themeColors.colorPrimaryDark)
        return WindowInsetsCompat.CONSUMED
    }

    override fun onLatLngClick(latLng: LatLng) {
        activity.updateSelectedLocation(latLng)
    }

    /** Kind 2 handles the last known location; any other kind animates to the device location once a provider is enabled. */
    override fun onComplete(task: Task<*>) {
        val a = activity
        if (kind == 2) {
            if (task.isSuccessful) {
                // The result is stored even when null, so a missing fix clears lastLocation; the
                // camera moves to zoom 15 only when both the location and the map exist.
                a.lastLocation = task.result as Location?
                if (a.lastLocation != null && a.googleMap != null) {
                    a.googleMap!!.moveCamera(CommonHelpers.newLatLngZoomUpdate(LatLng(a.lastLocation!!.latitude, a.lastLocation!!.longitude), 15f))
                }
            } else {
                // If the task fails, the camera falls back to defaultLocation at zoom 15 and the
                // my-location button is turned off.
                if (a.googleMap != null) {
                    a.googleMap!!.moveCamera(CommonHelpers.newLatLngZoomUpdate(a.defaultLocation, 15f))
                }
                val uiSettings = a.googleMap?.getUiSettings()
                uiSettings?.setMyLocationButtonEnabled(false)
            }
        } else {
            val systemService = a.getSystemService(Context.LOCATION_SERVICE)
            val lm = systemService as LocationManager
            // Both flags start false, so a provider check that throws counts as disabled.
            var gps_enabled = false
            var network_enabled = false
            try {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (ex: Exception) {
            }

            try {
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (ex: Exception) {
            }

            // With neither provider enabled, the user is sent to the system location settings and
            // the camera stays put.
            if (!gps_enabled && !network_enabled) {
                a.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } else {
                // A null result throws at location!!, and the catch leaves the camera unchanged;
                // otherwise the camera animates over 500 ms to zoom 18.
                try {
                    val location = task.result as Location?

                    val latLng = LatLng(location!!.latitude, location.longitude)
                    val cameraUpdate = CommonHelpers.newLatLngZoomUpdate(latLng, 18f)
                    if (a.googleMap != null) {
                        a.googleMap!!.animateCamera(cameraUpdate, 500, null)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
