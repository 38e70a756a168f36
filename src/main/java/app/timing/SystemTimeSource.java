package app.timing;

public final class SystemTimeSource {
    /**
     * A single shared instance; the class has no state of its own.
     */
    public static final SystemTimeSource instance = new SystemTimeSource();

    @Override
    public final String toString() {
        // Reading the field makes sure ElapsedTime is initialized.
        int marker = ElapsedTime.MARKER;
        return "TimeSource(System.nanoTime())";
    }
}
