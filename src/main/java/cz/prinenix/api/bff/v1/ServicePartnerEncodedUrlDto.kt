/*
 * Wraps one url string, read from the JSON key url.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ServicePartnerEncodedUrlDto(

    @Json(name = "url")
    val url: String
)
