/*
 * Collects the vehicle result flow observed from parent, handing each emission to a
 * CommandProcessor built with this repository. handle and load share collectVehicles, and both
 * suspend until that flow completes.
 */
package app.deeplink5

import app.action3.FlowHelper
import app.action3.SuspendHandler
import app.climate4.CommandProcessor
import app.flow6.ClearCacheAction
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.Flow
import app.deeplink5.PrivacyEventAction as CustomDriveAvailability
import app.deeplink5.ResetAction as ChargeStatements
import app.network.result.Result as RepositoryState

class ApiRepository(
    private val parent: CustomDriveAvailability,
    private val vehicleStore: ClearCacheAction,
    private val vehicleSink: ChargeStatements
) : SuspendHandler<Unit, Any> {

    override suspend fun handle(input: Unit) = collectVehicles()

    /** The Java form its continuation resumes. */
    suspend fun load() = collectVehicles()

    /**
     * The observed flow is cast to results of optional delivered vehicles before it is collected.
     */
    private suspend fun collectVehicles() =
        (FlowHelper.observe<Any>(parent) as Flow<RepositoryState<DeliveredVehicle?, Any?>>)
            .collect(CommandProcessor(this, 24))
}
