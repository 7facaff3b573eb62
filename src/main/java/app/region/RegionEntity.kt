/*
 * Holds a region's numeric id, optional name and latitude/longitude coordinates.
 */
package app.region

data class RegionEntity(
    val id: Int,
    val name: String?,
    val lat: Double,
    val lng: Double)
