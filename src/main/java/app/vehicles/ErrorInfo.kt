/*
 * Holds an error's type and optional description; toString prints both, null included.
 */
package app.vehicles

data class ErrorInfo(
    val type: String,
    val description: String?
) {
    override fun toString(): String = "Error(type=$type, description=$description)"
}
