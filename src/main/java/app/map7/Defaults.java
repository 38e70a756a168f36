package app.map7;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class Defaults {
    public static final ComposableLambdaImpl defaults;

    static {
        ButtonContent buttonContent = ButtonContent.INSTANCE;
        // The false flag and the fixed key are passed to ComposableLambdaImpl together with the button
        // content.
        defaults = new ComposableLambdaImpl(buttonContent, false, -729880023);
    }
}
