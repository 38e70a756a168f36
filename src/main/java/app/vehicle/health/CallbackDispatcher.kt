/*
 * Routes callbacks from several flow pipelines into many view models through one two-argument
 * function object. The constructor passes the reference metadata to Kotlin's
 * AdaptedFunctionReference, and invoke casts the bound receiver and the arguments to the types
 * that the chosen kind expects. Most kinds either forward Capabilities to an onDemoState method or
 * copy a new immutable state into the receiver, so each update replaces the whole state object. A
 * caller must pair each kind with a receiver of the matching class, because every branch does a
 * hard cast and a mismatch fails with ClassCastException only when invoke runs.
 */
package app.vehicle.health

import androidx.lifecycle.viewModelScope
import app.action3.unwrap
import app.battery.BatteryViewModel
import app.valvaria.NavigationOptionsViewModel
import app.charging.ui2.DepartureTimersViewModel
import app.charging.ui2.Warning
import app.charging4.ChargeSettingsViewModel
import app.charging4.ChargingViewModel
import app.charging9.ChargingProfiles
import app.climate4.HeaterViewModel
import app.climate4.PlanSwitchHandler
import app.climate5.ClimateViewModel
import app.collect.hasCapability
import app.favourites.AddFavouritePlace
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.mapfilter.PlaceFilterViewModel
import app.places2.ChargingStation
import app.places2.FreeParking
import app.places2.Hotel
import app.places2.PaidPlace
import app.places2.PayGasStation
import app.places2.PlaceCategory
import app.places2.RegularGasStation
import app.places2.Restaurant
import app.places2.ServicePartner
import app.places2.VenueDetails
import app.places3.ChipsViewModel
import app.places3.CollectRoutesLambda
import app.places3.CollectSelectedLambda
import app.places3.CollectWaypointsLambda
import app.theme.toErrorState
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import app.vehicle.venues.SelectedVenue
import app.vehicle3.LicenseStatus
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.launch

