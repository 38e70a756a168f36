package app.flow15

import app.account2.AccountFetcher
import app.action3.UseCase
import app.action3.observeChanges
import app.actions3.LoadFuelDataBlock
import app.charging10.FuelPriceRepository
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.trip.stats.StatusType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class FuelDataFlowProvider (
    val repository: FuelPriceRepository,
    private val store: CacheStore,
    private val scope: AccountFetcher,
) : UseCase<StatusType, Flow<*>> {
    override fun execute(input: StatusType): Flow<*> {
        // transformLatest cancels the in-flight load whenever the account changes, so only the
        // newest account's results reach the entry.
        return scope.observeChanges().transformLatest(LoadFuelDataBlock(null, this, input, 15)).onEach {
            // Publish each result to the entry and update its validity accordingly.
            val entry = store.getOrCreateEntry(input)
            // Every result, success or error, is published before the data validity is adjusted.
            entry.errorState.value = it
            if(it is SuccessResult<*>)
                // Success marks cached data fresh; an error clears it so the next read reloads
                // rather than serving stale data.
                entry.lazyData.value.stamp()
            if(it is ErrorResult)
                entry.lazyData.value.clear()
        }
    }

    /** Where [combineFuelData]'s loads run (each ends with its first result). */
    private val refreshScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The refresh of FuelDataCombiner's flow (MapTransformContinuation, run while the entry's data is not valid): starts
     * one load of the fuel data of [input] and returns at once; its first result is published to the cache entry (as
     * [execute] does), whose error state the combined flow reads.
     */
    fun combineFuelData(input: StatusType): Job = refreshScope.launch { execute(input).first() }
}
