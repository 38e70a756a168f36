package app.charging9

/**
 * Who issued a plug-and-charge certificate: the charging partner (Zensania) or another issuer.
 */
enum class CertificateProvider {
    Zensania,
    Unspecified,
}

/** The certificate provider under the names that the certificate mappers use. */
typealias CertificateIssuer = CertificateProvider
typealias CertificateType = CertificateProvider
