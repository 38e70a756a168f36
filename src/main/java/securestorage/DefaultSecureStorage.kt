package securestorage

/**
 * The app's encrypted key-value storage.
 */
typealias DefaultSecureStorage = storage.SecureStorage
