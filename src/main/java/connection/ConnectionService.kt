/*
 * Combines the connection store's state with the MQTT client's boolean flow, passes the combined
 * boolean through debounced with a 1000 ms argument, and hands the results to a UiEventCollector.
 * All of this runs inside CoroutineConfig.level. invoke only calls awaitConnection, so it suspends
 * for as long as that collection lasts.
 */
package connection

import app.certificate.update.ConnectionStore
import app.config6.ConnectionState
import app.dispatch3.CoroutineConfig
import app.mqtt.HasSubscribers
import app.mqtt.MqttConnectionManager
import app.state11.UiEventCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import usecase.SuspendUseCase
import usecase.UseCaseRunner

class ConnectionService(
    private val connectionStore: ConnectionStore,
    @JvmField val client: ConnectionClient,
) : SuspendUseCase<Unit, Unit> {
    suspend fun awaitConnection() {
        withContext(CoroutineConfig.level) {
            val storeFlow = UseCaseRunner.run(connectionStore)
            // The cast throws if the client is not an MqttConnectionManager.
            val clientFlow = (client as MqttConnectionManager).connectionFlow
            debounced(
                combine(storeFlow, clientFlow) { connectionState: ConnectionState, flag: Boolean ->
                    if (connectionState != ConnectionState.Connected) {
                        false
                    } else {
                        val manager = client as MqttConnectionManager
                        // HasSubscribers runs on the manager's own dispatcher, and only when the
                        // state is Connected.
                        withContext(manager.dispatcher, HasSubscribers(manager, null)) && !flag
                    }
                },
                1000L,
            ).collect(UiEventCollector(this@ConnectionService, 6))
        }
    }

    override suspend fun invoke(input: Unit) {
        awaitConnection()
    }
}
