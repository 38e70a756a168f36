/*
 * Turns a collection of locations into a viewport and stores it in the holder. An empty collection
 * gives NoViewport, a single location gives a Point2 with 18f, and more give a box spanning the
 * smallest to the largest latitude and longitude.
 */
package app.map

import app.maptiles.BoundsHolder
import map.overlay.Bounds
import map.overlay.GeoLocation
import map.overlay.NoViewport
import map.overlay.Point2

class BoundsCollector(private val sink: BoundsHolder) : (Collection<GeoLocation>) -> Unit {
    override fun invoke(locations: Collection<GeoLocation>) {
        // Example: (1,5) and (3,2) give corners (1,2) and (3,5).
        val bounds = when {
            locations.isEmpty() -> NoViewport
            locations.size == 1 -> Point2(locations.single(), 18f)
            else -> Bounds(
                GeoLocation(locations.minOf { it.latitude }, locations.minOf { it.longitude }),
                GeoLocation(locations.maxOf { it.latitude }, locations.maxOf { it.longitude }),
            )
        }
        sink.set(bounds)
    }
}
