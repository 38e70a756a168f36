/*
 * Exposes the close-icon body of ChargingScreens as one shared, untracked composable lambda under
 * a fixed group key.
 */
package app.actions;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class CloseIconComposables {
   public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(1864237989, false, ChargingScreens.closeIcon);
}
