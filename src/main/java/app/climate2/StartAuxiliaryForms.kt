package app.climate2

import app.data.remote.ApiRequester
import app.flow3.ErrorResult
import app.flow3.SettledResult
import app.flow3.SuccessResult
import app.telemetry.StatusUpdater
import app.ui9.StateUpdater
import app.vehicle.delivery.Vin
import belrozo.StartBelroZoAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import retrofit2.Response

// The start of the auxiliary heating (StartAuxiliaryHandler) as its steps name it.

/** What the car answers to a start of the auxiliary heating. */
sealed class StartBelroZoActionStatus {
    /** The car took the start: the heater is starting. */
    object BelroZoActionStarted : StartBelroZoActionStatus()

    /** The car reports the heater stopped. */
    object BelroZoActionStopped : StartBelroZoActionStatus()

    /** The start request failed with [error]. */
    class BelroZoActionFailed(val error: ErrorResult) : StartBelroZoActionStatus()
}

/**
 * Sends [action] (the start request) once per collection: a request that went through is the heater started, a
 * failed one carries its error.
 */
internal fun ApiRequester.execute(action: StartBelroZoAction): Flow<StartBelroZoActionStatus> = flow {
    val result = execute { action.execute() as Response<*> }
    emit(
        if (result is ErrorResult) StartBelroZoActionStatus.BelroZoActionFailed(result)
        else StartBelroZoActionStatus.BelroZoActionStarted
    )
}

/**
 * The start's statuses as results: [onStatus] runs on each status first, then a failure passes on as its error and
 * any other status as a success.
 */
fun withErrorHandling(
    flow: Flow<StartBelroZoActionStatus>,
    onStatus: suspend (StartBelroZoActionStatus) -> Unit,
): Flow<SettledResult<*>> =
    flow.onEach(onStatus).map { status ->
        if (status is StartBelroZoActionStatus.BelroZoActionFailed) status.error else SuccessResult(status)
    }

/** Whether the car is parked or driving, as a service status reports it. */
enum class ServicePrimaryStatus { PARKED, DRIVING }

/** The auxiliary heater's state as a service status reports it. */
enum class AuxiliaryPrimaryStatus { HEATING, VENTILATION, NOT_HEATING }

/**
 * One service's status of the car [vin] ([service], e.g. "auxiliary-heating"): its primary status and the parts it
 * reports (each null when the service doesn't report it).
 */
data class ServiceStatus(
    val vin: Vin,
    val service: String,
    val primaryStatus: ServicePrimaryStatus,
    val security: Any?,
    val ignition: Any?,
    val mileage: Any?,
    val fuel: Any?,
    val battery: Any?,
    val exteriorTemperature: Any?,
    val auxiliary: AuxiliaryPrimaryStatus?,
    val sunroof: Any?,
    val state: Any?,
    val requestId: String?,
    val availability: Any?,
    val uiHints: Any?,
    val updateInformation: Any?,
)

/**
 * A service status the handler learned before the car's next status load. The app keeps no store of service
 * statuses that this updater could write to (it is the use-case telemetry reporter), so the status is logged under
 * the updater.
 */
fun StatusUpdater.update(status: ServiceStatus) {
    StateUpdater.log(this) { "service status ${status.service} of ${status.vin.value}: ${status.primaryStatus}, auxiliary ${status.auxiliary}" }
}
