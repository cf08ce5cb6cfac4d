/*
 * Activity where the user picks a point on a Google map and shares it into a chat. onCreate themes
 * the views, hides the bottom sheet, starts loading the chat details for the messageId extra and
 * requests the map asynchronously. onMapReady then styles the map, wires the listeners, redraws
 * any point kept in the ViewModel and runs the location-permission flow. Once permission is
 * granted, the device's last location is used when no point has been chosen yet. Every selection
 * passes through updateSelectedLocation, which moves the marker, stores the point in
 * viewModel.selectedLatLng, shows the coordinates and address and expands the sheet. The share
 * button (MapClickListener action 1) sends it.
 */
package com.zoho.desk.conversation.map

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.BaseActivity
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZConfigUtil
import com.zoho.gc.gc_base.ZDTheme
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDUtil
import com.zoho.gc.gc_base.ZInternalUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import androidx.activity.enableEdgeToEdge

import java.lang.ref.WeakReference
import java.util.Locale

class ZDMapActivity : BaseActivity(), OnMapReadyCallback {
    /**
     * Null until onMapReady. It is public because MapClickListener reads and changes it.
     */
    var googleMap: GoogleMap? = null
    private var myLocationButton: FloatingActionButton? = null
    private var mapTypeButton: FloatingActionButton? = null
    private var shareButton: MaterialButton? = null
    private var messageId: String? = null

    /**
     * Read again in onCreate after the night-mode flags are set, so isDarkMode matches the current
     * configuration.
     */
    private var theme: ZDTheme = ZInternalUtil.getCurrentThemeBuilder()

    /**
     * Assigned in onCreate before getMapAsync, so it is set before any map callback or button
     * listener can use it.
     */
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * True only after ACCESS_FINE_LOCATION is found to be granted. Each permission result first
     * resets it to false.
     */
    private var locationPermissionGranted = false
    /**
     * Cached device location. It is restored from and written to the saved-instance bundle, and it
     * is cleared whenever permission is missing.
     */
    private var lastLocation: Location? = null
    private var latLngView: TextView? = null
    /**
     * Public so AddressGeocodeListener can write the geocoded address into it.
     */
    var addressView : TextView? =null

    private val defaultLocation = LatLng(12.8313615, 80.0478366)

