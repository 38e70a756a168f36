/*
 * Holds a charge mode and an optional place name as a ViewModelHost.
 */
package favourites

import app.places2.ChargeMode

data class Favourite(
    val type: ChargeMode,
    val placeName: String?,
) : ViewModelHost()
