package com.zoho.desk.platform.sdk.ui.classic.mapview

/**
 * What MapContainerView.setInfoWindowAdapter takes; InfoWindowAdapterImpl hands it the markers.
 */
interface InfoWindowAdapter
