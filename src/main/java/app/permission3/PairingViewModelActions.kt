package app.permission3

import androidx.lifecycle.viewModelScope
import app.di33.stateHolder
import car.pairing.PairingState
import car.pairing.PermissionMissing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import registry.DefaultVehicleRegistry
import technology.cariad.cat.utility.result.Result
import technology.veltenor.cat.genx.ConnectionState
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.protocol.Message

// The pairing screen's actions (PairingRoute / PairingDialogs bind them as viewModel::onX).

/**
 * "Open settings" in either permission dialog: closes both and opens this app's settings page, where a permission
 * denied for good can be granted.
 */
fun PairingViewModel.onOpenPermissionSettings() {
    updateState { copy(showLocationPermissionDialog = false, showBluetoothPermissionDialog = false) }
    settings.open()
}

/** Dismissing the location permission dialog closes only that dialog. */
fun PairingViewModel.onLocationPermissionDialogDismiss() {
    updateState { copy(showLocationPermissionDialog = false) }
}

/** Dismissing the Bluetooth permission dialog closes only that dialog. */
fun PairingViewModel.onBluetoothPermissionDialogDismiss() {
    updateState { copy(showBluetoothPermissionDialog = false) }
}

/** Back from the screen: the held ListenerInvoker pops the back stack. */
fun PairingViewModel.onGoBack() {
    pairingRepo.invoke()
}

/** Opens the remote parking QR code information (RemoteParkingQrInfoAction navigates there). */
fun PairingViewModel.onOpenQrInfo() {
    vehicleStore.invoke()
}

/** The unpair button asks first: shows the remove-pairing dialog (pairing_remove_title / pairing_remove_message). */
fun PairingViewModel.onUnpairVehicle() {
    updateState { copy(removePairingDialogVisible = true) }
}

/** Cancelling or dismissing the remove-pairing dialog closes it. */
fun PairingViewModel.onDismissPairingDialog() {
    updateState { copy(removePairingDialogVisible = false) }
}

/** A finished pairing ends the in-progress state and reports it in a snackbar (pairing_success). */
fun PairingViewModel.onPairingSucceeded() {
    updateState { copy(pairingInProgress = false) }
    viewModelScope.launch { showSnackbar() }
}

/** "Start pairing": the QR code scanner opens (the previous error cleared); a tap while one runs is ignored. */
fun PairingViewModel.onScan() {
    if (currentState.scanning || currentState.pairingInProgress) return // a scan or pairing already runs
    updateState { copy(scanning = true, pairingInProgress = false, error = null) }
}

/** The scanned car's keys are being exchanged. */
fun PairingViewModel.onPairingInProgress() {
    updateState { copy(scanning = false, pairingInProgress = true) }
}

/** The scan ended without a code: back to the pairing screen as it was. */
fun PairingViewModel.onPairingCancelled() {
    updateState { copy(scanning = false, pairingInProgress = false) }
}

/**
 * The pairing failed: a permission it needs is missing (its dialog shown, as on the screen's start), or the car's key
 * exchange failed (the screen stays on its "pairing failed" guidance).
 */
fun PairingViewModel.onPairingFailed(error: PairingState) {
    updateState { copy(scanning = false, pairingInProgress = false) }
    if (error is PermissionMissing) viewModelScope.launch { checkPermissions() }
}

/** The scanned code is no pairing code this app can read for the selected car: the pairing error (update the app). */
fun PairingViewModel.onShowQrCodeError() {
    updateState { copy(scanning = false, pairingInProgress = false, error = createSession()) }
}

/** Only the selected car ([VehiclePairingState.vehicleVin]) is paired from this screen. */
fun PairingViewModel.onIsAllowedToPairWith(vin: String): Boolean = currentState.vehicleVin?.value == vin

/** The error's retry: the error closes, back to the pairing screen to scan again. */
fun PairingViewModel.onErrorRetry() {
    updateState { copy(error = null) }
}

/** The error's cancel: the error closes and the screen is left. */
fun PairingViewModel.onErrorCancel() {
    updateState { copy(error = null) }
    onGoBack()
}

/** The remove-pairing dialog confirmed: the selected car is unpaired, then the dialog closes with "pairing removed". */
fun PairingViewModel.onRemovePairingDialogPositive() {
    val vin = currentState.vehicleVin?.value
    viewModelScope.launch {
        if (vin != null) (stateHolder.value as? DefaultVehicleRegistry)?.plugin?.unpair(vin)
        showPairingMessage()
    }
}

/**
 * The screen started: its permissions checked (a missing one's dialog shown), and the selected car's link connected
 * while the car is paired and in range, on [scope] (the screen's, whose work ends when the screen stops); the link is
 * closed when the screen stops or the car changes, and a car the link never registers or a failed connect shows the
 * screen's error.
 */
fun PairingViewModel.onStart(scope: CoroutineScope) {
    scope.launch { checkPermissions() }
    scope.launch {
        val registry = stateHolder.value ?: return@launch
        combine(readState.map { it.vehicleVin?.value }.distinctUntilChanged(), registry.pairedVehicleIds) { vin, paired ->
            vin?.takeIf { it in paired }
        }.collectLatest { vin ->
            if (vin == null) return@collectLatest
            // The car paired shows before the link has registered it: its vehicle comes once registered (up to 10 s)
            val vehicle = (1..50).firstNotNullOfOrNull { registry.getVehicle(vin, null) ?: run { delay(200); null } }
                ?: return@collectLatest updateState { copy(error = createSession()) }
            vehicle.connectionState.first { it == ConnectionState.REACHABLE || it == ConnectionState.CONNECTED }
            // The link held while this car is shown: a connection made after the screen stopped is closed at once
            val result = suspendCancellableCoroutine<Result<Vehicle.Connection, GenXError>> { continuation ->
                vehicle.connect(LinkDelegate) { continuation.resume(it) { _, made, _ -> (made as? Result.Success)?.value?.close() } }
            }
            val connection = (result as? Result.Success)?.value ?: return@collectLatest updateState { copy(error = createSession()) }
            try {
                awaitCancellation()
            } finally {
                connection.close()
            }
        }
    }
}

/** The pairing screen's link to the car: it sends nothing and reads no message. */
private object LinkDelegate : Vehicle.Connection.Delegate {
    override fun onConnectionDropped(connection: Vehicle.Connection, error: GenXError) = Unit
    override fun onConnectionReceived(connection: Vehicle.Connection, message: Message) = Unit
}
