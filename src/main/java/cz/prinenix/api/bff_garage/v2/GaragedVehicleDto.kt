/*
 * Moshi JSON model of one garaged vehicle, identified by its VIN, with state, device platform,
 * model ID, title, renders and priority.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

/**
 * Only name and licensePlate may be null or absent and default to null; the other eight fields are
 * required.
 */
data class GaragedVehicleDto(
	@Json(name = "vin") val vin: String,
	@Json(name = "state") val state: String,
	@Json(name = "devicePlatform") val devicePlatform: String,
	@Json(name = "systemModelId") val systemModelId: String,
	@Json(name = "title") val title: String,
	@Json(name = "renders") val renders: List<RenderDto>,
	@Json(name = "compositeRenders") val compositeRenders: List<CompositeRenderDto>,
	@Json(name = "priority") val priority: Int,
	@Json(name = "name") val name: String? = null,
	@Json(name = "licensePlate") val licensePlate: String? = null,
)
