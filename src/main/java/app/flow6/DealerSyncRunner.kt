/*
 * Syncs vehicle data according to the identifier the account remote returns: a commission ID runs
 * the primaryStore flow, a VIN runs the locationSource flow, and no identifier hands off to
 * StartupFlow. Each flow is built with the action invoke operator and passed to FlowUtils.consume.
 */
package app.flow6

import app.account2.PipelineAction
import app.action3.SuspendHandler
import app.action3.invoke
import app.collect.FlowUtils
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flows.FlowFactory
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.Vin
import app.vehicle.delivery.VehicleIdentifier
import kotlinx.coroutines.flow.Flow
import app.remote.AccountRemote

class DealerSyncRunner(
    private val dealerApi: AccountRemote,
    private val primaryStore: FlowFactory,
    private val locationSource: PipelineAction,
    private val fallbackSync: StartupFlow
) : SuspendHandler<Unit, Unit> {
    suspend fun run() {
        val vehicleIdentifier = getVehicleIdentifier()
        // Any other non-null identifier type matches no branch, so nothing runs.
        when (vehicleIdentifier) {
            is CommissionId -> FlowUtils.consume(this.primaryStore() as Flow<*>)
            is Vin -> FlowUtils.consume(this.locationSource() as Flow<*>)
            // No vehicle could be resolved, so sync directly.
            null -> this.fallbackSync.handle(Unit)
        }
    }

    private suspend fun getVehicleIdentifier(): VehicleIdentifier? {
        // A failed fetch is turned into null, so errors take the fallback path as well.
        val result = this.dealerApi.fetch()
        return when (result) {
            is SuccessResult -> result.value
            is ErrorResult -> null
        }
    }

    override suspend fun handle(unit: Unit) = run()
}
