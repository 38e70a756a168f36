package app.flows

import kotlin.coroutines.Continuation

import app.vehicle.delivery.VehicleIdNotSelectedException
import app.vehicle.delivery.OrderedVehicle
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow3.UiEvent

/**
 * Saves a freshly placed [OrderedVehicle] to the database, keeping the priority of an already stored vehicle
 * with the same commission id, and stamps the session handle. Submits the order when no vehicle was selected.
 */
public class ResolveOrderVehicle(
    private val controller: FlowFactory,
) : suspend (Any?) -> Unit {
    /** Java's form (a suspend lambda built with its completion, null here): [completion] is not kept. */
    public constructor(controller: FlowFactory, completion: Continuation<*>?) : this(controller)

    /** As the onEach action: [event] is the UiEvent. */
    override suspend fun invoke(event: Any?): Unit = invoke(event as UiEvent<*>)

    public suspend operator fun invoke(event: UiEvent<*>) {
        when (event) {
            is SuccessResult -> {
                val orderedVehicle = event.value as OrderedVehicle
                // Looks up a stored vehicle with the same commission id; null means this order has
                // not been saved before.
                val vehicle = controller.fetcher.loadVehiclesByCommission(orderedVehicle.commissionId.value)
                val updatedVehicle = if (vehicle != null) {
                    // If we already have this, keep its old priority.
                    orderedVehicle.copy(priority = vehicle.priority)
                } else {
                    // Otherwise, keep the ordered priority.
                    orderedVehicle
                }

                // The priority is settled before saving, so a stored priority is never replaced by
                // the ordered one.
                controller.fetcher.saveVehicles(updatedVehicle)
                controller.fetcher.sessionHandle.stamp()
            }

            is ErrorResult -> when (event.cause) {
                is VehicleIdNotSelectedException -> controller.options.submitOrder()
            }
            else -> {}
        }
    }
}
