package geo

import com.google.android.gms.maps.model.LatLng

/** A place to drive to: its name and position. */
data class Destination(val name: String, val position: LatLng)
