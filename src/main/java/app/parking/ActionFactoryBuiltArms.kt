package app.parking

import analytics2.ButtonClickEvent
import analytics2.CtaClickEvent
import app.backup.BackupSetupViewModel
import app.backup.VehicleServicesViewModel
import app.booking.VehicleCommandLambda
import app.booking2.BookingSummaryViewModel
import app.booking2.BookingViewModel2
import app.booking2.ServiceListLoadViewModel
import app.cache2.ValidityTracker
import app.connection.ConnectionSession
import app.contacts.ContactSuggestion
import app.contacts.events.SuggestionEvent
import app.dealer.MapSearchInvoker
import app.error.EmptyState
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.fuel.ParkingSession
import app.parking2.FlowCollectorRunner
import app.places.ReloadAction
import app.poi2.ErrorStateHolder
import app.polling.AndroidResources
import app.session.SessionResetter
import app.statemachine.input.ElapsedInput
import app.subscription.SubscriptionViewModel
import app.timing.ElapsedTime
import app.vehicle.events.TaskDispatcher
import app.veltelio.ChargingStatusRepository
import app.veltelio.ChargingTimeouts
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import java.time.Instant
import java.time.ZoneOffset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import statemachine.StateMachine
import tordelin.connection.ConnectionManager
import app.R

/**
 * The kinds of [ActionFactory] that its callers build, copied from ActionFactory.kt (left out of the build: its other
 * kinds, which no caller builds, read made-up library internals and classes that exist nowhere): 0 (the validity
 * check of CombinedFlowProvider's lock step: its holder's validity tracker), 1 (subscriptions
 * CTA event, app.actions ActionDispatcher), 2 (a state machine's elapsed-time tick, rescheduled by itself), 4 and 7
 * (validity checks of ReloadAction and MapSearchInvoker), 5 (parking session expiry check, FlowCollectorRunner),
 * 6 (the charging status state flow, ChargingStatusRepository), 8-12 (button events of the booking, service list,
 * booking summary, backup setup and vehicle services view models), 18 (ConnectionFacade's connect: BaseCarConnection.connect), 23 and 24 (push
 * and Marketing Cloud log lines), 28 (UserSaver's log line) and any other kind (ConnectionSession's reset, 29).
 * Each arm reads the payload its caller passes (ReloadAction's holder is its source; the booking button's view model
 * is BookingViewModel2 with its preferences strings; a parking session ends at its stopTime). Kinds 3, 13-17,
 * 19-22, 25-27 throw [IllegalStateException].
 */
