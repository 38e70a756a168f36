/*
 * Turns a bound member reference into a two-argument function whose body is chosen by caseIndex,
 * so one class can stand in for many different repository and view-model calls. invoke casts the
 * stored receiver and both arguments to the types the selected case expects. It then either calls
 * a suspending member, with b as its Continuation, or runs a synchronous state update on a view
 * model. Suspending cases return COROUTINE_SUSPENDED unchanged so the caller is resumed later, and
 * most of them wrap an immediate value in kotlin.Result.success. The caseIndex must match the
 * receiver passed in, because the name and signature strings play no part in choosing the call.
 */
package app.welvivia.detail

import app.action3.FlowHelper
import app.api.ServiceApiClient
import app.auth.remote.AuthRequest
import app.auth.remote.RemoteAuthRepository
import app.certificates.CertificateRepository
import app.welvivia.WelviViaRepository
import app.charging.history.HistoryQuery
import charging.history.QuavoMexRequest
import app.charging.ui2.BooleanResourceProvider
import app.charging.ui2.DemoStateCollector
import app.charging.ui2.ItemsViewModel
import app.charging.ui2.SettingsViewModel
import app.charging4.ConnectionMessageFactory
import app.charging4.ScheduleViewModel
import app.climate3.ClimatePlanViewModel
import app.climate3.PlanSwitchFactory
import app.climate3.TimersState
import app.consent4.ConsentRepository
import app.consent4.ConsentRequest
import app.coroutines.CoroutineLauncher
import kotlin.NoWhenBranchMatchedException
import app.location2.LocationRepository
import app.model.serial.SerialChannel
import app.model.serial.SerialMessage
import app.model.serial.SerialReply
import app.notifications.settings.ActionDispatcher
import app.lanvezo.offline.LanveZoOfflineRepository
import app.polling.AndroidResources
import app.reader.DailyChallengeProgress
import app.reader.ParkingScenario
import app.reader.ReaderActions
import app.reader.ReaderResultLambda
import app.reader.ReaderState
import app.reader.ReaderSuccessLambda
import app.reader.ReaderViewModel
import app.rewards.RewardsRepository
import app.serialization.InstantTimestamp
import app.subscription.ActivationRequestType
import app.ui9.StateUpdater
import app.vehicle3.ParkingDirection
import app.viewmodel2.PlayerViewModel
import app.settings.SettingsToggle
import app.settings.SpecSet
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow3.UiEvent
import tariff.confirmation.TariffConfirmationLoader
import tariff.confirmation.TariffSubscriptionUpdater
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Bound function reference; caseIndex selects which receiver member is invoked.
class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    /**
     * Every case casts without checking, so a receiver or argument of the wrong type throws
     * ClassCastException, and the Boolean cases throw NullPointerException when b is null. In the
     * suspending cases a is the single real argument and b the caller's Continuation. The return
     * value is then either COROUTINE_SUSPENDED or the finished value.
     */
    override fun invoke(a: Any?, b: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val s = a as String?
                val s2 = b as Continuation<Any?>?
                val o2 = (receiver as WelviViaRepository).getQuavoMexDetail(s, s2)
                // A value returned directly means the call finished without suspending, so it is
                // wrapped as Result.success here. Only the suspended marker passes through
                // unchanged, leaving the resumed continuation to deliver the result later.
                if (o2 != COROUTINE_SUSPENDED) return kotlin.Result.success(o2)
                return o2
            }
            1 -> {
                val a = a as HistoryQuery?
                val s2 = b as Continuation<Any?>?
                val o2 = (receiver as WelviViaRepository).getQuavoMex(a, s2)
                if (o2 != COROUTINE_SUSPENDED) return kotlin.Result.success(o2)
                return o2
            }
            2 -> {
                val request = a as QuavoMexRequest?
                val s2 = b as Continuation<Any?>?
                val o2 = (receiver as WelviViaRepository).postQuavoMex(request, s2)
                if (o2 != COROUTINE_SUSPENDED) return kotlin.Result.success(o2)
                return o2
            }
            3 -> {
                val s = a as String?
                val s2 = b as Continuation<Any?>?
                val o2 = (receiver as LanveZoOfflineRepository).fetchOverview(s, s2)
                if (o2 != COROUTINE_SUSPENDED) return kotlin.Result.success(o2)
                return o2
            }
            4 -> {
                val s = a as String?
                val s2 = b as Continuation<Any?>?
                val o2 = (receiver as LanveZoOfflineRepository).activate(s, s2)
                if (o2 != COROUTINE_SUSPENDED) return kotlin.Result.success(o2)
                return o2
            }
            5 -> {
                val s = a as String?
                val s2 = b as Continuation<Any?>?
                val o2 = (receiver as LanveZoOfflineRepository).deactivate(s, s2)
                if (o2 != COROUTINE_SUSPENDED) return kotlin.Result.success(o2)
                return o2
            }
            // Unlike the repository cases, the send result is returned as is, with no
            // Result.success wrapping, whether or not the call suspended.
            6 -> {
                val message = a as SerialMessage?
                val s2 = b as Continuation<Any?>?
                return (receiver as SerialChannel).send(message, s2)
            }
            // Also returned unwrapped, like case 6.
            7 -> {
                val reply = a as SerialReply?
                val s2 = b as Continuation<Any?>?
                return (receiver as SerialChannel).receive(reply, s2)
            }
            8 -> {
                val timestamp = a as InstantTimestamp?
                val s2 = b as Continuation<Any?>?
                val o2 = (receiver as WelviViaRepository).getPublicWelviVia(timestamp, s2)
                if (o2 != COROUTINE_SUSPENDED) return kotlin.Result.success(o2)
                return o2
            }
            // Synchronous case: a is a base URL and b picks the suffix, so true appends
            // "&transparent=0" and false appends "&transparent=1". For example, "u?x=1" with true
            // becomes "u?x=1&transparent=0".
            9 -> {
                val s = a as String?
                val bool = (b as Boolean?)!!
                val receiver = this.receiver as PlayerViewModel
                val suffix = if (bool) "&transparent=0" else "&transparent=1"
                val newUrl = s + suffix
                receiver.networkState.target.url = newUrl
                FlowHelper.persist(receiver.preferences)
                // Returns Unit rather than a Result, since nothing here suspends.
                return Unit
            }
            // Whatever handleUiEvent returns, including the suspended marker, is passed back
            // without wrapping.
            10 -> {
                val event = a as UiEvent?
                val s2 = b as Continuation<Any?>?
                return (receiver as ReaderActions).handleUiEvent(event, s2)
            }
            // Maps a parking-direction result onto the reader's scenario. Each updateState call
            // copies the ReaderState read at the start of this case and changes only its scenario.
            11 -> {
                val event = a as UiEvent?
                val s2 = b as Continuation<Any?>?
                val receiver = this.receiver as ReaderViewModel
                val state = receiver.state as ReaderState
                // A null event matches no is-check and lands in else, throwing
                // NoWhenBranchMatchedException.
                when (event) {
                    is Loading -> {
                        // Loading clears whatever scenario was shown before.
                        receiver.updateState(state.copy(scenario = null))
                    }
                    is ErrorResult -> {
                        receiver.updateState(state.copy(scenario = ParkingScenario.VehiclePositionUnavailable))
                    }
                    is SuccessResult -> {
                        // A null value gives branch -1. Otherwise the direction's ordinal is
                        // looked up in parkingSwitchMap, so the when below acts on the table
                        // entry, not on the ordinal itself.
                        val value = event.value as ParkingDirection?
                        val branch = if (value != null) DailyChallengeProgress.parkingSwitchMap[value.ordinal] else -1
                        // Example: a table entry of 2 sets LocationDisabled, and entries 3 and 4
                        // both give VehiclePositionUnavailable, the same scenario as an
                        // ErrorResult. Any entry not listed, such as 0 or 8, throws
                        // NoWhenBranchMatchedException.
                        when (branch) {
                            -1, 7 -> {
                                // For a null direction or table entry 7, no scenario is set.
                                // Instead ReaderSuccessLambda is run through withBlock on the
                                // current continuation.
                                val r = CoroutineLauncher.withBlock<Unit>(
                                    ReaderSuccessLambda(receiver, null),
                                    s2
                                )
                                // Only the suspended marker returns early; a finished run falls
                                // through to return Unit.
                                if (r == COROUTINE_SUSPENDED) return r
                            }
                            1 -> {
                                receiver.updateState(state.copy(scenario = ParkingScenario.PrivacyMode))
                            }
                            2 -> {
                                receiver.updateState(state.copy(scenario = ParkingScenario.LocationDisabled))
                            }
                            3, 4 -> {
                                receiver.updateState(state.copy(scenario = ParkingScenario.VehiclePositionUnavailable))
                            }
                            5 -> {
                                receiver.updateState(state.copy(scenario = ParkingScenario.VehicleInMotion))
                            }
                            6 -> {
                                // Entry 6 leaves the scenario as it is and refreshes the position,
                                // suspending if refreshPosition does.
                                val r = receiver.refreshPosition(s2)
                                if (r == COROUTINE_SUSPENDED) return r
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            // Handles a load result: an ErrorResult clears loadError, and a SuccessResult is
            // handed to ReaderResultLambda through withBlock. A null result or any other subtype
            // throws NoWhenBranchMatchedException.
            12 -> {
                val result = a as Result?
                val s2 = b as Continuation<Any?>?
                val receiver = this.receiver as ReaderViewModel
                val state = receiver.state as ReaderState
                when (result) {
                    is ErrorResult -> {
                        receiver.updateState(state.copy(loadError = null))
                    }
                    is SuccessResult -> {
                        val r = CoroutineLauncher.withBlock<Unit>(
                            ReaderResultLambda(receiver, result, null),
                            s2
                        )
                        if (r == COROUTINE_SUSPENDED) return r
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            13 -> {
                val request = a as AuthRequest?
                val s2 = b as Continuation<Any?>?
                val o2 = (receiver as RemoteAuthRepository).fetchOverview(request, s2)
                if (o2 != COROUTINE_SUSPENDED) return kotlin.Result.success(o2)
                return o2
            }
            // Returned unwrapped, like the serial and rewards cases.
            14 -> {
                val s = a as String?
                val s2 = b as Continuation<Any?>?
                return (receiver as CertificateRepository).fetchCertificate(s, s2)
            }
            15 -> {
                val request = a as ActivationRequestType?
                val s2 = b as Continuation<Any?>?
                val o2 = (receiver as TariffConfirmationLoader).load(s2)
                if (o2 != COROUTINE_SUSPENDED) return kotlin.Result.success(o2)
                return o2
            }
            16 -> {
                val request = a as ActivationRequestType?
                val s2 = b as Continuation<Any?>?
                val o2 = (receiver as TariffSubscriptionUpdater).updateTariffSubscription(request, s2)
                if (o2 != COROUTINE_SUSPENDED) return kotlin.Result.success(o2)
                return o2
            }
            17 -> {
                val s = a as String?
                val s2 = b as Continuation<Any?>?
                val o2 = (receiver as ServiceApiClient).fetchSubscriptionStatus(s, s2)
                if (o2 != COROUTINE_SUSPENDED) return kotlin.Result.success(o2)
                return o2
            }
            18 -> {
                val s = a as String?
                val s2 = b as Continuation<Any?>?
                return (receiver as RewardsRepository).claimReward(s, s2)
            }
            // Toggles one climate timer: a is the timer id (any Number, narrowed with toLong) and
            // b is the new enabled flag.
            19 -> {
                val longId = ((a as Number).toLong())
                val bool = (b as Boolean?)!!
                val receiver = this.receiver as ClimatePlanViewModel
                StateUpdater.update(receiver, PlanSwitchFactory(longId, bool))
                // Every timer is rewritten, not only the matching one. With timers 1, 2, 3, id 2
                // and true, only timer 2 ends up enabled; with false, all three end up disabled.
                // With unique ids, at most one timer is enabled afterwards.
                val newTimers = receiver.timers.map { timer ->
                    val newEnabled = timer.id == longId && bool
                    timer.copy(enabled = newEnabled)
                }
                // The list is stored back on the view model before the state is built, because the
                // copy below reads receiver.timers rather than newTimers.
                receiver.timers = newTimers
                val prev = receiver.state as TimersState
                // copy is called positionally, so these four values replace TimersState's first
                // four constructor parameters in order. Reordering them would put values into the
                // wrong fields.
                val newState = prev.copy(
                    receiver.timerItemOptions,
                    receiver.timers,
                    receiver.eventData,
                    receiver.showDiscard
                )
                receiver.updateState(newState)
                return Unit
            }
            20 -> {
                val s = a as String?
                val s2 = b as Continuation<Any?>?
                val o2 = (receiver as LocationRepository).fetchLocation(s, s2)
                if (o2 != COROUTINE_SUSPENDED) return kotlin.Result.success(o2)
                return o2
            }
            // Toggles an item: a is the timer id and b is the flag. The dispatcher update always
            // runs first, even when no item matches.
            21 -> {
                val rawId = ((a as Number).toLong())
                val bool = (b as Boolean?)!!
                val receiver = this.receiver as ItemsViewModel
                StateUpdater.update(receiver, ActionDispatcher(receiver, bool, 1))
                // Only the first item whose timer id matches is used; with no match, no collector
                // is launched.
                val item = receiver.items.firstOrNull { item -> item.timer.id == rawId }
                if (item != null) {
                    // The collector is launched on viewModelScope with the matched item and the
                    // flag.
                    CoroutineLauncher.launch(
                        receiver.viewModelScope,
                        null,
                        null,
                        DemoStateCollector(receiver, item, bool, null),
                        3
                    )
                }
                return Unit
            }
            // Same toggle, applied to the selected line's preferred charging times. Nothing is
            // saved when no line is selected.
            22 -> {
                val rawId = ((a as Number).toLong())
                val bool = (b as Boolean?)!!
                val receiver = this.receiver as SettingsViewModel
                StateUpdater.update(receiver, BooleanResourceProvider(receiver, bool, 0))
                val selected = receiver.selectedLine
                if (selected != null) {
                    // Only the timer with the matching id changes and the others are kept. If
                    // preferredChargingTimes is null, the saved copy carries null as well.
                    val newTimers = selected.preferredChargingTimes?.map { timer ->
                        if (timer.id == rawId) timer.copy(enabled = bool) else timer
                    }
                    receiver.departureRepository.save(selected.copy(preferredChargingTimes = newTimers))
                }
                return Unit
            }
            23 -> {
                val s = a as String?
                val s2 = b as Continuation<Any?>?
                val o2 = (receiver as ServiceApiClient).initSubscription(s, s2)
                if (o2 != COROUTINE_SUSPENDED) return kotlin.Result.success(o2)
                return o2
            }
            24 -> {
                val s = a as String?
                val s2 = b as Continuation<Any?>?
                val o2 = (receiver as ServiceApiClient).initSubscriptionUpgradeOrFollowUp(s, s2)
                if (o2 != COROUTINE_SUSPENDED) return kotlin.Result.success(o2)
                return o2
            }
            // This case takes no Continuation: a is a SpecSet and b an int code. The computed flag
            // is both stored in isActive and returned as the result, instead of Unit.
            25 -> {
                val specSet = a as SpecSet
                val code = ((b as Number).toInt())
                val receiver = this.receiver as SettingsToggle
                val active = if (!specSet.has(code)) {
                    specSet.get(code).isEnabled()
                } else {
                    false
                }
                receiver.isActive = active
                return active
            }
            // Toggles one timer of the previous step's routine and posts a message naming its
            // position. Nothing happens when previousStep is null.
            26 -> {
                val timerId = ((a as Number).toLong())
                val bool = (b as Boolean?)!!
                val receiver = this.receiver as ScheduleViewModel
                val routine = receiver.previousStep
                if (routine != null) {
                    val timers = routine.timers
                    // indexOfFirst gives -1 when nothing matches, so the suffix becomes "_0". A
                    // match at position 0 gives "_1", so the message carries a one-based position.
                    val index = timers.indexOfFirst { timer -> timer.id == timerId }
                    val res = receiver.resources
                    // The fixed resource id is turned into its entry name, which becomes the
                    // prefix of the message.
                    val stepName = (res as AndroidResources).getResourceEntryName2(2131889096)
                    val message = stepName + "_" + (index + 1)
                    StateUpdater.update(receiver, ConnectionMessageFactory(message, 0, bool))
                    val newTimers = timers.map { timer ->
                        if (timer.id == timerId) timer.copy(enabled = bool) else timer
                    }
                    // Unlike case 19, the other timers keep their own enabled flags.
                    receiver.routineRepository.save(routine.copy(timers = newTimers))
                }
                return Unit
            }
            // Like case 26, but it works on preferredChargingTimes and posts no message.
            27 -> {
                val timerId = ((a as Number).toLong())
                val bool = (b as Boolean?)!!
                val receiver = this.receiver as ScheduleViewModel
                val routine = receiver.previousStep
                if (routine != null) {
                    val preferredTimes = routine.preferredChargingTimes
                    val newPreferred = preferredTimes.map { ct ->
                        if (ct.id == timerId) ct.copy(enabled = bool) else ct
                    }
                    receiver.routineRepository.save(routine.copy(preferredChargingTimes = newPreferred))
                }
                return Unit
            }
            28 -> {
                val s = a as String?
                val s2 = b as Continuation<Any?>?
                val o2 = (receiver as ConsentRepository).initConsent(s, s2)
                if (o2 != COROUTINE_SUSPENDED) return kotlin.Result.success(o2)
                return o2
            }
            else -> {
                // Any caseIndex not matched above, including negative values and values above 28,
                // reaches completeConsents. An unknown index therefore never fails to dispatch,
                // but a is still cast to ConsentRequest.
                val request = a as ConsentRequest?
                val s2 = b as Continuation<Any?>?
                val o2 = (receiver as ConsentRepository).completeConsents(request, s2)
                if (o2 != COROUTINE_SUSPENDED) return kotlin.Result.success(o2)
                return o2
            }
        }
    }
}
