package com.zoho.desk.platform.sdk.ui.classic.mapview

/**
 * The listener MapContainerView keeps for map events.
 */
interface MapEventListener

/**
 * Reaches the owner's binder when the map reports events.
 */
class MapEventListenerImpl(val owner: MapComponent) : MapEventListener
