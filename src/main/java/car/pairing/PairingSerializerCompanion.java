/*
 * Returns the Pairing serializer by delegating to the shared PairingSerializerFactory instance.
 */
package car.pairing;

import kotlinx.serialization.KSerializer;

public final class PairingSerializerCompanion {
    public final KSerializer serializer() {
        return PairingSerializerFactory.INSTANCE.serializer();
    }
}
