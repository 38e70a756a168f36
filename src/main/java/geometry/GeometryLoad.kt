/*
 * Runs geometryUpdate on the Default dispatcher and suspends until it has written the bounds, the
 * sink value and any new renderer geometry.
 */
package geometry

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Bounds
import geometry.Renderer
import rpa.TrajectoryData
import u0.a0_2

suspend fun geometryLoad(
    input: TrajectoryData,
    state: MutableState<Bounds>,
    sink: a0_2,
    rendererState: MutableState<Renderer>
) {
    val dispatchers = Dispatchers.Default
    withContext(dispatchers) {
        geometryUpdate(
            input,
            state,
            sink,
            rendererState
        )
    }
}
