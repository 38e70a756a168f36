/*
 * Map event carrying the location of a long click.
 */
package map.overlay

data class LongClick(
    val location: GeoLocation
) : MapEvent
