/*
 * Keeps the garage, user and users-count UI states as StateFlows and ties their freshness to three
 * AppContext sources, each cast to ValidityTracker. Every flow starts at one shared ErrorResult
 * placeholder and returns to it on reset, and read-only views of all three flows are published.
 * updateState publishes garage data and stamps vehicleSource only on success. The validity checks
 * read the trackers, and refreshUsers clears two of them, so the matching checks stay false until
 * those trackers are stamped again. clear, which execute also runs, resets the flows, the pending
 * request and all three trackers.
 */
package app.garage2

import app.cache2.AppContext
import app.cache2.ValidityTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.search.CarStatusRepository
import kotlinx.coroutines.sync.Mutex
import callbacks.SuspendCallback
import vehicle.user.VehicleUser

class GarageStateHolder(
    private val vehicleSource: AppContext,
    val userSource: AppContext,
    val settingsSource: AppContext,
) : CarStatusRepository, SuspendCallback {

    /**
     * Within this class the garage state is written only by updateState and clear.
     */
    private val garageState: MutableStateFlow<UiEvent<*>> = MutableStateFlow(emptyState)
    @JvmField val garageStateFlow = garageState.asStateFlow()

    /**
     * The user and count flows are public and mutable, so other code writes them directly, while
     * clear is the only code here that resets them.
     */
    val userState: MutableStateFlow<UiEvent<*>> = MutableStateFlow(emptyState)
    @JvmField val userStateFlow = userState.asStateFlow()

    val usersCountState: MutableStateFlow<UiEvent<*>> = MutableStateFlow(emptyState)
    @JvmField val usersCountStateFlow = usersCountState.asStateFlow()

    @JvmField var pendingRequest: VehicleUser? = null

    @JvmField val pendingJob: Mutex = Mutex()
    @JvmField val loadJob: Mutex = Mutex()
    @JvmField val refreshJob: Mutex = Mutex()

    /** Whether the loaded guest users count is still fresh (the count state is its own). */
    override fun isGuestUsersCountValid(): Boolean = (vehicleSource as ValidityTracker).isValid()

    /**
     * Each validity check casts its source to ValidityTracker, and a source of any other type
     * throws ClassCastException.
     */
    override fun isPrimaryUserValid(): Boolean = (userSource as ValidityTracker).isValid()

    override fun areGuestUsersValid(): Boolean = (settingsSource as ValidityTracker).isValid()

    override suspend fun clear() {
        garageState.value = emptyState
        userState.value = emptyState
        usersCountState.value = emptyState
        pendingRequest = null
        (vehicleSource as ValidityTracker).clear()
        (userSource as ValidityTracker).clear()
        (settingsSource as ValidityTracker).clear()
    }

    /** The guest users and their count are loaded again on their next read (their trackers' validity cleared). */
    override fun refreshUsers() {
        (vehicleSource as ValidityTracker).clear()
        (settingsSource as ValidityTracker).clear()
    }

    /** Sign-out drops the cached states the same way as [clear]. */
    override suspend fun execute() = clear()

    fun updateState(data: UiEvent<*>) {
        garageState.value = data
        // An error result still replaces the shown state but leaves the tracker's last stamp
        // untouched, so the validity checks that read vehicleSource keep their earlier answer.
        if (data is SuccessResult<*>) {
            (vehicleSource as ValidityTracker).stamp()
        }
    }

    companion object {
        /**
         * One instance serves both as the initial value and as the reset value for all three
         * flows.
         */
        private val emptyState = ErrorResult(Exception("No data"))
    }
}
