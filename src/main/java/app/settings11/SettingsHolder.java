/*
 * Holds one composable lambda, made once at class load, that wraps ScreenBodyContent.INSTANCE
 * under a fixed key.
 */
package app.settings11;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SettingsHolder {

    public static final ComposableLambda defaultSettings = ComposableLambdaKt.composableLambdaInstance(-472442286, false, ScreenBodyContent.INSTANCE);
}
