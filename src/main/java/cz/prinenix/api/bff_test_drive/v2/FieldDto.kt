package cz.prinenix.api.bff_test_drive.v2

import com.squareup.moshi.Json

/**
 * Single field definition in the dynamic form.
 *
 * @param validation (optional)
 * @param options Available options for select fields (optional)
 */
data class FieldDto(

    @Json(name = "code")
    val code: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "mandatory")
    val mandatory: Boolean,

    @Json(name = "validation")
    val validation: String? = null,

    @Json(name = "options")
    val options: List<FieldOptionDto>? = null

)
