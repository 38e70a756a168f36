/*
 * Supplies a set of keys through a single getter.
 */
package app.vehicle4;

import java.util.Set;

public interface KeyedSetProvider {
    Set getKeys();
}
