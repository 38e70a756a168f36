package app.map.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.map2.ClusterPinResource
import app.state.StateReadLambda
import heatmap.ClusterManager
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards snapshot changes of the given state to the cluster manager.
 */
class MarkerCollectLambda(
    val state: MutableState<ClusterPinResource>,
    val clusters: ClusterManager
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Same pattern as the cluster collector, with EventData variant 1 for marker state instead
        // of 0.
        snapshotFlow(StateReadLambda(state, 1)).collect(EventData(clusters, 1))
    }
}
