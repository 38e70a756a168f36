package app.ui2;

/**
 * Holds a single wrapped instance of the Default body, built once when the class is initialised.
 */
public abstract class NormalMapCache {
    public static final C0.f_2 cachedLambda;

    static {
        ContentLambda3 contentLambda3 = ContentLambda3.Default;
        // The numeric key must stay stable, because it identifies this lambda's group.
        cachedLambda = new C0.f_2(contentLambda3, false, -746755129);
    }
}
