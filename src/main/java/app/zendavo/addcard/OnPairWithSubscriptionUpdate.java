package app.zendavo.addcard;

import com.google.android.gms.internal.measurement.J0_2;

public final class OnPairWithSubscriptionUpdate extends PairingEvent {
    public final boolean shouldPair;

    public OnPairWithSubscriptionUpdate(boolean shouldPair) {
        this.shouldPair = shouldPair;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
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
        return J0_2.k(new StringBuilder("OnPairWithSubscriptionUpdate(shouldPair="), shouldPair, ")");
    }
}
