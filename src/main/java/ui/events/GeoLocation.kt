/*
 * Holds a latitude and longitude pair plus address details, each of which may be null.
 */
package ui.events

data class GeoLocation(
    val latitude: Double,
    val longitude: Double,
    val address: String?,
    val countryCode: String?,
    val countryName: String?,
    val locality: String?,
    val postalCode: String?
)
