package app.spin2;

/**
 * Warnings the S-PIN screens can show before a command; the user can switch each off, except the
 * ones that are always off.
 */
public enum SpinWarning {
    OpenWindows(false),
    OpenDoors(false),
    AlarmOff(true);

    private final boolean alwaysDisabled;

    SpinWarning(boolean alwaysDisabled) {
        this.alwaysDisabled = alwaysDisabled;
    }

    public final boolean isAlwaysDisabled() {
        return alwaysDisabled;
    }
}
