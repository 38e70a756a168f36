package app.climate4

import app.R
import app.fab.ScreenViewModel
import app.flow8.PoiDetailCollector
import app.maplocation.model.FabItem
import app.measure.UnitsType
import app.prefs.PreferenceState
import app.scan.PairingViewModel
import app.scan.VehicleScanViewModel
import app.session6.RouteListViewModel
import app.session6.GuestUsersViewModel
import app.charging4.ViewModelCallbackAdapter
import app.flow3.UiEvent
import app.settings6.ThemeType
import kotlinx.coroutines.flow.FlowCollector
import app.action5.ActionEvent
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.trip.stats.NetworkException
import app.viewmodel6.CheckoutViewModel

/**
 * One collector class serves several flows (R8 merged them); kind picks what an emitted value does
 * to owner, so each call site passes the kind that matches its flow and owner:
 * 3 hands a list to the POI detail sink, 4 shows the theme options with the stored theme selected,
 * 5 shows the unit options with the stored units selected, 20 gives the map's location button its menu
 * entries, 26 shows a primary user's guest users count on the guest users row, 27 maps the guest users events onto the
 * guest users list.
 */
class EffectCollector2(private val owner: Any?, private val kind: Int) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> ((owner as PoiDetailCollector).store as (List<Any?>) -> Unit).invoke(value as List<Any?>)
            4 -> {
                val selected = value as ThemeType?
                val viewModel = owner as VehicleScanViewModel
                val strings = viewModel.eventLogger
                // Options follow the enum's order; each label's resource name is its test tag.
                val options = ThemeType.entries.map { theme ->
                    val id = when (theme) {
                        ThemeType.Automatic -> R.string.settings_appearance_auto
                        ThemeType.Light -> R.string.settings_appearance_light
                        ThemeType.Dark -> R.string.settings_appearance_dark
                    }
                    PreferenceState(strings.getString(id), strings.getResourceEntryName(id), selected == theme)
                }
                viewModel.setState(
                    viewModel.state.copy(title = strings.getString(R.string.settings_appearance), preferences = options)
                )
            }
            5 -> {
                val selected = value as UnitsType?
                val viewModel = owner as PairingViewModel
                val strings = viewModel.eventLogger
                val options = UnitsType.entries.map { units ->
                    val id = when (units) {
                        UnitsType.Metric -> R.string.settings_units_metric
                        UnitsType.ImperialUk -> R.string.settings_units_imperial_uk
                        UnitsType.ImperialUs -> R.string.settings_units_imperial_us
                    }
                    PreferenceState(strings.getString(id), strings.getResourceEntryName(id), selected == units)
                }
                viewModel.setState(
                    viewModel.state.copy(title = strings.getString(R.string.settings_units), preferences = options)
                )
            }
            // The fuel price save's results (the fuel cost screen): the save shows as loading; a saved price closes the
            // screen; a price whose format the backend rejects marks the cost field, any other error is shown with its
            // message.
            19 -> {
                val viewModel = owner as CheckoutViewModel
                val state = viewModel.state
                when (value) {
                    is Loading -> viewModel.setState(state.copy(isLoading = true))
                    is SuccessResult<*> -> {
                        viewModel.setState(state.copy(isLoading = false))
                        viewModel.onGoBack()
                    }
                    is ErrorResult -> {
                        val formatRejected = value.cause is NetworkException
                        viewModel.setState(state.copy(isLoading = false, isResponseErrorCostFormat = formatRejected))
                        if (!formatRejected) viewModel.currency.resolve(ActionEvent(value, value.cause.message))
                    }
                }
            }
            20 -> {
                // The entries come from the trip and location flow in display order; null hides the button.
                val viewModel = owner as ScreenViewModel
                viewModel.setState(viewModel.state.copy(fabItems = value as List<FabItem>?))
            }
            // A primary user with the feature (TransformCollector kind 21 lets no other state through): the count's results
            // go to the view model's onGuestUsersCountResult (ViewModelCallbackAdapter kind 21)
            26 -> (owner as GuestUsersViewModel).guestUsersCount().collect(ViewModelCallbackAdapter(owner, 21))
            27 -> RouteListViewModel.applyState(owner as RouteListViewModel, value as UiEvent<*>)
            else -> throw IllegalStateException("EffectCollector2 has no branch for kind $kind")
        }
    }
}
