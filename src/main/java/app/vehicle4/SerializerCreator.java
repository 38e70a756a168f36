/*
 * Creates a KSerializer for a given KClass.
 */
package app.vehicle4;

import kotlinx.serialization.KSerializer;
import kotlin.reflect.KClass;

public interface SerializerCreator {
    KSerializer createSerializer(KClass kClassRef);
}
