package app.vehicle

import app.action3.SuspendHandler
import app.flow6.StartupFlow

/**
 * The main screen's vehicle flow (MainViewModel runs it first of its three start flows once the
 * user is signed in): the startup flow that loads and stores the initial vehicle.
 */
class VehicleFlowTask(
    private val startupFlow: StartupFlow,
) : SuspendHandler<Unit, Unit> {
    override suspend fun handle(input: Unit) {
        startupFlow.execute()
    }
}
