/*
 * When handled, runs a RefreshUseCase on the MqttConnectionManager's coroutine context and
 * suspends the caller until it completes. The Unit argument carries no data.
 */
package connection;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import app.action3.SuspendHandler;
import app.mqtt.MqttConnectionManager;
import app.mqtt.RefreshUseCase;

import kotlin.coroutines.Continuation;

public final class RefreshAction implements SuspendHandler {
    public final Connection owner;

    public RefreshAction(Connection connectionOwner) {
        this.owner = connectionOwner;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        Unit unit = (Unit) obj;
        MqttConnectionManager mqttConnectionManager = (MqttConnectionManager) owner;
        // getClass() only makes a null manager fail here with a NullPointerException, before any
        // context switch.
        mqttConnectionManager.getClass();
        return BuildersKt.withContext(mqttConnectionManager.getCoroutineContext(), new RefreshUseCase(mqttConnectionManager, null), continuation);
    }
}
