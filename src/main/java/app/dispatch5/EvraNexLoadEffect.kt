package app.dispatch5

import app.dispatch5.SettingsViewModel as EvraNexViewModel
import app.capabilities.getCapabilityStatus
import app.config.toFlow
import app.featureflags.model.FeatureFlag
import app.license.SubscriptionLicenseState
import app.ui10.getLocalizedString
import app.ui10.hasCapability
import app.vehicle.delivery.CapabilityId

suspend fun EvraNexViewModel.evraNexLoadEffect() {
    val vehicle = getVehicleUseCase()
    val status = vehicle.getCapabilityStatus(CapabilityId.EvraNex)
    val currentState = state
    val isHistoryEnabled = featureManager.isEnabled(FeatureFlag.PayToFuelHistory)
    // History shows only when the feature flag is on and the vehicle has the PayToFuel capability,
    // not EvraNex.
    val isHistoryVisible = isHistoryEnabled && vehicle.hasCapability(CapabilityId.PayToFuel)
    // Title, history visibility and licence status are applied in one update before any loading
    // change.
    updateState(
        currentState.copy(
            title = getLocalizedString(stringResource, vehicle, 2131888753, 2131888754),
            isHistoryVisible = isHistoryVisible,
            subscriptionLicenseState = status,
        ),
    )
    // Only an active licence keeps observing the parking data
    if (status == SubscriptionLicenseState.Active) {
        // This collect suspends for as long as the source emits, so nothing after it in this
        // function runs until then.
        parkingSource.toFlow()
            .collect { isLoading ->
                updateState(state.copy(isLoading = isLoading))
            }
    } else {
        // Without an active licence nothing else will clear loading, so it is reset here.
        updateState(state.copy(isLoading = false))
    }
}
