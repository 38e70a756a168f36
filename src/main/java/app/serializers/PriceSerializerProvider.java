/*
 * Returns the shared PriceSerializer instance on every call to serializer().
 */
package app.serializers;

import app.serialization2.Serializer;

public final class PriceSerializerProvider {
    public final Serializer serializer() {
        return PriceSerializer.INSTANCE;
    }
}
