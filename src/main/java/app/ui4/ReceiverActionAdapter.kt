/*
 * Runs one of 29 numbered behaviours, or a fallback for any other index, picked by caseIndex on
 * each call to invoke, acting on the receiver bound through the FunctionReferenceImpl constructor.
 * Because the class is also a (Any?) -> Any?, one instance can be handed anywhere a one-argument
 * callback is expected and will cast receiver and p0 to the types its case needs. Most cases write
 * a copied state back to a view model, start a coroutine in viewModelScope, or open a link, and
 * return Unit. Case 14 instead computes and returns a parking screen state or null, and cases 27
 * and the fallback run a suspending loader on the continuation passed as p0. The instance keeps no
 * state between calls, and a receiver or argument of the wrong type fails with ClassCastException.
 */
package app.ui4

import androidx.lifecycle.viewModelScope
import app.account.ActiveRewardState
import app.account.BadgeScreenViewModel
import app.account.CampaignItem
import app.account.MainViewModel
import app.account.PageUpdate
import app.alerts.AppStatus
import app.alerts.TouchDiagnosisStatus
import app.analytics3.ActionKind
import app.browser.BrowserOpener
import app.c2p.ConnectionState2
import app.c2p.DetectionStatus
import app.c2p.EngineState
import app.c2p.ErrorType
import app.c2p.HighPrioMessage
import app.c2p.ParkingManeuverActiveStatus
import app.charging.ui2.ChargeSettingsViewModelHolder
import app.charging.ui2.DepartureTimersViewModel
import app.charging.ui2.ItemsViewModel
import app.charging.ui2.SettingsViewModel
import app.charging.ui2.ShippingAddress
import app.climate3.PlanDetailViewModel
import app.climate3.ReminderViewModel
import app.climate3.ScheduleRepeatMode
import app.common.DebugLog
import app.common.FinishedStateMapping
import app.common.MEBLog
import app.common.MEBStateMachineMapping
import app.state5.getState
import meb.data.MEBStateValues
import app.dalmeto.presentation.CpoiDetailsViewModel
import app.dalmeto.presentation.ScreenEvent
import app.departure.DeparturePlanRepository
import app.di.modules5.DisconnectReason
import app.di.modules5.EngineStartState
import app.di.modules5.FlagStartState
import app.di.modules5.ManeuverActiveState
import app.di.modules5.ParkingFinishedStateValues
import app.di.modules5.ParkingValuesState
import app.di.modules5.ReadyToStartState
import app.di.modules5.StoppingReasonParkingState
import app.meb.statemachine.MebStateMachine
import app.mlb.dispatch.CheckoutEvent
import app.mlb.dispatch.CheckoutViewModel
import app.mlb.dispatch.LegalTextLoader
import app.mlb.dispatch.TariffLoader
import app.mlb.dispatch.TariffSelectionResult
import statemachine2.DataEventFour
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.Event
import app.subscription.DocumentItem
import app.tariff.ui.NavigationEvent
import app.tariff.ui.OnLinkClicked
import app.tariff.ui.SimpleNavigationEvent
import app.tariff.ui.TariffViewModel
import tordelin.connection.ActionTask
import app.ui.session.FilterOption
import app.ui.session.SessionViewModel
import app.web.UrlBuilder
import app.weblinks.UrlLauncher
import kotlinx.coroutines.launch
import meb.data.MEBCarData
import meb.data.MEBScreenValues
import meb.link.MEBLinkStatus
import meb.mapping.MEBValuesFactory
import meb.notifications.MEBNotification
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.OffsetDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import app.theme2.link

