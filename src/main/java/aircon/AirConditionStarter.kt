/*
 * Starts air conditioning. It fetches the account's VIN, builds a climate-control deep link that
 * carries the start action and the VIN, and hands it to the status request handler as a shortcut.
 * handle and start share one path, and fetching the account must succeed before any request is
 * sent.
 */
package aircon

import app.account2.AccountFetcher
import app.action3.SuspendHandler
import app.screens2.addQueryParameter
import app.vehicle.status2.StatusRequestHandler
import cz.beldavik.prinenix.library.deeplink.model.DeepLink
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.vehicle.delivery.Vin
import shortcut.Shortcut
import shortcut.ShortcutId

class AirConditionStarter(
    private val commandBus: StatusRequestHandler,
    private val vehicleRepository: AccountFetcher,
) : SuspendHandler<Unit, Result<Unit>> {
    override suspend fun handle(input: Unit): Result<Unit> {
        return startAirConditioning()
    }

    /** Starts air conditioning; the entry point that [ClimateStateContinuation] resumes. */
    suspend fun start(): Result<Unit> = startAirConditioning()

    private suspend fun startAirConditioning(): Result<Unit> {
        val vehicleResult = vehicleRepository.fetchAccount()
        return when (vehicleResult) {
            is ErrorResult -> {
                // The fetch error is passed back unchanged, and no request goes out.
                vehicleResult
            }

            is SuccessResult<*> -> {
                // The success value must be a Vin, otherwise this throws ClassCastException.
                val vin = (vehicleResult.value as Vin).value
                // The link gets aircondition=start first and then vin=<the fetched VIN>.
                val deepLink = DeepLink.ClimateControl.link
                    .addQueryParameter("aircondition", "start")
                    .addQueryParameter("vin", vin)
                val shortcut = Shortcut(ShortcutId.StartAirCondition, deepLink)
                commandBus.processRequest(shortcut)
                // Success is returned as soon as processRequest returns; its outcome is not
                // checked here.
                SuccessResult(Unit)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
