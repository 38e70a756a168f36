/*
 * Exposes the back-arrow body of ChargingScreens as one shared, untracked composable lambda under
 * a fixed group key.
 */
package app.actions;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class BackArrowComposables {
   public static final ComposableLambda backArrowLambda = ComposableLambdaKt.composableLambdaInstance(985305448, false, ChargingScreens.backArrow);
}
