package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.theme2.SpinnerColors;

/** Java entry of {@link CircularLoaders} in the argument order the compiled screens call it with. */
public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    /** A spinner of [colors] with [strokeWidth] (dp); [unused] is the compiled call's empty slot. */
    public static void CircularLoader(Modifier modifier, float strokeWidth, SpinnerColors colors, Object unused, Composer composer, int changed, int defaults) {
        CircularLoaders.CircularLoader(modifier, strokeWidth, colors, composer, changed & 0xe);
    }
}
