package app.observable;

import kotlin.reflect.KProperty;

/**
 * Read-write property object.
 *
 * <p>Extends {@link ReadableProperty} and adds
 * {@link #setValue(Object, z_2, Object)} for updating the value.
 */
public interface WritableProperty extends ReadableProperty {

    /**
     * Sets the value of the property for the given instance and metadata.
     *
     * @param instance the enclosing object
     * @param property metadata about the property
     * @param value    the new value to store
     */
    void setValue(Object instance, KProperty property, Object value);
}
