package cz.prinenix.api.bff_test_drive.v2

import com.squareup.moshi.Json

/**
 * Dynamic form definition for test drive request submission. Contains fields list, consents list and vehicles list.
 *
 * @param consents Consents with code to identify each
 * @param locale language (optional)
 */
data class FormDefinitionDto(

    @Json(name = "fields")
    val fields: List<FieldDto>,

    @Json(name = "consents")
    val consents: List<TestDriveConsentDto>,

    @Json(name = "vehicles")
    val vehicles: List<TestDriveVehicleDto>,

    @Json(name = "locale")
    val locale: String? = null

)
