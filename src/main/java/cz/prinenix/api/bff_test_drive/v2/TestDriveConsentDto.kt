package cz.prinenix.api.bff_test_drive.v2

import com.squareup.moshi.Json

/**
 * Single consent definition in the dynamic form.
 *
 * @param code Unique consent identifier.
 * @param required Whether the consent is mandatory.
 */
data class TestDriveConsentDto(

    @Json(name = "code")
    val code: String,

    @Json(name = "text")
    val text: String,

    @Json(name = "required")
    val required: Boolean

)
