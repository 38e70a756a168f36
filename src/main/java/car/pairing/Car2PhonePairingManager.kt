package car.pairing

/**
 * The phone-to-car pairing manager under the name the RPA plugin's VehiclePairingManager uses: it is
 * this package's PairingManager (same "Car2PhonePairing" log tag, storage prefix, secure storage and
 * vehicle manager, built with the same arguments in the same order).
 */
typealias Car2PhonePairingManager = PairingManager