/**
 * Function reference adapter shared by several view models; [kind] selects the handler
 * that is called on the bound receiver.
 */
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * Returns Unit for every kind except 15, which returns a Float. Only kinds 12 and 13 read p2;
     * every other kind ignores it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 make the same call. CapabilitiesCollector registers one dispatcher of
            // each kind, so its two flow stages share this handler.
            0 -> {
                (receiver as WarningsViewModel).onDemoState(p1 as Capabilities?)
                Unit
            }
            1 -> {
                (receiver as WarningsViewModel).onDemoState(p1 as Capabilities?)
                Unit
            }
            // The pairs 2 and 3, 6 and 7, and 9 and 10 likewise repeat one onDemoState call for
            // their view model.
            2 -> {
                (receiver as BatteryViewModel).onDemoState(p1 as Capabilities?)
                Unit
            }
            3 -> {
                (receiver as BatteryViewModel).onDemoState(p1 as Capabilities?)
                Unit
            }
            4 -> {
                val result = p1 as Result<*>
                val viewModel = receiver as ClimateViewModel
                // Only errors and successes are handled here: an ErrorResult clears hasData, a
                // SuccessResult sets it, and any other Result, such as Loading, throws
                // NoWhenBranchMatchedException.
                val state = when (result) {
                    is ErrorResult -> viewModel.state.copy(hasData = false)
                    is SuccessResult<*> -> viewModel.state.copy(hasData = true)
                    else -> throw NoWhenBranchMatchedException()
                }
                viewModel.state = state
                Unit
            }
            5 -> {
                val event = p1 as UiEvent<*>
                val viewModel = receiver as ClimateViewModel
                // The flag is true only for a success that carries LicenseStatus.MissingLicense.
                // Loading, errors and any other status all reset it to false.
                val licenseMissing = event is SuccessResult<*> && event.value == LicenseStatus.MissingLicense
                viewModel.state = viewModel.state.copy(isLicenseMissing = licenseMissing)
                Unit
            }
            6 -> {
                (receiver as DepartureTimersViewModel).onDemoState(p1 as Capabilities?)
                Unit
            }
            7 -> {
                (receiver as DepartureTimersViewModel).onDemoState(p1 as Capabilities?)
                Unit
            }
            8 -> {
                val event = p1 as UiEvent<*>
                val viewModel = receiver as DepartureTimersViewModel
                val state = when (event) {
                    Loading -> {
                        val current = viewModel.state
                        // When a load starts while isRefreshing is already true, the state is kept
                        // unchanged, so isLoading is not also set during a refresh.
                        if (!current.isRefreshing) current.copy(isLoading = true) else current
                    }
                    is ErrorResult -> {
                        val current = viewModel.state
                        val resources = viewModel.resources
                        // The error becomes both an error state and a Warning whose title and
                        // message come from two string resources. isLoading is cleared in the same
                        // copy, so the one assignment below updates all three fields together.
                        val errorState = toErrorState(event, resources)
                        val title = resources.getString(2131889034, arrayOf<Any>())
                        val message = resources.getString(2131889033)
                        current.copy(errorState = errorState, isLoading = false, warning = Warning(title, message))
                    }
                    is SuccessResult<*> -> viewModel.state.copy(isLoading = false)
                    else -> throw NoWhenBranchMatchedException()
                }
                viewModel.state = state
                Unit
            }
            9 -> {
                (receiver as ChargingViewModel).onDemoState(p1 as Capabilities?)
                Unit
            }
            10 -> {
                (receiver as ChargingViewModel).onDemoState(p1 as Capabilities?)
                Unit
            }
            11 -> {
                val profiles = p1 as ChargingProfiles
                val viewModel = receiver as ChargeSettingsViewModel
                // currentProfile() is read twice: once to store the profile on the view model and
                // once for the displayed name. A null profile leaves selectedProfileName null.
                viewModel.selectedProfile = profiles.currentProfile()
                val current = viewModel.state
                val profile = profiles.currentProfile()
                viewModel.state = current.copy(selectedProfileName = profile?.name)
                Unit
            }
            12 -> {
                val first = p1 as String
                val second = p2 as String
                (receiver as AddFavouritePlace).invoke(first, second)
                Unit
            }
            13 -> {
                // The id arrives as any Number and is converted to Long; for example, an Int 7
                // becomes 7L.
                val id = (p1 as Number).toLong()
                val enabled = p2 as Boolean
                val viewModel = receiver as HeaterViewModel
                // The switch runs in viewModelScope, so invoke returns at once and the work is
                // cancelled together with the view model.
                viewModel.viewModelScope.launch { PlanSwitchHandler(viewModel, id, enabled).switch() }
                Unit
            }
            14 -> {
                val place = p1 as VenueDetails?
                val viewModel = receiver as PlaceFilterViewModel
                // Each venue subtype maps to one filter category. A null venue clears the
                // category, and an unlisted subtype throws NoWhenBranchMatchedException.
                val category = when (place) {
                    is ChargingStation -> PlaceCategory.Chargers
                    is Restaurant -> PlaceCategory.Restaurants
                    is PayGasStation -> PlaceCategory.PayGasStations
                    is RegularGasStation -> PlaceCategory.GasStations
                    is Hotel -> PlaceCategory.Hotels
                    is FreeParking -> PlaceCategory.FreeParking
                    is PaidPlace -> PlaceCategory.PaidParking
                    is ServicePartner -> PlaceCategory.ServicePartners
                    null -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                // isExpanded is set to false on every call, whether or not a category was found.
                viewModel.state = viewModel.state.copy(selectedCategory = category, isExpanded = false)
                Unit
            }
            15 -> {
                val velocity = (p1 as Number).toFloat()
                val refreshState = receiver as q0.k
                val refreshing = refreshState.c()
                // The result stays 0f when c() on the receiver is true. Otherwise it is the
                // velocity itself, unless f.e() is 0f or the velocity is negative. For example,
                // velocity 300f with a nonzero f.e() returns 300f, while -40f returns 0f.
                var consumed = 0.0f
                if (!refreshing) {
                    // The b callback runs only when a() is greater than g.e(). The launch and the
                    // call to f.g(0f) follow in either case whenever c() is false.
                    if (refreshState.a() > refreshState.g.e()) {
                        (refreshState.b.value as () -> Unit).invoke()
                    }
                    refreshState.a.launch(block = q0.j(refreshState, 0.0f, null))
                    val offsetState = refreshState.f
                    consumed = if (offsetState.e() == 0.0f || velocity < 0.0f) 0.0f else velocity
                    offsetState.g(0.0f)
                }
                consumed
            }
            16 -> {
                val capabilities = p1 as Capabilities?
                val viewModel = receiver as NavigationOptionsViewModel
                viewModel.state = viewModel.state.copy(
                    destinationsSupported = hasCapability(capabilities, CapabilityId.Destinations),
                )
                Unit
            }
            17 -> {
                // The cast to List<Nothing> does not check the elements; the list is stored
                // exactly as given.
                val items = p1 as List<Nothing>
                val viewModel = receiver as ChipsViewModel
                viewModel.state = viewModel.state.copy(items = items)
                Unit
            }
            else -> {
                // Handles every kind not listed above. isExpanded is true when routing is enabled,
                // navigation is active or a venue is selected. For example, with routing off,
                // navigation on and no selection, the state is still expanded and only the
                // waypoints collector starts.
                val selected = p1 as SelectedVenue?
                val viewModel = receiver as ChipsViewModel
                val routingEnabled: Boolean = viewModel.routingEnabled.unwrap()
                val navigationActive: Boolean = viewModel.navigationActive.unwrap()
                val hasSelection = selected != null
                viewModel.state = viewModel.state.copy(
                    isRouteLoading = false,
                    isError = false,
                    isExpanded = routingEnabled || navigationActive || hasSelection,
                    selectedVenue = selected,
                    isRoutingEnabled = routingEnabled,
                )
                // Routes are collected whenever routing is on or a venue is selected.
                if (routingEnabled || hasSelection) {
                    viewModel.viewModelScope.launch(block = CollectRoutesLambda(viewModel))
                }
                // The selected-venue collector starts only when routing is on and nothing is
                // selected yet.
                if (routingEnabled && !hasSelection) {
                    viewModel.viewModelScope.launch(block = CollectSelectedLambda(viewModel))
                }
                // Waypoints are collected on every call, independent of the two conditions above.
                viewModel.viewModelScope.launch(block = CollectWaypointsLambda(viewModel))
                Unit
            }
        }
    }
}
