package app.vehicle7

import app.cache2.AppContext
import app.collect.Flow2
import app.loader.Loader
import app.navigation4.Clock2
import app.poi.PoiFlowWrapper
import app.render.DeliveryMode
import app.render.db.CompositeRenderDao
import app.vehicle.delivery.DeliveredVehicle
import callbacks.SuspendAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class PartnerService(
    val localStore: Loader,
    val remoteStore: Loader,
    val cacheStore: Loader,
    val archiveStore: Loader,
    val backupStore: Loader,
    private val clock: Clock2,
    @JvmField val retryPolicy: AppContext,
    val fallbackPolicy: AppContext,
) : SuspendAction {
    private val mutex = Mutex()

    val updateFlow =
        PoiFlowWrapper(
            20,
            Flow2({ partnerId: String -> deliver(partnerId) }, 3),
            this,
        )

    override suspend fun execute() {
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher; the sync context is built around the same flow that does
            // the delivering.
            updateFlow.setContext(SyncVehicleData(updateFlow))
        }
    }

    suspend fun save(json: String) {
        localStore.loadNext<VehicleDetailDao>().performTransaction(json)
    }

    suspend fun fetch(id: String): DeliveredVehicle? {
        return withContext(Dispatchers.IO) {
            // Takes only the first value the observation emits, so the caller gets a snapshot
            // rather than a stream of later changes.
            remoteStore
                .loadNext<CompositeRenderDao>()
                .observeByVehicle(id)
                .first()
        }
    }

    // Marks the given partner as delivered.
    private suspend fun deliver(id: String) =
        remoteStore.loadNext<CompositeRenderDao>().updateStatus(id, DeliveryMode.Delivered)

    suspend fun contains(id: String): Boolean {
        val partner = fetch(id)
        // A fetched vehicle only counts as present when it also has a detail; a missing row and a
        // row without detail both give false.
        return partner != null && partner.detail != null
    }

    suspend fun update(partner: DeliveredVehicle) {
        withContext(Dispatchers.IO) {
            // The partner is handed to the flow's context instead of being written here directly.
            updateFlow.setContext(SyncLauncherContinuation(updateFlow, partner))
        }
    }
}
