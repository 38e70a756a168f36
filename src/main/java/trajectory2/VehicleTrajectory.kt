/*
 * Holds one snapshot of a vehicle's planned trajectory as an immutable value: its position,
 * heading, last anchor move, driving side and point list. Equality compares the count, side and
 * move exactly, and the position, angle and points within 0.000001. hashCode and toString fold in
 * or print every field.
 */
package trajectory2

import app.format.isWithin
import geometry.Point2
import app.parking.message.AnchorType
import app.parking.message.Side
import kotlin.math.abs

class VehicleTrajectory(
    val numberPoints: Int,
    val latestMove: AnchorType,
    val drivingDirection: Side,
    val vehiclePosition: Point2,
    val vehicleAngle: Double,
    val trajectoryPoints: List<Point2>
) {
    /**
     * zip stops at the shorter list, so the size check must come first; without it, a trajectory
     * would equal any longer one that it is a prefix of. For example, angles 1.0 and 1.0000005
     * differ by 5e-7 and still count as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is VehicleTrajectory &&
                other.numberPoints == this.numberPoints &&
                other.drivingDirection == this.drivingDirection &&
                other.vehiclePosition.isWithin(this.vehiclePosition, 0.000001) &&
                abs(other.vehicleAngle - this.vehicleAngle) < 0.000001 &&
                other.trajectoryPoints.size == trajectoryPoints.size &&
                other.trajectoryPoints.zip(
                    this.trajectoryPoints
                ).all { it.first.isWithin(it.second, 0.000001) } &&
                other.latestMove == this.latestMove

    override fun hashCode(): Int {
        // Seeds the hash with the class's own hash, then folds in each field with the usual
        // multiply-by-31 step.
        var result = VehicleTrajectory::class.hashCode()
        result = 31 * result + numberPoints
        result = 31 * result + latestMove.hashCode()
        result = 31 * result + drivingDirection.hashCode()
        result = 31 * result + vehiclePosition.hashCode()
        result = 31 * result + vehicleAngle.hashCode()
        result = 31 * result + trajectoryPoints.hashCode()
        return result
    }

    override fun toString(): String =
        "MLBVehicleTrajectory(" +
                "vehiclePosition: $vehiclePosition, " +
                "vehicleAngle: $vehicleAngle, " +
                "latestMove: $latestMove, " +
                "drivingDirection: $drivingDirection, " +
                "numberPoints: $numberPoints, " +
                "trajectoryPoints: $trajectoryPoints)"
}
