/*
 * Fetches the account, then streams license sync events for its vehicle into the given collector;
 * an account error is emitted as the only event instead.
 */
package app.licenses

import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.FlowCollector

class VehicleCollector(
  private val context: DailyChallengeProgress,
  private val forceUpdate: Boolean
) : suspend (FlowCollector<UiEvent<*>>) -> Unit {
  override suspend fun invoke(
    collector: FlowCollector<UiEvent<*>>
  ) {
    return when (val accountResult = context.accountFetcher.fetchAccount()) {
      is ErrorResult -> collector.emit(accountResult)
      is SuccessResult<*> -> {
        val vehicleId = (accountResult.value as Vin).value
        // forceUpdate passes straight through; collect suspends until the sync flow completes.
        context.apiRepository.syncLicenses(vehicleId, forceUpdate).collect(collector)
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
