/*
 * Moshi request body bundling form field answers with consent answers, both as non-null lists.
 */
package cz.prinenix.api.bff_test_drive.v2

import com.squareup.moshi.Json

data class TestDriveRequestDto (

    @Json(name = "fields")
    val fields: kotlin.collections.List<TestDriveRequestFieldDto>,

    @Json(name = "consents")
    val consents: kotlin.collections.List<TestDriveRequestConsentDto>

)
