/*
 * Moshi JSON model carrying the autoUnlockPlug setting as a required string.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class AutoUnlockPlugDto(

    @Json(name = "autoUnlockPlug")
    val autoUnlockPlug: String

)
