/*
 * Creates one shared ComposableLambda from PrivacyScreen.INSTANCE at class load, with the given
 * key and tracking off.
 */
package app.privacy;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class RenderConstants {
    public static final ComposableLambda renderConstants = ComposableLambdaKt.composableLambdaInstance(652566679, false, PrivacyScreen.INSTANCE);
}
