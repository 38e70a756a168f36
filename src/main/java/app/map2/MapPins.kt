package app.map2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import app.filter2.State
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import map.overlay.Charger
import map.overlay.GeoLocation
import map.overlay.LocatedDevicePosition
import map.overlay.MapGeometry
import map.overlay.RouteIcon
import map.overlay.RouteLetter
import map.overlay.RouteStop
import map.overlay.Standard
import map.overlay.Vehicle

/** A pin with its icon, as the cluster manager holds it. */
typealias PinMarker = ClusterPinResource

val ClusterPinResource.image: ImageBitmap get() = icon

/** Where the pin stands. */
val RouteStop.coordinates: GeoLocation get() = location

/** Round icons are centred on the location, the others stand on it. */
val RouteStop.anchor: Offset get() = Offset(0.5f, if (this is RouteLetter || this is RouteIcon) 0.5f else 1f)

val Standard.info: Int get() = drawableId
val Standard.isSelected: Boolean get() = isPrimary
val Vehicle.flag: Boolean get() = isPrimary
val RouteIcon.info: Int get() = drawableId
val RouteIcon.status: Boolean get() = isPrimary
val Charger.count: String? get() = availability

/** The device's own location is shown once it is known. */
val State.isMyLocationEnabled: Boolean get() = hasDevicePosition

/** Where the camera starts: the last reported position, or the whole world. */
val State.initialCameraPosition: CameraPosition
    get() = initMapPosition?.let { CameraPosition.fromLatLngZoom(LatLng(it.location.latitude, it.location.longitude), it.zoom) }
        ?: CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), 0f)

/** The area or point that the camera is asked to show. */
val State.cameraRequest: MapGeometry get() = zoom
