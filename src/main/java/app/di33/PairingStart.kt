package app.di33

import car.pairing.PairingState
import java.util.concurrent.atomic.AtomicBoolean
import registry.DefaultVehicleRegistry
import technology.cariad.cat.utility.result.Result
import technology.veltenor.cat.genx.QRCode
import widgets.PairingQrScanner

/**
 * The pairing screen's "start pairing" (QrCodeSection), written here as no other file holds it: scans
 * the car's QR code (the car SDK's scanner), refuses a code that is not a car's pairing code or whose car
 * [onIsAllowedToPairWith] refuses ([onShowQrCodeError]), then pairs the car through the registry's park-assist plug-in
 * that PairingRoute published in [stateHolder], telling [onPairingInProgress] first; the car paired ends in
 * [onPairingSucceeded], the pairing's failure (a missing permission, the key exchange's error) in [onPairingFailed].
 * A scan ended without a code (or no registry yet, or another pairing busy) ends in [onPairingCancelled]; a start while
 * one runs is ignored.
 */
suspend fun startPairing(
    onIsAllowedToPairWith: (String) -> Boolean,
    onPairingInProgress: () -> Unit,
    onPairingSucceeded: () -> Unit,
    onPairingCancelled: () -> Unit,
    onPairingFailed: (PairingState) -> Unit,
    onShowQrCodeError: () -> Unit,
) {
    if (!pairingRunning.compareAndSet(false, true)) return // a pairing already runs
    try {
        val registry = stateHolder.value as? DefaultVehicleRegistry ?: return onPairingCancelled()
        val scanned = PairingQrScanner.scan() ?: return onPairingCancelled()
        val code = (QRCode.parseFromQRCode(scanned) as? Result.Success)?.value
        if (code == null || !onIsAllowedToPairWith(code.vin)) return onShowQrCodeError()
        onPairingInProgress()
        val failure = registry.plugin.pair(code)
        when {
            failure != null -> onPairingFailed(failure)
            code.vin in registry.pairedVehicleIds.value -> onPairingSucceeded()
            else -> onPairingCancelled() // another pairing was running: this one never started
        }
    } finally {
        pairingRunning.set(false)
    }
}

/** Whether a "start pairing" runs: the scanner serves one scan at a time, so a second start is ignored meanwhile. */
private val pairingRunning = AtomicBoolean(false)
