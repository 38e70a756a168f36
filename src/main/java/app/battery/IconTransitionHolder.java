/*
 * Creates three untracked composable lambdas over preview slots SLOT_4, SLOT_5 and SLOT_6 when the
 * class is initialized, keeping the ones for SLOT_5 and SLOT_6 as ICON and ICON_ALT.
 */
package app.battery;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class IconTransitionHolder {
    public static final ComposableLambda ICON;
    public static final ComposableLambda ICON_ALT;

    static {
        ComposableLambdaKt.composableLambdaInstance(-1879767808, false, PreviewSamples.SLOT_4);
        ICON = ComposableLambdaKt.composableLambdaInstance(-106944426, false, PreviewSamples.SLOT_5);
        ICON_ALT = ComposableLambdaKt.composableLambdaInstance(1935496447, false, PreviewSamples.SLOT_6);
    }
}
