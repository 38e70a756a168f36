/*
 * Moshi JSON model of one ordered vehicle in a garage, identified by commission ID, with name,
 * activation state, renders and priority.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

/**
 * Only vin may be null or absent; it defaults to null.
 */
data class GaragedOrderedVehicleDto(
	@Json(name = "commissionId") val commissionId: String,
	@Json(name = "name") val name: String,
	@Json(name = "activationState") val activationState: ActivationStateDto,
	@Json(name = "renders") val renders: List<RenderDto>,
	@Json(name = "compositeRenders") val compositeRenders: List<CompositeRenderDto>,
	@Json(name = "priority") val priority: Int,
	@Json(name = "vin") val vin: String? = null,
)
