package app.theme2;

import u0.Q_2;
import u0.e0_2;

public final class Elevations {

    public final e0_2 elevation;
    public Elevations(float v1, float v2, float v3, float v4) {
        // Only the second value is kept; the other states are created and discarded.
        u0.e_2.Q(new w1.e_2(v1), Q_2.i);
        // Only v2 is exposed, so v1, v3 and v4 have no effect on any field.
        this.elevation = u0.e_2.Q(new w1.e_2(v2), Q_2.i);
        u0.e_2.Q(new w1.e_2(v3), Q_2.i);
        u0.e_2.Q(new w1.e_2(v4), Q_2.i);
    }

    @Override
    public final String toString() { return "MaulElevations"; }
}
