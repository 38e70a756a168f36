/*
 * Returns the serializer held in SubscriptionUpgradeOrFollowUpCompleteRequestSerializer.INSTANCE
 * whenever it is asked.
 */
package app.subscription;

public final class Reducer {
    public final kotlinx.serialization.KSerializer serializer() {
        return SubscriptionUpgradeOrFollowUpCompleteRequestSerializer.INSTANCE;
    }
}
