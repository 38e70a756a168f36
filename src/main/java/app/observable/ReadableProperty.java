package app.observable;

import kotlin.reflect.KProperty;

/**
 * Property object whose value can be read via
 * {@link #getValue(Object, z_2)}.
 */
public interface ReadableProperty {

    /**
     * Returns the current value of the property for the given instance
     * and metadata.
     *
     * @param instance the enclosing object
     * @param property metadata about the property
     * @return the current value represented by this property object
     */
    Object getValue(Object instance, KProperty property);
}
