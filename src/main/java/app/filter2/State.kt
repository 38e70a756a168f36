/*
 * Holds an immutable snapshot of the map data kept by the view-model. Collectors replace one field
 * at a time through copy. hasDevicePosition is derived from the type of the device position.
 */
package app.filter2

import app.state5.Listener
import map.overlay.CameraPosition2
import map.overlay.DevicePosition
import map.overlay.LocatedDevicePosition
import map.overlay.MapTileType
import map.overlay.Zoom
import map.overlay.Polygon
import map.overlay.RouteStop

data class State(
        val devicePosition: DevicePosition,
        val pins: List<RouteStop>,
        val clusteredPins: List<RouteStop>,
        val polygons: List<Polygon>,
        val polylines: List<Any?>,
        val zoom: Zoom,
        val initMapPosition: CameraPosition2?,
        val mapTileType: MapTileType
) : Listener {
    /**
     * Computed once at construction and never recomputed. Because it follows entirely from
     * devicePosition, leaving it out of equals and hashCode loses no information.
     */
    val hasDevicePosition = devicePosition is LocatedDevicePosition
    /**
     * Compares all eight constructor properties, the same set a generated data-class equals would
     * use; the lists compare element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is State) return false
        if (devicePosition != other.devicePosition) return false
        if (pins != other.pins) return false
        if (clusteredPins != other.clusteredPins) return false
        if (polygons != other.polygons) return false
        if (polylines != other.polylines) return false
        if (zoom != other.zoom) return false
        if (initMapPosition != other.initMapPosition) return false
        if (mapTileType != other.mapTileType) return false
        return true
    }

    /**
     * Folds the same eight properties with the factor 31, so equal states get equal hashes; a null
     * initMapPosition adds 0.
     */
    override fun hashCode(): Int {
        var result = devicePosition.hashCode()
        result = 31 * result + pins.hashCode()
        result = 31 * result + clusteredPins.hashCode()
        result = 31 * result + polygons.hashCode()
        result = 31 * result + polylines.hashCode()
        result = 31 * result + zoom.hashCode()
        result = 31 * result + (initMapPosition?.hashCode() ?: 0)
        result = 31 * result + mapTileType.hashCode()
        return result
    }
}
