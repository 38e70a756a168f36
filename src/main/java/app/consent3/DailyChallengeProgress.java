/*
 * Returns the serializer held in PhoneNumberSerializer.INSTANCE whenever it is asked.
 */
package app.consent3;

public final class DailyChallengeProgress {
    public final kotlinx.serialization.KSerializer serializer() {
        return PhoneNumberSerializer.INSTANCE;
    }
}
