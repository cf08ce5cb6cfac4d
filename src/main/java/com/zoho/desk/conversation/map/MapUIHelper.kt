package com.zoho.desk.conversation.map

import java.lang.ref.WeakReference

/**
 * Holds the map screen weakly. ZDMapActivity creates it lazily and calls nothing on it.
 */
class MapUIHelper(val activity: WeakReference<ZDMapActivity>)
