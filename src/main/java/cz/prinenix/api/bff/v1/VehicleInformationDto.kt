/*
 * Body of VehicleInformationApi.getVehicleInformation: the platform and both render lists are
 * required, while the vehicle specification is optional and null when absent.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class VehicleInformationDto(
    @Json(name = "devicePlatform") val devicePlatform: String,
    @Json(name = "renders") val renders: List<RenderDto>,
    @Json(name = "compositeRenders") val compositeRenders: List<CompositeRenderDto>,
    @Json(name = "vehicleSpecification") val vehicleSpecification: VehicleSpecificationDto? = null,
)
