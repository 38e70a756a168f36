/*
 * On each invoke, returns the connectionStateFlow field of the owning Connection; the owner must
 * be an MqttConnectionManager or the cast throws.
 */
package connection;

import app.action3.Producer;
import app.mqtt.MqttConnectionManager;

public final class OwnerStateGetter implements Producer {
    public final Connection owner;

    public OwnerStateGetter(Connection connectionOwner) {
        this.owner = connectionOwner;
    }

    @Override
    public final Object invoke() {
        return ((MqttConnectionManager) owner).connectionStateFlow;
    }
}
