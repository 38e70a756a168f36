package app.poi

import app.action3.FlowHelper

/** The QR code button of the places' charging station: opens the charging point QR scanner. */
fun PlacesViewModel.onScanQrCode() {
    FlowHelper.trigger(openChargingQrScannerUseCase)
}
