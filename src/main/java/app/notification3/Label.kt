/*
 * NotificationText variant that carries its wording directly as a literal string.
 */
package app.notification3


data class Label(val text: String) : NotificationText() {
}
