package app.permission3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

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
