package cz.prinenix.api.bff_test_drive.v2

import com.squareup.moshi.Json

/**
 * Single option for select field.
 */
data class FieldOptionDto(

    @Json(name = "code")
    val code: String,

    @Json(name = "name")
    val name: String

)
