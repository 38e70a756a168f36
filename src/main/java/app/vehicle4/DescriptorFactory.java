package app.vehicle4;

import java.util.ArrayList;

import reflect.types.KClassRef;

/**
 * Builds a value from a class reference and a list of arguments.
 */
public interface DescriptorFactory {
    Object create(KClassRef kClassRef, ArrayList list);
}
