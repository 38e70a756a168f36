package app.commission.query

import app.cache2.AppContext
import callbacks.SuspendAction
import app.flow15.MergingFlow
import app.loader.Loader
import agent.ApiBinding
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

    /** The lock, under the name the ordered vehicles' combined flow (app.flows.CombinedFlowFactory) takes it by for withMutexLock. */
    @JvmField val scope: Mutex = mutex

    /** The stamp of the ordered-vehicle cache: cleared when a session starts, stamped once vehicles are stored. */
    val sessionHandle: AppContext get() = rlbProvider

    /** The same stamp as the helpers and the Java readers (CloseAction, LockedCheckAction) name it. */
    @JvmField val sessionCloser: AppContext = rlbProvider

    // The helpers' typed views of the DAO loaders the DI definition hands in (each loader is qualified by its DAO):
    // the ordered vehicles with their checkpoints, the checkpoint rows, the renders and their layers.
    internal val orderSource = ApiBinding<CheckPointDao>(vehicleProvider)
    internal val checkpointSource = ApiBinding<CheckpointRepository>(entityProvider)
    internal val renderSource = ApiBinding<CompositeRenderDao>(orderProvider)
    internal val renderLayerSource = ApiBinding<CompositeRenderLayerDao>(layerProvider)

    /**
     * Observes every stored vehicle and keeps the merged stream alive in this object's scope, so
     * collectors share one upstream.
     */
    val syncFlow =
        MergingFlow(
            flow {
                emitAll(vehicleProvider.loadNext<CheckPointDao>().observeAll())
            },
            this, 3
        )

    // Clears every stored ordered-vehicle table.
    /** The sync under the name its Java continuation resumes. */
    suspend fun runSync() = execute()

    override suspend fun execute() {
        // Deletes each table in turn and then clears the database context; a failure part way
        // stops the later steps and leaves the rest of the data in place.
        vehicleProvider.loadNext<CheckPointDao>().deleteAll()
        orderProvider.loadNext<CompositeRenderDao>().deleteAll()
        layerProvider.loadNext<CompositeRenderLayerDao>().deleteAll()
        entityProvider.loadNext<CheckpointRepository>().deleteAll()
        databaseProvider.clear()
    }

    suspend fun saveVehicles(modality: OrderedVehicle) {
        // Runs the insert through the dispatcher so the detail row and trip row are written
        // together in one call.
        dispatcher {
            storeOrdered(modality)
        }
    }

    suspend fun sendOrdered(key: String) =
        orderProvider.loadNext<CompositeRenderDao>().observeByVehicle(
            vehicleId = key,
            vehicleType = DeliveryMode.Ordered
        )

    suspend fun loadVehiclesByCommission(key: String): OrderedVehicle? {
        val recorder = vehicleProvider.loadNext<CheckPointDao>()
        // Returns null when no vehicle is stored for the commission key; otherwise joins it with
        // its ordered-delivery renders.
        return recorder.invoke(key)?.resolveToRoute(sendOrdered(key))
    }

}
