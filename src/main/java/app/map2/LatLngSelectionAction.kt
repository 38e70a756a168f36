/*
 * Turns a tapped map coordinate into a selection overlay at the same latitude and longitude.
 * Variant 0 yields a Click and any other variant a LongClick. Either way, onSelect gets the
 * overlay before onDismiss runs.
 */
package app.map2

import com.google.android.gms.maps.model.LatLng
import map.overlay.Click
import map.overlay.GeoLocation
import map.overlay.GeoOverlay
import map.overlay.LongClick
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class LatLngSelectionAction(
    private val onSelect: Function1<GeoOverlay, Unit>,
    private val onDismiss: Function0<Unit>,
    private val variant: Int,
) : Function1<LatLng, Unit> {

    override fun invoke(it: LatLng) {
        when (variant) {
            0 -> {
                val geoClick = Click(location = GeoLocation(it.latitude, it.longitude))
                onSelect(geoClick)
                onDismiss()
            }

            else -> {
                val geoLongClick = LongClick(location = GeoLocation(it.latitude, it.longitude))
                onSelect(geoLongClick)
                onDismiss()
            }
        }
    }
}
