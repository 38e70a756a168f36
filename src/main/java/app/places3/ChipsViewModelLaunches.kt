package app.places3

import app.map.actions.LoadLocationAction
import app.places2.PlacePrediction
import app.route.ListStateHolder
import app.route.importer.FlagBSetter
import app.route.importer.StateGetter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/*
 * The collections that ChipsViewModel starts in its init, each in its own coroutine: the recent
 * places (HeaterSource), the device position (ChargeSource), the route's waypoints
 * (AppointmentType) and the vehicle position (ChargeType). Assumed from the view model's fields
 * and its flow adapter's kinds (0 waypoints, 1 device location, 2 vehicle location).
 */

/** The recent places' collection (LanroTixLoader) as the view model's runAction takes it. */
internal fun HeaterSource(source: LoadLocationAction, viewModel: ChipsViewModel): suspend CoroutineScope.() -> Unit =
    { LanroTixLoader(source, viewModel).run() }

/** Whether the device position is known (the view model's currentLocation, adapter kind 1). */
internal suspend fun ChargeSource(viewModel: ChipsViewModel) = coroutineScope { CollectRoutesLambda(viewModel).invoke(this) }

/** The waypoints of the route being planned (adapter kind 0). */
internal suspend fun AppointmentType(stateGetter: StateGetter, viewModel: ChipsViewModel) =
    RouteStateCollectJob(stateGetter, viewModel).collectRouteState()

/** Whether the vehicle position is known (the view model's locationFlow, adapter kind 2). */
internal suspend fun ChargeType(viewModel: ChipsViewModel) = coroutineScope { CollectWaypointsLambda(viewModel).invoke(this) }

/** The recent places (the LanroTix store's predictions) into the search state. */
@Suppress("UNCHECKED_CAST")
internal fun ChipsViewModel.onLanroTix(places: Any?) {
    setState(state.copy(lanroTix = (places as List<PlacePrediction>?).orEmpty()))
}

/** The favourite being added (AddFavouritePlaceJob, the store's saveFlow) into the search state: its kind's message. */
internal fun ChipsViewModel.onAddFavouritePlace(place: app.favourites.AddFavouritePlace?) {
    setState(state.copy(addFavouritePlace = place))
}

/** The route list's state that the setter's flag belongs to. */
internal val FlagBSetter.holder: Any get() = owner

/** The route list's flag B (FlagBSetter's flag, the route start's choice): cleared once the start is chosen. */
internal var ListStateHolder.flagB: Boolean
    get() = dirty
    set(value) {
        dirty = value
    }
