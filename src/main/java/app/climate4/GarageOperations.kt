package app.climate4

import app.climate6.CommissionSpec
import kotlinx.coroutines.flow.Flow

/**
 * The air conditioning operation requests the heater tile watches ([ObserveStateCollector] combines them with the
 * capability result): the tile's switch starts and stops the air conditioning, so its running operation is the
 * air-conditioning start-stop request that [progressSource] reports (as the climate screen's AirConditioning flow).
 */
internal val GarageViewModel.settingsStore: () -> Flow<*>
    get() = { progressSource.buildFlow(CommissionSpec.AirConditioning) }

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
