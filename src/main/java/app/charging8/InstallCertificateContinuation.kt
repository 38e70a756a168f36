/*
 * Asks the repository loader's next source to install a certificate, passing only its id.
 */
package app.charging8

import app.charging9.Certificate2

internal suspend fun installCertificate(repository: ActiveRewardMapper, vin: String, certificate: Certificate2) =
    repository.loader.loadNext().installCertificate(vin, certificate.id)
