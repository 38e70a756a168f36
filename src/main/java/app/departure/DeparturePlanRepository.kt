/*
 * Stores departure plans per vehicle id in three DAOs that come from loaders, and exposes loading
 * and error state as flows. handleResult writes a successful plan through DeparturePlanSync inside
 * one transaction and then stamps the validity tracker. An error result clears the tracker
 * instead. execute wipes all three tables and the tracker. load, loadById and loadByName forward
 * to execute, hasPlan and observePlan.
 */
package app.departure

import callbacks.SuspendAction
import callbacks.SuspendCallback
import app.cache2.ValidityTracker
import app.departures.DepartureHost
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.loader.Loader
import app.transaction.TransactionRunner
import departure.DeparturePlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex

class DeparturePlanRepository(
    val plansSource: Loader,
    val timersSource: Loader,
    val chargingSource: Loader,
    @JvmField
    val scheduler: ValidityTracker,
    val transactionRunner: TransactionRunner
) : DepartureHost, SuspendAction, SuspendCallback {
    val mutex = Mutex()

    val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _error = MutableStateFlow<Any?>(null)
    val error: StateFlow<Any?> = _error.asStateFlow()

    /** [error]'s flow itself, which the departure timer steps (Java) set. */
    @JvmField val errorState: MutableStateFlow<Any?> = _error

    /**
     * Resets the error state first, then deletes rows through all three DAOs, and clears the
     * tracker last so no validity stamp outlives the data.
     */
    override suspend fun execute() {
        _error.value = null
        plansSource.loadNext<DepartureTimerDao>().deleteAll()
        timersSource.loadNext<DeparturePlanDao>().deleteAll()
        chargingSource.loadNext<DepartureChargingTimeDao>().deleteAll()
        scheduler.clear()
    }

    suspend fun hasPlan(vin: String): Boolean {
        val dao = plansSource.loadNext<DepartureTimerDao>()
        // True only when the DAO returns a row for this vin, since a null row means no stored
        // plan.
        return dao.query(vin) != null
    }

    suspend fun observePlan(vin: String): Flow<DeparturePlan?> {
        val dao = plansSource.loadNext<DepartureTimerDao>()
        // A null row stays null, and each non-null entity is mapped to a DeparturePlan on every
        // emission.
        return dao.observe(vin).map { it?.toDomain() }
    }

    suspend fun handleResult(vin: String, result: UiEvent<*>) {
        when (result) {
            is SuccessResult<*> -> {
                // The cast assumes a success result carries a DeparturePlan, so any other value
                // type throws ClassCastException here.
                val plan = result.value as DeparturePlan
                // The plan row, timers and charging times are written in one transaction, and the
                // tracker is stamped only after it returns.
                transactionRunner.inTransaction { DeparturePlanSync(this, plan, vin).invoke() }
                scheduler.stamp()
            }
            is ErrorResult -> scheduler.clear()
            // Loading leaves the stored rows and the tracker unchanged.
            Loading -> {}
        }
    }

    /** The Java forms its continuations resume (assumed: the clear, the plan check and the plan's flow, in order). */
    suspend fun load() = execute()

    suspend fun loadById(id: String): Boolean = hasPlan(id)

    suspend fun loadByName(name: String): Flow<DeparturePlan?> = observePlan(name)

    companion object {
        private val NO_DATA = ErrorResult(Exception("No data"))
    }
}
