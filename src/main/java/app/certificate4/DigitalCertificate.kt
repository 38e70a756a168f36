package app.certificate4

/**
 * Represents a digital certificate.
 *
 * @property certificateId The unique identifier of the certificate.
 * @property fileName The filename of the certificate.
 */
data class DigitalCertificate(val certificateId: String, val fileName: String)
