package app.map2

import androidx.compose.ui.graphics.ImageBitmap
import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng
import map.overlay.RouteStop

/**
 * A pin together with its marker icon; [getLatLng] gives the pin's position as a [LatLng].
 */
data class ClusterPinResource(
    val icon: ImageBitmap,
    val pin: RouteStop,
) : ClusterItem {
    override fun getPosition(): LatLng = getLatLng()

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null

    /**
     * Copies the pin's coordinates into a new LatLng on each call.
     */
    fun getLatLng(): LatLng {
        return LatLng(pin.location.latitude, pin.location.longitude)
    }
}
