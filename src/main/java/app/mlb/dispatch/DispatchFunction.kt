/*
 * Routes one untyped argument to one of many view-model, repository or state-machine operations,
 * chosen by the integer fixed at construction. Each call casts both the bound receiver and the
 * argument to the types its case expects, so a mismatched caseIndex, receiver or argument throws
 * ClassCastException. Most cases either replace the receiver's current state with a copied state
 * object through updateState, or launch a job on its viewModelScope and return Unit at once. Cases
 * 16 and 20 start suspend functions with a continuation passed in as the argument, case 21 blocks
 * the calling thread for a token, and case 22 maps a parking event to a screen state.
 */
package app.mlb.dispatch

import androidx.lifecycle.viewModelScope
import app.account.ContactFormState
import app.account.ContactFormViewModel
import app.dispatch5.DashboardViewModel
import app.dispatch5.ExpireCardAction
import app.account.LinkState
import app.account.LinkViewModel
import app.dispatch5.OpenUrlAction
import app.dispatch5.PaymentMethodsState
import app.dispatch5.RefreshSuspend
import app.dispatch5.SessionCompleter
import app.account.SessionViewModel
import app.account.TermsState
import app.account.TermsViewModel
import app.dispatch5.VehicleEditViewModel
import app.api.PairingApi
import app.auth2.DataSourceHolder
import app.auth2.TokenProviderAction
import app.charging4.ChargeLimitClicked
import app.charging4.ChargeLimitJob
import app.charging4.ChargeModeCollector
import app.charging4.ChargeModeState
import app.charging4.ChargingEvent
import app.charging4.QuadaRiaViewModel
import app.charging4.ChargingScreenState
import app.charging4.ChargingViewModel2
import app.charging4.EnabledState
import app.charging4.ScheduleViewModel
import app.charging4.SearchChargersClicked
import app.charging4.StartChargingClicked
import app.charging4.StartChargingJob
import app.charging4.StopChargingClicked
import app.charging4.StopChargingJob
import app.charging4.TrackEventAction
import app.charging4.UpdateIntervalJob
import app.charging4.UpdateTimeslotJob
import app.charging9.ChargeMode
import app.ui9.formatPercentageLabel as formatPercentage
import app.common.logDebug
import app.common.logWarning
import app.common.trackEvent
import app.velmetro.viewmodel.VelmetroViewModel
import app.velmetro.viewmodel.VehicleWakeUpFlowJob
import app.velmetro.viewmodel.WakeUpRequestJob
import app.invoice.InvoiceRepository
import app.invoices.Action
import app.invoices.ActionHandler
import app.invoices.LoadInvoicesContinuation
import app.invoices.OnInvoiceClick
import app.invoices.RetryClick
import app.link.UrlHandlingResult
import app.measure.Percentage
import app.navigation.EntryPoint
import app.parking.data.DiagnosisData
import app.parking.data.ScreenStateData
import app.parking.diagnosis.DiagnosisError
import app.parking.diagnosis.DiagnosisPassed
import app.parking.diagnosis.DiagnosisPending
import app.parking.diagnosis.DiagnosisSkipped
import app.parking.mapping.finishedStateValues
import app.parking.mapping.highPrioMessage
import app.parking.mapping.maneuverInfoMessage
import app.parking.mapping.parkingInfoMessage
import app.parking.mapping.toDriveDirection
import app.parking.mapping.toParkingSlotInfo
import app.parking.mapping.trajectoryInfoMessage
import app.parking.message.DetectionState
import app.parking.message.DriveState
import app.parking.message.MlbState
import app.vehicle.events2.ParkingManeuverState
import app.parking.message.ResumeMode
import app.parking.message.StopReason
import app.parking.message.TouchState
import app.vehicle.events2.ActiveParkingState
import app.parking.screen.CustomDriveState
import app.vehicle.events2.DiagnosisScreen
import app.parking.screen.EngineReadyState
import app.parking.screen.FinishedState
import app.parking.screen.ParkingAbortedState
import app.parking.screen.ReadyToStartState
import app.parking.screen.resume.ResumableState
import app.parking.vehicle.DisconnectReason
import app.parking.vehicle.DriveDirection
import app.schedule.ChargeModeCache
import app.services.DetailViewModel
import app.services.UrlOpener2
import statemachine.StateMachine
import app.subscription.DocumentItem
import app.util.runCallback
import app.wrapper2.DataEvent
import statemachine2.Event
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.net.URI
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Bound function reference; [caseIndex] selects which receiver function is invoked. */
class DispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Returns Unit for every case except 16 and 20 (a suspend result or the suspension marker), 21
     * (a String token) and 22 (a screen state or null). Any caseIndex without its own branch,
     * including negative values, runs the final else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The tapped document is bundled with the handler's stored documents, payment
                // option and formatted start date into one FollowUpRequest, and the callback
                // receives that single object.
                val document = value as DocumentItem
                val receiver = this.receiver as FollowUpSelectionHandler
                receiver.callback.invoke(
                    FollowUpRequest(
                        document,
                        receiver.documents,
                        receiver.paymentOption,
                        receiver.formattedFollowUpStartDate
                    )
                )
                return Unit
            }
            // The CheckoutEvent is forwarded to runAction unchanged; no state is read or written
            // here.
            1 -> {
                (this.receiver as CheckoutViewModel).runAction(value as CheckoutEvent)
                return Unit
            }
            2 -> {
                val text = value as String
                val receiver = this.receiver as DashboardViewModel
                // The current state must be PaymentMethodsState or the cast throws; copy changes
                // only cardNickname and keeps every other field.
                receiver.updateState(
                    (receiver.currentState() as PaymentMethodsState).copy(cardNickname = text)
                )
                return Unit
            }
            3 -> {
                val text = value as String
                val receiver = this.receiver as DashboardViewModel
                // Expiring the card runs asynchronously on viewModelScope, so invoke returns
                // before the work finishes and the job is cancelled together with the view model.
                receiver.viewModelScope.launch(block = ExpireCardAction(receiver, text, null))
                return Unit
            }
            4 -> {
                val text = value as String
                val receiver = this.receiver as DashboardViewModel
                // The card id and isCardSelected = true are set in a single copy and a single
                // updateState, so the stored state never holds one change without the other.
                receiver.updateState(
                    (receiver.currentState() as PaymentMethodsState).copy(
                        selectedCardId = text,
                        isCardSelected = true
                    )
                )
                return Unit
            }
            5 -> {
                val text = value as String
                val receiver = this.receiver as ContactFormViewModel
                // validateForm is called only after updateState has stored the new title; cases 6,
                // 7 and 8 follow the same update-then-validate order for lastName, firstName and
                // phone.
                receiver.updateState((receiver.currentState() as ContactFormState).copy(title = text))
                receiver.validateForm()
                return Unit
            }
            6 -> {
                val text = value as String
                val receiver = this.receiver as ContactFormViewModel
                receiver.updateState((receiver.currentState() as ContactFormState).copy(lastName = text))
                receiver.validateForm()
                return Unit
            }
            7 -> {
                val text = value as String
                val receiver = this.receiver as ContactFormViewModel
                receiver.updateState((receiver.currentState() as ContactFormState).copy(firstName = text))
                receiver.validateForm()
                return Unit
            }
            8 -> {
                val text = value as String
                val receiver = this.receiver as ContactFormViewModel
                receiver.updateState((receiver.currentState() as ContactFormState).copy(phone = text))
                receiver.validateForm()
                return Unit
            }
            9 -> {
                val text = value as String
                val receiver = this.receiver as ContactFormViewModel
                // The field-level error for additional information is computed from the incoming
                // text and stored in the same copy as the text itself, before validateForm
                // rechecks the whole form.
                receiver.updateState(
                    (receiver.currentState() as ContactFormState).copy(
                        additionalInformation = text,
                        additionalInformationError = receiver.validateAdditionalInformation(text)
                    )
                )
                receiver.validateForm()
                return Unit
            }
            10 -> {
                val uri = value as URI?
                val receiver = this.receiver as LinkViewModel
                // A refresh is launched only when the URI handler reports Success; the launch does
                // not wait, so the navigation below runs whatever the handling result was.
                if (receiver.uriHandler.handle(uri) == UrlHandlingResult.Success) {
                    receiver.viewModelScope.launch(block = RefreshSuspend(receiver, null))
                }
                // Navigation depends on the entry point and, for Settings, on the items list:
                // Settings with no items goes to setup, Settings with items goes to settings, Maps
                // goes to the map, and null or any other entry point navigates nowhere.
                val entryPoint = runCallback(receiver.entryPointProvider) as EntryPoint?
                if (entryPoint == EntryPoint.Settings && (receiver.currentState() as LinkState).items.isEmpty()) {
                    runCallback(receiver.navigateToSetup)
                } else if (entryPoint == EntryPoint.Settings) {
                    runCallback(receiver.navigateToSettings)
                } else if (entryPoint == EntryPoint.Maps) {
                    runCallback(receiver.navigateToMap)
                }
                return Unit
            }
            11 -> {
                val checked = value as Boolean
                val receiver = this.receiver as TermsViewModel
                // Only isChecked is replaced; the rest of the terms state is copied through.
                receiver.updateState((receiver.currentState() as TermsState).copy(isChecked = checked))
                return Unit
            }
            12 -> {
                val text = value as String
                val receiver = this.receiver as TermsViewModel
                // The URL text is handed to OpenUrlAction, which runs on viewModelScope; invoke
                // returns Unit at once.
                receiver.viewModelScope.launch(block = OpenUrlAction(receiver, text, null))
                return Unit
            }
            13 -> {
                val text = value as String
                val receiver = this.receiver as SessionViewModel
                // Completing the session with the given text happens in a launched coroutine, so
                // the result is not available to the caller.
                receiver.viewModelScope.launch(block = SessionCompleter(receiver, text, null))
                return Unit
            }
            // The license plate text goes straight to onLicensePlateChanged, which owns any state
            // update.
            14 -> {
                (this.receiver as VehicleEditViewModel).onLicensePlateChanged(value as String)
                return Unit
            }
            15 -> {
                val text = value as String
                val receiver = this.receiver as DetailViewModel
                // The text is passed to UrlOpener2 in a coroutine on the detail view model's
                // scope.
                receiver.viewModelScope.launch(block = UrlOpener2(receiver, text, null))
                return Unit
            }
            // The argument here must be a Continuation, not a data value; the return is either
            // checkPaired's result or the suspension marker, and the caller must treat the marker
            // as "resumed later through that continuation".
            16 -> {
                // Runs the suspend function with the caller's continuation.
                return (this.receiver as PairingApi)::checkPaired
                    .startCoroutineUninterceptedOrReturn(value as Continuation<Any?>)
            }
            17 -> {
                val enabled = value as Boolean
                val receiver = this.receiver as VelmetroViewModel
                // The Boolean is handed to WakeUpRequestJob as is; case 18 passes the same kind of
                // flag to VehicleWakeUpFlowJob instead.
                receiver.viewModelScope.launch(block = WakeUpRequestJob(receiver, enabled, null))
                return Unit
            }
            18 -> {
                val enabled = value as Boolean
                val receiver = this.receiver as VelmetroViewModel
                receiver.viewModelScope.launch(block = VehicleWakeUpFlowJob(receiver, enabled, null))
                return Unit
            }
            19 -> {
                val action = value as Action
                val receiver = this.receiver as ActionHandler
                // An invoice click calls onInvoiceClick synchronously with the invoice, while a
                // retry reloads invoices in a launched coroutine; any other Action subtype throws
                // NoWhenBranchMatchedException.
                when (action) {
                    is OnInvoiceClick -> receiver.onInvoiceClick.invoke(action.invoice)
                    is RetryClick -> receiver.viewModelScope.launch(block = LoadInvoicesContinuation(receiver, null))
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            // As in case 16, the argument must be the caller's Continuation, and the return value
            // may be the suspension marker rather than a finished result.
            20 -> {
                // Runs the suspend function with the caller's continuation; the Result is returned boxed.
                return (this.receiver as InvoiceRepository)::getInvoices
                    .startCoroutineUninterceptedOrReturn(value as Continuation<Any?>)
            }
            21 -> {
                val forceRefresh = value as Boolean
                val source = (this.receiver as DataSourceHolder).source
                // runBlocking holds whichever thread called invoke until TokenProviderAction
                // finishes; forceRefresh is passed through, and a non-String result makes the cast
                // throw.
                return runBlocking(EmptyCoroutineContext, TokenProviderAction(source, forceRefresh, null)) as String
            }
            22 -> {
                val event = value as Event
                val receiver = this.receiver as StateMachine
                // Stays null unless the event is a DataEvent carrying DiagnosisData, so any other
                // event yields a null screen state.
                var screenState: Any? = null
                if (event is DataEvent) {
                    val payload = event.data
                    if (payload is DiagnosisData) {
                        val highPrio = highPrioMessage(event)
                        val maneuverInfo = maneuverInfoMessage(event)
                        val trajectoryInfo = trajectoryInfoMessage(event)
                        val currentState = receiver.currentState
                        val diagnosisError = payload.error
                        val parkingInfo = parkingInfoMessage(event)
                        // A missing diagnosis result counts as DiagnosisPending, which in turn
                        // counts as an open diagnosis below.
                        val diagnosisResult = payload.result ?: DiagnosisPending
                        val logger = receiver.logger()
                        val rawMlbState = highPrio.mlbState
                        // Missing signals fall back to INIT, NO_REASON or NOT_DETECTED defaults;
                        // the raw value is kept separately so isResumingPossible is tested against
                        // the value as received.
                        val mlbState = rawMlbState ?: MlbState.INIT
                        val maneuverState = maneuverInfo.maneuverState ?: ParkingManeuverState.INIT
                        val stopReason = highPrio.stopReason ?: StopReason.NO_REASON
                        val isCustomDrive = currentState is CustomDriveState
                        // Open means the result is neither DiagnosisPassed nor DiagnosisSkipped,
                        // so pending and any other result both give true.
                        val isDiagnosisOpen = !listOf(DiagnosisPassed, DiagnosisSkipped).contains(diagnosisResult)
                        val detectionState = highPrio.detectionState ?: DetectionState.NOT_DETECTED
                        val touchState = highPrio.touchState ?: TouchState.INIT
                        val driveState = highPrio.driveState ?: DriveState.INIT
                        val isReversible = maneuverInfo.resumeMode == ResumeMode.REVERSIBLE
                        val isResumingPossible = rawMlbState == MlbState.ABORTED_RESUMING_POSSIBLE
                        val parkingSlotInfo = toParkingSlotInfo(parkingInfo)
                        val direction = maneuverInfo.direction
                        // A missing direction becomes DriveDirection.INIT instead of going through
                        // the mapping.
                        val driveDirection = if (direction != null) toDriveDirection(direction) else DriveDirection.INIT
                        val hasTrajectory = trajectoryInfo.hasTrajectory
                        val screenData = ScreenStateData(
                            stopReason,
                            detectionState,
                            touchState,
                            driveState,
                            isReversible,
                            isResumingPossible,
                            maneuverState,
                            hasTrajectory,
                            parkingSlotInfo,
                            isDiagnosisOpen,
                            driveDirection
                        )
                        // Branches are checked in order and the first match wins. Example:
                        // ABORTED_RESUMING_NOT_POSSIBLE with a real stop reason disconnects and
                        // yields ParkingAbortedState(reason); with NO_REASON it skips the
                        // disconnect and yields FinishedState.
                        screenState = if (mlbState == MlbState.ABORTED_RESUMING_NOT_POSSIBLE) {
                            if (stopReason != StopReason.NO_REASON) {
                                // The disconnect is a side effect of building the screen state and
                                // happens before the new state is returned.
                                receiver.connection.disconnect(DisconnectReason.DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP)
                            }
                            if (stopReason != StopReason.NO_REASON) {
                                ParkingAbortedState(stopReason)
                            } else {
                                FinishedState(maneuverState, finishedStateValues(highPrio, maneuverInfo))
                            }
                        } else if (diagnosisError == DiagnosisError.InternalTouchDiagnosisDidTimeout) {
                            // A touch-diagnosis timeout aborts in any maneuver state, while the
                            // motor-start timeout in the next branch aborts only during PULLOUT;
                            // in other cases the later branches decide.
                            ParkingAbortedState(stopReason, DiagnosisError.InternalTouchDiagnosisDidTimeout)
                        } else if (diagnosisError == DiagnosisError.InternalMotorStartDidTimeout &&
                            maneuverState == ParkingManeuverState.PULLOUT
                        ) {
                            ParkingAbortedState(stopReason, DiagnosisError.InternalMotorStartDidTimeout)
                        } else if (mlbState == MlbState.ABORTED_RESUMING_POSSIBLE && currentState is ResumableState) {
                            // The existing ResumableState instance is kept as is; if the current
                            // state is not resumable, the check falls through to the branches
                            // below.
                            currentState
                        } else if (highPrio.diagnosisRequested) {
                            // Only an explicit diagnosis request builds DiagnosisScreen with true;
                            // every other DiagnosisScreen built here passes false.
                            DiagnosisScreen(screenData, true)
                        } else if (mlbState == MlbState.STARTING_UP) {
                            logger?.logDebug(
                                "MLBStateMachine.createScreenState($mlbState): MLBTouchDiagnosisState & parkingManeuverState: $maneuverState!"
                            )
                            DiagnosisScreen(screenData, false)
                        } else if (mlbState == MlbState.ENGINE_READY_TO_START) {
                            EngineReadyState(screenData)
                        } else if (mlbState == MlbState.READY_TO_START) {
                            // Dispatch is by the enum's ordinal, so the mapping follows
                            // ParkingManeuverState's declaration order: 0 logs a warning and shows
                            // diagnosis, 1 is active parking, 2 is ready to start, and any later
                            // constant throws.
                            when (maneuverState.ordinal) {
                                0 -> {
                                    logger?.logWarning(
                                        "MLBStateMachine.createScreenState($mlbState): MLBTouchDiagnosisState but parkingManeuverState: $maneuverState!"
                                    )
                                    DiagnosisScreen(screenData, false)
                                }
                                1 -> ActiveParkingState(screenData)
                                2 -> ReadyToStartState(screenData)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        } else if (listOf(MlbState.PAUSED, MlbState.IN_PROGRESS).contains(mlbState) && !isCustomDrive) {
                            // PAUSED and IN_PROGRESS show active parking only when the machine is
                            // not already in CustomDriveState; otherwise they fall through to the
                            // custom-drive branch at the end.
                            ActiveParkingState(screenData)
                        } else if (mlbState == MlbState.FINISHED) {
                            // As with READY_TO_START, ordinal 0 falls back to the diagnosis
                            // screen, while ordinals 1 and 2 both finish with values taken from
                            // the same two messages.
                            when (maneuverState.ordinal) {
                                0 -> {
                                    logger?.logWarning(
                                        "MLBStateMachine.createScreenState($mlbState): MLBTouchDiagnosisState but parkingManeuverState: $maneuverState!"
                                    )
                                    DiagnosisScreen(screenData, false)
                                }
                                1, 2 -> FinishedState(maneuverState, finishedStateValues(highPrio, maneuverInfo))
                                else -> throw NoWhenBranchMatchedException()
                            }
                        } else if (mlbState != MlbState.CUSTOM_DRIVE && !isCustomDrive) {
                            // Catches every remaining state outside custom drive. Example: a
                            // missing mlbState defaults to INIT, matches no earlier branch and
                            // lands here.
                            logger?.logWarning(
                                "MLBStateMachine.createScreenState(): default MLBTouchDiagnosisState because no other signals are valid!"
                            )
                            DiagnosisScreen(screenData, false)
                        } else {
                            // Reached when mlbState is CUSTOM_DRIVE or the current state is
                            // already CustomDriveState. Example: IN_PROGRESS while in custom drive
                            // keeps custom drive with fresh screen data.
                            CustomDriveState(screenData)
                        }
                    }
                }
                // Returns the previous state object itself in the resumable case, a new screen
                // state otherwise, or null for events that are not diagnosis data.
                return screenState
            }
            23 -> {
                val event = value as ChargingEvent
                val receiver = this.receiver as ChargingViewModel2
                // Each click is tracked with its own index, 0 to 3, before its action starts.
                // Search runs its callback synchronously instead of launching a job, and any other
                // ChargingEvent subtype throws.
                when (event) {
                    is StartChargingClicked -> {
                        trackEvent(receiver, TrackEventAction(receiver, 0))
                        receiver.viewModelScope.launch(block = StartChargingJob(receiver, null))
                    }
                    is StopChargingClicked -> {
                        trackEvent(receiver, TrackEventAction(receiver, 1))
                        receiver.viewModelScope.launch(block = StopChargingJob(receiver, null))
                    }
                    is ChargeLimitClicked -> {
                        trackEvent(receiver, TrackEventAction(receiver, 2))
                        receiver.viewModelScope.launch(block = ChargeLimitJob(receiver, null))
                    }
                    is SearchChargersClicked -> {
                        trackEvent(receiver, TrackEventAction(receiver, 3))
                        runCallback(receiver.onSearchChargers)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            24 -> {
                // Any Number is accepted and converted with toInt, so a fractional value such as
                // 80.6 becomes 80.
                val limit = (value as Number).toInt()
                val receiver = this.receiver as ChargingViewModel2
                val enabledState = (receiver.currentState() as ChargingScreenState).gaugeState as? EnabledState
                // The limit is applied only while the gauge is an EnabledState with the limit
                // enabled; otherwise the call is ignored.
                if (enabledState != null && enabledState.isLimitEnabled) {
                    val state = receiver.currentState() as ChargingScreenState
                    val stringResource = receiver.stringResource
                    val gaugeState = state.gaugeState
                    receiver.updateState(
                        state.copy(
                            gaugeState = if (gaugeState is EnabledState) {
                                gaugeState.copy(
                                    limitText = formatPercentage(Percentage(limit), stringResource),
                                    limitPercentSetting = limit
                                )
                            } else {
                                gaugeState
                            }
                        )
                    )
                }
                return Unit
            }
            25 -> {
                val mode = value as ChargeMode
                val receiver = this.receiver as ScheduleViewModel
                (receiver.cacheHolder.cache as ChargeModeCache).selectedMode = mode
                val state = receiver.currentState() as ChargeModeState
                receiver.updateState(state.copy(selectedMode = mode))
                receiver.viewModelScope.launch(block = ChargeModeCollector(receiver, mode, null))
                return Unit
            }
            26 -> {
                val id = (value as Number).toLong()
                val receiver = this.receiver as QuadaRiaViewModel
                val profile = receiver.profile
                // withIndex keeps the interval's position next to its value; if several intervals
                // share an id the first one wins, and a null profile or no match launches nothing.
                val interval = profile?.intervals?.withIndex()?.firstOrNull { it.value.id == id }
                if (profile != null && interval != null) {
                    receiver.viewModelScope.launch(block = UpdateIntervalJob(receiver, interval, profile, null))
                }
                return Unit
            }
            27 -> {
                val id = (value as Number).toLong()
                val receiver = this.receiver as QuadaRiaViewModel
                val profile = receiver.profile
                // Same lookup as case 26 but over timeslots and without an index; no match or no
                // profile means no update job.
                val timeslot = profile?.timeslots?.firstOrNull { it.id == id }
                if (profile != null && timeslot != null) {
                    receiver.viewModelScope.launch(block = UpdateTimeslotJob(receiver, timeslot, profile, null))
                }
                return Unit
            }
            28 -> {
                val enabled = value as Boolean
                val receiver = this.receiver as QuadaRiaViewModel
                val profile = receiver.profile
                if (profile != null) {
                    // The nested copy changes only cableLockEnabled, and the new profile is pushed
                    // through profileUpdates instead of being assigned to receiver.profile here.
                    val updated = profile.copy(settings = profile.settings.copy(cableLockEnabled = enabled))
                    receiver.profileUpdates.update(updated)
                }
                return Unit
            }
            else -> {
                // Handles caseIndex 29 and any other unlisted value: it toggles
                // currentLimitEnabled in the same way case 28 toggles the cable lock, and does
                // nothing when there is no profile.
                val enabled = value as Boolean
                val receiver = this.receiver as QuadaRiaViewModel
                val profile = receiver.profile
                if (profile != null) {
                    val updated = profile.copy(settings = profile.settings.copy(currentLimitEnabled = enabled))
                    receiver.profileUpdates.update(updated)
                }
                return Unit
            }
        }
    }
}
