package app.vehicle4;

import app.serialization2.KSerializer;
import reflect.types.KClassRef;

/**
 * Builds a serializer for the given class reference.
 */
public interface SerializerCreator {
    KSerializer createSerializer(KClassRef kClassRef);
}
