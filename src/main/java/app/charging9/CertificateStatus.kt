package app.charging9

/**
 * Where a plug-and-charge certificate stands on its way into (and out of) the car. The order is the one the screens
 * choose their texts by (the list's status label, the certificate screen's message and hint): 0 available,
 * 2 installed, 3 deleted, 5 ordered, the others pending.
 */
enum class CertificateStatus {
    Available,
    Installing,
    Installed,
    Deleted,
    Uninstalling,
    Ordered,
    Unknown,
}

/** The certificate status under the name that the certificate mapper uses. */
typealias CertificateState = CertificateStatus
