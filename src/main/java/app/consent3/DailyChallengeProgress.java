package app.consent3;

/**
 * Hands out the shared PhoneNumberSerializer instead of building a new one.
 */
public final class DailyChallengeProgress {
    public final Tu.a_2 serializer() {
        return PhoneNumberSerializer.INSTANCE;
    }
}
