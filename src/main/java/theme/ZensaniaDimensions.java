/*
 * One static RpaDimensions built from fixed values. A few are derived from 48: 48 + 40 = 88, 48 /
 * 0.57f ≈ 84.2, and 48 + 16 = 64.
 */
package theme;

import app.ui.theme2.RpaDimensions;

public abstract class ZensaniaDimensions {
    public static final RpaDimensions dimensions =
            new RpaDimensions(
                    48,
                    64,
                    4,
                    24,
                    2,
                    16,
                    48,
                    48 + 40,
                    48 / 0.57f,
                    48,
                    1.5f,
                    14,
                    48 + 16,
                    215,
                    20,
                    14,
                    34,
                    8);
}
