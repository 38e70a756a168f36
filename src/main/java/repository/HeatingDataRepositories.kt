package repository

/** A vehicle data repository whose stored data can be dropped, so that the next read loads it again. */
interface VehicleDataRepository {
    suspend fun refreshAll()
}

/** The auxiliary heating's data repository (its stored status and timers). */
interface AuxiliaryHeatingDataRepository
