package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Consent information
 */
data class ConsentDto(
    /**
     * Current consent status
     */
    @Json(name = "consented") val consented: Boolean,
    /**
     * Consent title
     */
    @Json(name = "title") val title: String,
    /**
     * Consent text
     */
    @Json(name = "text") val text: String,
)
