package mapui

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import app.map2.PinBitmapRenderer
import app.state5.BaseViewModel
import app.util.dpToPx
import app.lifecycle.ObserveLifecycle
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import map.overlay.Bounds
import map.overlay.Charger
import map.overlay.General
import map.overlay.MapGeometry
import map.overlay.Point
import map.overlay.RouteIcon
import map.overlay.RouteLetter
import map.overlay.RouteStop
import map.overlay.Standard
import map.overlay.Vehicle

/** Keeps the view model's work running while the screen is shown. */
@Composable
fun ViewModelLifecycle(viewModel: BaseViewModel<*>) {
    viewModel.ObserveLifecycle()
}

/** The marker bitmap of a pin: the kind picks the drawing (0 standard, 1 vehicle, 2 charger, 3 icon, 4 letter). */
@Composable
private fun pinBitmap(pin: RouteStop): Bitmap? {
    val kind = when (pin) {
        is Standard -> 0
        is Vehicle -> 1
        is Charger -> 2
        is RouteIcon -> 3
        is RouteLetter -> 4
        is General -> return null
    }
    return PinBitmapRenderer(pin, kind).invoke()
}

@Composable
fun imagePinBitmap(pin: Standard): Bitmap? = pinBitmap(pin)

@Composable
fun iconPinBitmap(pin: RouteIcon): Bitmap? = pinBitmap(pin)

/** The marker icon of a pin; a plain pin keeps the map's default marker. */
@Composable
fun createPinIcon(pin: RouteStop): BitmapDescriptor? = pinBitmap(pin)?.let { BitmapDescriptorFactory.fromBitmap(it) }

/** The icon that the calculation gives; the keys name what the icon depends on. */
@Composable
fun rememberMarkerIcon(vararg keys: Any?, calculation: @Composable () -> BitmapDescriptor?): BitmapDescriptor? = calculation()

/** The tag (and test tag) of a pin's marker. */
fun pinTag(pin: RouteStop): String = "pin_" + pin.id

/** The camera move that shows the area or point, keeping the padding free around an area. */
fun MapGeometry.toCameraUpdate(padding: Dp): CameraUpdate = when (this) {
    is Bounds -> CameraUpdateFactory.newLatLngBounds(
        LatLngBounds(LatLng(southwest.latitude, southwest.longitude), LatLng(northeast.latitude, northeast.longitude)),
        dpToPx(padding),
    )
    is Point -> CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(location.latitude, location.longitude), zoomRate, 0f, 0f))
    else -> CameraUpdateFactory.zoomBy(0f)
}
