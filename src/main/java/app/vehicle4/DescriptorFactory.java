/*
 * Creates an object from a KClass and an ArrayList.
 */
package app.vehicle4;

import java.util.ArrayList;

import kotlin.reflect.KClass;

public interface DescriptorFactory {
    Object create(KClass kClassRef, ArrayList list);
}
