/*
 * Moshi wrapper around the certificate list that getCertificates in GarriVia returns.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class CertificatesDto(
    @Json(name = "certificates") val certificates: List<CertificateDto>,
)
