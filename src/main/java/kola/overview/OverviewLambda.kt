/*
 * A zero-argument function object that performs one of many fixed actions, picked by index, on a
 * single target. Each case casts target to the type it needs, so pairing an index with the wrong
 * target type throws ClassCastException only when invoked. Some cases send an event to a
 * ViewModel, others build a string, an analytics event or a Handler, or read a value. Any index
 * outside 0 to 28 falls to the else branch, which returns the target cast to ButtonClickEvent.
 */
package kola.overview

import app.R
import app.privorio.addcard.OnBackPressed
import app.privorio.addcard.PrivorioAddZendaVoViewModel
import analytics.ScreenViewEvent
import android.os.Handler
import privorio.authmode.AuthModeViewModel
import authmode.ToggleAuth
import autoupdate.ToggleAutomaticUpdate
import app.privorio.onboarding.PrivorioOnboardingAutomaticUpdateViewModel
import app.valvaria.RouteEditorViewModel
import analytics2.ButtonClickEvent
import app.climate4.ClimateViewModel
import app.climate4.DashboardViewModel
import app.climate4.HeaterViewModel
import app.climate4.PlanListState
import climate.SettingsViewModel
import climate.UsageRequestStatus
import app.climate4.UsageState
import app.flow14.FlowCollector
import controller.ControllerHolder
import app.wizard.currency.CurrencyViewModel
import currency.RefreshCurrencies
import cz.prinenix.api.bff.v1.FuelPriceDto
import ui.events.EventStateViewModel
import events.EventUpdate
import app.market.texts.AnalyticsEventSet
import favourites.ChargingStations
import favourites.FavouriteDestination
import favourites.GasStations
import favourites.GasStationsOther
import favourites.Hotels
import favourites.MyCar
import favourites.Parking
import favourites.Restaurants
import favourites.RestaurantsOther
import favourites.SearchDetail
import favourites.Services
import flows.latestValue
import labels.withStandardLabel
import app.location.viewmodel.LocationViewModel
import app.location.viewmodel.ResetState
import nightmode.NightMode
import app.onboarding.BackEvent
import app.onboarding.OnboardingViewModel
import car.pairing.PairingState
import parking.ParkingCommand
import app.payment.PaymentFormViewModel
import app.payment.PaymentOutcome
import app.ui9.ZensaniaSdk
import reminder.ReminderRefresh
import reminder.ReminderViewModel
import app.flow3.ErrorResult
import app.scheduling.HandlerThreadScheduler
import session.SessionHolder
import store.StoreHolder
import technology.veltenor.cat.genx.keyexchange.KeyExchangeManager
import technology.veltenor.cat.genx.services.kes.KeyExchangeServiceApp
import app.ui.toggle.ResetEvent
import app.ui.toggle.ToggleViewModel

class OverviewLambda(val target: Any?, val index: Int) : () -> Any? {
    /**
     * The result is whatever the chosen case evaluates to, returned as Any?.
     */
    override fun invoke(): Any? =
        when (index) {
            // For the Kola overview this clears isGoToWizardSelected through StopFetching.
            0 -> (target as KolaOverviewViewModel).onEvent(StopFetching)
            // The unchecked cast requires the session state's current value to be a Boolean.
            1 -> (target as SessionHolder).state.value as Boolean
            2 -> (target as PaymentFormViewModel).onOutcome(PaymentOutcome.Completed)
            3 -> (target as ToggleViewModel).onEvent(ResetEvent)
            4 -> (target as ControllerHolder).controller.execute(ParkingCommand.STOP_ENGINE)
            5 -> (target as CurrencyViewModel).onEvent(RefreshCurrencies)
            // The smart cast from the first cast lets target.state be read; the current UsageState
            // is copied with only requestStatus set to Sending.
            6 ->
                (target as DashboardViewModel).setState(
                    (target.state as UsageState)
                        .copy(requestStatus = UsageRequestStatus.Sending)
                )
            // The event's label is the resolved string resource text, not the resource id.
            7 -> ButtonClickEvent((target as ClimateViewModel).stringResolver.string(R.string.session_summary_start_charging))
            8 -> {
                val vm = target as HeaterViewModel
                // The state is read twice, once to copy and once for the plans, and every plan
                // card is relabelled through withStandardLabel with the settings store before the
                // new state is set.
                vm.setState(
                    (vm.getState() as PlanListState).copy(
                        plans =
                            (vm.getState() as PlanListState).plans.map { card ->
                                withStandardLabel(card, vm.settingsStore)
                            }
                    )
                )
            }
            9 -> ButtonClickEvent((target as SettingsViewModel).mapper.string(R.string.dashboard_vehicle_settings_button_title))
            10 -> (target as ReminderViewModel).onEvent(ReminderRefresh)
            11 -> (target as EventStateViewModel).onEvent(EventUpdate)
            // Cases 12, 17 and 25 only build a message string from the target's toString and
            // perform no action.
            12 -> "Changing night mode to ${target as NightMode}"
            13 -> (target as LocationViewModel).onEvent(ResetState)
            14 -> (target as StoreHolder).context.cachePolicy.isValid
            15 -> (target as OnboardingViewModel).onEvent(BackEvent)
            16 -> (target as PrivorioAddZendaVoViewModel).onEvent(OnBackPressed)
            17 -> "showPairingFailedScreen(): error = ${target as PairingState}"
            // The Handler is bound to the looper of the scheduler's thread, so messages posted to
            // it run on that thread.
            18 -> Handler((target as HandlerThreadScheduler).thread.looper)
            19 -> (target as AuthModeViewModel).sendEvent(ToggleAuth)
            // Case 20 returns the target itself after checking its type.
            20 -> target as AnalyticsEventSet
            21 ->
                ErrorResult(IllegalArgumentException("Unknown fuel type: ${(target as FuelPriceDto).fuelType}"))
            22 ->
                (target as PrivorioOnboardingAutomaticUpdateViewModel).onEvent(ToggleAutomaticUpdate)
            // The latest value from the collector's scheduler must be a Boolean or the cast fails.
            23 -> (target as FlowCollector).scheduler.latestValue() as Boolean
            24 -> ButtonClickEvent((target as RouteEditorViewModel).stringResolver.string(R.string.poi_search_title_search_parking))
            25 -> "Opening flow -> ${target as ZensaniaSdk}"
            // Cases 26 and 27 forward the target to KeyExchangeManager and return its result.
            26 -> KeyExchangeManager.staleAppMessage(target as KeyExchangeServiceApp)
            27 -> KeyExchangeManager.result(target as KeyExchangeServiceApp.Result)
            28 ->
                ScreenViewEvent(
                    when (target as FavouriteDestination) {
                        MyCar -> "Maps - My car"
                        ChargingStations -> "Maps - Charging stations - list"
                        // Both gas station destinations report the same screen name, as do both
                        // restaurant destinations below.
                        GasStations,
                        GasStationsOther -> "Maps - Gas stations - list"
                        Parking -> "Maps - Parking - list"
                        Restaurants,
                        RestaurantsOther -> "Maps - Restaurants - list"
                        SearchDetail -> "Maps - Search detail"
                        Services -> "Maps - Services - list"
                        Hotels -> "Maps - Hotels - list"
                    }
                )
            else -> target as ButtonClickEvent
        }
}
