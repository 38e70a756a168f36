/*
 * Returns the serializer held in CouponsResponseSerializer.INSTANCE whenever it is asked.
 */
package app.charging2;

public final class CouponsResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CouponsResponseSerializer.INSTANCE;
    }
}
