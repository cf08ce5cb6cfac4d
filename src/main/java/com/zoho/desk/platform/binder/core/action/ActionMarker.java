/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.zoho.desk.platform.binder.core.action;

public interface ActionMarker {

}
