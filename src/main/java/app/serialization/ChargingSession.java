/*
 * Exposes the shared ChargingSessionSerializer instance as this type's serializer.
 */
package app.serialization;

import app.encoding.DataSerializer;
import app.serialization2.ChargingSessionSerializer;

public final class ChargingSession {

    public final DataSerializer serializer() {
        return ChargingSessionSerializer.instance;
    }
}
