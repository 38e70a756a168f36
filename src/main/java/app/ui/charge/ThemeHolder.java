package app.ui.charge;

import app.compose.lambda.Composable;

public abstract class ThemeHolder {
    public static final Composable animationSpec;

    static {
        ChargeFasterBanner chargeFasterBanner = ChargeFasterBanner.instance;
        // Built once in class initialization and shared by all users of this holder.
        animationSpec = new Composable(chargeFasterBanner, false, -733380249);
    }
}
