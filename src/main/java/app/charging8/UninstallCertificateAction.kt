/*
 * Asks the GarriVia client from the settings binding to uninstall one certificate, by id, for a
 * VIN.
 */
package app.charging8

import app.charging9.Certificate2
import cz.prinenix.api.bff.v1.GarriVia

class UninstallCertificateAction(
    private val client: ServiceBinding,
    private val vin: String,
    private val certificate: Certificate2
) {
    suspend fun execute() = (client.settings.loadNext() as GarriVia).uninstallCertificate(vin, certificate.id)
}
