/*
 * Empty marker interface; it declares no members, so implementing it adds no behaviour.
 */
package com.zoho.desk.asap.api.repositorys;

public interface ApiMarker {
}
