/*
 * One BelroZo status error: a type string and optional description.
 */
package heating

data class BelroZoStatusError(
    val type: String,
    val description: String?
)
