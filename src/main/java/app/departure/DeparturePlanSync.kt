/*
 * Writes one DeparturePlan for a vin into three DAOs reached through the repository's loaders. The
 * plan row goes first, then each timer, then that timer's preferred charging times, keyed by the
 * id the timer insert returned. The repository runs it inside a transaction.
 */
package app.departure

import departure.DeparturePlan

/**
 * Syncs departure plan data to Room database.
 */
internal class DeparturePlanSync(
    private val repo: DeparturePlanRepository,
    private val plan: DeparturePlan,
    private val vin: String
) {
    suspend operator fun invoke() {
        // insert plan entity
        val entity = DeparturePlanEntity(
            vin = vin,
            targetTemperatureCelsius = plan.targetTemperature?.value,
            minBatteryChargedStatePercent = plan.minBatteryChargedState?.percentage,
            firstOccurringTimerId = plan.firstOccurringTimerId?.value,
            carCapturedTimestamp = plan.carCapturedTimestamp
        )
        val planDao = repo.plansSource.loadNext<DepartureTimerDao>()
        planDao.insert(entity)

        // insert timers
        val timers = plan.timers ?: return
        for (timer in timers) {
            // row id of the inserted timer links its charging times
            val timerId = repo.timersSource.loadNext<DeparturePlanDao>().insert(timer.toEntity(vin))
            // A timer with no preferred charging times still keeps its own inserted row.
            val times = timer.preferredChargingTimes ?: continue
            for (chargingTime in times) {
                // Every charging time carries the returned timer id, so if the insert gave 7, all
                // its times are stored with 7.
                repo.chargingSource.loadNext<DepartureChargingTimeDao>().insert(chargingTime.toEntity(timerId))
            }
        }
    }
}
