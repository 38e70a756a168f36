/*
 * Companion whose serializer() returns the EntrySerializer singleton.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return EntrySerializer.INSTANCE;
    }
}
