/*
 * Returns the shared ItemSerializer instance on every call to serializer().
 */
package app.serializers;

import app.serialization2.Serializer;

public final class ItemSerializerProvider {
    public final Serializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
