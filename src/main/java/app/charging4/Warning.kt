/*
 * A warning message with a non-null title and description.
 */
package app.charging4

data class Warning(val title: String, val description: String)
