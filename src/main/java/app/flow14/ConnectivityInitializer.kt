package app.flow14

import app.binding2.RepositoryBinding as VehicleApi
import connected.ConnectedVehicle
import app.commission.query.OrderedVehicleSync as VehicleGateway
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.flow3.Result as DataResult
import app.modules4.SettingsStore
import app.modules4.getSupportedGenerations
import app.vehicle7.PartnerService as VehicleStore
import app.action3.SuspendHandler

internal class ConnectivityInitializer(
    val client: VehicleApi,
    val dataStore: VehicleStore,
    val gateway: VehicleGateway,
    val generationSource: SettingsStore
) : SuspendHandler<Unit, Flow<DataResult<ConnectedVehicle>>> {
    suspend fun execute(params: Unit): Flow<DataResult<ConnectedVehicle>> =
        connectivityFlow()

    override suspend fun handle(params: Unit): Flow<DataResult<ConnectedVehicle>> = execute(params)

    /**
     * Supported generations are read once per call, so changes after the flow starts are not
     * picked up.
     */
    suspend fun connectivityFlow(): Flow<DataResult<ConnectedVehicle>> {
        val connectivityGenerations = generationSource.getSupportedGenerations()

        return client.observeConnectedVehicles(connectivityGenerations)
            .onEach(ConvertStatesContinuation(this))
    }
}
