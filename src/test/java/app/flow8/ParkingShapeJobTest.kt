package app.flow8

import android.location.Location
import app.places2.Free
import app.places2.LineString
import app.places2.ParkingType
import kotlinx.coroutines.runBlocking
import map.overlay.GeoLocation
import map.overlay.Polygon
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The map's parking shapes job: a parking line (a street's parking lane) is drawn as a band three metres either side
 * of the line, its corners moved sideways along the great circle.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingShapeJobTest {

    private fun metres(a: GeoLocation, b: GeoLocation) =
        FloatArray(1).also { Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, it) }[0].toDouble()

    @Test
    fun `a parking lane running north becomes a band six metres wide`() = runBlocking {
        val from = GeoLocation(50.0, 14.0)
        val to = GeoLocation(50.001, 14.0)
        val lane = Free("parking-1", "Dlouhá", null, "Dlouhá, Praha", from, emptyList(), null, null, null, null, null,
            listOf(LineString(listOf(from, to), ParkingType.Zone)), null)

        val band = PoiMapper(1).invoke(listOf(lane), null) as List<*>

        val corners = (band.single() as Polygon).points
        assertEquals(4, corners.size)
        // East of the start, west of the start, west of the end, east of the end: 3 m at 50° north is 0.0000420° of longitude
        assertEquals(14.0 + 4.1973e-5, corners[0].longitude, 1e-9)
        assertEquals(14.0 - 4.1973e-5, corners[1].longitude, 1e-9)
        assertEquals(50.0, corners[0].latitude, 1e-9)
        assertEquals(50.001, corners[3].latitude, 1e-9)
        assertEquals(6.0, metres(corners[0], corners[1]), 0.05)
        assertEquals(6.0, metres(corners[2], corners[3]), 0.05)
    }
}
