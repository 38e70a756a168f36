/*
 * One heating flag per seat, each stored as a nullable column of the embedding table.
 */
package app.airconditioning

data class SeatHeatingEntity(
    val frontLeft: Boolean?,
    val frontRight: Boolean?,
    val rearLeft: Boolean?,
    val rearRight: Boolean?,
)
