/*
 * Reads ActivationRequestType's lazily held serializer and casts it to KSerializer on each call.
 */
package app.subscription;

public final class SubscriptionSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ActivationRequestType.cachedSerializer.getValue();
    }
}
