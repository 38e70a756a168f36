package app.ui2;

/**
 * Holds the Alternate body, wrapped once under its own fixed key.
 */
public abstract class SatelliteMapCache {
    public static final C0.f_2 cachedLambda;

    static {
        ContentLambda3 contentLambda3 = ContentLambda3.Alternate;
        // This key must differ from the Default body's key so that each group stays distinct.
        cachedLambda = new C0.f_2(contentLambda3, false, 1206823891);
    }
}
