/*
 * KSerializer that also exposes its child serializers and its type-parameter serializers as
 * arrays.
 */
package app.vehicle4;

import kotlinx.serialization.KSerializer;

public interface NestedSerializers extends KSerializer {
    KSerializer[] childSerializers();

    KSerializer[] typeParametersSerializers();
}
