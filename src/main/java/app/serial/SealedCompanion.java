/*
 * Companion whose serializer() returns the SealedBaseSerializer singleton used for SealedBase.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public final class SealedCompanion {
    public final KSerializer serializer() {
        return SealedBaseSerializer.INSTANCE;
    }
}
