package app.flow14

import api.VehicleApi
import connected.ConnectedVehicle
import gateway.VehicleGateway
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.flow3.Result as DataResult
import settings.SettingsStore
import storage.VehicleStore
import app.action3.SuspendHandler

internal class ConnectivityInitializer(
    val client: VehicleApi,
    val dataStore: VehicleStore,
    val gateway: VehicleGateway,
    val generationSource: SettingsStore
) : SuspendHandler<Unit, Flow<DataResult<ConnectedVehicle>>> {
    override suspend fun execute(params: Unit): Flow<DataResult<ConnectedVehicle>> =
        connectivityFlow()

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
