/*
 * Builds one camera move from a target that is either a Bounds box or a single Point2, animates
 * the map camera with it, then calls onFinished. The zoom field goes through toPx and serves as
 * the padding around bounds; a point uses its own zoomRate when that is positive.
 */
package app.map2

import app.ui9.toPx
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import map.overlay.Bounds
import map.overlay.CameraTarget
import map.overlay.Point2
import kotlin.jvm.functions.Function0

class AnimateCameraCoroutine(
    private val update: CameraTarget,
    private val zoom: Float,
    private val onFinished: Function0<Unit>,
    private val controller: CameraPositionState,
) {

    suspend operator fun invoke() {
        val px = zoom.toPx()
        var cameraUpdate: CameraUpdate? = null

        if (update is Bounds) {
            val lngBounds = LatLngBounds(
                LatLng(update.southwest.latitude, update.southwest.longitude),
                LatLng(update.northeast.latitude, update.northeast.longitude),
            )

            cameraUpdate = CameraUpdateFactory.newLatLngBounds(lngBounds, px)
        } else if (update is Point2) {
            val latLng = LatLng(update.location.latitude, update.location.longitude)

            // A zoomRate of 15f gives a position at zoom 15 with tilt and bearing 0; zero or less
            // moves the centre but keeps the current zoom.
            if (update.zoomRate > 0f) {
                cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, update.zoomRate, 0f, 0f))
            } else {
                cameraUpdate = CameraUpdateFactory.newLatLng(latLng)
            }
        }

        // Any other target type leaves this null, so nothing animates, yet onFinished still runs.
        cameraUpdate?.let {
            controller.animate(it, Int.MAX_VALUE)
        }

        // Runs only after the suspending animate call has returned.
        onFinished()
    }
}
