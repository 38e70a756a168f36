/*
 * Holds the left and right point lists of a trajectory.
 */
package trajectory

import geometry.Point2
import util.formatPoints

data class TrajectoryPoints(
    val leftTrajectoryPoints: List<Point2>,
    val rightTrajectoryPoints: List<Point2>
) {
    /**
     * The leading newline puts each labelled list on its own line after any text before it.
     */
    override fun toString(): String = buildString {
        appendLine()
        appendLine("left trajectory points = [${formatPoints(leftTrajectoryPoints)}],")
        append("right trajectory points = [${formatPoints(rightTrajectoryPoints)}]")
    }
}
