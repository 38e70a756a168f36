package app.subscription;

/**
 * Hands out the shared SubscriptionUpgradeInitResponseSerializer rather than a new instance.
 */
public final class Direction {
    public final Tu.a_2 serializer() {
        return SubscriptionUpgradeInitResponseSerializer.INSTANCE;
    }
}
