package app.notification3

import app.screens2.ConsentScreens

/**
 * A tappable action pairing display text with the deeplink opened when it is pressed.
 */
data class NotificationButton(val text: ConsentScreens, val deeplink: String) {
}
