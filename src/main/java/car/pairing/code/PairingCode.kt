package car.pairing.code

/**
 * The pairing code the RPA plugin pairs a car with: the car's pairing QR code, which the car SDK's
 * key exchange (VehicleManager.startKeyExchange) takes.
 */
typealias PairingCode = technology.veltenor.cat.genx.QRCode
