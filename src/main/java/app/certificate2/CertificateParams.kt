/*
 * Holds the certificate to download and the title and description given to its file.
 */
package app.certificate2

import app.certificate4.DigitalCertificate

data class CertificateParams(
    val digitalCertificate: DigitalCertificate,
    val fileTitle: String,
    val fileDescription: String,
) {
    override fun toString(): String =
        "Params(digitalCertificate=$digitalCertificate, fileTitle=$fileTitle, fileDescription=$fileDescription)"
}
