package app.lock

import app.flags.FlagProvider
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SettledResult
import app.flow3.SuccessResult
import app.status.data.AuthRequest
import app.telemetry.StatusUpdater
import app.telemetry.UseCaseStartTracker
import app.vehicle.delivery.Vin
import app.vehicle.status.RluUnlockStatus
import cz.prinenix.api.bff.v1.SpinDto
import cz.prinenix.api.bff.v1.VehicleAccessApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/*
 * The unlock use case's collaborators under the names UnlockVehicleUseCase gives them: the same ones, in the same
 * order, as LockVehicleUseCase takes (its Koin definition fetches each by type).
 */

/** Fetches the selected vehicle (the profile's car). */
typealias FetchProfileUseCase = app.account2.UserProfileFetcher

/** The vehicle-access calls (unlockVehicle). */
typealias UnlockProductsDataApi = AuthRequest

/** Shows the unlock's loading. */
typealias UpdateSelectedVehicleUseCase = app.events6.EventEmitter

/** Shows an unlock error that is not a rate limit. */
typealias HandleSideEffectsUseCase = app.events.EventHandler

/** Asks the user for the S-PIN of the command. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias NonceRepository<T> = app.biometric.spin.SpinFlow

/** Handles a failed vehicle fetch (e.g. the vehicle is offline). */
typealias HandleErrorUseCase = app.account2.ErrorHandler

/** Shows the dialog of a rate-limited unlock. */
typealias EmitErrorOnRateLimitUseCase = app.power.ChargingDialogFlow

/** Records when the unlock started, for the use-case event's duration. */
typealias AnalyticsSessionManager = UseCaseStartTracker

/** Reports how the unlock ended (the use-case event). */
typealias LoggerContract = StatusUpdater

/** A result that is not a success (an error, or loading), passed on as the caller's result type: it carries no value. */
@Suppress("UNCHECKED_CAST")
fun <T> Result<*>.cast(): Result<T> = this as Result<T>

/** The success of a settled result the caller has already checked is no error. */
fun <T> SettledResult<T>.assertSuccess(): SuccessResult<T> = this as SuccessResult<T>

/**
 * Unlocks the vehicle [vin], authorised by [spin], as a flow of one settled result (as lockVehicle locks it); the
 * round's hooks also see when it starts (see [UnlockRound]).
 */
@Suppress("UNCHECKED_CAST")
fun AuthRequest.unlockVehicle(vin: Vin, spin: String): UnlockRound =
    UnlockRound(token.call { key.loadNext<VehicleAccessApi>().unlockVehicle(vin.value, SpinDto(spin)) } as Flow<SettledResult<Unit>>)

/** The phase a round's hook sees when the round is collected, before the unlock command is sent. */
object UnlockRoundStarted

/**
 * One unlock round: the command's flow, whose [onEach] hook is also told when the round starts (as the lock flow's
 * start hook records its start), so the use-case event's duration runs from the command's start to its result.
 */
class UnlockRound(private val command: Flow<SettledResult<Unit>>) : Flow<SettledResult<Unit>> by command {
    /** [hook] sees [UnlockRoundStarted] when the round is collected, then each of the command's results. */
    fun onEach(hook: suspend (Any?) -> Unit): Flow<SettledResult<Unit>> =
        command.onStart { hook(UnlockRoundStarted) }.onEach(hook)
}

/** The failed vehicle fetch goes to the error handler, which shows it. */
suspend operator fun HandleErrorUseCase.invoke(error: ErrorResult) = handle(error)

/** A rate-limited unlock error: its dialog. */
suspend operator fun EmitErrorOnRateLimitUseCase.invoke(error: ErrorResult) = checkAndShow(error)

/** Any other unlock error: shown as the common error. */
suspend operator fun HandleSideEffectsUseCase.invoke(error: ErrorResult) = submit(error)

/**
 * The unlock round's start hook for the use-case telemetry: the start is recorded when the round starts (before the
 * command is sent); its results record nothing, so the start is not moved to the result's arrival.
 */
fun UseCaseStartTracker.onUnlockResult(phase: Any?) {
    if (phase === UnlockRoundStarted) recordStart(RluUnlockStatus.unlockStatus)
}

/** One unlock round: each of the command's results goes to [report] as it arrives. */
fun <T> Flow<T>.measureUnlockRound(report: suspend (T) -> Unit): Flow<T> = onEach(report)

/**
 * Reports how the unlock round ended (success or failure) as the unlock's use-case event, built as the other
 * use cases' events are ([FlagProvider]); loading reports nothing.
 */
fun StatusUpdater.logUnlockRound(result: Any?) {
    val useCase = RluUnlockStatus.unlockStatus
    when (result) {
        is SuccessResult<*> -> dispatch(FlagProvider.createSuccessResult(useCase))
        is ErrorResult -> dispatch(FlagProvider.createFailureResult(useCase, result.cause.toString(), result.stackId))
        else -> Unit
    }
}
