/*
 * Holds three required strings, id, issuer and state, mapped to same-named JSON keys.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class CertificateDto (

    @Json(name = "id")
    val id: kotlin.String,

    @Json(name = "issuer")
    val issuer: kotlin.String,

    @Json(name = "state")
    val state: kotlin.String

)
