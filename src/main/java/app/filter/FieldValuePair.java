/*
 * Pairs a ParkingManeuver field with an untyped value; both references are final and set once.
 */
package app.filter;

public final class FieldValuePair {
    public final ParkingManeuver field;
    public final Object value;

    public FieldValuePair(ParkingManeuver provider, Object number) {
        this.field = provider;
        this.value = number;
    }
}
