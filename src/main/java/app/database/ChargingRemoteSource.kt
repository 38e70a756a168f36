package app.database

import app.charging8.ChargingDaos

/**
 * Hands out the Room handles of the charging table, opening the database on first use.
 */
fun interface ChargingRemoteSource {
    suspend fun loadNext(): ChargingDaos
}
