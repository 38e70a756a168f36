/*
 * ErrorCallbackTask payload with title and body texts, vehicle name and vin, up to two optional
 * buttons and an optional picture URL.
 */
package app.notification3


data class LoudNotification(
    val title: NotificationText,
    val body: NotificationText,
    val vehicleName: String,
    val vin: String,
    val primaryButton: NotificationButton?,
    val secondaryButton: NotificationButton?,
    val pictureUrl: String?
) : ErrorCallbackTask {
}
