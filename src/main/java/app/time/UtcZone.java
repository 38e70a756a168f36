/*
 * A fixed time zone with zero offset: every offset query returns 0 and both conversions return the
 * instant unchanged, so local and UTC millis coincide.
 */
package app.time;

public final class UtcZone extends DateTimeZone {
    /**
     * A shared instance with id "UTC"; nameAt returns that same text for every instant.
     */
    public static final UtcZone UTC = new UtcZone("UTC");

    /**
     * Any UtcZone equals any other, whatever id it was built with.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof UtcZone;
    }

    @Override
    public final String nameAt(long instant) {
        return "UTC";
    }

    @Override
    public final int hashCode() {
        return id.hashCode();
    }

    @Override
    public final int getOffset(long instant) {
        return 0;
    }

    @Override
    public final int getStandardOffset(long instant) {
        return 0;
    }

    @Override
    public final int getOffsetFromLocal(long instant) {
        return 0;
    }

    @Override
    public final long convertUtcToLocal(long instant) {
        return instant;
    }

    @Override
    public final long convertLocalToUtc(long instant) {
        return instant;
    }

    @Override
    public final boolean isFixed() {
        return true;
    }

    public UtcZone(String id) {
        super(id);
    }
}
