package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * The map's listeners as one node of its composition ([MapApplier]): attached to the map, it hands the map's
 * events to the listeners it holds at that moment (clicks and long clicks with their point, the camera's moves
 * with the reason or position, marker clicks and drags and info windows with the marker, point-of-interest clicks
 * with the point, the my-location click with the location); a null listener lets the event pass.
 */
class MapListenerNode(
    var onMapClick: ((Any) -> Unit)?,
    var onMapLongClick: ((Any) -> Unit)?,
    var onCameraMoveStarted: ((Any) -> Unit)?,
    var onCameraMove: ((Any) -> Unit)?,
    var onMarkerClick: ((Any) -> Unit)?,
    var onMarkerDragStart: ((Any) -> Unit)?,
    var onMarkerDrag: ((Any) -> Unit)?,
    var onMarkerDragEnd: ((Any) -> Unit)?,
    var onInfoWindowClick: ((Any) -> Unit)?,
    var onPoiClick: ((Any) -> Unit)?,
    var onMyLocationClick: ((Any) -> Unit)?,
) : MapNode {
    private var map: GoogleMap? = null

    override fun onAttached(map: GoogleMap) {
        this.map = map
        map.setOnMapClickListener { onMapClick?.invoke(it) }
        map.setOnMapLongClickListener { onMapLongClick?.invoke(it) }
        map.setOnCameraMoveStartedListener { onCameraMoveStarted?.invoke(it) }
        map.setOnCameraMoveListener { onCameraMove?.invoke(map.cameraPosition) }
        // The click is not consumed, so the map still shows the marker's info window.
        map.setOnMarkerClickListener { onMarkerClick?.invoke(it); false }
        map.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker) { onMarkerDragStart?.invoke(marker) }
            override fun onMarkerDrag(marker: Marker) { onMarkerDrag?.invoke(marker) }
            override fun onMarkerDragEnd(marker: Marker) { onMarkerDragEnd?.invoke(marker) }
        })
        map.setOnInfoWindowClickListener { onInfoWindowClick?.invoke(it) }
        map.setOnPoiClickListener { onPoiClick?.invoke(it) }
        map.setOnMyLocationClickListener { onMyLocationClick?.invoke(it) }
    }

    override fun onRemoved() {
        map?.let { map ->
            map.setOnMapClickListener(null)
            map.setOnMapLongClickListener(null)
            map.setOnCameraMoveStartedListener(null)
            map.setOnCameraMoveListener(null)
            map.setOnMarkerClickListener(null)
            map.setOnMarkerDragListener(null)
            map.setOnInfoWindowClickListener(null)
            map.setOnPoiClickListener(null)
            map.setOnMyLocationClickListener(null)
        }
        map = null
    }
}
