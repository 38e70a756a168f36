package app.certificate

/**
 * The store of pinned server certificates that the app's HTTP clients check their TLS peers
 * against: the SHA-256 fingerprints currently accepted for a server's common name.
 */
interface CertStoreHolder {
    /** The SHA-256 fingerprints of the still valid certificates pinned for [commonName]. */
    fun fingerprintsFor(commonName: String): List<ByteArray>
}