// Bound method reference shared by several view models and helpers.
// The last constructor parameter selects which referenced member this instance stands for.
class ReceiverActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * The result depends on the case: Unit for the UI actions, a state object or null for case 14,
     * and a loader result or the suspension marker for case 27 and the fallback.
     */
    override fun invoke(p0: Any?): Any? {
        // Any caseIndex outside 0 to 28 reaches the else branch, which assumes the receiver is a
        // LegalTextLoader.
        return when (caseIndex) {
            0 -> {
                val reward = p0 as ActiveRewardState
                val vm = receiver as BadgeScreenViewModel
                val linkHandler = vm.linkHandler
                // The reward URL is turned into the final target through the view model's link
                // handler, and the handler's launcher must be a BrowserOpener for the cast below
                // to succeed.
                val target = UrlBuilder.toUrl(linkHandler, reward.url)
                (linkHandler.launcher as BrowserOpener).open(target, true, true, false, false)
                Unit
            }
            1 -> {
                val item = p0 as CampaignItem
                val vm = receiver as BadgeScreenViewModel
                // The fetch runs asynchronously in viewModelScope, so it is cancelled if the view
                // model is cleared, and invoke returns Unit before the page is loaded.
                vm.viewModelScope.launch { vm.fetchPage(item) }
                Unit
            }
            2 -> {
                val value = p0 as String
                val vm = receiver as BadgeScreenViewModel
                vm.viewModelScope.launch { vm.applyFilter(value) }
                Unit
            }
            3 -> {
                val value = p0 as String
                val vm = receiver as BadgeScreenViewModel
                vm.viewModelScope.launch { vm.applyConfig(value) }
                Unit
            }
            4 -> {
                val update = p0 as PageUpdate
                val vm = receiver as MainViewModel
                // Only pageUpdate changes, and every other field is carried over from the state
                // read on this same line.
                vm.setState(vm.getState().copy(pageUpdate = update))
                Unit
            }
            5 -> {
                val value = p0 as String
                val vm = receiver as MainViewModel
                vm.viewModelScope.launch { vm.reload(value) }
                Unit
            }
            6 -> {
                val value = p0 as String
                val vm = receiver as MainViewModel
                vm.viewModelScope.launch { vm.clear(value) }
                Unit
            }
            7 -> {
                val reward = p0 as ActiveRewardState
                val vm = receiver as MainViewModel
                val linkHandler = vm.linkHandler
                // Works like case 0, but on MainViewModel's own link handler.
                val target = UrlBuilder.toUrl(linkHandler, reward.url)
                (linkHandler.launcher as BrowserOpener).open(target, true, true, false, false)
                Unit
            }
            8 -> {
                val value = p0 as String
                val vm = receiver as MainViewModel
                vm.viewModelScope.launch { vm.navigate(value) }
                Unit
            }
            9 -> {
                val time = p0 as LocalTime
                val vm = receiver as PlanDetailViewModel
                // The chosen start time is stored and the start picker is hidden in one state
                // update, so the picker closes as soon as a time is picked.
                vm.setState(vm.getState().copy(startTime = time, isStartPickerVisible = false))
                Unit
            }
            10 -> {
                val time = p0 as LocalTime
                val vm = receiver as PlanDetailViewModel
                // Matches case 9 for the end time and the end picker.
                vm.setState(vm.getState().copy(endTime = time, isEndPickerVisible = false))
                Unit
            }
            11 -> {
                val pe = p0 as DayOfWeek
                val vm = receiver as ReminderViewModel
                // The current selection is read once, before the frequency decides how the tapped
                // day changes it.
                val days = vm.getState().selectedDays
                // Frequency is matched by ordinal. Ordinal 0 always replaces the selection with
                // the tapped day, ordinal 1 toggles it, and ordinal 2 toggles it or starts over
                // with just that day.
                val newDays = when (vm.getState().selectedFrequency.ordinal) {
                    0 -> setOf(pe)
                    1 -> {
                        if (pe in days) {
                            // The last remaining day cannot be removed. With {MON}, tapping MON
                            // keeps {MON}. With {MON, TUE}, tapping MON leaves {TUE}.
                            if (days.size > 1) days - pe else days
                        } else {
                            days + pe
                        }
                    }
                    2 -> {
                        // Tapping a selected day removes it, so {MON} becomes the empty set.
                        // Tapping any other day replaces the whole selection, so {MON, TUE}
                        // becomes {WED} after tapping WED.
                        if (pe in days) days - pe else setOf(pe)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // withSaveVisibility receives the state that already holds the new days, so
                // whatever it derives reflects this tap.
                vm.setState(vm.withSaveVisibility(vm.getState().copy(selectedDays = newDays)))
                Unit
            }
            12 -> {
                val pe = p0 as ScheduleRepeatMode
                val vm = receiver as ReminderViewModel
                // Choosing the frequency that is already selected changes nothing and writes no
                // log.
                if (pe != vm.getState().selectedFrequency) {
                    DebugLog.log(vm) { "selected frequency: $pe" }
                    // Switching frequency drops the old selection and puts a single day in its
                    // place: the day of the next occurrence of readyAt. With readyAt 07:00 and a
                    // Tuesday 09:30 clock, the set is {WEDNESDAY}. DayOfWeek.plus wraps Sunday to
                    // Monday.
                    val days = buildSet {
                        val readyAt = vm.getState().readyAt
                        val now = OffsetDateTime.now()
                        // The next occurrence moves to tomorrow once today's time has passed.
                        add(
                            if (readyAt < now.toLocalTime()) now.dayOfWeek.plus(1) else now.dayOfWeek
                        )
                    }
                    // Frequency and days are written together, so the state never pairs the new
                    // frequency with the old day set.
                    vm.setState(
                        vm.withSaveVisibility(
                            vm.getState().copy(selectedDays = days, selectedFrequency = pe)
                        )
                    )
                }
                Unit
            }
            13 -> {
                val time = p0 as LocalTime
                val vm = receiver as ReminderViewModel
                // Only readyAt and the picker flag change here. selectedDays is not recomputed for
                // the new time.
                vm.setState(
                    vm.withSaveVisibility(
                        vm.getState().copy(isTimePickerVisible = false, readyAt = time)
                    )
                )
                Unit
            }
            14 -> {
                val event = p0 as Event
                val vm = receiver as MebStateMachine
                // Each event type produces either a new screen state or null. Any other Event
                // subtype yields null.
                when (event) {
                    is DataEventFour -> {
                        // Only records the touch diagnosis status for later DataEventTwo handling,
                        // which checks it for UNACCEPTED, and always returns null.
                        val appStatus = event.payload as? AppStatus
                        if (appStatus != null) {
                            vm.touchDiagnosisStatus = appStatus.touchDiagnosisStatus
                        }
                        null
                    }
                    is DataEventThree -> when (MEBStateMachineMapping.statusFor(event)) {
                        // On disconnect, the maneuver status and the active and confirmed flags
                        // carry over only when the current state is a ManeuverActiveState.
                        // Otherwise they default to INIT, false and false, and the remaining five
                        // finished values are null.
                        MEBLinkStatus.DISCONNECTED -> {
                            val current = vm.currentState
                            val parkingManeuverActiveStatus =
                                if (current is ManeuverActiveState) current.values.parkingManeuverActiveStatus
                                else ParkingManeuverActiveStatus.INIT
                            val isActive = if (current is ManeuverActiveState) current.values.isActive else false
                            val isConfirmed = if (current is ManeuverActiveState) current.values.isConfirmed else false
                            ParkingValuesState(
                                ParkingFinishedStateValues(
                                    parkingManeuverActiveStatus,
                                    isActive,
                                    isConfirmed,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                                )
                            )
                        }
                        else -> null
                    }
                    is DataEventTwo -> {
                        val payload = event.payload
                        // A DataEventTwo whose payload is not MEBCarData yields null.
                        if (payload is MEBCarData) {
                            // The checks run in a fixed order and the first match wins: a
                            // resumable abort, a non-resumable abort, a touch diagnosis timeout,
                            // an unaccepted touch diagnosis, and only then the full mapping below.
                            if (MEBStateValues.engineState(event) == EngineState.ABORTED_RESUMING_POSSIBLE) {
                                StoppingReasonParkingState(MEBStateValues.functionStatus(event).error, null, null)
                            } else if (MEBStateValues.engineState(event) == EngineState.ABORTED_RESUMING_NOT_POSSIBLE) {
                                StoppingReasonParkingState(
                                    MEBStateValues.functionStatus(event).error,
                                    null,
                                    DisconnectReason.DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP
                                )
                            } else if (payload.notification == MEBNotification.InternalTouchDiagnosisDidTimeout) {
                                StoppingReasonParkingState(
                                    MEBStateValues.functionStatus(event).error,
                                    MEBNotification.InternalTouchDiagnosisDidTimeout,
                                    DisconnectReason.DISCONNECT
                                )
                            } else if (vm.touchDiagnosisStatus == TouchDiagnosisStatus.UNACCEPTED) {
                                val touchDiagnosisState = FlagStartState(false, MEBValuesFactory.fromEvent(event))
                                // The exact class is compared, so no new FlagStartState is emitted
                                // while the current state is already of that class, and null is
                                // returned instead.
                                if (vm.currentState::class.java != FlagStartState::class.java) touchDiagnosisState else null
                            } else {
                                val functionStatus = MEBStateValues.functionStatus(event)
                                val maneuverStatus = MEBStateValues.maneuverStatus(event)
                                val parkingInfo = MEBStateValues.parkingInfo(event)
                                val vehicleInfo = MEBStateValues.vehicleInfo(event)
                                val current = vm.currentState
                                val isActive = if (current is ManeuverActiveState) current.values.isActive else false
                                val isConfirmed = if (current is ManeuverActiveState) current.values.isConfirmed else false
                                val logger = vm.logger
                                val parkingManeuverActiveStatus =
                                    maneuverStatus.parkingManeuverActiveStatus ?: ParkingManeuverActiveStatus.INIT
                                // Missing function-status fields are given defaults here, so the
                                // branches below never see null. For example, an absent error
                                // becomes NO_ERROR.
                                val state = functionStatus.state ?: EngineState.INIT
                                val error = functionStatus.error ?: ErrorType.NO_ERROR
                                val connectionState = functionStatus.connectionState ?: ConnectionState2.INIT
                                val highPrioMessage = functionStatus.highPrioMessage ?: HighPrioMessage.INIT
                                val detectionStatus = functionStatus.detectionStatus ?: DetectionStatus.NON_DETECTED
                                val values = MEBScreenValues(
                                    error,
                                    detectionStatus,
                                    highPrioMessage,
                                    connectionState,
                                    maneuverStatus.maneuver,
                                    isActive,
                                    isConfirmed,
                                    parkingManeuverActiveStatus,
                                    vehicleInfo.details
                                )
                                // This branch uses the error already defaulted above, so an absent
                                // error reaches the state as NO_ERROR.
                                if (state == EngineState.ABORTED_RESUMING_POSSIBLE) {
                                    StoppingReasonParkingState(error, null, null)
                                } else if (functionStatus.touchDiagnosisRequested) {
                                    FlagStartState(true, values)
                                } else if (state == EngineState.STARTING_UP) {
                                    if (logger != null) {
                                        MEBLog.info(
                                            logger,
                                            "MEBStateMachine.createScreenState($state): MEBTouchDiagnosisState & parkingManeuverActiveState: $parkingManeuverActiveStatus!"
                                        )
                                    }
                                    FlagStartState(false, values)
                                } else if (state in setOf(EngineState.ENGINE_READY_TO_START, EngineState.ENGINE_START_REQUESTED)) {
                                    EngineStartState(values)
                                } else if (state == EngineState.READY_TO_START) {
                                    // With READY_TO_START, the maneuver status ordinal picks the
                                    // screen. Ordinal 0 falls back to FlagStartState with a
                                    // warning, 1 gives ManeuverActiveState and 2 gives
                                    // ReadyToStartState.
                                    when (parkingManeuverActiveStatus.ordinal) {
                                        0 -> {
                                            if (logger != null) {
                                                MEBLog.warn(
                                                    logger,
                                                    "MEBStateMachine.createScreenState($state): MEBTouchDiagnosisState because parkingManeuverActiveState: $parkingManeuverActiveStatus!"
                                                )
                                            }
                                            FlagStartState(false, values)
                                        }
                                        1 -> ManeuverActiveState(values)
                                        2 -> ReadyToStartState(values)
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                } else if (state in setOf(EngineState.PAUSED, EngineState.IN_PROGRESS, EngineState.CUSTOM_DRIVE)) {
                                    // Paused, in-progress and custom-drive states all show the
                                    // active maneuver screen.
                                    ManeuverActiveState(values)
                                } else if (state == EngineState.FINISHED) {
                                    // With FINISHED, ordinal 0 again falls back with a warning,
                                    // while ordinals 1 and 2 both build finished values from the
                                    // function status and parking info.
                                    when (parkingManeuverActiveStatus.ordinal) {
                                        0 -> {
                                            if (logger != null) {
                                                MEBLog.warn(
                                                    logger,
                                                    "MEBStateMachine.createScreenState($state): MEBTouchDiagnosisState because parkingManeuverActiveState: $parkingManeuverActiveStatus!"
                                                )
                                            }
                                            FlagStartState(false, values)
                                        }
                                        1, 2 -> ParkingValuesState(
                                            FinishedStateMapping.toFinishedValues(
                                                functionStatus,
                                                parkingInfo,
                                                isActive,
                                                isConfirmed,
                                                parkingManeuverActiveStatus
                                            )
                                        )
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                } else {
                                    // Every other engine state ends up here, including INIT, which
                                    // is substituted when the state is absent.
                                    if (logger != null) {
                                        MEBLog.warn(
                                            logger,
                                            "MEBStateMachine.createScreenState($state): default MEBTouchDiagnosisState because no other signals are valid!"
                                        )
                                    }
                                    FlagStartState(false, values)
                                }
                            }
                        } else null
                    }
                    else -> null
                }
            }
            // Forwards the event to onEvent unchanged and ignores any result.
            15 -> {
                (receiver as CpoiDetailsViewModel).onEvent(p0 as ScreenEvent)
                Unit
            }
            // Does the same as case 15.
            16 -> {
                (receiver as CpoiDetailsViewModel).onEvent(p0 as ScreenEvent)
                Unit
            }
            17 -> {
                val evt = p0 as NavigationEvent
                val vm = receiver as TariffViewModel
                // Only these three navigation events are handled. Any other NavigationEvent throws
                // NoWhenBranchMatchedException.
                when (evt) {
                    SimpleNavigationEvent.BackEvent -> vm.navigator()
                    is OnLinkClicked -> UrlLauncher.launch(
                        evt.uri,
                        vm.tariff.url,
                        vm.analytics,
                        vm.scope
                    )
                    // Passes the tariff URL to the view model's analytics function.
                    SimpleNavigationEvent.OpenTariffPage -> vm.analytics(vm.tariff.url)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            18 -> {
                // Number.toInt truncates, so 80.7 becomes 80, and a Long outside the Int range
                // wraps.
                val value = (p0 as Number).toInt()
                val vm = receiver as ChargeSettingsViewModelHolder
                vm.setState(vm.getState().copy(chargeLevel = value))
                Unit
            }
            19 -> {
                val address = p0 as ShippingAddress
                val vm = receiver as DepartureTimersViewModel
                vm.setState(vm.getState().copy(selectedAddress = address))
                Unit
            }
            20 -> {
                val timerId = (p0 as Number).toLong()
                val vm = receiver as ItemsViewModel
                // The first item whose details id matches is used. If no item has that id, nothing
                // happens.
                val timer = vm.items.firstOrNull { it.details.id == timerId }
                if (timer != null) {
                    // The selected timer is stored in the repository before the action is tracked,
                    // and both the repository and the action task must have the casted types.
                    val tracker = vm.tracker
                    (tracker.repository as DeparturePlanRepository).selectedTimer.value = timer
                    (tracker.actionTask as ActionTask).track(ActionKind.DepartureTimer)
                }
                Unit
            }
            21 -> {
                val enabled = p0 as Boolean
                val vm = receiver as SettingsViewModel
                // The log message is built in a lambda and gets the view model as its first
                // argument.
                DebugLog.log(vm) { "climatisation enabled: $enabled" }
                val timer = vm.timer
                if (timer != null) {
                    // Without a current timer the change is only logged. Otherwise a copy with the
                    // new climatisation flag goes to the timer editor.
                    vm.timerEditor.update(timer.copy(isClimatisationEnabled = enabled))
                }
                Unit
            }
            22 -> {
                val enabled = p0 as Boolean
                val vm = receiver as SettingsViewModel
                DebugLog.log(vm) { "charging enabled: $enabled" }
                val timer = vm.timer
                if (timer != null) {
                    // Mirrors case 21 for the charging flag.
                    vm.timerEditor.update(timer.copy(isChargingEnabled = enabled))
                }
                Unit
            }
            23 -> {
                val cardId = (p0 as Number).toLong()
                val vm = receiver as SettingsViewModel
                val timer = vm.timer
                // The safe calls let a missing timer or an unknown card id short-circuit to null,
                // and the replacement is launched only when both are found.
                val card = timer?.cards?.firstOrNull { it.id == cardId }
                if (timer != null && card != null) {
                    vm.viewModelScope.launch { vm.replaceTimerCard(card, timer) }
                }
                Unit
            }
            24 -> {
                val option = p0 as FilterOption
                val vm = receiver as SessionViewModel
                // The selection is toggled on a mutable copy. For [A, B], toggling A gives [B],
                // and toggling C then gives [B, C], with new options appended at the end.
                val selected = vm.getState().selectedOptions.toMutableList()
                if (selected.contains(option)) {
                    selected.remove(option)
                } else {
                    selected.add(option)
                }
                // toList stores an unmodifiable copy, so later toggles do not touch the stored
                // list.
                vm.setState(vm.getState().copy(selectedOptions = selected.toList()))
                Unit
            }
            25 -> {
                val value = p0 as String
                val vm = receiver as SessionViewModel
                // Loading runs in viewModelScope, and invoke returns before the filters are
                // loaded.
                vm.viewModelScope.launch { vm.loadFilters(value) }
                Unit
            }
            26 -> {
                (receiver as CheckoutViewModel).onEvent(p0 as CheckoutEvent)
                // onEvent's result, if any, is discarded.
                Unit
            }
            27 -> {
                // Here p0 is a Continuation rather than a plain argument, so this instance can act
                // as a one-argument reference to a suspending function.
                val loader = receiver as TariffLoader
                // Runs the suspending loader on the caller's continuation.
                val load: suspend () -> Any? = { loader.loadTariffs() }
                // startCoroutineUninterceptedOrReturn returns the loader's result directly if it
                // finishes without suspending. Otherwise it returns COROUTINE_SUSPENDED and later
                // resumes the caller's continuation with the result.
                @Suppress("UNCHECKED_CAST")
                load.startCoroutineUninterceptedOrReturn(p0 as Continuation<Any?>)
            }
            28 -> {
                val document = p0 as DocumentItem
                val loader = receiver as TariffLoader
                // The chosen document is combined with the loader's current legal texts, tax
                // number flag, shipping countries, legal country and stored payment option, and
                // the result is handed to the loader's callback.
                loader.callback(
                    TariffSelectionResult(
                        document,
                        loader.legalTexts,
                        loader.hasTaxNumber,
                        loader.availableShippingCountries,
                        loader.userLegalCountry,
                        loader.storedPaymentOption
                    )
                )
                Unit
            }
            else -> {
                // Fallback for any other index: it works like case 27, but runs loadLegalTexts on
                // a LegalTextLoader.
                val loader = receiver as LegalTextLoader
                // Runs the suspending loader on the caller's continuation.
                val load: suspend () -> Any? = { loader.loadLegalTexts() }
                // As in case 27, this returns either the loaded result or the suspension marker,
                // and the continuation is resumed later.
                @Suppress("UNCHECKED_CAST")
                load.startCoroutineUninterceptedOrReturn(p0 as Continuation<Any?>)
            }
        }
    }

}
