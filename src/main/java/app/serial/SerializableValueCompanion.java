/*
 * Companion whose serializer() returns the SerializableValueSerializer singleton.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public final class SerializableValueCompanion {
    public final KSerializer serializer() {
        return SerializableValueSerializer.INSTANCE;
    }
}
