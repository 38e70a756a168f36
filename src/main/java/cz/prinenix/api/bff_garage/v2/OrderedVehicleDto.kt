/*
 * Holds one ordered vehicle for Moshi JSON mapping, each @Json name equal to its property name,
 * and nests DTOs for renders, delivery dates, checkpoints, specification, dealer and errors.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

/**
 * The first six properties have no default, so Moshi's Kotlin adapters reject input lacking them,
 * while the last six become null when absent.
 */
data class OrderedVehicleDto (

    @Json(name = "commissionId")
    val commissionId: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "activationState")
    val activationState: ActivationStateDto,

    @Json(name = "orderStatus")
    val orderStatus: OrderStatusDto,

    @Json(name = "renders")
    val renders: List<RenderDto>,

    @Json(name = "compositeRenders")
    val compositeRenders: List<CompositeRenderDto>,

    @Json(name = "vin")
    val vin: String? = null,

    @Json(name = "deliveryDateRange")
    val deliveryDateRange: DateRangeDto? = null,

    @Json(name = "checkPoints")
    val checkPoints: List<CheckPointDto>? = null,

    @Json(name = "vehicleSpecification")
    val vehicleSpecification: OrderedVehicleSpecificationDto? = null,

    @Json(name = "dealer")
    val dealer: VehicleServicePartnerDto? = null,

    @Json(name = "errors")
    val errors: List<ErrorDto>? = null

)
