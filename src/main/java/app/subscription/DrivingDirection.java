package app.subscription;

/**
 * Hands out the shared DailyChallengeProgress serializer instead of building one.
 */
public final class DrivingDirection {
    public final Tu.a_2 serializer() {
        return DailyChallengeProgress.INSTANCE;
    }
}
