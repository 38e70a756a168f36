/*
 * Derives outline points of a vehicle from its rear-axle center, its heading in radians and its
 * dimensions. Two sideways offsets of half the width are fixed at construction. They are added to
 * points along the heading to give the rear corners, the points level with the axle and the front
 * corners. getClearancePoint instead steps back from the axle along a line. toString prints the
 * rear, side and front pairs in that order.
 */
package trajectory

import geometry.Point2
import lines.lineOf
import util.fromPolar
import util.minus
import util.plus
import util.times
import kotlin.math.abs

class VehicleTrajectory(
    val rearAxisCenterPoint: Point2,
    val heading: Double,
    val vehicleDimensions: VehicleDimensions
) {
    /**
     * Returns a vector of length width / 2 at angle + π/2 when front is true and at angle − π/2
     * otherwise. For example, angle 0 and width 2 give about (0, 1) or (0, −1).
     */
    fun computeSideOffset(angle: Double, front: Boolean): Point2 {
        val sideAngle = if (front) angle + Math.PI / 2 else angle - Math.PI / 2
        val cosAngle = kotlin.math.cos(sideAngle)
        val sinAngle = kotlin.math.sin(sideAngle)
        val offsetDistance = vehicleDimensions.width / 2
        return Point2(cosAngle * offsetDistance, sinAngle * offsetDistance)
    }

    val leftSideOffset = computeSideOffset(heading, true)
    val rightSideOffset = computeSideOffset(heading, false)

    fun getClearancePoint(): Point2 {
        // For example, length 4.5 and rear overhang 1 give 1.25. abs keeps the step length
        // non-negative when the overhang exceeds half the length.
        val lFront = vehicleDimensions.length / 2 - vehicleDimensions.rearOverhang
        val lateral = abs(lFront)
        // Line from a point ahead along the heading back to the rear axis center
        val headingLine = lineOf(
            rearAxisCenterPoint + fromPolar(heading, 150.0),
            rearAxisCenterPoint
        )
        // If lineOf returns null, the step falls back to the x axis.
        val extraDelta = headingLine?.let { fromPolar(it.angle(), lateral) } ?: Point2(lateral, 0.0)
        // Subtracting moves the point a distance of lateral against the line's direction.
        val clearancePoint = rearAxisCenterPoint - extraDelta
        return clearancePoint
    }

    fun getFrontCorners(): PointPair {
        val forwardDirection = fromPolar(heading, 1.0)
        // Measured from the rear axle: wheelbase 2.7 plus overhang 0.9 places both front corners
        // 3.6 ahead, then sideways.
        val forwardDistance = vehicleDimensions.wheelbase + vehicleDimensions.frontOverhang
        return PointPair(
            rearAxisCenterPoint + (forwardDirection * forwardDistance) + leftSideOffset,
            rearAxisCenterPoint + (fromPolar(heading, 1.0) * forwardDistance) + rightSideOffset
        )
    }

    fun getSideEdges(): PointPair {
        val leftSide = rearAxisCenterPoint + leftSideOffset
        val rightSide = rearAxisCenterPoint + rightSideOffset
        return PointPair(leftSide, rightSide)
    }

    fun getRearCorners(): PointPair {
        val backwardDirection = fromPolar(heading, 1.0)
        // The negative distance puts the rear corners rearOverhang behind the axle.
        val backwardDistance = -vehicleDimensions.rearOverhang
        return PointPair(
            rearAxisCenterPoint + (backwardDirection * backwardDistance) + leftSideOffset,
            rearAxisCenterPoint + (fromPolar(heading, 1.0) * backwardDistance) + rightSideOffset
        )
    }

    override fun toString(): String {
        return "[${getRearCorners()}, ${getSideEdges()}, ${getFrontCorners()}]"
    }
}
