/*
 * Ten delays that double from 5 to 80 and then stay at 80.
 */
package ui.session;

public abstract class BackoffDelays {
    public static final Integer[] DELAYS = {5, 10, 20, 40, 80, 80, 80, 80, 80, 80};
}
