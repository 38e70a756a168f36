package app.map2

import M0.e_2
import com.google.android.gms.maps.model.LatLng
import map.overlay.RouteStop

/**
 * A pin together with its marker icon; [getLatLng] gives the pin's position as a [LatLng].
 */
data class ClusterPinResource(
    val icon: e_2,
    val pin: RouteStop,
) {
    /**
     * Copies the pin's coordinates into a new LatLng on each call.
     */
    fun getLatLng(): LatLng {
        return LatLng(pin.location.latitude, pin.location.longitude)
    }
}
