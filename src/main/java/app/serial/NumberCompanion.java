/*
 * Companion whose serializer() hands out the NumberSerializer singleton.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public final class NumberCompanion {
    public final KSerializer serializer() {
        return NumberSerializer.INSTANCE;
    }
}
