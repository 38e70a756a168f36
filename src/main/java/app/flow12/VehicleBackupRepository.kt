/*
 * Stores, observes and clears per-vehicle backup notice rows through a VehicleBackupNoticeDao,
 * which each method obtains anew from the Loader. Saving, observing and removing by VIN run on the
 * caller's coroutine context. Only the DataCleaner bulk delete switches to the background
 * dispatcher.
 */
package app.flow12

import app.cleanup.DataCleaner
import app.dispatchers.backgroundDispatcher
import app.loader.Loader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class VehicleBackupRepository(
    private val databaseProvider: Loader,
) : DataCleaner {
    suspend fun observeNotice(vehicleName: String): Flow<VehicleBackupsNoticeEntity?> {
        val database = databaseProvider.loadNext<VehicleBackupNoticeDao>()
        return database.observeNotice(vehicleName)
    }

    suspend fun saveNotice(vin: String) {
        val database = databaseProvider.loadNext<VehicleBackupNoticeDao>()
        database.insert(VehicleBackupsNoticeEntity(vin = vin))
    }

    override suspend fun deleteNotice() {
        // The suspend call returns only after the DAO delete has finished on backgroundDispatcher.
        withContext(backgroundDispatcher) {
            val database = databaseProvider.loadNext<VehicleBackupNoticeDao>()
            database.deleteBackups()
        }
    }

    suspend fun removeNotice(vin: String) {
        val database = databaseProvider.loadNext<VehicleBackupNoticeDao>()
        database.deleteNotice(vin)
    }
}
