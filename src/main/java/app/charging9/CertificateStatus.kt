package app.charging9

/**
 * Where a plug-and-charge certificate stands on its way into (and out of) the car.
 */
enum class CertificateStatus {
    Available,
    Ordered,
    Installing,
    Installed,
    Uninstalling,
    Deleted,
    Unknown,
}

/** The certificate status under the name that the certificate mapper uses. */
typealias CertificateState = CertificateStatus
