package app.map.compose

import androidx.compose.runtime.snapshotFlow
import app.session4.MapSession
import app.snapshot.SnapshotReadLambda
import heatmap.ClusterManager
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards snapshot changes of the map session to the cluster manager.
 */
class ClusterCollectLambda(
    val repository: MapSession,
    val clusters: ClusterManager
) {
    suspend fun invoke(scope: CoroutineScope) {
        // collect only returns when the collecting coroutine is cancelled; each distinct snapshot
        // value is forwarded.
        snapshotFlow(SnapshotReadLambda(repository, 1)).collect(EventData(clusters, 0))
    }
}
