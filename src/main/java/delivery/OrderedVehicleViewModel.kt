package delivery

import app.render.Render
import app.resources.StringResource
import app.state5.BaseViewModel
import app.state5.ErrorInfo
import app.state5.Listener
import place.ItemRepository

/**
 * The ordered vehicle's details screen: its specification formatted for display (consumption in
 * the user's units), its renders, and the loading and error state of the request (kind 16 of
 * CommandProcessor writes it).
 */
data class OrderedVehicleState(
    val isLoading: Boolean = false,
    val error: ErrorInfo? = null,
    val modelName: String? = null,
    val trimName: String? = null,
    val colorName: String? = null,
    val engineName: String? = null,
    val interiorName: String? = null,
    val batteryCapacity: String? = null,
    val power: String? = null,
    val range: String? = null,
    val consumption: String? = null,
    val images: List<Render> = emptyList()
) : Listener

/** Holds [OrderedVehicleState]; [unitsRepository] gives the units the consumption is shown in. */
class OrderedVehicleViewModel(
    val strings: StringResource,
    val unitsRepository: ItemRepository
) : BaseViewModel<OrderedVehicleState>(OrderedVehicleState())
