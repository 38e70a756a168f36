/*
 * Pairs a name with a single address string.
 */
package app.fuel

data class VelmetroAddress(
    val name: String,
    val address: String
)
