/*
 * Holds COMPOSABLE, a C0.f_2 built once at class load around PreviewComposables.SECOND.
 */
package app.maps.ui;

public abstract class PreviewCacheHolderB {

    public static final C0.f_2 COMPOSABLE;

    static {
        C0.f_2 composable = new C0.f_2(PreviewComposables.SECOND, false, 0x562E6BEB);
        COMPOSABLE = composable;
    }
}
