/*
 * Pairs a sub-service name with its description within a license's list.
 */
package app.license

data class SubServiceData(
    val name: String,
    val description: String
)
