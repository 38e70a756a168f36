/*
 * Wires the cluster manager and the pin, item and filter states into one ObstacleArea bound to the
 * caller's coroutine scope and host commission, and exposes it through resultState for anyone
 * reading that state.
 */
package app.map.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import app.map2.ClusterPinResource
import app.schedule.CommissionWithSpecs
import heatmap.ClusterManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

// Publishes a new ObstacleArea for the given host, then suspends until cancelled.
class ClusterStateUpdateLambda(
    val context: Context,
    val clusters: ClusterManager,
    val pinState: MutableState<ClusterPinResource>,
    val itemState: MutableState<ClusterPinResource>,
    val filterState: MutableState<(CommissionSpec) -> Boolean>,
    val resultState: MutableState<Any?>
) {
    suspend fun invoke(scope: CoroutineScope, host: CommissionWithSpecs): Nothing {
        resultState.value = ObstacleArea(
            context, scope, host, clusters, pinState, itemState, filterState
        )
        // Never returns normally, hence the Nothing type, so the scope handed to ObstacleArea
        // stays active until it is cancelled.
        awaitCancellation()
    }
}
