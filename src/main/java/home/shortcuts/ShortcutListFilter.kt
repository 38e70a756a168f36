/*
 * Turns each vehicle UI event into the ordered list of home shortcuts and emits that list to the
 * upstream collector.
 */
package home.shortcuts

import app.collect.FlowCollector
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.DeliveredVehicle
import capability.hasCapability
import home.shortcuts.model.ShortcutType
import app.flow3.SuccessResult
import app.flow3.UiEvent

internal class ShortcutListFilter internal constructor(
    private val upstream: FlowCollector<List<ShortcutType?>>,
    private val config: FeedRepository,
) : FlowCollector<UiEvent> {

    override suspend fun emit(value: UiEvent) {
        // A non-success event gives a null detail, so VehicleDetails is dropped and the capability
        // checks receive null capabilities. A success value of another type throws
        // ClassCastException.
        val detail = (value as? SuccessResult)?.value as DeliveredVehicle?
        val hasVehicle = detail != null
        val capabilities = detail?.detail?.capabilities
        // A true result hides Manuals, and a non-Boolean result throws on the cast.
        val manualsHidden = config.manualsCheck.invoke(Unit) as Boolean

        // The order is fixed and null entries drop out. For example, if hasCapability reports only
        // ServicePartner, manuals are not hidden and the country is valid, the list is Service,
        // VehicleDetails, Manuals, BreakdownCall.
        val list = listOfNotNull(
            if (hasCapability(capabilities, CapabilityId.TripStatistics))
                ShortcutType.RemoteTripStatistic else null,

            if (listOf(CapabilityId.VehicleHealthWarnings, CapabilityId.VehicleHealthWarningsWithWakeUp)
                    .any { hasCapability(capabilities, it) })
                ShortcutType.HealthScan else null,

            if (listOf(CapabilityId.VehicleHealthWarnings, CapabilityId.VehicleHealthWarningsWithWakeUp, CapabilityId.ServicePartner)
                    .any { hasCapability(capabilities, it) })
                ShortcutType.Service else null,

            if (hasVehicle) ShortcutType.VehicleDetails else null,

            if (manualsHidden) null else ShortcutType.Manuals,

            if (config.countryCheck.isCountryValid()) ShortcutType.BreakdownCall else null,
        )

        upstream.emit(list)
    }
}
