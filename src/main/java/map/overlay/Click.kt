/*
 * Map event carrying the location of a single click.
 */
package map.overlay

data class Click(
    val location: GeoLocation
) : MapEvent
