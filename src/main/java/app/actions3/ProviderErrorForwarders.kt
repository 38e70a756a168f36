package app.actions3

import app.flow3.ErrorResult
import kotlin.coroutines.Continuation

// The error steps that the climate providers' Java pipelines build as (owner, completion): the retry step
// (withRetry) hands a failed result to the owner's store, the state flow's error handler (createStateFlow) to the
// owner's power dialog check, as SessionStartup's ThermostatForwarder / ThermostatPowerForwarder and
// VehicleStateProvider's OwnerForwarder / OwnerPowerForwarder do. The completion slot is unused.

/** VehicleListProvider's retry step: the failure goes to the owner's store. */
class RefreshAction(private val owner: VehicleListProvider, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (ErrorResult) -> Unit {
    override suspend fun invoke(errorResult: ErrorResult) = owner.store.send(errorResult)
}

/** VehicleListProvider's state flow error handler: the owner's reporter checks and possibly shows the error. */
class SubmitAction(private val owner: VehicleListProvider, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (ErrorResult) -> Unit {
    override suspend fun invoke(errorResult: ErrorResult) = owner.reporter.checkAndShow(errorResult)
}

/** VehicleStateProvider's retry step ([OwnerForwarder]). */
class UserFlowWrapper(private val owner: VehicleStateProvider, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (ErrorResult) -> Unit {
    override suspend fun invoke(errorResult: ErrorResult) = OwnerForwarder(owner)(errorResult)
}

/** VehicleStateProvider's state flow error handler ([OwnerPowerForwarder]). */
class VehicleStateHeater(private val owner: VehicleStateProvider, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (ErrorResult) -> Unit {
    override suspend fun invoke(errorResult: ErrorResult) = OwnerPowerForwarder(owner)(errorResult)
}

/** ServiceEventProvider's retry step: the failure goes to the owner's store. */
class CalibrationAction(private val owner: ServiceEventProvider, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (ErrorResult) -> Unit {
    override suspend fun invoke(errorResult: ErrorResult) = owner.store.send(errorResult)
}

/** ServiceEventProvider's state flow error handler: the owner's reporter checks and possibly shows the error. */
class ServiceEventAction(private val owner: ServiceEventProvider, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (ErrorResult) -> Unit {
    override suspend fun invoke(errorResult: ErrorResult) = owner.reporter.checkAndShow(errorResult)
}
