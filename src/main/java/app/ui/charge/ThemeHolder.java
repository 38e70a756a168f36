package app.ui.charge;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThemeHolder {
    public static final ComposableLambda animationSpec;

    static {
        ChargeFasterBanner chargeFasterBanner = ChargeFasterBanner.instance;
        // Built once in class initialization and shared by all users of this holder.
        animationSpec = ComposableLambdaKt.composableLambdaInstance(-733380249, false, chargeFasterBanner);
    }
}
