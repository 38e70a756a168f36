/*
 * Returns the serializer held in CarStatus.INSTANCE whenever it is asked.
 */
package app.consent3;

public final class BraveLinViewModel {
    public final kotlinx.serialization.KSerializer serializer() {
        return CarStatus.INSTANCE;
    }
}
