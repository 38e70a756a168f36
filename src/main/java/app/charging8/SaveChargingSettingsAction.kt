/*
 * Runs two database tasks for one vehicle from a successful result holding ChargingProfiles. The
 * first task gets only the VIN; the second gets a settings entity built from the profiles. Each
 * profile is then saved through the repository, and the repository lifecycle is stamped last. All
 * database tasks go through runOnDatabase, which runs them inline or on a dispatcher.
 */
package app.charging8

import app.cache2.ValidityTracker
import app.charging9.ChargingProfiles
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.ui10.RoomDispatchers
import app.vehicle7.DaoTask
import java.util.concurrent.Callable
import k4.w_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class SaveChargingSettingsAction(
    private val repository: QuadaRiaRepository,
    private val outcome: UiEvent<*>,
    private val vin: String
) {

    suspend fun execute() {
        val dao = repository.slotDao.loadNext() as ChargingTimerQueries
        runOnDatabase(dao, DaoTask(14, dao, vin))
        // Both casts throw ClassCastException unless outcome is a SuccessResult holding
        // ChargingProfiles, and by then the first task has already run.
        val profiles = (outcome as SuccessResult<*>).value as ChargingProfiles
        val settings = ChargingProfilesEntity(
            vin = vin,
            currentProfileId = profiles.currentProfileId,
            timerSelectedTime = profiles.nextTimerTime,
            carCapturedTimestamp = profiles.carCapturedTimestamp
        )
        runOnDatabase(dao, DaoTask(15, dao, settings))
        // If one profile save throws, the remaining profiles and the lifecycle stamp are skipped.
        for (profile in profiles.profiles) {
            repository.saveProfile(vin, profile)
        }
        (repository.lifecycle as ValidityTracker).stamp()
    }

    // Runs the task at once when the database allows it, else on the context's or the database's dispatcher
    private suspend fun runOnDatabase(dao: ChargingTimerQueries, task: Callable<*>) {
        val db = dao.database
        if (db.m() && db.j()) {
            task.call()
        } else {
            // Prefers a dispatcher carried in the current coroutine context under w_2.f, falling
            // back to one derived from the database.
            val dispatcher = coroutineContext[w_2.f]?.d ?: RoomDispatchers.forDatabase(db)

            withContext(dispatcher) { task.call() }
        }
    }
}
