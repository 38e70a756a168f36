package app.vehicle7

import app.cache2.AppContext
import app.collect.Flow2
import app.loader.Loader
import app.navigation4.Clock2
import app.poi.PoiFlowWrapper
import app.render.DeliveryMode
import app.render.db.CompositeRenderDao
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.screens2.toRoute
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flow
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

    /** The stamp of a freshly stored vehicle (stamped after storing, cleared with the store): the selection's. */
    val preferenceCache: AppContext get() = fallbackPolicy

    val updateFlow =
        flow<UiEvent<List<DeliveredVehicle>>> {
            // The stored vehicles (one success with the list), again whenever the vehicle table changes.
            emitAll(localStore.loadNext<VehicleDetailDao>().observeVins().map { vins -> SuccessResult(vins.mapNotNull { fetch(it) }) })
        }

    override suspend fun execute() {
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher: wipes every stored vehicle table, then clears both stamps.
            SyncVehicleData(this@PartnerService)(this)
        }
    }

    suspend fun save(json: String) {
        localStore.loadNext<VehicleDetailDao>().performTransaction(json)
    }

    suspend fun fetch(id: String): DeliveredVehicle? {
        return withContext(Dispatchers.IO) {
            // The stored vehicle of this VIN joined with its stored render (the delivered one); null when none is stored.
            val vehicle = localStore.loadNext<VehicleDetailDao>().getVehicleWithDetails(id) ?: return@withContext null
            val render = remoteStore.loadNext<CompositeRenderDao>().observeByVehicle(id, DeliveryMode.Delivered)
            vehicle.toRoute(listOfNotNull(render))
        }
    }

    suspend fun contains(id: String): Boolean {
        val partner = fetch(id)
        // A fetched vehicle only counts as present when it also has a detail; a missing row and a
        // row without detail both give false.
        return partner != null && partner.detail != null
    }

    suspend fun update(partner: DeliveredVehicle) {
        withContext(Dispatchers.IO) {
            // Stored under its VIN (row and renders), replacing a stored vehicle of the same VIN.
            store(partner)
        }
    }
}
