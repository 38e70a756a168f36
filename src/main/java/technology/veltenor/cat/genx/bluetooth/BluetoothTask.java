/*
 * Picks one of thirty argument-free messages by selector and returns it when invoked. Selectors 0
 * to 4 and 15 come from BluetoothClient: handshake and data discovery, the priority request, and
 * close. The rest come from BluetoothConnectionManager and cover starting, timing, stopping,
 * scanning, receiver registration and cancellation. The selector is the only state, so two tasks
 * with the same selector return the same helper's message.
 */
package technology.veltenor.cat.genx.bluetooth;

public final class BluetoothTask implements kotlin.jvm.functions.Function0 {
    public final int selector;

    public BluetoothTask(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cases are not grouped by class: 15 switches back to BluetoothClient between manager
        // messages. Out-of-range values such as 30 or -1 fall to
        // startScanConnectPermissionMissingMessage.
        switch (this.selector) {
            // Selectors 0 to 3 form pairs of already-found and not-found messages, first for the
            // handshake and then for data.
            case 0:
                return BluetoothClient.handshakeAlreadyFoundLogMessage();
            case 1:
                return BluetoothClient.handshakeNotFoundLogMessage();
            case 2:
                return BluetoothClient.dataAlreadyFoundLogMessage();
            case 3:
                return BluetoothClient.dataNotFoundLogMessage();
            case 4:
                return BluetoothClient.priorityRequestedLogMessage();
            // Selectors 5 to 14 form start, timer and stop groups, each a base message followed by
            // variants: start and stop have three messages each, timer has four.
            case 5:
                return BluetoothConnectionManager.startMessage();
            case 6:
                return BluetoothConnectionManager.startStateMessage();
            case 7:
                return BluetoothConnectionManager.startDetailsMessage();
            case 8:
                return BluetoothConnectionManager.timerMessage();
            case 9:
                return BluetoothConnectionManager.timerStateMessage();
            case 10:
                return BluetoothConnectionManager.timerInfoMessage();
            case 11:
                return BluetoothConnectionManager.timerDetailsMessage();
            case 12:
                return BluetoothConnectionManager.stopMessage();
            case 13:
                return BluetoothConnectionManager.stopStateMessage();
            case 14:
                return BluetoothConnectionManager.stopDetailsMessage();
            case 15:
                return BluetoothClient.closeLogMessage();
            case 16:
                // Selectors 16 to 18 report a scan stop: the normal stop for clients, then stops
                // because BLE is disabled or the scan permission is missing.
                return BluetoothConnectionManager.stopScanningForClientsMessage();
            case 17:
                return BluetoothConnectionManager.stopScanBleDisabledMessage();
            case 18:
                return BluetoothConnectionManager.stopScanScanPermissionMissingMessage();
            case 19:
                return BluetoothConnectionManager.closeMessage();
            // Selectors 20 and 22 report receiver unregister and register failures, and 21 reports
            // a cancellation that got no response.
            case 20:
                return BluetoothConnectionManager.closeReceiverUnregisterFailedMessage();
            case 21:
                return BluetoothConnectionManager.cancelNoResponseCancellationMessage();
            case 22:
                return BluetoothConnectionManager.initReceiverRegisterFailedMessage();
            case 23:
                return BluetoothConnectionManager.stopScanMessage();
            case 24:
                return BluetoothConnectionManager.removeAllClientsMessage();
            // Selectors 25 to 29 are reasons a scan start is refused: already scanning, BLE
            // disabled, or a missing location, scan or connect permission, the last reached
            // through default.
            case 25:
                return BluetoothConnectionManager.startScanAlreadyScanningMessage();
            case 26:
                return BluetoothConnectionManager.startScanBleDisabledMessage();
            case 27:
                return BluetoothConnectionManager.startScanLocationPermissionMissingMessage();
            case 28:
                return BluetoothConnectionManager.startScanScanPermissionMissingMessage();
            default:
                return BluetoothConnectionManager.startScanConnectPermissionMissingMessage();
        }
    }
}
