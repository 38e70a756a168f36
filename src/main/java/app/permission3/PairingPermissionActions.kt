package app.permission3

/**
 * The pairing screen's permission dialogs (PairingDialogs): "open settings" in either dialog closes both and opens
 * this app's settings page, where a permission denied for good can be granted; dismissing closes only its own dialog.
 */
fun PairingViewModel.onOpenPermissionSettings() {
    updateState { copy(showLocationPermissionDialog = false, showBluetoothPermissionDialog = false) }
    settings.open()
}

fun PairingViewModel.onLocationPermissionDialogDismiss() {
    updateState { copy(showLocationPermissionDialog = false) }
}

fun PairingViewModel.onBluetoothPermissionDialogDismiss() {
    updateState { copy(showBluetoothPermissionDialog = false) }
}
