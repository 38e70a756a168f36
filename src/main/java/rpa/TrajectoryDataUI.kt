/*
 * Groups rear-axis and center vehicle positions, the vehicle angle, and optional vertices with
 * vertex and index buffers.
 */
package rpa

import geometry.Bounds
import java.nio.Buffer

data class TrajectoryDataUI(
    val rearAxisVehiclePosition: Bounds,
    val centerVehiclePosition: Bounds,
    val vehicleAngle: Float,
    val vertices: List<Bounds>?,
    val vertexData: Buffer?,
    val indexData: Buffer?,
)
