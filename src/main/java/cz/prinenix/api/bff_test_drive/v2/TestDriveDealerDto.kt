package cz.prinenix.api.bff_test_drive.v2

import com.squareup.moshi.Json

/**
 * Dealer entry.
 */
data class TestDriveDealerDto(

    @Json(name = "code")
    val code: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "distanceInKm")
    val distanceInKm: Double? = null,

    @Json(name = "address")
    val address: TestDriveDealerAddressDto? = null,

    @Json(name = "contact")
    val contact: TestDriveDealerContactDto? = null

)
