package app.drive

import app.events.EventChannel
import app.vehicle.events.TaskDispatcher
import kotlinx.coroutines.CoroutineScope
import vehicle.messages.ScreenStateData2
import kotlin.coroutines.Continuation

/** The session's coroutine dispatcher is its task queue (as ParkingStateMachine runs its work). */
val EventChannel.coroutineDispatcher: TaskDispatcher get() = queue

/**
 * DriveState's trajectory work for one set of MLB [values], run on the session's queue: it rebuilds
 * the state's trajectory. [completion] is the unused continuation slot of the compiled lambda.
 */
class TrajectoryUpdateLambda(
    private val state: DriveState,
    private val values: ScreenStateData2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.updateTrajectory(values)
    }
}
