package app.climate4

import app.actions3.PlaceholderAction
import app.actions3.UnsupportedSuspendAction
import app.airconditioning.SetAirConditioningAtUnlockCall
import app.airconditioning.SetAirConditioningWindowHeatingCall
import app.flow3.SuccessResult
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.CancellationException

/**
 * The climate settings screen's switches (ChargingScreens2): each asks the car for the opposite of the setting it
 * shows and marks that switch as loading; the setting's operation flow (HeatingFlagsCombiner -> stateForAction) ends
 * the loading once the car reports back, and the settings flow brings the new value. A request that can't be sent
 * (no selected car, or the call fails) ends the loading at once and leaves the shown value as it was.
 */
fun ClimateViewModel.onToggleACAtUnlock() {
    val enabled = !state.acAtUnlockEnabled
    setState(state.copy(startACImmediatelyLoading = true))
    runAction {
        if (!sensorUseCase.setAcAtUnlock(enabled)) setState(state.copy(startACImmediatelyLoading = false))
    }
}

/** The windows heating switch: as [onToggleACAtUnlock], through the settings use case. */
fun ClimateViewModel.onToggleWindowsHeating() {
    val enabled = !state.windowsHeatingEnabled
    setState(state.copy(heatWindowsAutomaticallyLoading = true))
    runAction {
        if (!settingsUseCase.setWindowsHeating(enabled)) setState(state.copy(heatWindowsAutomaticallyLoading = false))
    }
}

/**
 * Sends "air conditioning at unlock" = [enabled] for the selected car (RemoteServiceRequest's status 2 call);
 * false when there is no car to send it to or the call fails.
 */
suspend fun PlaceholderAction.setAcAtUnlock(enabled: Boolean): Boolean {
    val vehicle = (repository.fetchProfile() as? SuccessResult<*>)?.value as? DeliveredVehicle ?: return false
    return sendSetting { SetAirConditioningAtUnlockCall(client, vehicle.vin.value, enabled).invoke() }
}

/** Sends "windows heating" = [enabled] for the selected car (RemoteServiceRequest's window heating call). */
suspend fun UnsupportedSuspendAction.setWindowsHeating(enabled: Boolean): Boolean {
    val vehicle = (repository.fetchProfile() as? SuccessResult<*>)?.value as? DeliveredVehicle ?: return false
    return sendSetting { SetAirConditioningWindowHeatingCall(client, vehicle.vin.value, enabled).invoke() }
}

private suspend fun sendSetting(call: suspend () -> Any?): Boolean =
    try {
        call()
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        false
    }
