package charging

import app.account2.UserNameFetcher
import app.api.ApiClient2
import app.api.ApiRequest
import app.charging3.ChargingDataKind
import app.emitter.OperationRequest
import app.flow3.SuccessResult
import app.ui10.hasCapability
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * The charging settings' operations: for one setting kind, the operation request the backend
 * reports for it (in progress, completed, failed). A vehicle without the charging capability has
 * none (one null).
 */
class ContentRepository(
    private val capabilities: UserNameFetcher,
    private val operations: ApiClient2,
) {
    /** The reports of the kind's operations as they arrive; a report that can't be read is null. */
    fun flowFor(kind: ChargingDataKind): Flow<OperationRequest?> = flow {
        if (!capabilities.fetchName().hasCapability(CapabilityId.Charging)) {
            emit(null)
            return@flow
        }
        emitAll(
            kind.operations.map { operation ->
                operations.subscribe(ApiRequest("charging", operation)).map { result ->
                    (result as? SuccessResult<OperationRequest>)?.value
                }
            }.merge()
        )
    }

    /** [flowFor] under the name that the charging screen's refresh uses. */
    fun observe(kind: ChargingDataKind): Flow<OperationRequest?> = flowFor(kind)
}
