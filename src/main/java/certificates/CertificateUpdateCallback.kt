package certificates

/** The type under which the certificate update's retry counter is bound; it has no members. */
interface CertificateUpdateCallback
