/*
 * Immutable value pairing an interval type with a selected flag; equals, hashCode and toString are
 * all based on both fields.
 */
package app.trip.stats;

public final class TripStatisticsInterval {

  public final TripStatisticsIntervalType type;
  public final boolean isSelected;

  public TripStatisticsInterval(final TripStatisticsIntervalType type, final boolean isSelected) {
    this.type = type;
    this.isSelected = isSelected;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof TripStatisticsInterval)) return false;
    final var object = (TripStatisticsInterval) other;
    // type is compared by reference, not with equals.
    if (type != object.type) return false;
    return isSelected == object.isSelected;
  }

  @Override
  public int hashCode() {
    // A null type makes hashCode throw. Otherwise the type's hash is multiplied by 31, and
    // Boolean.hashCode adds 1231 for true or 1237 for false.
    var result = type.hashCode();
    result = 31 * result + Boolean.hashCode(isSelected);
    return result;
  }

  @Override
  public String toString() {
    return "TripStatisticsInterval(type=" + type + ", isSelected=" + isSelected + ")";
  }

}
