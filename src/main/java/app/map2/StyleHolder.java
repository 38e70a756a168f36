/*
 * Two composable blocks built once at class load: one wraps the icon draw function, the other the
 * pin draw function.
 */
package app.map2;

import lambdas.ComposableBlock;

public abstract class StyleHolder {
    public static final ComposableBlock primaryStyle;
    public static final ComposableBlock secondaryStyle;

    static {
        primaryStyle = new ComposableBlock(PinDrawFunction.ICON_DRAW, false, -1668194975);
        secondaryStyle = new ComposableBlock(PinDrawFunction.PIN_DRAW, false, -884779131);
    }
}