class ActionFactory(
    private val payload: Any,
    private val kind: Int
) : Function0<Any?> {
    /**
     * Each kind reads payload as a specific type; a mismatched payload throws ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            3, 13, 14, 15, 16, 17, 19, 20, 21, 22, 25, 26, 27 ->
                throw IllegalStateException("app.parking.ActionFactory kind $kind is built by no caller")
            // Whether the held data is still valid (CombinedFlowProvider's lock step: its holder's validity tracker)
            0 -> return (((payload as CombinedFlowProvider).holder as app.auth3.TokenRefresher).state as ValidityTracker).isValid()
            1 -> {
                val label = ((payload as SubscriptionViewModel).resources as AndroidResources).getString(2131886455)
                return CtaClickEvent(label, "myapp://app/settings/subscriptions")
            }
            2 -> {
                val machine = payload as StateMachine
                val transitionTime = machine.transitionTime
                // Elapsed input is fed only when a transition time exists; scheduling still
                // happens either way. The elapsed time is in milliseconds since the transition.
                if (transitionTime != null) {
                    val elapsed = (ElapsedTime.elapsedNanos() - transitionTime.value) / 1_000_000L
                    machine.handleInput(ElapsedInput(elapsed))
                }
                val session = machine.session
                var dispatcher: TaskDispatcher? = null
                if (session != null) {
                    dispatcher = session.queue
                }
                // Reschedules this same kind-2 action after timeoutMillis, so the elapsed input
                // repeats until the session or its dispatcher is gone.
                dispatcher?.schedule(machine.getTimeoutMillis(), ActionFactory(machine, 2))
                return Unit
            }
            4 -> return (((payload as ReloadAction).source as ErrorStateHolder).repository as ValidityTracker).isValid()
            5 -> {
                val holder = (payload as FlowCollectorRunner).holder as app.parking.ParkingStatusHolder
                // Returns true when the tracker is valid and the session is not known to be
                // expired; errors, loading and failed checks all count as not expired.
                val result = if ((holder.tracker as ValidityTracker).isValid()) {
                    var value = (holder.sessionState.value as UiEvent<*>)
                    if (value is SuccessResult<*>) {
                        val outcome = runCatching {
                            val parkingSession = (value as SuccessResult<*>).value as ParkingSession
                            // Compares now in UTC against the session end time; an exception here
                            // becomes an ErrorResult instead of propagating.
                            val expired = Instant.now().atOffset(ZoneOffset.UTC).isAfter(parkingSession.stopTime)
                            SuccessResult(expired)
                        }
                        val error = outcome.exceptionOrNull()
                        value = if (error != null) ErrorResult(cause = error) else outcome.getOrThrow()
                    } else if (value !is ErrorResult && value !is Loading) {
                        throw NoWhenBranchMatchedException()
                    }
                    value !is SuccessResult<*> || !(value.value as Boolean)
                } else false
                return result
            }
            6 -> {
                val ref = Ref.ObjectRef<Any?>()
                val repo = payload as ChargingStatusRepository
                val flow = repo.statusState.transformLatest<Any?, Any?>(VehicleCommandLambda(null, ref, repo, 9)).distinctUntilChanged()
                val started = SharingStarted.WhileSubscribed(ChargingTimeouts.timeoutMs)
                return flow.stateIn(repo.coroutineScope, started, EmptyState.INSTANCE)
            }
            7 -> return (((payload as MapSearchInvoker).store as SessionResetter).navigator as ValidityTracker).isValid()
            8 -> {
                val label = (payload as BookingViewModel2).preferences.getString(R.string.button_close_screen)
                return ButtonClickEvent(label)
            }
            9 -> {
                val label = ((payload as ServiceListLoadViewModel).resources as AndroidResources).getString(2131889626)
                return CtaClickEvent(label, "https://community.example/Community_Login_Register")
            }
            10 -> {
                val label = ((payload as BookingSummaryViewModel).resources as AndroidResources).getString(2131886781)
                return ButtonClickEvent(label)
            }
            11 -> {
                val label = ((payload as BackupSetupViewModel).analytics as AndroidResources).getString(2131886781)
                return ButtonClickEvent(label)
            }
            12 -> {
                val label = ((payload as VehicleServicesViewModel).analytics as AndroidResources).getString(2131886804)
                return ButtonClickEvent(label)
            }
            18 -> {
                // Starts connecting the car unless already connecting or connected (repeated calls log a warning).
                (payload as ConnectionManager).state.connect()
                return Unit
            }
            23 -> return "Message received: " + payload
            24 -> return if ((payload as InitializationStatus).status == 1) "Marketing Cloud init was successful" else "Marketing Cloud failed to initialize"
            28 -> {
                val name = (payload as ContactSuggestion).name
                return SuggestionEvent(name)
            }
            else -> {
                val connection = payload as ConnectionSession
                // Stops the session's state machine first, then clears onFinish before invoking it so it runs at
                // most once, even if it re-enters.
                connection.eventBus.stop()
                val onFinish = connection.onFinish
                if (onFinish != null) {
                    connection.onFinish = null
                    onFinish.invoke()
                }
                connection.navigator = null
                connection.timer = null
                connection.currentStatus = null
                return Unit
            }
        }
    }
}
