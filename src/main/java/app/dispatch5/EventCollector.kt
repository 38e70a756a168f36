package app.dispatch5

import account.profile.AccountViewModel
import account.profile.ComponentState
import account.profile.ProfileState
import account.profile.RouteViewModel
import app.battery.maintenance.StringsViewModel
import app.charging4.ChargingScreenViewModel
import app.charging4.ChargingSettings
import app.charging4.ChargingState2
import app.charging4.ScheduleViewModel
import app.charging4.TimerCardData
import app.charging9.QuadaRia
import app.screens2.formatPercent
import app.state5.BaseViewModel
import app.ui10.formatTime
import app.ui10.getFormattedScheduledDays
import app.climate4.DashboardViewModel
import app.climate4.PaymentOptionType
import app.flow3.ErrorResult
import coupons.presentation.ActionRouter
import app.flow3.Loading
import app.flow3.SuccessResult
import app.linking.LinkViewModel
import app.linking.WidgetStateBuilder
import app.parking.ui.CardEnrollmentViewModel
import app.ui.component.Component
import app.battery.maintenance.State as MaintenanceState
import app.user.ContactSuggestion
import data.store.VehicleStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of a view model's flow; [kind] says which view model [owner] is and how it takes each
 * value:
 * - 20: AccountViewModel, the server-driven component of its screen;
 * - 21: RouteViewModel, the signed-in user's profile events (name, picture, loading);
 * - 22: LinkViewModel, the vehicle status results its widget state is built from;
 * - 24: StringsViewModel, whether the battery-support update reports battery maintenance (null, the
 *   value the flow starts with, counts as off);
 * - 14: ScheduleViewModel, the charging profile shown on its detail screen;
 * - 25: CardEnrollmentViewModel, the enrollment component;
 * - 12: ChargingScreenViewModel, the result of setting the charge mode picked on its screen;
 * - 6: SessionViewModel, the count of the car's services that can be prolonged.
 * A kind without a handler here fails on its first value.
 */
class EventCollector<T>(private val owner: Any, private val kind: Int) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        when (kind) {
            20 -> {
                val viewModel = owner as AccountViewModel
                viewModel.setState(viewModel.getState().copy(component = value as Component?))
            }
            21 -> {
                val viewModel = owner as RouteViewModel
                val state = viewModel.state as ProfileState
                viewModel.updateState(
                    when (value) {
                        is Loading -> state.copy(isLoading = true)
                        is SuccessResult<*> -> {
                            val user = value.value as ContactSuggestion
                            state.copy(userName = user.name ?: "", profilePictureUrl = user.profilePictureUrl, isLoading = false)
                        }
                        // Errors keep the last known name and picture.
                        is ErrorResult -> state.copy(isLoading = false)
                        else -> throw IllegalArgumentException("Not a profile event: $value")
                    }
                )
            }
            22 -> {
                // Loading and errors keep the widget as it is; each status builds a new widget state.
                if (value is SuccessResult<*>) {
                    (value.value as VehicleStatus?)?.let { WidgetStateBuilder(owner as LinkViewModel, it).build() }
                }
            }
            24 -> {
                val viewModel = owner as StringsViewModel
                viewModel.setState((viewModel.state as MaintenanceState).copy(isBatteryMaintenance = value == true))
            }
            25 -> {
                val viewModel = owner as CardEnrollmentViewModel
                viewModel.updateState(viewModel.state.copy(enrollmentComponent = value as Component?))
            }
            28 -> {
                // The battery usage request's results (SettingsLoader): the switch shows Sending while
                // the request runs and Invalid when it fails, as UsageStateCollector shows the car's
                // status; the car's new value itself comes with its status (BatteryMonitor).
                val viewModel = owner as DashboardViewModel
                when (value) {
                    is Loading -> viewModel.setState(viewModel.state.copy(batteryUsage = PaymentOptionType.Sending))
                    is ErrorResult -> viewModel.setState(viewModel.state.copy(batteryUsage = PaymentOptionType.Invalid))
                    else -> Unit
                }
            }
            14 -> {
                // The charging profile opened on its detail screen (ChargingAlertCollector: the profile that
                // ChargingProfilesDetailAction forwards, nulls dropped): the first one received is kept as
                // selectedStep, the latest (the one the original's changes copy and the save sends) as previousStep,
                // and saving is enabled once they differ (as the departure timer's DepartureCollector does). Timers are
                // titled by the view model's step title (the original's timer switch names them by the same string and
                // index), preferred times as their window.
                val viewModel = owner as ScheduleViewModel
                val profile = value as QuadaRia
                if (viewModel.selectedStep == null) viewModel.selectedStep = profile
                viewModel.previousStep = profile
                @Suppress("UNCHECKED_CAST")
                val model = viewModel as BaseViewModel<ChargingState2>
                val settings = profile.settings
                model.setState(
                    model.getState().copy(
                        name = profile.name,
                        timers = profile.timers.mapIndexed { index, timer ->
                            TimerCardData(timer.id, viewModel.formatStepTitle(index), timer.time.formatTime(),
                                timer.getFormattedScheduledDays(), timer.enabled)
                        },
                        preferredChargingTimes = profile.preferredChargingTimes.map { time ->
                            TimerCardData(time.id, time.startTime.formatTime() + " - " + time.endTime.formatTime(), null,
                                null, time.enabled)
                        }.ifEmpty { null },
                        chargingSettings = ChargingSettings(
                            settings.targetChargedState?.formatPercent(),
                            settings.isCableLockActive,
                            settings.isReducedCurrentActive,
                            settings.minBatteryChargedState?.percentage,
                        ),
                        isSaveEnabled = viewModel.previousStep != viewModel.selectedStep,
                    )
                )
            }
            12 -> {
                // The set-charge-mode call's result (ChargeModeCollector): a failure (the charging dialogs show it)
                // drops the pending mode; a mode sent stays pending until the car reports it (the loader's request).
                if (value is ErrorResult) ActionRouter(owner as ChargingScreenViewModel, 20)()
            }
            6 -> {
                // SessionViewModel (SubscriptionCheckJob): how many of the car's services can be prolonged, shown on
                // the subscriptions entry while there are any
                val viewModel = owner as app.services.SessionViewModel
                val count = (value as? SuccessResult<*>)?.value as? Int
                viewModel.setState(app.services.ExpiringLicencesState(count?.takeIf { it > 0 }?.toString()))
            }
            else -> throw IllegalStateException("EventCollector has no handler for kind $kind")
        }
    }
}
