/*
 * Dealer contact details; phone, url and email each default to null when absent.
 */
package cz.prinenix.api.bff_dealers.v2

import com.squareup.moshi.Json

data class DealerContactDto(
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "email")
    val email: String? = null,
)
