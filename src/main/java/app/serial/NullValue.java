/*
 * Singleton value whose text, and so its toString, is the literal null. Serialization goes through
 * NullValueSerializer, named both in the annotation and by serializer().
 */
package app.serial;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = NullValueSerializer.class)
public final class NullValue extends SerializableValue {
    public static final NullValue INSTANCE = new NullValue();

    @Override
    public final String text() {
        return "null";
    }

    public final KSerializer serializer() {
        return NullValueSerializer.INSTANCE;
    }
}
