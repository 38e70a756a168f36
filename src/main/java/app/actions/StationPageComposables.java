/*
 * Exposes the station-page body of ChargingScreens as one shared, untracked composable lambda
 * under a fixed group key.
 */
package app.actions;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class StationPageComposables {
   public static final ComposableLambda stationPageLambda = ComposableLambdaKt.composableLambdaInstance(1443368190, false, ChargingScreens.stationPage);
}
