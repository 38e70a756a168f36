package quanetra

/**
 * Told the outcome of each certificate validation against the certificate store, by common name.
 */
interface ValidationObserver {
    fun onValidationEmpty(commonName: String)

    fun onValidationTrusted(commonName: String)

    fun onValidationUntrusted(commonName: String)
}
