/*
 * Dealer phone and email, each null when the JSON omits it.
 */
package cz.prinenix.api.bff_test_drive.v2

import com.squareup.moshi.Json

data class TestDriveDealerContactDto(

    @Json(name = "phone")
    val phone: String? = null,

    @Json(name = "email")
    val email: String? = null

)
