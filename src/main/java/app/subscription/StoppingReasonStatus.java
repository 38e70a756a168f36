package app.subscription;

/**
 * Hands out the shared SubscriptionOverviewResponseSerializer rather than a new instance.
 */
public final class StoppingReasonStatus {
    public final Tu.a_2 serializer() {
        return SubscriptionOverviewResponseSerializer.INSTANCE;
    }
}
