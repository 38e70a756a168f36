/*
 * Returns the serializer held in EventData.INSTANCE whenever it is asked.
 */
package app.consent3;

public final class ErrorCallbackTask {
    public final kotlinx.serialization.KSerializer serializer() {
        return EventData.INSTANCE;
    }
}
