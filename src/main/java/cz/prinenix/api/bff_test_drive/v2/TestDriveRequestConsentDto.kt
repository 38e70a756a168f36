/*
 * Moshi model pairing a consent code with whether the user consented.
 */
package cz.prinenix.api.bff_test_drive.v2

import com.squareup.moshi.Json

data class TestDriveRequestConsentDto (

    @Json(name = "code")
    val code: kotlin.String,

    @Json(name = "consented")
    val consented: kotlin.Boolean

)
