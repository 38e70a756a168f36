/*
 * Button made of a NotificationText label and a required deeplink string.
 */
package app.notification3


data class NotificationButton(val text: NotificationText, val deeplink: String) {
}
