package app.charging

import app.charging9.Charging
import app.flow3.UiEvent
import kotlinx.coroutines.flow.Flow

/**
 * Local store of the last charging data per vehicle (one row per VIN).
 */
interface ChargingStore {
    /** Drops the stored charging data. */
    suspend fun refresh()

    /** The stored charging data of [vin], again on every change; null while none is stored. */
    suspend fun observeCharging(vin: String): Flow<Charging?>

    /** Stores a loaded result for [vin]; loading is ignored and an error only clears the sync stamp. */
    suspend fun saveCharging(vin: String, charging: UiEvent<Charging>)
}
