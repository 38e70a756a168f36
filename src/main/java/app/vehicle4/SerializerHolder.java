package app.vehicle4;

import app.serialization2.KSerializer;

/**
 * Holds one serializer, fixed at construction.
 */
public final class SerializerHolder {
    public final KSerializer serializer;

    public SerializerHolder(KSerializer kSerializer) {
        this.serializer = kSerializer;
    }
}
