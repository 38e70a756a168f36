package app.textfield;

import androidx.compose.material.TabPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

/** The composables that DispatchLambda and ButtonContentLambda restart, for code that holds the composer itself. */
public final class RestartComposables {
    private RestartComposables() {
    }

    public static void VerticalSpacer(Modifier modifier, Composer composer, int changed, int defaults) {
        app.screens2.VerticalSpacerKt.VerticalSpacer(modifier, composer, changed, defaults);
    }

    public static void LargeProgress(Modifier modifier, Composer composer, int changed, int defaults) {
        app.screens2.EnrollmentScreenKt.LargeProgress(modifier, composer, changed, defaults);
    }

    public static void SmallProgress(Modifier modifier, Composer composer, int changed, int defaults) {
        app.screens2.EnrollmentScreenKt.SmallProgress(modifier, composer, changed, defaults);
    }

    public static void TabAt(List<TabPosition> tabs, int index, Composer composer, int changed) {
        app.screens2.TabRowComponents.TabAt(tabs, index, composer, changed);
    }

    public static void PaddedIcon(int iconRes, Composer composer, int changed) {
        ButtonContentLambdaKt.PaddedIcon(iconRes, composer, changed);
    }
}
