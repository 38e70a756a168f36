/*
 * Exposes the station-detail body of ChargingScreens, the default branch, as one shared, untracked
 * composable lambda under a fixed group key.
 */
package app.actions;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class StationDetailComposables {
   public static final ComposableLambda stationDetailLambda = ComposableLambdaKt.composableLambdaInstance(-696955842, false, ChargingScreens.stationDetail);
}
