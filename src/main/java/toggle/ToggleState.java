/*
 * Mutable holder of one flag, which is false after construction until set.
 */
package toggle;

public final class ToggleState {

    public boolean enabled;

    public ToggleState() {
    }
}
