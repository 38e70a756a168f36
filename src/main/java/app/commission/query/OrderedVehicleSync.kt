package app.commission.query

import app.cache2.AppContext
import callbacks.SuspendAction
import app.flow15.MergingFlow
import app.loader.Loader
import app.navigation4.Clock2
import app.render.DeliveryMode
import app.render.db.CompositeRenderDao
import app.render.db.CompositeRenderLayerDao
import app.ui9.resolveToRoute
import app.vehicle.delivery.OrderedVehicle
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex

class OrderedVehicleSync(
    val vehicleProvider: Loader,
    private val orderProvider: Loader,
    private val layerProvider: Loader,
    private val entityProvider: Loader,
    private val databaseProvider: AppContext,
    private val rlbProvider: AppContext,
    private val dispatcher: Clock2,
) : SuspendAction {

    private val mutex = Mutex()

    /** The stamp of the ordered-vehicle cache: cleared when a session starts, stamped once vehicles are stored. */
    val sessionHandle: AppContext get() = rlbProvider

    /**
     * Observes every stored vehicle and keeps the merged stream alive in this object's scope, so
     * collectors share one upstream.
     */
    val syncFlow =
        MergingFlow(
            flow {
                emitAll(vehicleProvider.loadNext<CheckPointDao>().observeAll())
            },
            persistIn = this
        )

    // Clears every stored ordered-vehicle table.
    override suspend fun execute() {
        // Deletes each table in turn and then clears the database context; a failure part way
        // stops the later steps and leaves the rest of the data in place.
        vehicleProvider.loadNext<CheckPointDao>().deleteAll()
        orderProvider.loadNext<CompositeRenderDao>().deleteAll()
        layerProvider.loadNext<CompositeRenderLayerDao>().deleteAll()
        entityProvider.loadNext<CarStatus>().deleteAll()
        databaseProvider.clear()
    }

    suspend fun saveVehicles(modality: OrderedVehicle) {
        // Runs the insert through the dispatcher so the detail row and trip row are written
        // together in one call.
        dispatcher {
            vehicleProvider.loadNext<CheckPointDao>().run {
                insert(
                    ordered_vehicle = OrderedVehicleDetailEntity.localToEntity(modality),
                    ordered_vehicle_trip = OrderedVehicleTripEntity.localToEntity(modality)
                )
            }
        }
    }

    suspend fun sendOrdered(key: String) =
        orderProvider.loadNext<CompositeRenderDao>().observeByVehicle(
            commissionId = key,
            deliveryMode = DeliveryMode.Ordered
        )

    suspend fun loadVehiclesByCommission(key: String): OrderedVehicle? {
        val recorder = vehicleProvider.loadNext<CheckPointDao>()
        // Returns null when no vehicle is stored for the commission key; otherwise joins it with
        // its ordered-delivery renders.
        return recorder.invoke(key)?.resolveToRoute(sendOrdered(key))
    }

}
