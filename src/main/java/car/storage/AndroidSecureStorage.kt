package car.storage

/**
 * The secure storage that the RPA plugin passes to the pairing manager and the car SDK: the app's
 * storage.SecureStorage (as securestorage.DefaultSecureStorage names it).
 */
typealias AndroidSecureStorage = storage.SecureStorage
