package app.poi2;

import java.util.Comparator;

import app.places2.VenueDetails;
import app.ui9.ChargerScreenKt;
import app.ui9.ErrorBanner;

import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import com.google.maps.android.geometry.Point;

import map.overlay.GeoLocation;

/**
 * Comparator with four modes, chosen by {@link #mode}:
 * <ol>
 *   <li>POIs by distance of their location from a {@link GeoLocation};</li>
 *   <li>points by Euclidean distance from an origin point;</li>
 *   <li>toggle-group buttons by checked state, pressed state, then child index;</li>
 *   <li>leading-margin spans by their start in a {@link Spanned}.</li>
 * </ol>
 */
public final class MultiComparator implements Comparator {

    /**
     * Any value other than 0, 1 or 2 selects span ordering.
     */
    public final int mode;

    /**
     * The reference object for the comparison: the origin location, the origin point,
     * the button group, or the spanned text, depending on {@link #mode}.
     */
    public final Object origin;

    public MultiComparator(Object origin, int mode) {
        this.mode = mode;
        this.origin = origin;
    }

    @Override
    public int compare(Object object1, Object object2) {
        switch (mode) {
            // Orders POIs nearest-first from origin; distances are compared through
            // compareNullable.
            case 0: {
                GeoLocation loc1 = ((VenueDetails) object1).getLocation();
                GeoLocation loc2 = (GeoLocation) origin;
                return ChargerScreenKt.compareNullable(
                        ErrorBanner.distanceMeters(loc2, loc1),
                        ErrorBanner.distanceMeters(loc2, ((VenueDetails) object2).getLocation()));
            }
            case 1: {
                Point point1 = (Point) object1;
                Point originPoint = (Point) origin;
                // Straight-line distance; a point at (3,4) with origin (0,0) gives 5.
                Double distance1 = Math.sqrt(
                        (point1.x - originPoint.x) * (point1.x - originPoint.x) +
                        (point1.y - originPoint.y) * (point1.y - originPoint.y));
                Point point2 = (Point) object2;
                return ChargerScreenKt.compareNullable(
                        distance1,
                        Math.sqrt((point2.x - originPoint.x) * (point2.x - originPoint.x) +
                                  (point2.y - originPoint.y) * (point2.y - originPoint.y)));
            }
            case 2: {
                MaterialButton button1 = (MaterialButton) object1;
                MaterialButton button2 = (MaterialButton) object2;
                // Compare checked state first; unchecked sorts before checked.
                int checkedOrdering = Boolean.valueOf(button1.isChecked()).compareTo(
                                                    Boolean.valueOf(button2.isChecked()));
                if (checkedOrdering != 0) {
                    return checkedOrdering;
                }
                // Compare pressed state; released sorts before pressed.
                int pressedOrdering = Boolean.valueOf(button1.isPressed()).compareTo(
                                                    Boolean.valueOf(button2.isPressed()));
                if (pressedOrdering != 0) {
                    return pressedOrdering;
                }
                // Final fallback: order by position within the group.
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) origin;
                // indexOfChild returns -1 for a button outside the group, which sorts it first.
                int index1 = group.indexOfChild(button1);
                int index2 = group.indexOfChild(button2);
                return Integer.valueOf(index1).compareTo(Integer.valueOf(index2));
            }
            default: {
                Spanned spanned1 = (Spanned) origin;
                LeadingMarginSpan span1 = (LeadingMarginSpan) object1;
                LeadingMarginSpan span2 = (LeadingMarginSpan) object2;
                return ChargerScreenKt.compareNullable(
                        spanned1.getSpanStart(span1),
                        spanned1.getSpanStart(span2));
            }
        }
    }
}
