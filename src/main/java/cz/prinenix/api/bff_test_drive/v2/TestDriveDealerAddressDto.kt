/*
 * Dealer postal address; each part may be missing from JSON and then stays null.
 */
package cz.prinenix.api.bff_test_drive.v2

import com.squareup.moshi.Json

data class TestDriveDealerAddressDto(

    @Json(name = "street")
    val street: String? = null,

    @Json(name = "city")
    val city: String? = null,

    @Json(name = "zipCode")
    val zipCode: String? = null

)
