/*
 * Pairing event carrying one shouldPair flag, with value semantics: two instances are equal and
 * hash alike exactly when their flags match, and toString prints, for example,
 * OnPairWithSubscriptionUpdate(shouldPair=true).
 */
package app.zendavo.addcard;


public final class OnPairWithSubscriptionUpdate extends PairingEvent {
    public final boolean shouldPair;

    public OnPairWithSubscriptionUpdate(boolean shouldPair) {
        this.shouldPair = shouldPair;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        // Anything that is not this type, null included, is unequal.
        if (!(other instanceof OnPairWithSubscriptionUpdate)) return false;
        final OnPairWithSubscriptionUpdate o = (OnPairWithSubscriptionUpdate) other;
        return shouldPair == o.shouldPair;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(shouldPair);
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnPairWithSubscriptionUpdate(shouldPair=").append(shouldPair).append(")").toString();
    }
}
