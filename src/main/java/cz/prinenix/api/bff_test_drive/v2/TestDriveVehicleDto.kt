/*
 * Moshi model describing a test-drive vehicle by code, model name and render URL string.
 */
package cz.prinenix.api.bff_test_drive.v2

import com.squareup.moshi.Json

data class TestDriveVehicleDto (

    @Json(name = "code")
    val code: kotlin.String,

    @Json(name = "model")
    val model: kotlin.String,

    @Json(name = "renderUrl")
    val renderUrl: kotlin.String

)