    private val mapHelper: MapUIHelper by lazy { MapUIHelper(WeakReference(this)) }
    /**
     * Obtained through ViewModelProvider, so selectedLatLng and dataUpdates outlive configuration
     * changes. The factory comes from invoking ChatStoreLambda(this).
     */
    val viewModel: MapViewModel by lazy { ViewModelProvider(this, ChatStoreLambda(this)() as ViewModelProvider.Factory).get(MapViewModel::class.java) }


    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Only the night bits of uiMode are kept: masking with UI_MODE_NIGHT_MASK gives
        // UI_MODE_NIGHT_YES or UI_MODE_NIGHT_NO. These feed the theme read on the next line.
        ZInternalUtil.setNightModeFlags(resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK))
        theme = ZInternalUtil.getCurrentThemeBuilder()
        ZDUtil.applyStatusBarTheme(window, window.decorView)

        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the device location saved by onSaveInstanceState.
            lastLocation = savedInstanceState.getParcelable("location")
            val cameraPosition = savedInstanceState.getParcelable<CameraPosition>("camera_position")
        }

        setContentView(R.layout.activity_zdmap)
        val sharebutton = findViewById<View>(R.id.share_view)
        val behavior = BottomSheetBehavior.from(sharebutton)
        // Posting waits until the sheet is laid out before the state is set.
        sharebutton.post {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val root=findViewById<View>(R.id.map_root)
        // Returns the insets untouched, so the root adds no padding of its own and the insets
        // still reach its children.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.top_space)) { toSpace, insets ->
            // Keeps the top spacer as tall as the status bar
            val layoutParams = toSpace.layoutParams
            layoutParams.height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            toSpace.layoutParams = layoutParams
            insets
        }

        // Chat details are fetched only when no point is selected yet. After a recreation that
        // kept a point in the ViewModel, they are not loaded again.
        intent?.takeIf {  viewModel.selectedLatLng== null&&it.hasExtra("messageId") }?.apply {
            messageId=getStringExtra("messageId")
            messageId?.let { id ->
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.getChatDetails(id)
                }
            }

        }
        val title=findViewById<TextView>(R.id.title)
        title.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.PIN_ADDRESS)
        title.setTextColor(ZDThemeUtil.getColor(
            ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))

        val dragHandler=findViewById<ImageView>(R.id.drag_handler)
        dragHandler.imageTintList=ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(
            ZDThemeUtil.ZDColorEnum.ICON_TINT))

        latLngView =findViewById<TextView>(R.id.latLang)
        addressView=findViewById<TextView>(R.id.address)
        addressView?.apply {
            setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.zd_location_pin,0, 0, 0)
            ZDUIUtil.setTextViewDrawableColor(
                this,
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
            )

        }
        latLngView?.apply {

            setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.zd_latlang,0, 0, 0)
            ZDUIUtil.setTextViewDrawableColor(
                this,
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
            )

        }
        myLocationButton=findViewById(R.id.my_location_custom_button)
        mapTypeButton=findViewById(R.id.map_type)
        myLocationButton?.apply {
            ViewCompat.setBackgroundTintList(this, ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)))
            ImageViewCompat.setImageTintList(this, ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY)))

        }
        mapTypeButton?.apply {
            ViewCompat.setBackgroundTintList(this, ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.CONTAINER_COLOR)))
            ImageViewCompat.setImageTintList(this, ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY)))

        }
        Places.initializeWithNewPlacesApiEnabled(applicationContext, getString(R.string.zoho_gc_places_api_key))
        Places.createClient(this)


        // Construct a FusedLocationProviderClient.
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(this)
        // Build the map.

        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.view?.findViewById<View>(R.id.map)


        val shareB=findViewById<MaterialButton>(R.id.share_button)
        this.shareButton = shareB
        // Sharing stays disabled until a point exists. A point kept across recreation enables it
        // at once.
        shareB?.isEnabled=viewModel.selectedLatLng!=null

        shareB?.text=ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SHARE)

        shareB?.apply {
            rippleColor = null
            setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY))
            cornerRadius = 50
            setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        }
        // Action 1 is the share path in MapClickListener.
        shareB?.setOnClickListener(MapClickListener(this,1))
        sharebutton.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND))

        // With a peek height of 0, the collapsed sheet is fully hidden until
        // updateSelectedLocation expands it.
        behavior.setPeekHeight(0)

        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // Everything that needs the map waits for onMapReady, which this call triggers later.
        mapFragment?.getMapAsync(this)
        // The observer body is empty. Observing keeps the LiveData active while the activity is
        // started, and MapClickListener reads dataUpdates.value directly.
        viewModel.dataUpdates.observe(this) { }

        val search=findViewById<ConstraintLayout>(R.id.search)
        // Rounded background, identical for the selected and unselected states
        val color = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.CONTAINER_COLOR)
        val radius = 75f
        val drawable = StateListDrawable()
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        // Eight values, an x and a y radius for each of the four corners, all set to 75.
        shape.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        shape.setColor(color)
        drawable.addState(intArrayOf(android.R.attr.state_selected), shape)
        drawable.addState(intArrayOf(-android.R.attr.state_selected), shape)

        search.background=drawable

        // A config flag can remove the search bar entirely.
        if (ZConfigUtil.hideLocationSearch) {
            search.visibility= View.GONE
        }
    }

    /**
     * Does nothing without permission. The success listener is tied to this activity's lifecycle.
     * The device location becomes the selection only when the user has not chosen a point, so a
     * pick is never overwritten. A SecurityException, for example when permission is revoked after
     * the check, is swallowed.
     */
    private fun fetchLastLocation() {
        try {
            if (locationPermissionGranted) {
                fusedLocationProviderClient.let {client->
                    // Get the last location known to the device.
                   val locationResult = client.lastLocation
                    locationResult.addOnSuccessListener(this) { location ->
                        location?.let {
                            lastLocation = it
                            if (viewModel.selectedLatLng == null) {
                                updateSelectedLocation(LatLng(it.latitude, it.longitude))
                            }
                        }
                    }
                }
            }
        } catch (e: SecurityException) {

        }

    }
    /**
     * Single entry point for a selection: map taps, the my-location button, the device fix and
     * points restored after recreation. It does nothing until the map is ready. The previous
     * marker is removed by clear, so only one marker exists at a time.
     */
    fun updateSelectedLocation(latLng:LatLng){
        googleMap?.let {google->

            google.clear()

            google.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            google.addMarker(MarkerOptions().position(latLng).visible(true))?.showInfoWindow()
            // Stored before the zoom and the geocoding below, which read it back.
            viewModel.selectedLatLng=latLng
            shareButton?.isEnabled=true
            // This second animation replaces the first pan and ends at zoom 18 after 500 ms.
            google.animateCamera(  CameraUpdateFactory.newLatLngZoom( viewModel.selectedLatLng!!,18f),500,null)
            val behavior:BottomSheetBehavior<View> = BottomSheetBehavior.from(findViewById<View>(R.id.share_view))

            val addr= viewModel.selectedLatLng!!
            val locale = Locale.getDefault()
            val geocoder = Geocoder(this, locale)
            latLngView?.let { l->
                val lat=String.format(Locale.US, "%.5f",addr.latitude).toDouble()
                val lon= String.format(Locale.US, "%.5f",addr.longitude).toDouble()
                l.text="${lat}${" , $lon"}"
            }
            // Cleared first so a failed or empty lookup does not leave the previous point's
            // address showing.
            addressView?.text = ""
            try {
            // From API 33 the result arrives through AddressGeocodeListener. Older versions run
            // the blocking call on Dispatchers.IO. An exception or an empty result leaves the
            // address text empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val addr= viewModel.selectedLatLng!!
                    val cA= AddressGeocodeListener(this)
                    // Asks for at most one result, which arrives asynchronously in
                    // AddressGeocodeListener.
                    geocoder.getFromLocation(addr.latitude,addr.longitude,1,cA)
                }else{
                    val addr= viewModel.selectedLatLng!!

                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        val addresses = try {
                            geocoder.getFromLocation(addr.latitude,addr.longitude, 1)
                        } catch (e: Exception) {
                            null
                        }
                        withContext(Dispatchers.Main) {
                            // The address is shown only if the selection is still the point that
                            // was looked up. A slow lookup for an earlier tap cannot overwrite a
                            // newer one.
                            if (!addresses.isNullOrEmpty() && viewModel.selectedLatLng == addr) {
                                addresses[0].getAddressLine(0)?.let { a->
                                    addressView?.let {aV->

                                        aV.text=a
                                    }
                                }
                            }
                        }
                    }
                }

            }catch (e:Exception){

            }
            // Reveals the sheet with the coordinates, address and share button.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED


        }
    }
    /**
     * Requires the map, returning early otherwise. Google's own location button is always disabled
     * because the custom FAB with action 2 replaces it. When the flag is false but the permission
     * has been granted meanwhile, the flag is set and the method calls itself once, taking the
     * granted branch, before fetching the location. Otherwise permission is requested with code 1,
     * which onRequestPermissionsResult handles.
     */
    private fun checkLocationPermission() {
        if (googleMap == null) {
            return
        }
        myLocationButton?.setOnClickListener(MapClickListener(this,2))
        try {
            if (locationPermissionGranted) {
                googleMap?.isMyLocationEnabled = true
                googleMap?.uiSettings?.setMyLocationButtonEnabled(false)
            } else {
                googleMap?.isMyLocationEnabled = false
                googleMap?.uiSettings?.setMyLocationButtonEnabled(false)
                lastLocation = null
                if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                    locationPermissionGranted=true
                    checkLocationPermission()
                    fetchLastLocation()
                } else {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
                }
            }
        } catch (e: SecurityException) {
            Logger.checkAndLogMessage("Exception " + e.message)
        }

    }



    override fun onMapReady(map: GoogleMap) {
        googleMap=map
        // The dark style is applied only in dark mode. A missing raw resource leaves the default
        // style.
        if(theme.isDarkMode()){
            try {
                // Customise the styling of the base map using a JSON object defined
                // in a raw resource file.
                googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json))
            } catch (e: Resources.NotFoundException) {
            }
        }

        mapTypeButton?.setOnClickListener(MapClickListener(this@ZDMapActivity,0))
        // Every map tap becomes the new selection.
        googleMap?.setOnMapClickListener(this@ZDMapActivity::updateSelectedLocation)

        googleMap?.setOnCameraIdleListener { }

        // A point kept in the ViewModel across recreation is drawn again.
        viewModel.selectedLatLng?.let { updateSelectedLocation(it) }

        // Same check as in checkLocationPermission. Granting leads to enabling the location layer
        // and fetching the last location, and denial leads to a request.
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationPermissionGranted = true
            checkLocationPermission()
            fetchLastLocation()
        }
        else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Reset so that only an explicit grant in this result turns location on.
        locationPermissionGranted = false
        when (requestCode) {
            1 -> {

                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial.
                if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationPermissionGranted = true
                    checkLocationPermission()
                    fetchLastLocation()

                }  else {
                   // On denial, the app's system settings page is opened so the permission can be
                   // granted there.
                   startActivity( Intent(
                        ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package",
                            packageName, null)))
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
    /**
     * Nothing is saved before the map is ready. The saved location is read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        googleMap?.let {
            outState.putParcelable("camera_position", it.cameraPosition)
            outState.putParcelable("location", lastLocation)
        }
        super.onSaveInstanceState(outState)

    }

    fun setMapView(mapView: View) {
    }
}
