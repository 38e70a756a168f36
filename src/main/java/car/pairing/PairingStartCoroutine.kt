package car.pairing

/**
 * Starting pairing asks the pairing storage for permission for this vehicle.
 */
internal suspend fun PairingManager.pairingStart(vehicle: Permission) =
    pairingStorage.requestPermission(vehicle)
