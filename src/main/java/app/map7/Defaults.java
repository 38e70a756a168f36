package app.map7;

import app.compose.lambda.Composable;

public abstract class Defaults {
    public static final Composable defaults;

    static {
        ButtonContent buttonContent = ButtonContent.INSTANCE;
        // The false flag and the fixed key are passed to Composable together with the button
        // content.
        defaults = new Composable(buttonContent, false, -729880023);
    }
}
