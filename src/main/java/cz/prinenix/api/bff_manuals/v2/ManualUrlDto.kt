/*
 * Response body holding the url field of a manual lookup.
 */
package cz.prinenix.api.bff_manuals.v2

import com.squareup.moshi.Json

data class ManualUrlDto(

    @Json(name = "url")
    val url: String

)
