/*
 * Moshi model for a response whose "dealers" JSON array holds dealer entries.
 */
package cz.prinenix.api.bff_test_drive.v2

import com.squareup.moshi.Json

data class TestDriveDealersResponseDto (

    @Json(name = "dealers")
    val dealers: kotlin.collections.List<TestDriveDealerDto>

)
