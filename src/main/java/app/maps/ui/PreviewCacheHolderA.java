/*
 * Holds COMPOSABLE, a C0.f_2 built once at class load around PreviewComposables.FIRST.
 */
package app.maps.ui;

public abstract class PreviewCacheHolderA {

    public static final C0.f_2 COMPOSABLE;

    static {
        C0.f_2 composable = new C0.f_2(PreviewComposables.FIRST, false, 0x1055BD3E);
        COMPOSABLE = composable;
    }
}
