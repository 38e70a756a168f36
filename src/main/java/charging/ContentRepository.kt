package charging

import app.account2.UserNameFetcher
import app.charging3.ChargingDataKind
import app.emitter.OperationRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The charging settings' operations: for one setting kind, the operation request running on it.
 * Its one dependency (di18 definition 6) is the vehicle's capabilities ([UserNameFetcher]), which
 * hold no operation reports: once they are read, each kind reports no running operation (null).
 */
class ContentRepository(private val capabilities: UserNameFetcher) {
    /** The kind's running operation: null (none) once the vehicle's capabilities are read. */
    fun flowFor(kind: ChargingDataKind): Flow<OperationRequest?> = flow {
        capabilities.fetchName()
        emit(null)
    }

    /** [flowFor] under the name that the charging screen's refresh uses. */
    fun observe(kind: ChargingDataKind): Flow<OperationRequest?> = flowFor(kind)
}
