package app.settings11;

import app.compose.lambda.Composable;

/**
 * Holds a single shared composable built once when the class loads.
 */
public abstract class SettingsHolder {

    public static final Composable defaultSettings = new Composable(ScreenBodyContent.INSTANCE, false, -472442286);
}
