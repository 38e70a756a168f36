/*
 * Pairs a VelmetroAddress with a location id.
 */
package app.fuel

data class FuelingSessionStartSessionParams(
    val address: VelmetroAddress,
    val locationId: String
)
