/*
 * Watches the vehicle-services backup capability and feeds its events into
 * VehicleServicesViewModel. A capability flow built from the view model's clock is combined with a
 * second dispatcher for the same capability. The result is collected by StateCollector in
 * capability mode, which starts loading the backup list on success.
 */
package app.backup

import kotlin.coroutines.Continuation
import app.action3.FlowHelper
import app.theme.ResourceUtils
import app.ui10.HeaterSource
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.Capabilities
import app.vehicle.health.CallbackDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.collectCapabilities(viewModel: VehicleServicesViewModel) {
    // Both dispatchers target onUpdateCapabilities on the view model and differ only in their last
    // argument.
    HeaterSource.combineSources(
        ResourceUtils.collectCapabilityFlow(
            FlowHelper.toFlow(viewModel.clock) as Flow<*>,
            CapabilityId.VehicleServicesBackup,
            CallbackDispatcher(
                2,
                viewModel,
                VehicleServicesViewModel::class.java,
                "onUpdateCapabilities",
                "onUpdateCapabilities(Lcz/beldavik/prinenix/library/vehicle/model/Capabilities;)V",
                4,
                2
            ) as suspend (Capabilities) -> Unit
        ),
        CapabilityId.VehicleServicesBackup,
        CallbackDispatcher(
            2,
            viewModel,
            VehicleServicesViewModel::class.java,
            "onUpdateCapabilities",
            "onUpdateCapabilities(Lcz/beldavik/prinenix/library/vehicle/model/Capabilities;)V",
            4,
            3
        ) as suspend (Capabilities) -> Unit
    ).collect(StateCollector(viewModel, 0))
}

/**
 * The step as a coroutine block, which Java starts with a trailing completion argument (not needed here).
 */
class CollectCapabilitiesCoroutine(private val viewModel: VehicleServicesViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs collectCapabilities in the given scope and suspends until that collection ends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        scope.collectCapabilities(viewModel)
    }
}
