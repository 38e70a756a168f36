package car.pairing

/**
 * Stopping pairing shows the rationale for this vehicle through pairing storage.
 */
private suspend fun PairingManager.pairingStop(vehicle: Permission) =
    pairingStorage.showRationale(vehicle)
