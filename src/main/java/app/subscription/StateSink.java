/*
 * Returns the serializer held in StateSinkSerializer.INSTANCE whenever it is asked.
 */
package app.subscription;

public final class StateSink {
    public final kotlinx.serialization.KSerializer serializer() {
        return StateSinkSerializer.INSTANCE;
    }
}
