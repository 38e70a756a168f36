package app.events2;

import app.compose3.ComposeNavHelper;

/**
 * Event carrying a selected date range (initialDate and endDate) as long values.
 */
public final class DateRangeSelectedEvent extends UiEvent {
    /**
     * The starting date value.
     */
    public final long initialDate;
    /**
     * The ending date value.
     */
    public final long endDate;

    /**
     * Constructor for the DateRangeSelectedEvent.
     * @param initialDate The start date value.
     * @param endDate The end date value.
     */
    public DateRangeSelectedEvent(long initialDate, long endDate) {
        this.initialDate = initialDate;
        this.endDate = endDate;
    }

    /**
     * Checks for value equality between this DateRangeSelectedEvent and another object.
     * @param other The object to compare against.
     * @return True if the other object is a DateRangeSelectedEvent and both carry the same date values.
     */
    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DateRangeSelectedEvent)) return false;

        DateRangeSelectedEvent that = (DateRangeSelectedEvent) other;
        // Both dates are compared by value, so two events with the same range are equal even when
        // they are separate instances.
        return this.initialDate == that.initialDate && this.endDate == that.endDate;
    }

    /**
     * Returns a hash code value for the object.
     * @return The hash code.
     */
    @Override public final int hashCode() {
        // Equal events must hash equally, so the hash uses exactly the two fields that equals
        // compares; the multiply by 31 makes a swapped pair (5, 9) and (9, 5) hash differently.
        int result = Long.hashCode(this.initialDate);
        result = (result * 31) + Long.hashCode(this.endDate);
        return result;
    }

    /**
     * Returns the string representation of the event.
     * @return The string description of the event.
     */
    @Override public final String toString() {
        // The text reads "OnDateSelected(initialDate=1, endDate=2)" for the pair (1, 2); the
        // helper appends the end date and the closing parenthesis.
        StringBuilder builder = new StringBuilder("OnDateSelected(initialDate=").append(this.initialDate).append(", endDate=");
        return ComposeNavHelper.appendAndBuild(this.endDate, ")", builder);
    }
}
