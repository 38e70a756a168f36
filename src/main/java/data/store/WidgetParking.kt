/*
 * Parking details: optional address and position URL, plus whether the vehicle is in motion.
 */
package data.store

import java.net.URL

data class WidgetParking(
    val address: String?,
    val position: URL?,
    val isInMotion: Boolean
)
