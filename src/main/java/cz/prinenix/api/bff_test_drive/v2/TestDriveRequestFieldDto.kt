/*
 * One form answer, a field code plus string values read from the JSON key "values"; isMultiSelect
 * defaults to false in Kotlin constructors.
 */
package cz.prinenix.api.bff_test_drive.v2

import com.squareup.moshi.Json

data class TestDriveRequestFieldDto (

    @Json(name = "code")
    val code: kotlin.String,

    @Json(name = "values")
    val propertyValues: kotlin.collections.List<kotlin.String>,

    @Json(name = "isMultiSelect")
    val isMultiSelect: kotlin.Boolean = false

)
