/*
 * Immutable state with four route flags for ferries, motorways, toll roads and border crossings.
 * It is compared and hashed by value, so a fresh instance with the same flags equals the old one.
 * FilterViewModel replaces it on each settings change instead of changing it.
 */
package app.valvaria;

import app.format.ValueHelpers;

import app.state5.Listener;


public final class FilterState implements Listener {
    public final boolean includeFerries;
    public final boolean includeMotorways;
    public final boolean includeTollRoads;
    public final boolean includeBorderCrossings;

    public FilterState(boolean includeFerries, boolean includeMotorways, boolean includeTollRoads, boolean includeBorderCrossings) {
        this.includeFerries = includeFerries;
        this.includeMotorways = includeMotorways;
        this.includeTollRoads = includeTollRoads;
        this.includeBorderCrossings = includeBorderCrossings;
    }

    /**
     * Two states are equal only when all four flags match. Any other type, and null, is unequal,
     * because instanceof is false for both.
     */
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof FilterState)) { return false; }
        FilterState that = (FilterState) obj;
        if (this.includeFerries != that.includeFerries) { return false; }
        if (this.includeMotorways != that.includeMotorways) { return false; }
        if (this.includeTollRoads != that.includeTollRoads) { return false; }
        return this.includeBorderCrossings == that.includeBorderCrossings;
    }

    public int hashCode() {
        // Folds the flags in field order with multiplier 31. Boolean.hashCode gives 1231 for true
        // and 1237 for false, so with includeFerries false the running value starts at 1237 * 31 =
        // 38347.
        int result = Boolean.hashCode(this.includeFerries) * 31;
        result = ValueHelpers.combineBooleanHash(result, 31, this.includeMotorways);
        result = ValueHelpers.combineBooleanHash(result, 31, this.includeTollRoads);
        return result + Boolean.hashCode(this.includeBorderCrossings);
    }

    /**
     * Output looks like State(includeFerries=false, includeMotorways=true, includeTollRoads=false,
     * includeBorderCrossings=false).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("State(includeFerries=");
        sb.append(this.includeFerries);
        sb.append(", includeMotorways=");
        sb.append(this.includeMotorways);
        sb.append(", includeTollRoads=");
        sb.append(this.includeTollRoads);
        sb.append(", includeBorderCrossings=");
        return sb.append(this.includeBorderCrossings).append(")").toString();
    }
}
