/*
 * Exposes the station-item body of ChargingScreens as one shared, untracked composable lambda
 * under a fixed group key.
 */
package app.actions;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class StationItemComposables {
   public static final ComposableLambda stationItemLambda = ComposableLambdaKt.composableLambdaInstance(2069874492, false, ChargingScreens.stationItem);
}
