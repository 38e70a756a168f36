/*
 * Bundles one trajectory step: the two vehicle positions, its mesh triples, its direction, its
 * heading in radians and whether it is the last move.
 */
package trajectory

import geometry.Point2
import parkingmodel.Direction

data class TrajectoryData(
    val rearAxisVehiclePosition: Point2,
    val centerVehiclePosition: Point2,
    val mesh: TripleList,
    val isLastMove: Boolean,
    val direction: Direction,
    val vehicleAngleInRad: Double
)
