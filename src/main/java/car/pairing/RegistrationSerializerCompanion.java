/*
 * Returns the shared OfflinePairingSerializer instance as the serializer; no new serializer is
 * built per call.
 */
package car.pairing;

import kotlinx.serialization.KSerializer;

public final class RegistrationSerializerCompanion {
    public final KSerializer serializer() {
        return OfflinePairingSerializer.INSTANCE;
    }
}
