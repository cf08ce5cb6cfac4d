/*
 * A marker interface with no members, serving as the common handler supertype.
 */
package com.zoho.desk.platform.binder.core.handlers

public interface ZPBaseHandler
