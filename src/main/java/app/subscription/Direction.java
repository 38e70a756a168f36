/*
 * Returns the serializer held in SubscriptionUpgradeInitResponseSerializer.INSTANCE whenever it is
 * asked.
 */
package app.subscription;

public final class Direction {
    public final kotlinx.serialization.KSerializer serializer() {
        return SubscriptionUpgradeInitResponseSerializer.INSTANCE;
    }
}
