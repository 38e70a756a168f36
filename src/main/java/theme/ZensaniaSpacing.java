/*
 * Ten ascending spacing steps, 4 through 120, shared as one static RpaSpacings.
 */
package theme;

import app.ui.theme2.RpaSpacings;

public abstract class ZensaniaSpacing {
    public static final RpaSpacings spacing =
            new RpaSpacings(4, 8, 12, 16, 20, 24, 32, 44, 60, 120);
}
