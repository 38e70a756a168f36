/*
 * Interface over c_2 and a_2 that exposes a SealedBase and a ResultEntryBase.
 */
package app.serial;

import Wu.a_2;
import Wu.c_2;

public interface ScreenState extends c_2, a_2 {
    SealedBase getBase();

    ResultEntryBase getDerived();
}
