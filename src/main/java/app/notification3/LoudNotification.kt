package app.notification3

import app.screens2.ConsentScreens

/**
 * Loud notification content; the nullable buttons and picture may each be absent, so renderers
 * must handle null.
 */
data class LoudNotification(
    val title: ConsentScreens,
    val body: ConsentScreens,
    val vehicleName: String,
    val vin: String,
    val primaryButton: NotificationButton?,
    val secondaryButton: NotificationButton?,
    val pictureUrl: String?
) : ErrorCallbackTask {
}
