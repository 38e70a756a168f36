package app.charging9

/**
 * Holds an id with its provider and state and does no checking of its own.
 */
data class Certificate2(
    val id: String,
    val provider: CertificateProvider,
    val state: CertificateStatus,
)
