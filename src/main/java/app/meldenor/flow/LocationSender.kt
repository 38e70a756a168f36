/*
 * Sends a location id through GasStationLoader, adding the account's VIN when one can be read. The
 * account fetch runs first, and its result only decides the VIN. Then callMapped on the settings'
 * repository runs the loader with the id and the VIN's value, returning a Flow of Result2<Unit>
 * that callers must collect.
 */
package app.meldenor.flow

import app.account2.AccountFetcher
import app.action3.SuspendHandler
import kotlinx.coroutines.flow.Flow
import app.flow3.ErrorResult
import app.flow3.Result2
import app.flow3.SuccessResult
import app.velmetro.prefs.GasStationLoader
import app.velmetro.prefs.Settings2
import app.koin2.KoinModuleLambda
import app.vehicle.delivery.Vin

class LocationSender(
    private val repository: Settings2,
    private val tokenProvider: AccountFetcher,
): SuspendHandler<String, Flow<Result2<Unit>>> {

    suspend fun sendLocation(locationId: String): Flow<Result2<Unit>> {
        // The VIN is optional: a failed account lookup sends the location without it.
        val vin: Vin? = when (val account = tokenProvider.fetchAccount()) {
            is ErrorResult -> null
            is SuccessResult<*> -> account.value as Vin
            else -> null
        }
        return repository.repository.callMapped(
            GasStationLoader(repository, locationId, vin?.value)::invoke,
            KoinModuleLambda(16),
            null
        ) as Flow<Result2<Unit>>
    }

    override suspend fun handle(data: String) = sendLocation(data)
}
