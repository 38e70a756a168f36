package app.subscription;

/**
 * Returns the lazily created serializer cached on ActivationRequestType, built on first use.
 */
public final class SubscriptionSerializers {
    public final Tu.a_2 serializer() {
        return (Tu.a_2) ActivationRequestType.cachedSerializer.getValue();
    }
}
