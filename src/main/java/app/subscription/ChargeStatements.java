/*
 * Returns the serializer held in CarStatusRepository.INSTANCE whenever it is asked.
 */
package app.subscription;

public final class ChargeStatements {
    public final kotlinx.serialization.KSerializer serializer() {
        return CarStatusRepository.INSTANCE;
    }
}
