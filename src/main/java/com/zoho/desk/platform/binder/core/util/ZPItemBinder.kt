/*
 * Marker interface: a ZPCoreBinder that adds no members.
 */
package com.zoho.desk.platform.binder.core.util

public interface ZPItemBinder: ZPCoreBinder
