/*
 * Returns the shared VelteLioSerializer instance as this type's serializer.
 */
package app.serialization;

import app.encoding.DataSerializer;
import app.serialization2.VelteLioSerializer;

public final class VelteLio {


    public final DataSerializer serializer() {
        return VelteLioSerializer.instance;
    }
}
