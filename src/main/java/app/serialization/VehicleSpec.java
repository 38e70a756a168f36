/*
 * Returns the shared VehicleSpecSerializer instance as this type's serializer.
 */
package app.serialization;

import app.encoding.DataSerializer;
import app.serialization2.VehicleSpecSerializer;

public final class VehicleSpec {

    public final DataSerializer serializer() {
        return VehicleSpecSerializer.instance;
    }
}
