package app.poi

/** The QR code button of the places' charging station: opens the charging point QR scanner. */
fun PlacesViewModel.onScanQrCode() {
    openChargingQrScannerUseCase.invoke()
}
