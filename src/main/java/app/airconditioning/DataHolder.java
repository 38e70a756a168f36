/*
 * Holds one mutable StopState reference, null until something assigns it.
 */
package app.airconditioning;

import app.climate6.StopState;

public final class DataHolder {
    public StopState stateHandle;
}
