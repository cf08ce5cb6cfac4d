/*
 * A marker interface with no members for binder types to implement.
 */
package com.zoho.desk.platform.binder.core.util

public interface ZPBaseBinder
