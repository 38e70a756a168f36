package app.vehicle

import app.data.RequestHandler
import app.demo.VehicleRefreshAction
import warning.WarningData
import app.action3.toFlow
import app.emitter.AcAction
import app.emitter.OperationRequest
import app.emitter.OperationStatus
import app.lock.VehicleStatusEventSource
import app.lock.VehicleStatusRepository
import app.settings8.ViewMode
import app.ui10.getCapabilityStatus
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterIsInstance

// The handlers DeviceSecurityViewModel calls as functions (Java SuspendHandlers: handle(input, continuation)).

/** Runs the handler with no input (its answer: whether the demo is on, which the screen treats as refreshing). */
suspend operator fun VehicleRefreshAction.invoke(): Boolean = handle(Unit) as Boolean

/** Shows [warning] as a dialog and waits for the user's answer (the WarningType of the pressed button). */
suspend operator fun RequestHandler.invoke(warning: WarningData): Any? = handle(warning)

/**
 * The security screen's view mode: the status of the State capability of the selected vehicle,
 * read from each stored vehicle the repository's session flow gives (no vehicle: the mode of no
 * capabilities).
 */
val VehicleStatusRepository.viewMode: Flow<ViewMode>
    get() = sessionSource.toFlow<Any?>().map { result ->
        // The session flow gives the stored vehicle's load result (SessionFactoryAction); an error has no vehicle
        val vehicle = (result as? app.flow3.SuccessResult<*>)?.value
        (vehicle as? DeliveredVehicle)?.detail?.capabilities.getCapabilityStatus(CapabilityId.State)
    }

/**
 * The unlock requests that reach the screen from outside its card: the vehicle's operation
 * requests (the vehicle-status events the source observes, as VehicleViewModel reads them) that
 * are an unlock still in progress, each once.
 */
val VehicleStatusEventSource.unlockRequests: Flow<OperationRequest>
    get() = toFlow<Any?>()
        // The source's flow also carries its failed observations (an ErrorResult when the event broker cannot be
        // reached): they hold no requests.
        .filterIsInstance<List<OperationRequest>>()
        .map { requests -> requests.filter { it.operation == AcAction.UnlockVehicle && it.status == OperationStatus.InProgress } }
        .flatMapConcat { it.asFlow() }
        .distinctUntilChangedBy { it.requestId }
