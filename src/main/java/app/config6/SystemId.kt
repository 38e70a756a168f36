/*
 * Wraps one nullable string as a value compared by content.
 */
package app.config6

data class SystemId(val value: String?)
