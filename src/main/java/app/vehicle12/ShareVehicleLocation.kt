/*
 * Share-location part of the screen state: whether the button and dialog show, which share options
 * are offered, and the position, which stays null until a successful position event stores one.
 */
package app.vehicle12

import map.overlay.GeoLocation

data class ShareVehicleLocation(
    val isButtonVisible: Boolean = false,
    val isDialogOpen: Boolean = false,
    val shareOptions: List<ShareLocationLinkType> = emptyList(),
    val location: GeoLocation? = null
)
