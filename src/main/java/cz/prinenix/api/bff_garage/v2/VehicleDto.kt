/*
 * Describes one vehicle as Moshi maps it from JSON. VIN, workshop mode, state, device platform,
 * specification, renders, composite renders and capabilities are non-null. Name, license plate,
 * software version, service partner and errors are nullable with null defaults.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

/**
 * The nested capabilities object has its own errors list, separate from the vehicle-level errors
 * field.
 */
data class VehicleDto (

    @Json(name = "vin")
    val vin: String,

    @Json(name = "workshopModeEnabled")
    val workshopModeEnabled: Boolean,

    @Json(name = "state")
    val state: String,

    @Json(name = "devicePlatform")
    val devicePlatform: String,

    @Json(name = "specification")
    val specification: VehicleSpecificationDto,

    @Json(name = "renders")
    val renders: List<RenderDto>,

    @Json(name = "compositeRenders")
    val compositeRenders: List<CompositeRenderDto>,

    @Json(name = "capabilities")
    val capabilities: VehicleCapabilitiesDto,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "licensePlate")
    val licensePlate: String? = null,

    @Json(name = "softwareVersion")
    val softwareVersion: String? = null,

    @Json(name = "servicePartner")
    val servicePartner: VehicleServicePartnerDto? = null,

    @Json(name = "errors")
    val errors: List<ErrorDto>? = null

)
