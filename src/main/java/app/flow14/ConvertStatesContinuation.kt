/*
 * Runs as a side effect on each emitted result and skips any result that is not a success. A
 * success is split into module states and transmission states. Each state is enriched from its
 * store by id, and the enriched list is saved back.
 */
package app.flow14

import connected.ConnectedVehicle
import app.flow3.Result as DataResult
import app.flow3.SuccessResult

internal class ConvertStatesContinuation(
    private val initializer: ConnectivityInitializer
) : suspend (DataResult<ConnectedVehicle>) -> Unit {
    override suspend fun invoke(result: DataResult<ConnectedVehicle>) {
        if (result !is SuccessResult) return

        // Destructures the success data into its first and second components.
        val (moduleStates, transmissionStates) = result.data
        // associateWith keys by state, so equal states collapse into one entry and are saved once.
        val serviceInfo = moduleStates.associateWith {
            with(initializer) {
                dataStore.getVehicle(it.id)
            }
        }
            .map { (state, info) ->
                info?.let {
                    // The incoming detail wins unless it is null, and the stored priority always
                    // overrides. For example, incoming detail null with stored detail X gives X.
                    state.copy(
                        detail = state.detail ?: it.detail
                    ).copy(priority = it.priority)
                } ?: state
            }

        with(initializer) {
            dataStore.saveVehicles(serviceInfo)
        }

        // If no stored record is found, the state is saved unchanged. Otherwise the six order
        // fields are taken from the stored record.
        val transmissionStatesById = transmissionStates.associateWith {
            with(initializer) {
                gateway.find(it.id)
            }
        }
            .map { (state, optionalInfo) ->
                optionalInfo?.let { info ->
                    state.copy(
                        orderStatus = info.orderStatus,
                        deliveryDate = info.deliveryDate,
                        dealerId = info.dealerId,
                        priority = info.priority,
                        specification = info.specification,
                        checkPoints = info.checkPoints
                    )
                } ?: state
            }

        with(initializer) {
            gateway.saveAll(transmissionStatesById)
        }
    }
}
