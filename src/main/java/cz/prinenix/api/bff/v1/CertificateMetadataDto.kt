/*
 * Moshi data class pairing a required certificate identifier with its file name.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class CertificateMetadataDto(
    @Json(name = "certificateId") val certificateId: String,
    @Json(name = "fileName") val fileName: String,
)
