/*
 * Returns the serializer held in DailyChallengeProgress.INSTANCE whenever it is asked.
 */
package app.subscription;

public final class DrivingDirection {
    public final kotlinx.serialization.KSerializer serializer() {
        return DailyChallengeProgress.INSTANCE;
    }
}
