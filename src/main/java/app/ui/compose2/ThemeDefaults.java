/*
 * Holds two composable lambda instances, built once at class load from the light and dark
 * EventData values. ScreenContent passes them to the colored container as its light and dark
 * themes.
 */
package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThemeDefaults {
    public static final ComposableLambda lightTheme;
    public static final ComposableLambda darkTheme;

    static {
        EventData lightEvent = EventData.light;
        lightTheme = ComposableLambdaKt.composableLambdaInstance(-1501609538, false, lightEvent);
        EventData darkEvent = EventData.dark;
        darkTheme = ComposableLambdaKt.composableLambdaInstance(1841788801, false, darkEvent);
    }
}
