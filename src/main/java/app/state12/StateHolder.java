/*
 * A mutable holder for one IntroData value, which is null until assigned.
 */
package app.state12;

import app.mapping.IntroData;

public final class StateHolder {
    public IntroData state;
}
