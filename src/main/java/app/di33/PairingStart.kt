package app.di33

import car.pairing.GenXFailure
import car.pairing.PairingState
import registry.DefaultVehicleRegistry
import technology.cariad.cat.utility.result.Result
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.QRCode
import widgets.PairingQrScanner

/**
 * The pairing screen's "start pairing" (QrCodeSection), written here as no file of the first commit holds it: scans
 * the car's QR code (the car SDK's scanner), refuses a code that is not a car's pairing code or whose car
 * [onIsAllowedToPairWith] refuses ([onShowQrCodeError]), then pairs the car through the registry's park-assist plug-in
 * that PairingRoute published in [stateHolder], telling [onPairingInProgress] first; the car paired ends in
 * [onPairingSucceeded], a key exchange that left it unpaired in [onPairingFailed]. A scan ended without a code (or no
 * registry yet) ends in [onPairingCancelled].
 */
suspend fun startPairing(
    onIsAllowedToPairWith: (String) -> Boolean,
    onPairingInProgress: () -> Unit,
    onPairingSucceeded: () -> Unit,
    onPairingCancelled: () -> Unit,
    onPairingFailed: (PairingState) -> Unit,
    onShowQrCodeError: () -> Unit,
) {
    val registry = stateHolder.value as? DefaultVehicleRegistry ?: return onPairingCancelled()
    val scanned = PairingQrScanner.scan() ?: return onPairingCancelled()
    val code = (QRCode.parseFromQRCode(scanned) as? Result.Success)?.value
    if (code == null || !onIsAllowedToPairWith(code.vin)) return onShowQrCodeError()
    onPairingInProgress()
    registry.plugin.pair(code)
    if (code.vin in registry.pairedVehicleIds.value) {
        onPairingSucceeded()
    } else {
        onPairingFailed(GenXFailure(GenXError.KeyExchangeClosedUnexpectedly))
    }
}
