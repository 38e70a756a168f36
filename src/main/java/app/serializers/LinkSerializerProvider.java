/*
 * Returns the shared LinkSerializer instance on every call to serializer().
 */
package app.serializers;

import app.serialization2.Serializer;

public final class LinkSerializerProvider {

    public final Serializer serializer() {
        return LinkSerializer.INSTANCE;
    }
}
