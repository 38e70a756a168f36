/*
 * Turns an incoming AsyncMessageTopic into a load call. handle unwraps the topic's string value.
 * load runs a LoadUseCase for that string on the connection manager's own coroutine context and
 * suspends the caller until it finishes.
 */
package connection;

import kotlinx.coroutines.BuildersKt;

import app.action3.SuspendHandler;
import app.config.AsyncMessageTopic;
import app.mqtt.LoadUseCase;
import app.mqtt.MqttConnectionManager;

import kotlin.coroutines.Continuation;

public final class ItemLoader implements SuspendHandler {
    public final Connection repository;

    public ItemLoader(Connection connectionOwner) {
        this.repository = connectionOwner;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        return load(((AsyncMessageTopic) obj).getValue(), continuation);
    }

    public final Object load(String str, Continuation continuation) {
        // The stored Connection must really be an MqttConnectionManager, or this cast throws
        // ClassCastException; the getClass() call after it only makes a null manager fail early.
        MqttConnectionManager mqttConnectionManager = (MqttConnectionManager) repository;
        mqttConnectionManager.getClass();
        return BuildersKt.withContext(mqttConnectionManager.getCoroutineContext(), new LoadUseCase(mqttConnectionManager, str, null), continuation);
    }
}
