/*
 * Immutable value for a map's visibility, zoom level, radius and poiCount, compared field by field
 * in equals and hashCode. The static copy builds a new instance and uses a bit mask to pick which
 * fields come from an existing state and which come from the arguments.
 */
package app.map6;

import app.format.ValueHelpers;

import app.state5.Listener;


public final class MapState implements Listener {
    public final boolean isVisible;
    public final float zoomLevel;
    public final int radius;
    public final int poiCount;

    public MapState(boolean isVisible, float zoomLevel, int radius, int poiCount) {
        this.isVisible = isVisible;
        this.zoomLevel = zoomLevel;
        this.radius = radius;
        this.poiCount = poiCount;
    }

    @Override
    public final int hashCode() {
        // Starts from the hash of isVisible times 31, then lets ValueHelpers fold in zoomLevel and
        // radius; poiCount's hash is added last without further mixing.
        int hash = Boolean.hashCode(this.isVisible);
        int result = hash * 31;
        result = ValueHelpers.combineFloatHash(result, 31, this.zoomLevel);
        result = ValueHelpers.combineHash(result, 31, this.radius);
        return Integer.hashCode(this.poiCount) + result;
    }

    @Override
    public final String toString() {
        return "State(isVisible=" + this.isVisible + ", zoomLevel=" + this.zoomLevel + ", radius=" + this.radius + ", poiCount=" + this.poiCount + ")";
    }

    // bits of mask select which values are taken from src2 instead of the arguments
    public static MapState copy(MapState src2, boolean isVisible, float zoomLevel, int radius, int poiCount, int mask) {
        // Bit 1 is isVisible, 2 is zoomLevel, 4 is radius and 8 is poiCount. For example, mask 5
        // takes isVisible and radius from src2 and keeps the passed zoomLevel and poiCount.
        if ((mask & 1) != 0) {
            isVisible = src2.isVisible;
        }
        if ((mask & 2) != 0) {
            zoomLevel = src2.zoomLevel;
        }
        if ((mask & 4) != 0) {
            radius = src2.radius;
        }
        if ((mask & 8) != 0) {
            poiCount = src2.poiCount;
        }
        // src2 is read only for set bits, so with mask 0 it may be null and the arguments are used
        // as given.
        return new MapState(isVisible, zoomLevel, radius, poiCount);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapState)) {
            return false;
        }
        MapState other2 = (MapState)other;
        boolean areEqual = (this.isVisible == other2.isVisible);
        if (!areEqual) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.zoomLevel, other2.zoomLevel) != 0) {
            return false;
        }
        if (this.radius != other2.radius) {
            return false;
        }
        return this.poiCount == other2.poiCount;
    }
}
