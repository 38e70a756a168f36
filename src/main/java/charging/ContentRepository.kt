package charging

import app.account2.UserNameFetcher
import app.api.ApiClient2
import app.api.ApiRequest
import app.charging3.ChargingDataKind
import app.emitter.OperationRequest
import app.flow10.LoadParams
import app.flow10.LoadRequester
import app.flow3.DelayedResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * The charging settings' operations: for one setting kind, the operation requests the backend reports on it (the
 * "charging" domain's operation-request topic of the kind's group), as ProgressSource follows the climate's. Its
 * first dependency (di18 definition 6) is the vehicle's capabilities ([UserNameFetcher]).
 */
class ContentRepository(
    private val capabilities: UserNameFetcher,
    private val operations: ApiClient2,
    private val charging: LoadRequester,
) {
    /**
     * The kind's operation requests as they arrive (a report that can't be read is null); one that finished (with
     * success or a warning) first loads the car's charging again into its store, which the screens follow.
     */
    @Suppress("UNCHECKED_CAST")
    fun flowFor(kind: ChargingDataKind): Flow<OperationRequest?> =
        DelayedResult(operations.subscribe(ApiRequest("charging", kind.group)), { charging.requestLoad(LoadParams(false)).collect() }, 3)
            as Flow<OperationRequest?>

    /** [flowFor] under the name that the charging screen's refresh uses. */
    fun observe(kind: ChargingDataKind): Flow<OperationRequest?> = flowFor(kind)
}
