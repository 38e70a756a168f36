/*
 * Feeds the prefs flow through capability collection, view-action handling and loading for
 * CapabilityId.FuelStatus, then copies each loaded screen data into ViewState. Location results
 * fill goToMapSearchFeature, which LocationPermissionRequester later navigates to. Fetch actions
 * go to the router. Each load starts or cancels periodic refresh depending on whether it carries a
 * timestamp.
 */
package app.dashboard

import app.action3.toFlow
import app.screens2.collectAndLoad
import app.theme.collectCapabilityFlow
import app.ui10.handleViewAction
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.CoroutineScope
import vehicle.fuel.FuelFeature

class FuelStatusCollector(private val viewModel: PickerViewModel) {

    /**
     * The scope is used only to run the periodic refresh started from a load.
     */
    suspend fun collectFuelStatus(scope: CoroutineScope) {
        // onFetch casts its value to FuelFeature, so any other type throws ClassCastException.
        viewModel.prefs.toFlow()
            .collectCapabilityFlow(
                capability = CapabilityId.FuelStatus,
                onLocation = { viewModel.updateState<ViewState, Unit> { s -> s.copy(goToMapSearchFeature = it) } }
            )
            .handleViewAction(
                capability = CapabilityId.FuelStatus,
                onFetch = { viewModel.router.navigate(it as FuelFeature) }
            )
            .collectAndLoad(
                onLoad = { screenData ->
                    viewModel.updateState<ViewState, Unit> {
                        // preferredUnits is also written by RangeFlowCollector, so the later of
                        // the two updates wins.
                        it.copy(
                            statusInfoText = screenData.statusInfoText,
                            preferredUnits = screenData.units,
                            cantMove = screenData.cantMove,
                            subscriptionLicenseState = screenData.subscriptionLicenseState,
                            lastUpdateTimestamp = screenData.lastUpdateTimestamp
                        )
                    }
                    
                    if (screenData.lastUpdateTimestamp != null) {
                        // The smart cast holds here because the timestamp is checked for null just
                        // above.
                        viewModel.startPeriodicRefresh(screenData.lastUpdateTimestamp, scope)
                    } else {
                        // A load without a timestamp stops any refresh started by an earlier load.
                        viewModel.cancelPeriodicRefresh()
                    }
                }
            )
    }
}
