package app.climate4

import app.power.ChargingUpdateAction
import kotlinx.coroutines.flow.Flow

/**
 * The operation requests the heater tile watches beside the capability result ([ObserveStateCollector] combines
 * them as createObservedValue does): the battery support update of its [ChargingUpdateAction], as the ventilation
 * tile (VentilationViewModel, built from the same dependencies) passes its own to combineFeature.
 */
internal val GarageViewModel.settingsStore: () -> Flow<*>
    get() = { chargingUpdateAction.invoke() as Flow<*> }

/**
 * The tile's callback after an operation ends, as [ViewModelSupplier] of [kind] runs it (kind 1 reloads the air
 * conditioning status in the view model's scope); its value is not used.
 */
internal fun ObstacleArea(viewModel: GarageViewModel, kind: Int): () -> Unit = { ViewModelSupplier(viewModel, kind).invoke() }

/**
 * The selected vehicle's identifier, each change once ([app.account2.HolderAction]); the tile's startup load
 * ([startupLoadLambda]) resets the tile on each.
 */
internal val GarageViewModel.stateUpdates: app.account2.HolderAction
    get() = userRepository

/**
 * Another vehicle was selected: the tile starts over from its loading state (as [StateEmitter2] kind 1, and the
 * dashboard's climate card on its own vehicle changes); the value itself is not read.
 */
internal fun GarageViewModel.onStateUpdate(update: Any?) {
    setState(HeaterState())
}
