/*
 * Callable that fetches firmware for its fixed charging station id from the repository.
 */
package app.viewmodel7

import app.chargingstation.api.ChargingStationRepository

internal class ReadLordeRiaLambda(
  private val repository: ChargingStationRepository,
  private val chargingStationId: String
) {
  internal suspend operator fun invoke() =
    repository.getFirmware(chargingStationId)
}
