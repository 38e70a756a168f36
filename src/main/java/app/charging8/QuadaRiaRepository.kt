package app.charging8

import app.cache2.AppContext
import app.cache2.DefaultAppContext
import app.charging9.QuadaRia
import app.charging8.rows.QuadaRiaSettings
import javax.inject.Provider as Loader
import app.navigation4.Clock2
import callbacks.SuspendAction
import callbacks.SuspendCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Repository for managing charging profiles locally.
 */
class QuadaRiaRepository(
    private val profileDao: Loader<QuadaRiaDao>,
    private val slotDao: Loader<PreferredChargingTimeDao>,
    private val scheduleDao: Loader<ChargingTimerDao>,
    private val profileQueryDao: Loader<QuadaRiaQueryDao>,
    private val clock: Clock2,
    @JvmField val lifecycle: AppContext
) : SuspendAction, SuspendCallback {
    
    private val mutex = Mutex()
    
    /** The stored-profile check under the name its Java continuation resumes. */
    suspend fun syncProfiles(vin: String): Boolean = hasProfile(vin)

    /** The observation under the name its Java continuation resumes. */
    suspend fun loadProfiles(vin: String): Flow<QuadaRiaSettings?> = observeProfile(vin)

    /** The clear under the name its Java continuation resumes. */
    suspend fun refreshProfiles() = execute()

    /**
     * Whether a charging profile is stored for the given vehicle.
     */
    suspend fun hasProfile(vin: String): Boolean {
        // This is true only when a row exists for this exact vin.
        return profileQueryDao.get().findByVin(vin) != null
    }
    
    /**
     * Observe the charging profile for a specific vehicle.
     */
    suspend fun observeProfile(vin: String): Flow<QuadaRiaSettings?> {
        // Entities with no row give null. Each emission waits until the mutex is free before it is
        // passed on.
        return profileQueryDao.get()
            .observeByVin(vin)
            .map { entity -> entity?.settings }
            .map { settings -> mutex.withLock { settings } }
    }

    /** Stores the car's loaded profiles under the mutex that the observation waits for, one store at a time. */
    suspend fun <T> storing(store: suspend () -> T): T = mutex.withLock { store() }

    /**
     * Save a charging profile for a specific vehicle, together with its timers
     * and preferred charging times.
     */
    suspend fun saveProfile(vin: String, profile: QuadaRia) {
        // Save profile
        val newId = profileDao.get().insert(
            QuadaRiaEntity(
                0L,
                profile.id,
                vin,
                profile.name,
                QuadaRiaSettings(
                    minBattery = profile.settings.minBatteryChargedState?.percentage,
                    targetBattery = profile.settings.targetChargedState?.percentage,
                    isReducedCurrent = profile.settings.isReducedCurrentActive,
                    isCableLockActive = profile.settings.isCableLockActive
                )
            )
        )

        // Save timers
        for (timer in profile.timers) {
            // Each timer is linked to the profile through the id returned by the insert above, so
            // the profile row must be written first. The timer's days are stored as one
            // comma-joined string of enum names, for example MONDAY,FRIDAY, and an empty set is
            // stored as an empty string.
            scheduleDao.get().insert(
                ChargingTimerEntity(
                    timer.id,
                    newId,
                    timer.enabled,
                    timer.time,
                    timer.type.name,
                    timer.days.joinToString(",") { it.name }
                )
            )
        }

        // Save slots
        for (slot in profile.preferredChargingTimes) {
            // Preferred charging times use the same profile id as the timers. An empty list writes
            // no rows.
            slotDao.get().insert(
                PreferredChargingTimeEntity(
                    slot.id,
                    newId,
                    slot.enabled,
                    slot.startTime,
                    slot.endTime
                )
            )
        }
    }
    
    /**
     * Remove all locally stored charging profile data.
     */
    override suspend fun execute() {
        (lifecycle as DefaultAppContext).clear()
        // Slots and timers are deleted before profiles, so no remaining row points to a profile id
        // that has already been removed.
        slotDao.get().deleteAll()
        scheduleDao.get().deleteAll()
        profileDao.get().deleteAll()
        profileQueryDao.get().deleteAll()
    }

    companion object {
        /** The profile save under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun saveAndSync(repository: QuadaRiaRepository, vin: String, profile: QuadaRia) =
            repository.saveProfile(vin, profile)
    }
}
