package app.certstore

/**
 * The outcome of a certificate store update: the store took the fingerprints, or the update
 * failed on the network, on a bad signature or on data that could not be read.
 */
enum class CertStoreStatus {
    OK,
    NETWORK_ERROR,
    INVALID_SIGNATURE,
    INVALID_DATA,
}
