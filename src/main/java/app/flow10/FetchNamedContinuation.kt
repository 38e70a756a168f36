/*
 * Suspending call that returns ChargingRepository.hasCharging for the id fixed at construction.
 */
package app.flow10

import app.charging8.ChargingRepository

class FetchNamedContinuation(
    private val repository: ChargingRepository,
    private val id: String
) {

    suspend operator fun invoke() = repository.hasCharging(id)
}
