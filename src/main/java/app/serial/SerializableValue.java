/*
 * Abstract SealedBase subtype serialized by SerializableValueSerializer, whose toString returns
 * the subclass's text(), so the printed form and the text always match.
 */
package app.serial;

import kotlinx.serialization.Serializable;

@Serializable(with = SerializableValueSerializer.class)
public abstract class SerializableValue extends SealedBase {
    public static final SerializableValueCompanion Companion = new SerializableValueCompanion();

    public abstract String text();

    @Override
    public String toString() {
        return text();
    }
}
