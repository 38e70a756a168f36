/*
 * Wraps a free-form string as a NotificationType, always passing the fixed second argument 11.
 */
package app.notification3

import app.background.NotificationType

data class Custom(override val value: String) : NotificationType(value, 11) {
}
