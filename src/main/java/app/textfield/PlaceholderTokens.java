/*
 * Builds one composable lambda when the class initialises and exposes it as textStyle.
 */
package app.textfield;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PlaceholderTokens {

    public static final ComposableLambda textStyle = ComposableLambdaKt.composableLambdaInstance(-1510081897, false, ComposableLambdas.snackbarContent);
}
