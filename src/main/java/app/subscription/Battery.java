/*
 * Returns the serializer held in CommissionSpec.INSTANCE whenever it is asked.
 */
package app.subscription;

public final class Battery {
    public final kotlinx.serialization.KSerializer serializer() {
        return CommissionSpec.INSTANCE;
    }
}
