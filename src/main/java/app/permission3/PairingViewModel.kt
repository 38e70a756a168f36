/*
 * Drives the vehicle pairing screen from a VehiclePairingState that starts empty, with no name, no
 * VIN and every flag false. Each change copies the current state with new flags and passes it to
 * setState. The permission checks raise the location dialog before the bluetooth dialog. Continue
 * stops an active scan. The snackbar helpers resolve text and hand it to the message queue.
 * createSession builds an error record stamped with a fresh UUID and the current time.
 */
package app.permission3

import app.account2.SessionFactoryAction
import app.action3.ListenerInvoker
import app.action3.asFlow
import app.action5.ActionExecutor
import app.collectors.IndexedFlowCollector
import app.parking4.RemoteParkingQrInfoAction
import app.permissionmodel.AudioPermission
import app.permissions.PermissionChecker2
import app.permissions.PermissionSettings
import app.resources.StringResource
import app.snackbar.SnackbarMessage
import app.state5.BaseViewModel
import app.state5.CustomId
import app.state5.ErrorInfo
import app.ui10.toOffsetDateTime
import app.ui10.toIsoString
import app.ui10.DateTimes.toIsoString
import actions.execute
import java.util.UUID

class PairingViewModel(
    val pairingRepo: ListenerInvoker,
    val permissionChecker: PermissionChecker2,
    val settings: PermissionSettings,
    val vehicleStore: RemoteParkingQrInfoAction,
    val events: SessionFactoryAction,
    val messageQueue: ActionExecutor,
    val stringResolver: StringResource
) : BaseViewModel<VehiclePairingState>(
    VehiclePairingState(
        vehicleName = "",
        vehicleVin = null,
        render = null,
        vehicleLoading = false,
        scanning = false,
        pairingInProgress = false,
        showLocationPermissionDialog = false,
        showBluetoothPermissionDialog = false,
        removePairingDialogVisible = false,
        error = null,
        isVehiclePaired = false
    )
) {

    /**
     * Collection starts at construction, before any method below is called.
     */
    init {
        // Feeds the events flow into this view model through the shared collector (variant 6).
        runAction {
            events.asFlow().collect(IndexedFlowCollector(this@PairingViewModel, 6))
        }
    }

    /**
     * Each call yields a new record. The message is a random UUID string, and the timestamp is the
     * current epoch millis turned into an offset date-time and then ISO text. The title, formatted
     * with one argument, and the remaining texts come from string ids.
     */
    fun createSession(): ErrorInfo {
        return ErrorInfo(
            code = CustomId("rpa_pairing"),
            message = UUID.randomUUID().toString(),
            cause = null,
            timestamp = toIsoString(toOffsetDateTime(System.currentTimeMillis())),
            title = stringResolver.getString(2131886628, *arrayOf("7.8.2")),
            body = stringResolver.getString(2131889079),
            primaryActionText = stringResolver.getString(2131889078),
            onConfirm = stringResolver.getString(2131886803),
            onDismiss = stringResolver.getString(2131886780)
        )
    }

    fun onContinueClicked() {
        val current = state as VehiclePairingState
        // While scanning, scanning and pairingInProgress are both cleared in one copy. The other
        // branch leaves the state unchanged.
        if (current.scanning) {
            val updated = current.copy(scanning = false, pairingInProgress = false)
            setState(updated)
        } else {
            pairingRepo.asFlow()
        }
    }

    /**
     * Location is checked first, and the method returns once its dialog flag is set. So at most
     * one dialog flag is raised per call, and bluetooth is checked only when location is granted.
     * Flags are only set to true here, never cleared.
     */
    suspend fun checkPermissions() {
        val locationPermission = permissionChecker.check(AudioPermission.Location)
        if (!locationPermission.granted) {
            val current = state as VehiclePairingState
            setState(current.copy(showLocationPermissionDialog = true))
            return
        }

        val bluetoothPermission = permissionChecker.check(AudioPermission.Bluetooth)
        if (!bluetoothPermission.granted) {
            val current = state as VehiclePairingState
            setState(current.copy(showBluetoothPermissionDialog = true))
        }
    }

    /**
     * Resolves the text and wraps it in a SnackbarMessage with both trailing arguments null. It
     * then queues the snackbar with the flag false.
     */
    suspend fun showSnackbar() {
        val message = stringResolver.getString(2131889056)
        val snackbar = SnackbarMessage(6, message, null, null)
        messageQueue.execute(snackbar, false)
    }

    suspend fun showPairingMessage() {
        val current = state as VehiclePairingState
        // The dialog flag is cleared before the message is queued, in the same way as in
        // showSnackbar.
        setState(current.copy(removePairingDialogVisible = false))

        val message = stringResolver.getString(2131889049)
        val snackbar = SnackbarMessage(6, message, null, null)
        messageQueue.execute(snackbar, false)
    }
}
