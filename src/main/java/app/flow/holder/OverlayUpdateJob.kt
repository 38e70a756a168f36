package app.flow.holder

import geometry.Bounds
import kotlinx.coroutines.delay
import projection.toMirroredPoint
import rpa.MapDefaults
import rpa.TrajectoryRenderData
import trajectory.TrajectoryData
import java.nio.ByteBuffer
import java.nio.ByteOrder

class OverlayUpdateJob(
    private val owner: OverlayViewModel,
    private val route: TrajectoryData?,
) {

    suspend fun run() {
        val state = buildState(route)

        // Publish the new render data atomically
        while (true) {
            // The loop retries until no other writer has replaced the frame between this read and
            // the swap; the new value never depends on the one read.
            val current = owner._latestFrame.value
            val next = state
            if (owner._latestFrame.compareAndSet(current, next)) {
                break
            }
        }

        // Holds the caller for half a second after each publish.
        delay(500L)
    }

    private fun buildState(route: TrajectoryData?): TrajectoryRenderData? {
        // A null route publishes null, which clears the frame.
        if (route == null) return null
        val z = MapDefaults.defaultBounds.z

        val rearCenter = route.rearAxisVehiclePosition.toMirroredPoint(z)
        val geometricCenter = route.centerVehiclePosition.toMirroredPoint(z)
        // Converts radians to degrees, so pi/2 becomes 90.
        val heading = (route.vehicleAngleInRad.toFloat() * 180 / Math.PI).toFloat()

        val mesh = route.mesh
        val triples = mesh.triples
        // With no triangles, only the vehicle points and heading are published and all mesh fields
        // stay null.
        if (triples.isEmpty()) {
            return TrajectoryRenderData(rearCenter, geometricCenter, heading, null, null, null)
        }

        // Build vertex + index buffers
        val vertices = ArrayList<Bounds>()
        for (tri in triples) {
            vertices += tri.first.toMirroredPoint(z)
            vertices += tri.second.toMirroredPoint(z)
            vertices += tri.third.toMirroredPoint(z)
        }
        // Each vertex takes three 4-byte floats, so 12 bytes; for two triangles that is 6 vertices
        // and 72 bytes.
        val vertexBuffer = ByteBuffer.allocateDirect(vertices.size * 12)
            .order(ByteOrder.nativeOrder())
            .apply {
                for (v in vertices) {
                    putFloat(v.x)
                    putFloat(v.y)
                    putFloat(v.z)
                }
                // flip() sets the limit to the bytes written and the position to zero so the
                // buffer reads from its start.
                flip()
            }
        // Indices are 2-byte shorts counting up from zero, one per vertex, so vertex 32768 and
        // beyond wrap to negative values.
        val indexBuffer = ByteBuffer.allocateDirect(vertices.size * 2)
            .order(ByteOrder.nativeOrder())
            .apply {
                for (i in vertices.indices) {
                    putShort(i.toShort())
                }
                flip()
            }

        return TrajectoryRenderData(rearCenter, geometricCenter, heading, vertices, vertexBuffer, indexBuffer)
    }
}
