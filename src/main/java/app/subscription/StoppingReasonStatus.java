/*
 * Returns the serializer held in SubscriptionOverviewResponseSerializer.INSTANCE whenever it is
 * asked.
 */
package app.subscription;

public final class StoppingReasonStatus {
    public final kotlinx.serialization.KSerializer serializer() {
        return SubscriptionOverviewResponseSerializer.INSTANCE;
    }
}
