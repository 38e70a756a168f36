/*
 * Callable that fetches the charging station for its fixed id from the repository.
 */
package app.viewmodel7

import app.chargingstation.api.ChargingStationRepository

internal class ReadAuthorizationLambda(
  private val repository: ChargingStationRepository,
  private val chargingStationId: String
) {
  internal suspend operator fun invoke() =
    repository.getChargingStation(chargingStationId)
}
