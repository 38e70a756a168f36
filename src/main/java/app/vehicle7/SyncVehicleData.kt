/*
 * Clears locally held vehicle data. One suspend call deletes every row from five DAOs, each taken
 * from a different store of the PartnerService, in a fixed order, and then clears the service's
 * retry and fallback policies. Deletes on the vehicle detail, vehicle minimal and capability DAOs
 * go through runInTransaction, while the two render DAOs are called directly.
 */
package app.vehicle7

import androidx.room.RoomDatabase
import app.render.db.RoomTransactions
import app.ui10.RoomDispatchers
import app.render.db.CompositeRenderDao
import app.render.db.CompositeRenderLayerDao
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

class SyncVehicleData(private val service: PartnerService) {
    suspend operator fun invoke(scoop : CoroutineScope) {
        val dao = service.localStore.loadNext<VehicleDetailDao>()
        runInTransaction(dao.database, Callable { dao.deleteAll() })
        val compositeRendersDao = service.remoteStore.loadNext<CompositeRenderDao>()
        compositeRendersDao.deleteAll()
        val compositeRenderLayers = service.cacheStore.loadNext<CompositeRenderLayerDao>()
        compositeRenderLayers.deleteAllLayers()
        val vehicleMinimalDao = service.archiveStore.loadNext<VehicleDaoSet>()
        runInTransaction(vehicleMinimalDao.database, Callable { vehicleMinimalDao.deleteAll() })

        val capabilityDao = service.backupStore.loadNext<CapabilityDao>()
        runInTransaction(capabilityDao.database, Callable {capabilityDao.deleteAll()})
        // The policies are cleared only after all deletes have returned, so a delete that throws
        // leaves them untouched.
        service.retryPolicy.clear()
        service.fallbackPolicy.clear()
    }

    // Runs directly inside an open transaction, otherwise on the transaction dispatcher
    private suspend fun runInTransaction(roomDatabase : RoomDatabase, block: Callable<*>) {
        if (roomDatabase.inTransaction() && roomDatabase.isOpen) {
            block.call()
        } else {
            // Reuses the transaction dispatcher carried by the current coroutine context if there
            // is one, and only otherwise asks the database for its own transaction dispatcher.
            val dispatcher = RoomTransactions.dispatcherOf(coroutineContext) ?: RoomDispatchers.getTransactionDispatcher(roomDatabase)
            withContext(dispatcher) {
                block.call()
            }
        }
    }
}
