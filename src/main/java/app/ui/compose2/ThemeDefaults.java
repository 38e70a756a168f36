package app.ui.compose2;

import app.compose.lambda.Composable;

/**
 * Holds the two composable slots handed to the colored container, one for the light variant and
 * one for the dark variant.
 */
public abstract class ThemeDefaults {
    public static final Composable lightTheme;
    public static final Composable darkTheme;

    static {
        EventData lightEvent = EventData.light;
        // The integer is the lambda key, so it must stay distinct from every other remembered
        // lambda key.
        lightTheme = new Composable(lightEvent, false, -1501609538);
        EventData darkEvent = EventData.dark;
        darkTheme = new Composable(darkEvent, false, 1841788801);
    }
}
